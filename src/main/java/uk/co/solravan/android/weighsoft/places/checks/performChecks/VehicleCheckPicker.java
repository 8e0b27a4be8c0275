/*
 * A three-position slider for one checklist item, where progress 0, 300 and 600 stand for fail,
 * unchecked and pass. On release, the touch position is mapped to progress and snapped to a state
 * band, and the listener is told the new state and whether it changed. An ObjectAnimator then
 * slides the thumb to that state's position, with a shorter duration for a faster fling in the
 * direction of travel. setValue sets the state and position directly without notifying the
 * listener.
 */
package uk.co.solravan.android.weighsoft.places.checks.performChecks;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.DecelerateInterpolator;
import android.widget.SeekBar;

import uk.co.solravan.android.weighsoft.places.checks.VehicleCheckStorageUtils;

public class VehicleCheckPicker extends SeekBar {

	// storage
	private VehicleCheckStorageUtils.ItemStates value;
	/**
	 * Obtained once in init and fed every move event.
	 */
	private VelocityTracker velocity;
	private ObjectAnimator anim = null;
	private OnStateChangedListener onStateChangedListener;
	
	// interfaces
	public interface OnStateChangedListener {
		abstract void onStateChanged(VehicleCheckStorageUtils.ItemStates _state, boolean changed);
	}
	
	// getters
	public VehicleCheckStorageUtils.ItemStates getValue() {
		return value;
	}
	/**
	 * True for PASS, false for FAIL, null for UNCHECKED or when no value is set.
	 */
	public Boolean getBooleanValue() {
		Boolean b = null;
		if(value != VehicleCheckStorageUtils.ItemStates.UNCHECKED) {
			if(value == VehicleCheckStorageUtils.ItemStates.PASS) {
				b = true;
			} else if(value == VehicleCheckStorageUtils.ItemStates.FAIL) {
				b = false;
			}
		}
		return b;
	}
	
	// setters
	public void setValue(VehicleCheckStorageUtils.ItemStates value) {
		this.value = value;

		// additionally, make sure the picker is set correctly
		switch(value) {
		case FAIL:
			super.setProgress(0);
			break;
		case PASS:
			super.setProgress(600);
			break;
		case UNCHECKED:
			super.setProgress(300);
			break;
		}
	}
	public void setOnStateChangedListener(OnStateChangedListener l) {
		onStateChangedListener = l;
	}
	
	// constructors
	public VehicleCheckPicker(Context context) { super(context); init(); }
	public VehicleCheckPicker(Context context, AttributeSet attrs) { super(context, attrs); init(); }
	public VehicleCheckPicker(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }
	
	// initialize the seek bar
	private void init() {
		velocity = VelocityTracker.obtain();
	}
	
	// performance
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean activate;
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A running snap animation is cancelled so it does not fight the finger.
			if(anim != null) {
				if(anim.isRunning() || anim.isStarted())
					anim.cancel();
			}
			activate = super.onTouchEvent(event);
			break;
		case MotionEvent.ACTION_MOVE:
			velocity.addMovement(event);
			activate = super.onTouchEvent(event);
			break;
		case MotionEvent.ACTION_UP:
			
			// snap to where we're about to move the progress to
			super.setProgress((int) ((600 / (double) getWidth()) * event.getX()));
			final int start = getProgress();
			// Velocity in pixels per second.
			velocity.computeCurrentVelocity(1000);
			boolean valueChanged = false;
			// Example: start 250 is not above 380, not at least 300 and not below 220, so it
			// reaches the last branch and becomes UNCHECKED with finish 300.
			int finish = 300;
			// From 220 to 380 counts as unchecked. Exactly 300 is taken by the second branch, so it
			// is also stored as unchecked.
			if(start > 380) {
				finish = 600;
				if (value != (value = VehicleCheckStorageUtils.ItemStates.PASS)) valueChanged = true;
			} else if(start >= 300) {
				finish = 300;
				if (value != (value = VehicleCheckStorageUtils.ItemStates.UNCHECKED)) valueChanged = true;
			} else if(start < 220) {
				finish = 0;
				if (value != (value = VehicleCheckStorageUtils.ItemStates.FAIL)) valueChanged = true;
			} else if(start < 300) {			
				finish = 300;
				if (value != (value = VehicleCheckStorageUtils.ItemStates.UNCHECKED)) valueChanged = true;
			}
			// The listener is called before the animation starts, even when the state did not
			// change.
			if(onStateChangedListener != null)
				onStateChangedListener.onStateChanged(value, valueChanged);
			
			// animate the move and we're done
			anim = calculateAnimation(velocity.getXVelocity(), start, finish);
			anim.start();
		// ACTION_UP has no break, so the release is also passed on to the base class here.
		default:
			activate = super.onTouchEvent(event);
			break;
		}
		return activate;
	}
	
	// calculates the animation length from the distance to travel and the fling velocity
	private ObjectAnimator calculateAnimation(float xVelocity, int start, int finish) {

		// check whether the fling opposes the direction of travel
		float d = finish - start;
		// Zero distance and zero velocity both count as non-positive when comparing direction.
		boolean movingAgainstFling = (d <= 0) != (xVelocity <= 0);
		// A fling against the direction of travel is ignored by dividing by 1.
		float division = movingAgainstFling ? 1 : 1 + Math.abs(xVelocity);
		float progress = 1 + Math.abs(d);
		
		// make the animation
		ObjectAnimator anim = ObjectAnimator.ofInt(this, "progress", start, finish);
		anim.setInterpolator(new DecelerateInterpolator());
		// Example: 400 to 600 with a 1000 px/s fling gives 2 × (100 + 201 / 1001), about 200 ms;
		// with zero velocity it counts as against, giving 2 × (100 + 201) = 602 ms.
		anim.setDuration((long) (2 * (100 + (progress / division))));
		return anim;
		
	}
	
}
