package uk.co.solravan.android.isysuikit.views.workflowElements;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import uk.co.solravan.android.isysutils.utilities.ViewUtils;

/**
 * Base row that collapses its container layout to a height of 1 and hides it, then restores the
 * height captured on the first global layout.
 */
public abstract class CollapsableRow extends TableRow {
    protected boolean expanded = false;
    private volatile boolean globalLayoutReady = false;
    private int height;

    public CollapsableRow(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ViewGroup.LayoutParams lp = getContainerLayout().getLayoutParams();
                        // The real height must be read before the collapse below overwrites it
                        // with 1, because expand() restores exactly this value.
                        height = lp.height;
                        if (!expanded) {
                            // A collapsed container is always height 1 plus INVISIBLE, the same
                            // pair collapse(false) sets.
                            lp.height = 1;
                            getContainerLayout().setLayoutParams(lp);
                            getContainerLayout().forceLayout();
                            getContainerLayout().setVisibility(View.INVISIBLE);
                        }
                        // This is set only after the height is captured. Until then, expand() and
                        // collapse() just flip the flag, and the branch above acts on it.
                        globalLayoutReady = true;
                        // once it has been initialised, there's no reason to keep listening
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
    }

    abstract protected RelativeLayout getContainerLayout();

    /**
     * Does nothing when already expanded. Before the first layout it only records the wish to be
     * expanded.
     */
    public void expand(boolean animated) {
        if (expanded) {
            // do nothing if it's already expanded
        } else if (!globalLayoutReady) {
            // the height has not been captured yet, so only the flag is set; the global layout
            // listener will then leave the row expanded
            expanded = true;
        } else {
            expanded = true;
            if (animated) {
                ViewUtils.expand(getContainerLayout(), height);
            } else {
                ViewGroup.LayoutParams lp = getContainerLayout().getLayoutParams();
                lp.height = height;
                getContainerLayout().setLayoutParams(lp);
                getContainerLayout().forceLayout();
                getContainerLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    public void collapse(boolean animated) {
        if (!expanded) {
            // do nothing - it's already collapsed
        } else if (!globalLayoutReady) {
            // the height has not been captured yet, so only the flag is set; the global layout
            // listener will then collapse the row
            expanded = false;
        } else {
            expanded = false;
            if (animated) {
                ViewUtils.collapse(getContainerLayout());
            } else {
                ViewGroup.LayoutParams lp = getContainerLayout().getLayoutParams();
                lp.height = 1;
                getContainerLayout().setLayoutParams(lp);
                getContainerLayout().forceLayout();
                getContainerLayout().setVisibility(View.INVISIBLE);
            }
        }
    }
}
