package uk.co.solravan.android.isysuikit.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose section headers stay pinned: the rows whose view type the adapter calls pinned
 * are section headers, and the header of the section at the top of the list is drawn over the
 * list's top edge until the next header pushes it up and takes its place. With an adapter that is
 * not a PinnedSectionListAdapter, or that pins no view type, it is a plain ListView.
 */
public class PinnedSectionListView extends ListView {

    /** An adapter whose rows of a pinned view type are section headers. */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private OnScrollListener delegateScrollListener;
    /** The header drawn at the top, or null when none is pinned. */
    private View pinnedView;
    private int pinnedPosition = -1;
    /** How far the next header has pushed the pinned one up (0 or negative). */
    private int pinnedOffset;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            clearPinned();
        }

        @Override
        public void onInvalidated() {
            clearPinned();
        }
    };

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (delegateScrollListener != null) {
                    delegateScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (delegateScrollListener != null) {
                    delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                updatePinned(firstVisibleItem, visibleItemCount);
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        delegateScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        ListAdapter old = getAdapter();
        if (old != null) {
            old.unregisterDataSetObserver(dataSetObserver);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        clearPinned();
        super.setAdapter(adapter);
    }

    private void clearPinned() {
        pinnedView = null;
        pinnedPosition = -1;
        pinnedOffset = 0;
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        ListAdapter inner = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        if (!(inner instanceof PinnedSectionListAdapter)) return false;
        int viewType = adapter.getItemViewType(position);
        // Header and footer views report negative types and are never pinned.
        return viewType >= 0 && ((PinnedSectionListAdapter) inner).isItemViewTypePinned(viewType);
    }

    private void updatePinned(int firstVisibleItem, int visibleItemCount) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || visibleItemCount == 0 || firstVisibleItem >= adapter.getCount()) {
            clearPinned();
            invalidate();
            return;
        }

        // The section of the top row is the nearest header at or above it.
        int section = -1;
        for (int i = firstVisibleItem; i >= 0; i--) {
            if (isPinned(adapter, i)) {
                section = i;
                break;
            }
        }
        // A header that is itself fully in place at the top needs no copy drawn over it.
        View firstChild = getChildAt(0);
        if (section < 0 || (section == firstVisibleItem && firstChild != null && firstChild.getTop() >= getPaddingTop())) {
            clearPinned();
            invalidate();
            return;
        }

        if (section != pinnedPosition || pinnedView == null) {
            View view = adapter.getView(section, null, this);
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            int height = view.getLayoutParams() != null && view.getLayoutParams().height > 0
                    ? MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), height);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            pinnedView = view;
            pinnedPosition = section;
        }

        // The next visible header pushes the pinned one up as it reaches it.
        pinnedOffset = 0;
        for (int i = firstVisibleItem + 1; i < firstVisibleItem + visibleItemCount && i < adapter.getCount(); i++) {
            if (isPinned(adapter, i)) {
                View next = getChildAt(i - firstVisibleItem);
                if (next != null) {
                    int gap = next.getTop() - getPaddingTop() - pinnedView.getHeight();
                    if (gap < 0) pinnedOffset = gap;
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            canvas.save();
            canvas.clipRect(left, top, left + pinnedView.getWidth(), top + pinnedView.getHeight());
            canvas.translate(left, top + pinnedOffset);
            pinnedView.draw(canvas);
            canvas.restore();
        }
    }
}
