/*
 * Holds the views of one row of the paid-portico list plus the position the row currently shows.
 * The adapter creates it once per inflated row, stores it as the row's tag, updates the position
 * on each bind and reads it back when the row's delete image is clicked.
 */
package melnevex.scutsremember.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolderPorticosPay {
    // ==================================================================================
    // Variables
    // ==================================================================================

    private int id;

    /**
     * References to the row's text views, found once at inflation so rebinding skips the layout
     * lookups.
     */
    private TextView tvNome, tvPreco, tvLatitude, tvLongitude, tvData;

    /**
     * The row's delete control; the adapter registers its click listener on this view.
     */
    private ImageView ivDelete;


    // ==================================================================================
    // Initializations
    // ==================================================================================

    public ViewHolderPorticosPay(int i, TextView tvNome, TextView tvPreco, TextView tvLatitude,
                                 TextView tvLongitude, TextView tvData, ImageView ivDelete) {
        this.id = i;

        this.tvNome = tvNome;
        this.tvPreco = tvPreco;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
        this.tvData = tvData;
        this.ivDelete = ivDelete;
    }

    // ==================================================================================
    // Get and Set
    // ==================================================================================

    public int getId() {
        return id;
    }

    /**
     * Must be called on every bind, because the delete handler trusts this value to pick the item
     * to remove.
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

    public TextView getTvData() {
        return tvData;
    }

    public void setTvData(TextView tvData) {
        this.tvData = tvData;
    }

    public ImageView getIvDelete() {
        return ivDelete;
    }

    public void setIvDelete(ImageView ivDelete) {
        this.ivDelete = ivDelete;
    }
}
