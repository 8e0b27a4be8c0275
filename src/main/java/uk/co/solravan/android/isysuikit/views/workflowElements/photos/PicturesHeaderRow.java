/*
 * Collapsible header row for a list of pictures, built from the picture header layout inflated
 * into itself.
 */
package uk.co.solravan.android.isysuikit.views.workflowElements.photos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.RelativeLayout;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.views.workflowElements.CollapsableRow;

@SuppressLint("ViewConstructor")
public class PicturesHeaderRow extends CollapsableRow {

    private RelativeLayout topLayout;

    public PicturesHeaderRow(Context context) {
        super(context);

        inflate(getContext(), R.layout.tablerow_picture_header, this);

        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
    }

    /**
     * Returns the inflated top layout, which is set in the constructor, as the container
     * CollapsableRow asks for.
     */
    @Override
    protected RelativeLayout getContainerLayout() {
        return topLayout;
    }
}
