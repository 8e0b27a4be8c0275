/*
 * Base RecyclerView adapter over a greenDAO LazyList of SQLListObject items; subclasses build and
 * fill view holders through newView and bindView for the item taken from the list. Count, item
 * lookup and ids fall back to 0 or null when no list was given.
 */
package uk.co.solravan.android.isysuikit.views.listAdapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.greenrobot.greendao.query.LazyList;

import uk.co.solravan.android.isysutils.SQLListObject;

public abstract class LazyRecyclerAdapter<T extends SQLListObject, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    protected Context context;
    /**
     * Set once in the constructor and true only when a list was passed; nothing here changes it
     * later.
     */
    protected boolean dataValid;
    protected LazyList<T> lazyList;

    public LazyRecyclerAdapter(Context context, LazyList<T> lazyList) {
        this.lazyList = lazyList;
        this.dataValid = lazyList != null;
        this.context = context;
    }

    public LazyList<T> getLazyList() { return lazyList; }

    @SuppressWarnings("unchecked")
    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {

        if (!dataValid) { throw new IllegalStateException("this should only be called when lazylist is populated"); }
        // viewType is used as a list index; unless a subclass overrides getItemViewType, which
        // returns 0 by default, this is the item at index 0.
        T item = lazyList.get(viewType);

        if (item == null) {
            throw new IllegalStateException("Item at position " + viewType + " is null");
        }

        return newView(context, item, parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(V holder, int position) {

        T item = lazyList.get(position);

        if (item == null) {
            throw new IllegalStateException("Item at position " + position + " is null");
        }

        bindView(holder, context, item);
    }

    @Override
    public long getItemId(int position) {
        T item = getItem(position);
        // Positions with no item, or items without an entity id, report id 0.
        return item != null && item.getId() != null ? item.getId() : 0;
    }

    public T getItem(int position) {
        T item = null;

        if (dataValid && lazyList != null) {
            item = lazyList.get(position);
        }

        return item;
    }

    public abstract void bindView(V holder, Context context, T item);

    public abstract V newView(Context context, T item, ViewGroup parent);

    @Override
    public int getItemCount() {

        int count = 0;

        if (dataValid && lazyList != null) {
            count = lazyList.size();
        }

        return count;
    }
}
