/*
 * Shows a list of PorticosBean entries in a ListView, one row per entry with a name, a price and
 * two coordinates. getView creates a row on first use, caches its four text views in a
 * ViewHolderScutsPrices kept as the view's tag, and later fills recycled rows through that holder.
 * setPrices replaces the list that getCount and getView read.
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
import melnevex.scutsremember.items.PorticosBean;

public class ListViewPricesAdapter extends BaseAdapter {

    // ==================================================================================
    // Variables
    // ==================================================================================

    private ArrayList<PorticosBean> prices;

    /**
     * Fetched from the context once and reused for each row inflation.
     */
    private LayoutInflater mInflater;


    // ==================================================================================
    // Initializations
    // ==================================================================================

    /**
     * A simple constructor.
     *
     * @param context the context
     */
    public ListViewPricesAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Empty at start, so the list shows no rows until setPrices supplies entries.
        this.prices = new ArrayList<PorticosBean>();
    }

    @Override
    public int getCount() {

        return this.prices.size();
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
        ViewHolderScutsPrices viewHolderScutsPrices;

        if (view == null) {
            // Inflated with no parent, so match-parent params are assigned explicitly on the next
            // statement.
            view = mInflater.inflate(R.layout.lv_layout_prices, null);
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                                                              AbsListView.LayoutParams.MATCH_PARENT));

            viewHolderScutsPrices = new ViewHolderScutsPrices(
                    -1,
                    (TextView) view.findViewById(R.id.tvNome),
                    (TextView) view.findViewById(R.id.tvPreco),
                    (TextView) view.findViewById(R.id.tvLatitude),
                    (TextView) view.findViewById(R.id.tvLongitude)
            );

            view.setTag(viewHolderScutsPrices);

        } else {
            viewHolderScutsPrices = (ViewHolderScutsPrices) view.getTag();
        }

        // Overwrites whatever position a recycled holder kept; -1 is only the value before the
        // first bind.
        viewHolderScutsPrices.setId(i);

        // Alternates the background by position parity and must run on every bind, otherwise a
        // reused row keeps the colour of its earlier position.
        if (i % 2 == 0) {
            view.setBackgroundColor(Color.parseColor("#33808080"));
        } else {
            view.setBackgroundColor(Color.parseColor("#33202020"));
        }

        viewHolderScutsPrices.getTvNome().setText(this.prices.get(i).getName());
        viewHolderScutsPrices.getTvPreco().setText(this.prices.get(i).getPrice());
        // The coordinates are turned into text with Double.toString, so a latitude of 41.5 is
        // shown as "41.5".
        viewHolderScutsPrices.getTvLatitude().setText(Double.toString(this.prices.get(i).getLatitude()));
        viewHolderScutsPrices.getTvLongitude().setText(Double.toString(this.prices.get(i).getLongitude()));

        return view;
    }

    //====================================================================================
    // Get and Set
    //====================================================================================

    public ArrayList<PorticosBean> getPrices() {
        return prices;
    }

    /**
     * Keeps the caller's list object itself; a null list would break getCount and getView.
     */
    public void setPrices(ArrayList<PorticosBean> prices) {
        this.prices = prices;
    }
}
