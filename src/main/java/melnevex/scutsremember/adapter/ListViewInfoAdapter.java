/*
 * Feeds a ListView with rows built from a list of BeanItem objects, each row showing three text
 * values from the matching item. getView inflates a row once, caches its text views in a
 * ViewHolderScutsInformation stored as the view's tag, and on reuse reads that holder back instead
 * of searching the layout again. Callers swap the backing list with setInformation, and the row
 * count follows its size.
 */
package melnevex.scutsremember.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import melnevex.scutsremember.activitis.R;
import melnevex.scutsremember.items.BeanItem;

/**
 * This class is used to store the information given by the scuts card
 */
public class ListViewInfoAdapter extends BaseAdapter {

    // ==================================================================================
    // Variables
    // ==================================================================================

    private ArrayList<BeanItem> information;

    /**
     * Obtained from the context in the constructor and reused for every row that has to be
     * created.
     */
    private LayoutInflater mInflater;

    // ==================================================================================
    // Initializations
    // ==================================================================================

    public ListViewInfoAdapter(Context c) {
        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Starts empty, so getCount returns 0 and nothing is drawn until a list is supplied.
        this.information = new ArrayList<BeanItem>();
    }

    @Override
    public int getCount() {

        return this.information.size();
    }

    @Override
    public Object getItem(int index) {

        return null;
    }

    @Override
    public long getItemId(int index) {

        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolderScutsInformation vhHolderScutsInformation;

        if (view == null) {
            // Inflated with no parent, so the XML root's layout params are not applied; the next
            // statement sets match-parent params explicitly.
            view = mInflater.inflate(R.layout.lv_layout_info, null);
            view.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT));

            vhHolderScutsInformation = new ViewHolderScutsInformation(
                    -1,
                    (TextView) view.findViewById(R.id.tvMatricula),
                    (TextView) view.findViewById(R.id.tvValidade),
                    (TextView) view.findViewById(R.id.tvDivida)
            );

            view.setTag(vhHolderScutsInformation);

        } else {
            vhHolderScutsInformation = (ViewHolderScutsInformation) view.getTag();
        }

        // Reset on every bind because a recycled holder still carries the position of the row it
        // showed before; -1 only marks a holder not yet bound.
        vhHolderScutsInformation.setId(i);

        // Reassigned on every call since a recycled row keeps its previous background; position 4
        // gives 4 % 2 == 0 and the first colour, position 5 the second.
        if (i % 2 == 0) {
            view.setBackgroundColor(Color.parseColor("#33808080"));
        } else {
            view.setBackgroundColor(Color.parseColor("#33202020"));
        }

        vhHolderScutsInformation.getTvMatricula().setText(this.information.get(i).getMatricula());
        vhHolderScutsInformation.getTvValidade().setText(this.information.get(i).getValidade());
        vhHolderScutsInformation.getTvDivida().setText(this.information.get(i).getDivida());

        return view;
    }

    // ==================================================================================
    // Get and Set
    // ==================================================================================

    public ArrayList<BeanItem> getInformation() {
        return information;
    }

    /**
     * Keeps the given list itself rather than a copy; it must not be null, as getCount and getView
     * read it directly.
     */
    public void setInformation(ArrayList<BeanItem> array) {
        this.information = array;
    }
}
