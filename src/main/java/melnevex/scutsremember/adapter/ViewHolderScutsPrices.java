/*
 * Keeps the four text views of a price row and the position the row currently displays. The prices
 * adapter creates one per newly inflated row, attaches it as the view's tag, and on reuse takes it
 * back to write the current entry's name, price and coordinates.
 */
package melnevex.scutsremember.adapter;

import android.widget.TextView;

public class ViewHolderScutsPrices {

    // ==================================================================================
    // Variables
    // ==================================================================================

    private int id;

    /**
     * Looked up once when the row is inflated, so later binds only change their text.
     */
    private TextView tvNome, tvPreco, tvLatitude, tvLongitude;


    // ==================================================================================
    // Initializations
    // ==================================================================================

    public ViewHolderScutsPrices(int i, TextView tvNome, TextView tvPreco, TextView tvLatitude, TextView tvLongitude) {
        this.id = i;

        this.tvNome = tvNome;
        this.tvPreco = tvPreco;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
    }

    // ==================================================================================
    // Get and Set
    // ==================================================================================

    public int getId() {
        return id;
    }

    /**
     * Called on every bind so a recycled holder never keeps the position of a row it no longer
     * shows.
     */
    public void setId(int id) {
        this.id = id;
    }

    public TextView getTvNome() {
        return tvNome;
    }

    public void setTvNome(TextView tvNome) {
        this.tvNome = tvNome;
    }

    public TextView getTvPreco() {
        return tvPreco;
    }

    public void setTvPreco(TextView tvPreco) {
        this.tvPreco = tvPreco;
    }

    public TextView getTvLatitude() {
        return tvLatitude;
    }

    public void setTvLatitude(TextView tvLatitude) {
        this.tvLatitude = tvLatitude;
    }

    public TextView getTvLongitude() {
        return tvLongitude;
    }

    public void setTvLongitude(TextView tvLongitude) {
        this.tvLongitude = tvLongitude;
    }
}
