/*
 * Manages a fixed number of photo rows in a table: addPhotoRows builds a header row and one
 * PictureItem placeholder per slot, filling the first slots from photos already stored for the
 * ticket and processing stage. A click on the camera button starts a capture through the
 * CameraSupport activity; the result comes back through onPictureReturned, which fills the next
 * free slot and sends the picture under a new UUID. onPictureRemoved shifts later pictures up one
 * slot and sends a deletion request by UUID. pictureData and the placeholder array stay in step,
 * with picture k shown in slot k.
 */
package uk.co.solravan.android.weighsoft.shared;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TableLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.workflowElements.photos.PictureItem;
import uk.co.solravan.android.isysuikit.views.workflowElements.photos.PictureRemovedListener;
import uk.co.solravan.android.isysuikit.views.workflowElements.photos.PicturesHeaderRow;
import uk.co.solravan.android.isysutils.photos.CameraSupport;
import uk.co.solravan.android.isysutils.photos.PictureCallback;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SendPhoto;
import uk.co.solravan.android.isysutils.utilities.ImageUtils;
import uk.co.solravan.android.weighsoft.Weighsoft;

public abstract class PhotoManager implements  View.OnClickListener, PictureRemovedListener, PictureCallback {
    private boolean editable;

    private PicturesHeaderRow picturesHeaderRow;
    /**
     * Bitmaps in slot order; its size is also the index of the first empty placeholder.
     */
    private final ArrayList<Bitmap> pictureData = new ArrayList<>();
    /**
     * Filled only in addPhotoRows, so setEditable, onPictureReturned and onPictureRemoved need
     * that call to have run first.
     */
    private final PictureItem[] picturePlaceholders;
    private final int maximumPictureNumber;

    public void setEditable(boolean editable){
        this.editable = editable;

        for(int j = 0; j < maximumPictureNumber; j++){
            picturePlaceholders[j].setEditable(editable);
        }
    }

    private PhotoManager(View _cameraButton, int _maximumPictureNumber){
        // A non-positive limit falls back to 5; the public constructor always passes 5.
        maximumPictureNumber = _maximumPictureNumber > 0? _maximumPictureNumber : 5;

        picturePlaceholders = new PictureItem[maximumPictureNumber];

        _cameraButton.setOnClickListener(this);
    }

    private int getMaximumPictureNumber(){
        return maximumPictureNumber;
    }

    public PhotoManager(View _cameraButton){
        this(_cameraButton, 5);
    }

    /**
     * The activity must also implement CameraSupport, because onClick starts the capture through
     * it.
     */
    protected abstract <T extends Activity & CameraSupport> T getActivity();
    protected abstract void onPictureRowExpanded(View row);
    protected abstract String getProcessingStageName();
    protected abstract long getTicketHostId();

    public int count(){
        return pictureData.size();
    }

    public void addPhotoRows(TableLayout masterTable){
        picturesHeaderRow = new PicturesHeaderRow(getActivity());
        masterTable.addView(picturesHeaderRow);

        int i = 0;
        List<SendPhoto> storedPhotos = Weighsoft.data(getActivity()).querySentPhotos(getTicketHostId(), getProcessingStageName());
        for(SendPhoto forRowReconstruct : storedPhotos){
            // Stored photos beyond the limit are ignored: with 7 stored and a limit of 5, the
            // sixth photo makes i++ >= 5 true and the loop breaks with i at 6, so the padding loop
            // below adds nothing.
            if(i++ >= maximumPictureNumber) break;

            Bitmap picture = ImageUtils.blobToBitmap(forRowReconstruct.getPhoto());
            pictureData.add(picture);
            // Each reloaded row keeps the photo's stored GUID, so removing it later asks for that
            // record's deletion.
            addRow(i-1, picture, masterTable, forRowReconstruct.getGuid());
        }
        if(pictureData.size() > 0){
            picturesHeaderRow.expand(false);
        }

        // Pads the remaining slots with empty placeholders; with 2 stored photos i is 2 here, so
        // rows 2, 3 and 4 are added.
        while(i++ < maximumPictureNumber){
            addRow(i-1, null, masterTable, "");
        }
    }

    private void addRow(int i, Bitmap picture, TableLayout masterTable, String uuid){
        picturePlaceholders[i] = new PictureItem(getActivity(), picture);
        picturePlaceholders[i].setOnPictureRemovedListenerListener(this);
        picturePlaceholders[i].setUuid(uuid);

        masterTable.addView(picturePlaceholders[i]);
    }

    @Override
    public void onPictureReturned(Bitmap thumbnail, File actualImage) {
        // When every slot is full, the returned picture is dropped without being shown or sent.
        if(pictureData.size() < maximumPictureNumber) {
            pictureData.add(thumbnail);

            picturePlaceholders[pictureData.size()-1].setPicture(thumbnail);
            onPictureRowExpanded(picturePlaceholders[pictureData.size()-1].getTopLayout());

            if(pictureData.size() > 0){
                picturesHeaderRow.expand(true);
            }

            // A fresh UUID ties this slot to the sent picture so that onPictureRemoved can request
            // its deletion.
            String uuid = UUID.randomUUID().toString();
            picturePlaceholders[pictureData.size()-1].setUuid(uuid);

            Weighsoft.data(getActivity()).sendPicture(getTicketHostId(), uuid, thumbnail, actualImage, getProcessingStageName(), null);
        }
    }

    @Override
    public void onPictureRemoved(PictureItem _thePlaceholder){
        Bitmap picture;
        boolean found = false;

        // Example: five slots hold A, B and C, and B is removed. Slot 0 keeps A, slot 1 takes C
        // and slot 2's UUID, and slots 2 to 4 are cleared, leaving pictureData as A, C.
        for(int j = 0; j < maximumPictureNumber; j++) {
            if(!found) {
                // Rows before the removed one stay untouched
                if(!picturePlaceholders[j].equals(_thePlaceholder)){
                    continue;
                }
                pictureData.remove(j);
                found = true;

                Weighsoft.data(getActivity()).sendPictureDeletionRequest(picturePlaceholders[j].getUuid());
            }

            if(j + 1 > pictureData.size()) {
                picture = null;
            }
            else {
                picturePlaceholders[j].setUuid(picturePlaceholders[j + 1].getUuid());
                picture = pictureData.get(j);
            }

            picturePlaceholders[j].setPicture(picture);
        }

        if(pictureData.size() == 0) {
            picturesHeaderRow.collapse(true);
        }
    }

    @Override
    public void onClick(View v){
        // At the limit a warning dialog replaces the camera; otherwise this manager is passed as
        // the callback that receives the picture.
        if(pictureData.size() >= getMaximumPictureNumber()){
            new Dialogs.TooManyPhotos(getActivity()).show();
        }
        else{
            ((CameraSupport)getActivity()).dispatchTakePictureIntent(this);
        }
    }
}
