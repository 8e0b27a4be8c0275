/*
 * A table row that works as a three-way selector for the kind of vehicle check. Touching one of
 * its three buttons sets the current selection to SIGN_ON, UNKNOWN or SIGN_OFF and redraws all the
 * buttons, so only the chosen one is fully opaque and shows its markers. The constructor inflates
 * the layout into the row itself, looks up the child views, applies the starting selection by
 * ordinal and draws once. Callers read the choice back as an ordinal through
 * getVehicleCheckTypeIndex.
 */
package uk.co.solravan.android.weighsoft.places.checks.performChecks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

@SuppressLint("ViewConstructor")
public class VehicleCheckListHeader extends TableRow {

	// references
	private RelativeLayout shiftStartButton, adhocButton, shiftEndButton;
	/**
	 * Marker images that refreshButtons shows or hides; the adhoc button has a down marker but no
	 * traverse marker.
	 */
	private ImageView shiftStartTraverse, shiftEndTraverse, shiftStartDown, adhocDown, shiftEndDown;
	
    // storage
	private Weighsoft.HARDCODED_VEHICLE_CHECK_TYPES currentSelection;
	
	/**
	 * Returns the enum ordinal, the same kind of index the constructor takes, so callers can map
	 * it back with values()[index].
	 */
	public int getVehicleCheckTypeIndex() {
		return currentSelection.ordinal();
	}
	
	public VehicleCheckListHeader(Context context, int defaultVehicleCheckTypeSelection) {
		super(context);
		init(defaultVehicleCheckTypeSelection);
	}
	
	/**
	 * The argument is an ordinal of HARDCODED_VEHICLE_CHECK_TYPES; a value outside the enum's
	 * range throws ArrayIndexOutOfBoundsException when the selection is set below.
	 */
	private void init(int defaultVehicleCheckTypeSelection) {
		
		// inflate the layout
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become children of this row; the
        // findViewById calls below depend on that.
        inflater.inflate(R.layout.tablerow_vehicle_check_header, this, true); 
		
		// set reference objects
		shiftStartButton = (RelativeLayout) findViewById(R.id.shiftStartButton);
		adhocButton = (RelativeLayout) findViewById(R.id.adhocButton);
		shiftEndButton = (RelativeLayout) findViewById(R.id.shiftEndButton);
		shiftStartTraverse = (ImageView) findViewById(R.id.shiftStartTraverse);
		shiftEndTraverse = (ImageView) findViewById(R.id.shiftEndTraverse);
		shiftStartDown = (ImageView) findViewById(R.id.shiftStartDown);
		adhocDown = (ImageView) findViewById(R.id.adhocDown);
		shiftEndDown = (ImageView) findViewById(R.id.shiftEndDown);
		
		// setup buttons
		currentSelection = Weighsoft.HARDCODED_VEHICLE_CHECK_TYPES.values()[defaultVehicleCheckTypeSelection];
		// Each listener reacts to every touch action, not only a release, and returns true to
		// consume it; it replaces the selection and then redraws all three buttons.
		shiftStartButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				currentSelection = Weighsoft.HARDCODED_VEHICLE_CHECK_TYPES.SIGN_ON;
				refreshButtons();
				return true;
			}
		});
		shiftEndButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				currentSelection = Weighsoft.HARDCODED_VEHICLE_CHECK_TYPES.SIGN_OFF;
				refreshButtons();
				return true;
			}
		});
		adhocButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				currentSelection = Weighsoft.HARDCODED_VEHICLE_CHECK_TYPES.UNKNOWN;
				refreshButtons();
				return true;
			}
		});
		// Draws once so the default selection is visible before any touch.
		refreshButtons();
		
	}
	
	/**
	 * The chosen button gets alpha 1 and the others 0.4; only its down marker is visible. A
	 * traverse marker shows for SIGN_ON and SIGN_OFF but none for UNKNOWN. Any other enum value
	 * matches no case and leaves the views as they were.
	 */
	private void refreshButtons() {
		switch (currentSelection) {
		case SIGN_ON:
			shiftStartButton.setAlpha(1f);
			shiftEndButton.setAlpha(0.4f);
			adhocButton.setAlpha(0.4f);
			shiftStartDown.setVisibility(View.VISIBLE);
			adhocDown.setVisibility(View.INVISIBLE);
			shiftEndDown.setVisibility(View.INVISIBLE);
			shiftStartTraverse.setVisibility(View.VISIBLE);
			shiftEndTraverse.setVisibility(View.INVISIBLE);
			break;
		case UNKNOWN:
			shiftStartButton.setAlpha(0.4f);
			shiftEndButton.setAlpha(0.4f);
			adhocButton.setAlpha(1f);
			shiftStartDown.setVisibility(View.INVISIBLE);
			adhocDown.setVisibility(View.VISIBLE);
			shiftEndDown.setVisibility(View.INVISIBLE);
			shiftStartTraverse.setVisibility(View.INVISIBLE);
			shiftEndTraverse.setVisibility(View.INVISIBLE);
			break;
		case SIGN_OFF:
			shiftStartButton.setAlpha(0.4f);
			shiftEndButton.setAlpha(1f);
			adhocButton.setAlpha(0.4f);
			shiftStartDown.setVisibility(View.INVISIBLE);
			adhocDown.setVisibility(View.INVISIBLE);
			shiftEndDown.setVisibility(View.VISIBLE);
			shiftStartTraverse.setVisibility(View.INVISIBLE);
			shiftEndTraverse.setVisibility(View.VISIBLE);
			break;
		}
	}
	
}
