/*
 * Callback receiving the PictureItem whose remove button was clicked.
 */
package uk.co.solravan.android.isysuikit.views.workflowElements.photos;

public interface PictureRemovedListener {
    void onPictureRemoved(PictureItem picture);
}
