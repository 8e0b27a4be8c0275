package uk.co.solravan.android.isysuikit.views.listAdapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import uk.co.solravan.android.isysutils.SQLListObject;

/**
 * A ListAdapter that displays SQLListObject entities held in a generic list.
 */
@SuppressWarnings("unused")
public abstract class ORMListAdapter<ListType extends List<T>, T extends SQLListObject> extends BaseAdapter {

    protected Context context;
    protected boolean dataValid;
    protected ListType list;

    public ORMListAdapter(Context context, ListType list) {
        this.list = list;
        // Set only here. A null list makes getCount return 0 and getView throw.
        this.dataValid = list != null;
        this.context = context;
    }

    public ListType getList() { return list; }

    /**
    * Returns the number of items.
    *
    * @see android.widget.ListAdapter#getCount()
    */

    @Override
    public int getCount() {

        int count = 0;

        if (dataValid && list != null) {
            count = list.size();
        }

        return count;
    }

    /**
    * Returns an item at this position.
    *
    * @see android.widget.ListAdapter#getItem(int)
    */

    @Override
    public T getItem(int position) {
        T item = null;

        if (dataValid && list != null) {
            item = list.get(position);
        }

        return item;
    }

    /**
    * Returns the id of the item at this position, or 0 if there is none.
    *
    * @see android.widget.ListAdapter#getItemId(int)
    */

    @Override
    public long getItemId(int position) {

        long itemId = 0;

        if (dataValid && list != null) {
            T item = list.get(position);
            if (item != null && item.getId() != null) {
                // Unboxed only after the null check. An item without an id reports 0, the same as
                // a missing item.
                itemId = item.getId();
            }
        }

        return itemId;
    }

    @Override
    public boolean hasStableIds() {
        // Ids hold steady only while each item's getId is unique and non-null. Items with a
        // missing id all report 0.
        return true;
    }

    /**
    * Returns the view recycled if possible. If not, a new view from
    * {@link #newView} is returned.
    *
    * @see android.widget.ListAdapter#getView(int, android.view.View,
    * android.view.ViewGroup)
    */

    @Override
    public View getView(int candidatePos, View recycledView, ViewGroup parent) {

        if (!dataValid) {
            throw new IllegalStateException("this should only be called when list is populated");
        }

        // Positions map directly to list indices.
        int viewType = candidatePos;
        T newItem = list.get(viewType);

        if (newItem == null) {
            throw new IllegalStateException("Item at position " + viewType + " is null");
        }

        final View v;
        if (recycledView == null) {
            v = newView(context, newItem, parent);
        } else {
            // A recycled view is rebound without any type check, so every row must use a view made
            // by newView.
            v = recycledView;
        }

        bindView(v, context, newItem);
        return v;
    }

    /**
    * Returns a view for a drop down for that position. This view should only
    * be used for showing the list of items. When the selection is done,
    * a regular view will be returned so care needs to be taken if additional
    * information needs to be displayed when the items are listed.
    *
    * @see android.widget.ListAdapter#getDropDownView(int, android.view.View,
    * android.view.ViewGroup)
    */

    @Override
    public View getDropDownView(int candidatePos, View recycledView, ViewGroup parent) {

        final View v;

        // Returns null rather than throwing when the list was null at construction.
        if (dataValid) {
            int viewType = candidatePos;
            // Unlike getView, this passes a null item on to newDropDownView and bindView.
            T newItem = list.get(viewType);

            if (recycledView == null) {
                v = newDropDownView(context, newItem, parent);
            } else {
                v = recycledView;
            }

            bindView(v, context, newItem);
        } else {
            v = null;
        }

        return v;
    }

    public abstract void bindView(View view, Context context, T item);

    public abstract View newView(Context context, T toBind, ViewGroup parent);

    /**
     * Defaults to the normal row view. Override it for a different drop-down layout.
     */
    public View newDropDownView(Context context, T newItem, ViewGroup parent) {
        return newView(context, newItem, parent);
    }


}
