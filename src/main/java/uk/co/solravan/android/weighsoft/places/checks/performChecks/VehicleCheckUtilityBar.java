/*
 * A touch bar with camera and note buttons that fades in over a check item row and acts on that
 * row. show() attaches the owning fragment and row and fades the bar in. hide() detaches both and
 * fades the bar out. move() repositions the bar through its top padding. The showing flag turns
 * true only when the fade-in finishes, so hide() and the animated branch of move() take effect
 * only after that point, and a picture result comes back through onPictureReturned to the current
 * row.
 */
package uk.co.solravan.android.weighsoft.places.checks.performChecks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;

import uk.co.solravan.android.isysutils.photos.PictureCallback;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.dialogs.VehicleCheckChoosePictureSourceDialog;
import uk.co.solravan.android.weighsoft.places.checks.VehicleChecksGroup;
import uk.co.solravan.android.weighsoft.reference.R;

public class VehicleCheckUtilityBar extends RelativeLayout implements PictureCallback {
	/**
	 * Inner layout that holds the buttons; its alpha is the value the show and hide animations
	 * change.
	 */
	private RelativeLayout topLayout;
	private ImageView cameraButton;
	private ImageView noteButton;
	/**
	 * Set true only at the end of the fade-in and set false at the start of the fade-out.
	 */
	private boolean showing = false;
	private ValueAnimator movementAnimation;
	private ValueAnimator hideAnimation;
	private ValueAnimator showAnimation;
	/**
	 * Set by show() and cleared by hide(); takePicture() does nothing while it is null.
	 */
	private VehicleChecksGroup.VehicleChecksGroupFragment fragment;

	/**
	 * Target of the picture, note and clear actions; it is replaced on every show() call, even
	 * while the bar is already showing.
	 */
	private VehicleCheckItemRow row;
	
	public VehicleCheckUtilityBar(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
		      (Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.vehicle_check_utility_bar, this, true);
		topLayout = (RelativeLayout) findViewById(R.id.topLayout);
		// The bar starts fully transparent until show() runs its fade-in.
		topLayout.setAlpha(0);
		
		// Drives the bar's top padding from its current value to the target given to move().
		movementAnimation = new ValueAnimator();
		movementAnimation.setEvaluator(new FloatEvaluator());
		
		movementAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				int dy = (Integer) valueAnimator.getAnimatedValue();
				VehicleCheckUtilityBar.this.setPadding(0, dy, 0, 0);		
			}
		});
		
		// All three animations last 138 milliseconds.
		movementAnimation.setDuration(138);
		
		hideAnimation = new ValueAnimator();
		hideAnimation.setFloatValues(1.0f, 0.0f);
		hideAnimation.setEvaluator(new FloatEvaluator());
		
		hideAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				float dy = (Float) valueAnimator.getAnimatedValue();
				topLayout.setAlpha(dy);		
			}
		});
		
		hideAnimation.setDuration(138);
		
		showAnimation = new ValueAnimator();
		showAnimation.setFloatValues(0.0f, 1.0f);
		showAnimation.setEvaluator(new FloatEvaluator());
		
		showAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				float dy = (Float) valueAnimator.getAnimatedValue();
				topLayout.setAlpha(dy);
			}
		});
		
		// Re-enables the inner layout and marks the bar as showing only after the fade completes,
		// so a hide() call during the fade-in is ignored.
		showAnimation.addListener(new AnimatorListenerAdapter(){
			public void onAnimationEnd(Animator animation) {
				topLayout.setEnabled(true);
				showing = true;
			}
		});
		
		showAnimation.setDuration(138);
		
		cameraButton = (ImageView) findViewById(R.id.cameraButton);
		noteButton = (ImageView) findViewById(R.id.noteButton);
		
		// Pressing tints the button blue and consumes the event; releasing runs the action and
		// restores the colour; other actions, such as moves, return false.
		cameraButton.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		    	switch(event.getAction()){
		    	case MotionEvent.ACTION_DOWN:
		    		cameraButton.setBackgroundColor(Color.BLUE);
		    	return true;
		    	case MotionEvent.ACTION_UP:
		    		takePicture();
		    		// falls through to restore the background colour
		    	case MotionEvent.ACTION_OUTSIDE:
		    		cameraButton.setBackgroundColor(Color.parseColor("#193A69"));
		    	return true;
		    	}
		    return false; 
		    }
		});
		
		noteButton.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		    	switch(event.getAction()){
		    	case MotionEvent.ACTION_DOWN:
		    		noteButton.setBackgroundColor(Color.BLUE);
		    	return true;
		    	case MotionEvent.ACTION_UP:
		    		addNote();
		    		// falls through to restore the background colour
		    	case MotionEvent.ACTION_OUTSIDE:
		    		noteButton.setBackgroundColor(Color.parseColor("#193A69"));
		    	return true;
		    	}
		    return false; 
		    }
		});
		
	}

	/**
	 * Works only between show() and hide(), while a fragment is attached. The dialog is told
	 * whether the row already has thumbnails, and any button click dismisses it.
	 */
	private void takePicture() {
		if(fragment != null){
			final MainActivity activity = (MainActivity) fragment.getActivity();
			
			// custom dialog
			final Dialog dialog = new VehicleCheckChoosePictureSourceDialog(activity, row.thumbnails.size() > 0){
			    @Override
			    public void onClick(View v) {
			    	if(v.getId() == uk.co.solravan.android.isysuikit.R.id.btn_take_picture){
			    		// Passes this bar as the PictureCallback, so the result arrives in
			    		// onPictureReturned.
			    		activity.dispatchTakePictureIntent(VehicleCheckUtilityBar.this);
			    	} else if(v.getId() == uk.co.solravan.android.isysuikit.R.id.btn_choose_from_library){
			    		activity.dispatchFromGalleryIntent(VehicleCheckUtilityBar.this);			    		
			    	} else if(v.getId() == uk.co.solravan.android.isysuikit.R.id.btn_remove_picture){
			    		row.clearPicture();			    		
			    	}
			         
			        dismiss();
			    }
			};

			dialog.show();
		}
		
	}

	private void addNote() {
		if(row != null){
			row.expandNotes();
		}
	}

	/**
	 * Clears the fragment and row before fading out, so camera and note presses during the
	 * fade-out do nothing.
	 */
	public void hide() {
		if(showing){
			topLayout.setEnabled(false);
			fragment = null;
			row = null;
			showing  = false;
			hideAnimation.start();
		}
	}

	/**
	 * The row is swapped on every call. The fragment and the fade-in apply only when the bar is
	 * not yet showing, and the fade starts only if both arguments are non-null.
	 */
	public void show(VehicleChecksGroup.VehicleChecksGroupFragment fragment, VehicleCheckItemRow row) {
		this.row = row;
		if(!showing){
			this.fragment = fragment;
			if(fragment != null && row != null){
				showAnimation.start();
			}
		}
	}

	/**
	 * When showing, animates from the current top padding to dy; otherwise jumps straight there,
	 * e.g. move(40) on a hidden bar sets the top padding to 40 at once.
	 */
	public void move(int dy){
		if(showing){
			movementAnimation.setIntValues(getPaddingTop(), dy);
			movementAnimation.start();
		} else {
			this.setPadding(0, dy, 0, 0);
		}
	}

	/**
	 * Adds the picture to whichever row is attached when the result comes back.
	 */
	@Override
	public void onPictureReturned(Bitmap thumbnail, File actualPicture) {
		row.addPicture(thumbnail, actualPicture);		
	}
	
}
