/*
 * Builds one table row for a single checklist item: its description, a picker whose position tints
 * the row and fades in a cross or tick, a notes field that expands on request, and pictures
 * attached to the item. Pictures arrive through addPicture and are dropped by clearPicture, which
 * fades the thumbnail out. retrieveFinishedChecklistItem turns the row's current state into a
 * VehicleCheckListItemInstance carrying the picker's boolean value, the latest picture scaled down
 * and any non-empty notes.
 */
package uk.co.solravan.android.weighsoft.places.checks.performChecks;

import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.VehicleCheckListItem;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.VehicleCheckListItemInstance;
import uk.co.solravan.android.isysutils.utilities.ImageUtils;
import uk.co.solravan.android.isysutils.utilities.ViewUtils;
import uk.co.solravan.android.weighsoft.reference.R;

/**
 * There is no (Context, AttributeSet) constructor, so the row is built in code rather than
 * inflated from XML; that is the lint warning suppressed here.
 */
@SuppressLint("ViewConstructor")
public class VehicleCheckItemRow extends TableRow {

    private RelativeLayout topLayout;
    private VehicleCheckListItem vehicleCheckListItem;
    private TextView descriptionText;
    private String description;
    private ImageView cameraPicture;
    /**
     * thumbnails and fullSizePictures are kept in step: addPicture appends to both and
     * clearPicture empties both, so index i in one matches index i in the other.
     */
    public ArrayList<Bitmap> thumbnails;
    public ArrayList<File> fullSizePictures;
    private EditText notesText;
    private VehicleCheckPicker picker;
    private GradientDrawable shape1;
    private GradientDrawable shape2;
    private LinearLayout bottomLine;
    private ImageView tick;
    private ImageView cross;
    private boolean showPictures = false;

    public VehicleCheckItemRow(Context context, VehicleCheckListItem vehicleCheckListItem, ViewGroup container) {
        super(context);
        init(vehicleCheckListItem);
    }

    public RelativeLayout getTopLayout() {
        return topLayout;
    }

    public VehicleCheckPicker getPicker() {
        return picker;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void addPicture(Bitmap thumbnail, File fullSizePicture) {
        showPictures = true;
        thumbnails.add(thumbnail);
        fullSizePictures.add(fullSizePicture);
        // The view shows the most recently added thumbnail.
        cameraPicture.setImageBitmap(thumbnails.get(thumbnails.size() - 1));
        cameraPicture.setVisibility(VISIBLE);
    }

    public void expandNotes() {
        // Only a hidden note field is expanded; one already shown just receives focus.
        if (notesText.getVisibility() == GONE) {
            ViewUtils.expand(notesText, 200);
        }
        notesText.requestFocus();
    }

    public void clearPicture() {
        //Animate the image away
        thumbnails.clear();
        fullSizePictures.clear();

        // The lists are already empty before this fade from 0.3 to 0 starts, so
        // retrieveFinishedChecklistItem sees no picture while it runs.
        ValueAnimator alphaAnimation = ValueAnimator.ofObject(new FloatEvaluator(), 0.3f, 0f);
        alphaAnimation.setDuration(850);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the fade the image is removed and the view hidden, then alpha is put back
                // to 0.3, the fade's start value, so the view is not left fully transparent.
                cameraPicture.setImageResource(0);
                cameraPicture.setVisibility(INVISIBLE);
                cameraPicture.setAlpha(0.3f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        alphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                cameraPicture.setAlpha((float) animation.getAnimatedValue());
            }
        });
        alphaAnimation.start();
    }

    private void init(VehicleCheckListItem vehicleCheckListItem) {
        this.vehicleCheckListItem = vehicleCheckListItem;
        description = vehicleCheckListItem.getDescription();
        thumbnails = new ArrayList<>();
        fullSizePictures = new ArrayList<>();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tablerow_vehicle_check_item, this, true);


        descriptionText = (TextView) findViewById(R.id.txt_description);
        descriptionText.setText(description);

        cameraPicture = (ImageView) findViewById(R.id.pictureView);
        notesText = (EditText) findViewById(R.id.noteText);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        picker = (VehicleCheckPicker) findViewById(R.id.seekBar);
        bottomLine = (LinearLayout) findViewById(R.id.bottomLine);
        tick = (ImageView) findViewById(R.id.tick);
        cross = (ImageView) findViewById(R.id.cross);

        //Setup the description background gradient
        shape1 = (GradientDrawable) ((LayerDrawable) getResources().getDrawable(R.drawable.description_background_gradient_coloured_middle1)).findDrawableByLayerId(R.id.gradient_shape);
        // Multiplying by white leaves the gradient unchanged, so the description starts neutral
        // until the picker moves.
        shape1.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        descriptionText.setBackground(shape1);

        picker.setBackground(shape2);

        // Both marks stay invisible until the picker reports progress.
        tick.setAlpha(0f);
        cross.setAlpha(0f);

        picker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is recentred on 300: values below lean towards the cross and red,
                // values above towards the tick and green, and 300 itself gives white with both
                // marks hidden.
                progress -= 300;
                int red, green, blue, color;
                if (progress <= 0) {
                    // Alpha grows by about 1/300 per step, reaching about 1.0 at 300 steps from
                    // centre; raw 150 gives -150 and a cross alpha of 0.5.
                    cross.setAlpha(((float) Math.abs(progress)) * 0.0033333333333333f);
                    tick.setAlpha(0f);
                    // The compound assignment casts back to int, truncating toward zero: -150 *
                    // 0.0425 = -6.375 becomes -6, so green and blue are 249; at -300 they are 243.
                    progress *= 0.0425f;
                    red = 255;
                    green = 255 - (-progress);
                    blue = 255 - (-progress);
                    color = Color.rgb(red, green, blue);
                } else {
                    tick.setAlpha(((float) Math.abs(progress)) * 0.0033333333333333f);
                    cross.setAlpha(0f);
                    // Same scaling on the positive side: a recentred 300 becomes 12, so red and
                    // blue drop to 243 while green stays 255.
                    progress *= 0.0425f;
                    red = 255 - progress;
                    green = 255;
                    blue = 255 - progress;
                    color = Color.rgb(red, green, blue);
                }
                // The same colour multiplies the description gradient and fills the top layout, so
                // both shift together.
                shape1.setColorFilter(Color.rgb(red, green, blue), PorterDuff.Mode.MULTIPLY);
                topLayout.setBackgroundColor(color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public VehicleCheckListItemInstance retrieveFinishedChecklistItem(int picturesCount) {
        VehicleCheckListItemInstance item = new VehicleCheckListItemInstance(vehicleCheckListItem, picker.getBooleanValue());
        // Only the last full-size picture is attached, scaled by 400 / picturesCount in integer
        // arithmetic (3 gives 133); picturesCount must not be 0 when a picture exists, or the
        // division throws ArithmeticException.
        if (fullSizePictures.size() > 0) {
            item.setPhoto(ImageUtils.bitmapToBlob(ImageUtils.getScaledImageFromFile(fullSizePictures.get(fullSizePictures.size() - 1), 400 / picturesCount)));
        }
        // Empty notes are not set on the item.
        if (!notesText.getText().toString().equals("")) {
            item.setNotes(notesText.getText().toString());
        }
        return item;
    }


}
