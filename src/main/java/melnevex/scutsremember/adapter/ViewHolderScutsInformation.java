/*
 * Caches the three text views of an information row together with the position that row currently
 * shows. The information adapter builds one per inflated row, keeps it in the view's tag and reads
 * it back on reuse to rewrite the text.
 */
package melnevex.scutsremember.adapter;

import android.widget.TextView;

/**
 * This class holds the views of a row from the Information adapter
 */
public class ViewHolderScutsInformation {

    // ==================================================================================
    // Variables
    // ==================================================================================
    private int id;

    /**
     * Found once in the row layout and reused, so a recycled row can be filled without searching
     * its views again.
     */
    private TextView tvMatricula, tvValidade, tvDivida;

    // ==================================================================================
    // Initializations
    // ==================================================================================

    public ViewHolderScutsInformation(int i, TextView tvMatricula, TextView tvValidade, TextView tvDivida) {
        this.id = i;

        this.tvMatricula = tvMatricula;
        this.tvValidade = tvValidade;
        this.tvDivida = tvDivida;
    }

    // ==================================================================================
    // Getter and Setters
    // ==================================================================================

    public int getId() {
        return id;
    }

    /**
     * The adapter calls this on every bind so the stored position follows the row across
     * recycling.
     */
    public void setId(int id) {
        this.id = id;
    }

    public TextView getTvMatricula() {
        return tvMatricula;
    }

    public void setTvMatricula(TextView tvMatricula) {
        this.tvMatricula = tvMatricula;
    }

    public TextView getTvValidade() {
        return tvValidade;
    }

    public void setTvValidade(TextView tvValidade) {
        this.tvValidade = tvValidade;
    }

    public TextView getTvDivida() {
        return tvDivida;
    }

    public void setTvDivida(TextView tvDivida) {
        this.tvDivida = tvDivida;
    }
}
