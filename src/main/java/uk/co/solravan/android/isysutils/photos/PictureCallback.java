/*
 * Callback that receives a Bitmap together with the File it belongs to.
 */
package uk.co.solravan.android.isysutils.photos;

import android.graphics.Bitmap;

import java.io.File;

public interface PictureCallback {
    void onPictureReturned(Bitmap picture, File pictureFile);
}
