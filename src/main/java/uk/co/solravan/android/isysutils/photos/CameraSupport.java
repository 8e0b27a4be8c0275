/*
 * One-method interface whose implementer answers through the given PictureCallback.
 */
package uk.co.solravan.android.isysutils.photos;

public interface CameraSupport {
    void dispatchTakePictureIntent(PictureCallback callback);
}
