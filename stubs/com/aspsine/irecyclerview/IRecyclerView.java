/*
 * Stand-in for com.aspsine.irecyclerview.IRecyclerView (not served here): a RecyclerView with
 * pull-to-refresh. The adapter set with setIAdapter is shown behind two leading rows of the view's
 * own, a refresh header (showing a spinner while refreshing) and an empty header row, so adapter
 * positions seen by listeners are the items' positions plus 2. Dragging down by 64 dp or more
 * while the list is scrolled to its start sets it refreshing and calls the OnRefreshListener;
 * setRefreshing(false) ends it.
 */
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * The wrapper adds rows only ahead of the adapter's items. IRecyclerView's own wrapper also puts a
 * footer row and a load-more footer after them, so positions at the end of the list differ from
 * the library's.
 */
public class IRecyclerView extends RecyclerView {

    private static final int HEADER_ROWS = 2;
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;

    private RecyclerView.Adapter iAdapter;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private float pullStartY;
    private boolean pulling;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(0);
        }
    }

    public void setIAdapter(RecyclerView.Adapter adapter) {
        iAdapter = adapter;
        setAdapter(new WrapperAdapter(adapter));
    }

    public RecyclerView.Adapter getIAdapter() {
        return iAdapter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = event.getY();
                pulling = !canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                // The pull is measured against a fixed 64 dp here. The library measures it against
                // the height of the refresh header view that the app supplies.
                float pullThreshold = 64 * getResources().getDisplayMetrics().density;
                if (pulling && !refreshing && !canScrollVertically(-1) && event.getY() - pullStartY >= pullThreshold) {
                    setRefreshing(true);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
                pulling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private static final class HeaderHolder extends RecyclerView.ViewHolder {

        final View spinner;

        HeaderHolder(View itemView, View spinner) {
            super(itemView);
            this.spinner = spinner;
        }
    }

    /** Puts the two header rows ahead of the caller's adapter and passes the rest on to it. */
    private final class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final RecyclerView.Adapter inner;

        WrapperAdapter(RecyclerView.Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + HEADER_ROWS, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + HEADER_ROWS, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + HEADER_ROWS, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + HEADER_ROWS + i, toPosition + HEADER_ROWS + i);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is the items plus 2. IRecyclerView's wrapper reports the items plus 4,
            // because it also counts its two trailing footer rows.
            return inner.getItemCount() + HEADER_ROWS;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == 1) {
                return TYPE_HEADER;
            }
            return inner.getItemViewType(position - HEADER_ROWS);
        }

        @Override
        public long getItemId(int position) {
            return position < HEADER_ROWS ? NO_ID : inner.getItemId(position - HEADER_ROWS);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                FrameLayout row = new FrameLayout(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ProgressBar spinner = new ProgressBar(parent.getContext());
                spinner.setIndeterminate(true);
                row.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                return new HeaderHolder(row, spinner);
            }
            if (viewType == TYPE_HEADER) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new HeaderHolder(row, null);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                ((HeaderHolder) holder).spinner.setVisibility(refreshing ? VISIBLE : GONE);
            } else if (position >= HEADER_ROWS) {
                inner.onBindViewHolder(holder, position - HEADER_ROWS);
            }
        }
    }
}
