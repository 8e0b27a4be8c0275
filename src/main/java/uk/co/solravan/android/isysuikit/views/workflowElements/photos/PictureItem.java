/*
 * Collapsible table row that shows one photo thumbnail with a remove button. A click on remove
 * hands this item to the registered PictureRemovedListener, and the listener decides what happens
 * next. Giving the row a bitmap, whether in the constructor or through setPicture, expands it;
 * giving it null collapses it. An identifier string can be stored for callers through setUuid.
 */
package uk.co.solravan.android.isysuikit.views.workflowElements.photos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.views.workflowElements.CollapsableRow;

@SuppressLint("ViewConstructor")
public class PictureItem extends CollapsableRow {
    /**
     * Stays null until setOnPictureRemovedListenerListener is called; remove clicks are ignored
     * while it is null.
     */
    private PictureRemovedListener listener;
    private String uuid;

    private RelativeLayout topLayout;
    private ImageView thumbnailImage;
    private ImageView removeButton;

    public View getTopLayout() {
        return topLayout;
    }

    private boolean editable;
    private Bitmap thumbnail;

    public PictureItem(Context context, Bitmap startingPicture) {
        super(context);

        // Inflating into this row must come before the findViewById calls below, which look up
        // children of the inflated layout.
        inflate(getContext(), R.layout.tablerow_picture_item, this);

        topLayout = (RelativeLayout) findViewById(R.id.topLayout);

        thumbnailImage = (ImageView) findViewById(R.id.imageRef);
        removeButton = (ImageView) findViewById(R.id.removeButton);
        removeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onPictureRemoved(PictureItem.this);
                }
            }
        });
        // A constructor bitmap shows at once with the row expanded; null leaves the row collapsed
        // with no image set.
        if (startingPicture != null) {
            thumbnail = startingPicture;
            thumbnailImage.setImageBitmap(thumbnail);
            expand(false);
        }
        else {
            collapse(false);
        }
    }


    public void setEditable(boolean isEditable) {
        editable = isEditable;

        if (removeButton != null) {
            // When not editable, alpha 0 hides the button and disabling it blocks clicks, while it
            // still keeps its place in the layout.
            if (!isEditable) {
                removeButton.setEnabled(false);
                removeButton.setAlpha(0.0f);
            }
            else {
                removeButton.setEnabled(true);
                removeButton.setAlpha(1.0f);
            }
        }
    }

    public void setOnPictureRemovedListenerListener(PictureRemovedListener listener) {
        this.listener = listener;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    public void setPicture(Bitmap _thumbnail) {
        thumbnail = _thumbnail;

        // Null clears the image and makes it INVISIBLE, which keeps its space, then collapses the
        // row; a bitmap makes it visible again and expands the row.
        if (_thumbnail == null) {
            collapse(false);
            thumbnailImage.setImageResource(0);
            thumbnailImage.setVisibility(INVISIBLE);
        }
        else {
            thumbnailImage.setImageBitmap(thumbnail);
            thumbnailImage.setVisibility(VISIBLE);
            expand(true);
        }
    }

    /**
     * Gives CollapsableRow the inflated top layout as the container it asks for.
     */
    @Override
    protected RelativeLayout getContainerLayout() {
        return topLayout;
    }
}
