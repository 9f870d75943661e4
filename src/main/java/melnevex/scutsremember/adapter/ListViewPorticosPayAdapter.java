/*
 * Lists stored PorticoDatabaseBean records in a ListView and lets the user delete one from its
 * row. getView binds five text fields through a cached ViewHolderPorticosPay and registers this
 * adapter as the click listener of each row's delete image. onClick finds the row's holder,
 * removes the record through DatabaseViagensScutsControl and from the in-memory list, then asks
 * the ListView to redraw. The list and the database helper are shared between binding and
 * deleting, so positions held by holders must match the list's current order.
 */
package melnevex.scutsremember.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import melnevex.scutsremember.activitis.R;
import melnevex.scutsremember.database.DatabaseViagensScutsControl;
import melnevex.scutsremember.database.PorticoDatabaseBean;

/**
 * This Class is used to store the information given by the portico
 */
public class ListViewPorticosPayAdapter extends BaseAdapter implements View.OnClickListener {

    // ==================================================================================
    // Variables
    // ==================================================================================

    private ArrayList<PorticoDatabaseBean> alPorticoDatabaseBean;

    /**
     * Taken from the context in the constructor and used only to inflate new rows.
     */
    private LayoutInflater mInflater;

    /**
     * Created once per adapter from the same context and used only when a row's delete image is
     * clicked.
     */
    private DatabaseViagensScutsControl databaseViagensScutsControl;

    // ==================================================================================
    // Initializations
    // ==================================================================================

    public ListViewPorticosPayAdapter(Context c) {
        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.alPorticoDatabaseBean = new ArrayList<PorticoDatabaseBean>();

        this.databaseViagensScutsControl = new DatabaseViagensScutsControl(c);
    }

    @Override
    public int getCount() {
        return this.alPorticoDatabaseBean.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolderPorticosPay vhHolderPorticosPay;

        if (view == null) {
            // Inflated with no parent, so its layout params are set explicitly just below.
            view = mInflater.inflate(R.layout.lv_layout_pay_scuts, null);
            view.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT));

            vhHolderPorticosPay = new ViewHolderPorticosPay(
                    -1,
                    (TextView) view.findViewById(R.id.tvNome),
                    (TextView) view.findViewById(R.id.tvPreco),
                    (TextView) view.findViewById(R.id.tvLatitude),
                    (TextView) view.findViewById(R.id.tvLongitude),
                    (TextView) view.findViewById(R.id.tvDate),
                    (ImageView) view.findViewById(R.id.ivDelete)
            );
            // Registered once, when the row is created; a recycled row keeps the same listener,
            // and onClick works out the position from the holder at click time.
            vhHolderPorticosPay.getIvDelete().setOnClickListener(this);

            view.setTag(vhHolderPorticosPay);

        } else {
            vhHolderPorticosPay = (ViewHolderPorticosPay) view.getTag();
        }

        // Updated on every bind so a recycled row's delete action targets the item it now shows,
        // not the one it showed before.
        vhHolderPorticosPay.setId(i);

        // Set on each call because recycled rows keep their previous colour; even positions get
        // the first colour, odd the second, e.g. 7 % 2 == 1 selects the second.
        if (i % 2 == 0) {
            view.setBackgroundColor(Color.parseColor("#33808080"));
        } else {
            view.setBackgroundColor(Color.parseColor("#33202020"));
        }

        vhHolderPorticosPay.getTvData().setText(this.alPorticoDatabaseBean.get(i).getDate());
        vhHolderPorticosPay.getTvLatitude().setText(this.alPorticoDatabaseBean.get(i).getLatitude());
        vhHolderPorticosPay.getTvLongitude().setText(this.alPorticoDatabaseBean.get(i).getLongitude());
        vhHolderPorticosPay.getTvNome().setText(this.alPorticoDatabaseBean.get(i).getName());
        vhHolderPorticosPay.getTvPreco().setText(this.alPorticoDatabaseBean.get(i).getPrice());

        return view;
    }

    //====================================================================================
    // Get and Set
    //====================================================================================


    public ArrayList<PorticoDatabaseBean> getAlPorticoDatabaseBean() {
        return alPorticoDatabaseBean;
    }

    /**
     * Stores the given list directly; it must not be null, since count, binding and deletion all
     * read it.
     */
    public void setAlPorticoDatabaseBean(ArrayList<PorticoDatabaseBean> alPorticoDatabaseBean) {
        this.alPorticoDatabaseBean = alPorticoDatabaseBean;
    }

    @Override
    public void onClick(View view) {
        // Expects the delete image to sit two levels below the row view whose tag holds the
        // holder; a different nesting makes this cast or the tag lookup fail.
        LinearLayout linearLayoutDelete = (LinearLayout) view.getParent().getParent();
        ViewHolderPorticosPay viewHolderPorticosPay = (ViewHolderPorticosPay) linearLayoutDelete.getTag();

        switch (view.getId()) {
            case R.id.ivDelete:
                // The record's database id is read before the list entry is removed, while the
                // holder's position still points at it.
                this.databaseViagensScutsControl.deletePayPortico(this.alPorticoDatabaseBean.get(viewHolderPorticosPay.getId()).getId());
                // Removes by index, because getId returns an int; later entries shift down one,
                // e.g. deleting position 2 of 5 moves old position 3 to 2.
                this.alPorticoDatabaseBean.remove(viewHolderPorticosPay.getId());

                // The redraw rebinds visible rows, giving each holder its new position after the
                // shift.
                notifyDataSetChanged();

                break;

            default:
                break;
        }
    }
}
