/*
 * Builds the rows of a vehicle checklist into a table owned by a subclass and turns the driver's
 * answers into one submitted check. The constructor queries the checklist items for the current
 * vehicle and adds one VehicleCheckItemRow per item, starting at the given index. If any rows were
 * added, it also puts a header above them and a footer below. Touching a row, or moving its picker
 * to a state other than pass, shows the utility bar beside that row, while a changed pass scrolls
 * the row to the top. Submission is started by the footer: it tallies the results, applies the
 * stored skip and failure rules, asks for a signature, then enqueues the result and calls
 * onFinished.
 */
package uk.co.solravan.android.weighsoft.places.checks.performChecks;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.dialogs.DriverSignDialog;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeVehicle;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.VehicleCheckCompleted;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.VehicleCheckListItem;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.VehicleCheckListItemInstance;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.WeighsoftSession;
import uk.co.solravan.android.isysutils.utilities.ImageUtils;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.places.checks.VehicleCheckStorageUtils;
import uk.co.solravan.android.weighsoft.places.checks.VehicleChecksGroup;
import uk.co.solravan.android.weighsoft.reference.R;

/**
 * Subclasses supply the scroll view, the utility bar and the fragment, and addRow decides where
 * each row goes. The fragment is cast to VehicleChecksGroup.VehicleChecksGroupFragment and its
 * activity to MainActivity, so both types are required.
 */
public abstract class VehicleCheckListTableSection implements VehicleCheckListFooter.OnSubmitVehicleChecksListener {
	
	// references
	private VehicleCheckListHeader header;
	/**
	 * Header and footer stay null when no checklist rows were added.
	 */
	private VehicleCheckListFooter footer;
	
	// storage
	private boolean unlockApp;
	/**
	 * Tallies rebuilt on each submit and read by enqueueCompletedCheck when the driver signs.
	 */
	private int passes = 0;
	private int fails = 0;
	private int pictures = 0;
	private int notes = 0;
	private int unchecked = 0;
	private int problems = 0;
	/**
	 * Rows in display order, used by both submit loops.
	 */
	private final ArrayList<VehicleCheckItemRow> rowReferences = new ArrayList<VehicleCheckItemRow>();
	/**
	 * Captured when the section is built and sent as the created timestamp; the completed
	 * timestamp is taken at signing.
	 */
	private final DateTime createdOn = DateTime.now();
	
	// abstracts
	protected abstract ScrollView getScrollView();
	protected abstract VehicleCheckUtilityBar getUtilityBar();
	protected abstract Fragment getFragment();
	protected abstract void addRow(TableRow newRow, int index);
	protected abstract void onFinished();
	
	public VehicleCheckListTableSection(Context context, ViewGroup container, int startingInsertionIndex, Weighsoft.HARDCODED_VEHICLE_CHECK_TYPES defaultSelection) {
		
		int nextInsertionIndex = startingInsertionIndex;
		List<VehicleCheckListItem> particularChecks = Weighsoft.data(context).queryVehicleChecksForVehicle();
		// A null list adds nothing, not even a header or footer, so isEmpty stays true.
		if (null != particularChecks) {
			for(VehicleCheckListItem checkListItem : particularChecks) {
				// initialize a row in the table
				final VehicleCheckItemRow row = new VehicleCheckItemRow(context, checkListItem, container);
				// A PASS that changed the state scrolls the row to the top, posted so the row's
				// position is read after layout; a PASS that did not change does nothing, and any
				// other state shows the utility bar.
				row.getPicker().setOnStateChangedListener(new VehicleCheckPicker.OnStateChangedListener() {
					@Override
					public void onStateChanged(VehicleCheckStorageUtils.ItemStates _state, boolean changed) {
						if(_state == VehicleCheckStorageUtils.ItemStates.PASS) {
							if(changed) {
								final ScrollView scrollView = getScrollView();
								scrollView.post(new Runnable() { public void run() { scrollView.smoothScrollTo(0, row.getTop()); } });
							}
						} else {
							assignUtilityBar(row);
						}
					}
				});
				// Only a release shows the utility bar, but returning true consumes every touch on
				// the row.
				row.getTopLayout().setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch(event.getAction()) {
						case MotionEvent.ACTION_UP:
							assignUtilityBar(row);
							break;
						}
						return true;
					}
				});
				
				// add the row
				rowReferences.add(row);
				addRow(row, nextInsertionIndex);
				
			    // increment insertion index ready for the next row
				nextInsertionIndex += 1;
			}
			
			// only add header and footer if we have actually added some rows
			if (!isEmpty()) {
				header = new VehicleCheckListHeader(context, defaultSelection.ordinal());
				header.requestFocus();
				addRow(header, startingInsertionIndex);
				footer = new VehicleCheckListFooter(context, container);
				// The footer's submit action calls onSubmitVehicleChecks on this section.
				footer.setOnSubmitVehicleChecksListener(this);
				// the header has shifted the rows down by one
				nextInsertionIndex += 1;
				// Example: with a start index of 2 and three rows, the rows go in at 2, 3 and 4
				// and the index reaches 5. The header at 2 pushes the rows to 3 to 5, so after the
				// increment the footer goes in at 6, right after the last row.
				addRow(footer, nextInsertionIndex);
			}
		}
	}
	
	public boolean isEmpty() {
		return rowReferences.size() < 1;
	}
	
	/**
	 * The move is posted so the row top and scroll offset are read after pending layout; the bar's
	 * position is the row top relative to the visible part of the scroll view.
	 */
	private void assignUtilityBar(final VehicleCheckItemRow row) {
		
		// animate in the utility bar and put it at the right position
		final ScrollView scrollView = getScrollView();
		final VehicleCheckUtilityBar utilityBar = getUtilityBar();
		utilityBar.show((VehicleChecksGroup.VehicleChecksGroupFragment)getFragment(), row);
		scrollView.post(new Runnable() { public void run() { utilityBar.move(row.getTop() - scrollView.getScrollY()); } });
		
	}
	
	@Override
	public void onSubmitVehicleChecks() {
		
		// get information
		MainActivity activity = (MainActivity)getFragment().getActivity();
		boolean allowUncheckedItems = VehicleCheckStorageUtils.retrieveAllowUnchecked(activity);
		VehicleCheckStorageUtils.VehicleCheckEnforcementTypes vehicleCheckEnforcementType = VehicleCheckStorageUtils.retrieveVehicleCheckEnforcementType(activity);
		
		// calculate numbers of items
		final ArrayList<VehicleCheckListItemInstance> completedItems = new ArrayList<VehicleCheckListItemInstance>();
		// Resetting here keeps a repeated submit from adding to earlier totals.
		passes = 0;
		fails = 0;
		unchecked = 0;
		pictures = 0;
		notes = 0;
		problems = 0;
		// Counts rows with at least one picture, not pictures in total; it runs before the status
		// loop because each row's finished item receives this total.
		for(VehicleCheckItemRow check : rowReferences) {
			if(check.fullSizePictures.size() > 0) {
				pictures += 1;
			}
		}
		// Starts true and is cleared by any fail that the enforcement type blocks on.
		unlockApp = true;
		
		// calculate status
		for(VehicleCheckItemRow check : rowReferences) {
			VehicleCheckListItemInstance item = check.retrieveFinishedChecklistItem(pictures);
			if(item.isPass()) {
				passes += 1;
			} else if(item.isFail()) {
				fails += 1;
				// Under BLOCK_ON_ANY_FAIL every fail blocks and problems tracks the fail count;
				// under BLOCK_ON_CRITICAL_FAIL only critical fails block and are counted; under
				// any other type fails are only counted.
				if(vehicleCheckEnforcementType == VehicleCheckStorageUtils.VehicleCheckEnforcementTypes.BLOCK_ON_ANY_FAIL) {
					unlockApp = false;
					problems = fails;
				} else if(vehicleCheckEnforcementType == VehicleCheckStorageUtils.VehicleCheckEnforcementTypes.BLOCK_ON_CRITICAL_FAIL) {
					if(item.getIsCriticalCheck()) {
						unlockApp = false;
						problems += 1;
					}
				}
			} else if(item.isUnchecked()) {
				// When skipping is not allowed, the first unchecked item shows a dialog and ends
				// the submit before the signature step, leaving the tallies partly filled until
				// the next submit.
				if(!allowUncheckedItems) {
					new Dialogs.VehicleCheckItemsSkipped((MainActivity)getFragment().getActivity()).show();
					return;
				}
				unchecked += 1;
			}
			// A note counts only when it is non-null and non-empty.
			if(item.getNotes() != null) {
				if(item.getNotes().length() > 0) {
					notes +=1;
				}
			}
			completedItems.add(item);
		}
		
		// show dialog with selected actions
		String sharedPreferencesFileName = ((Weighsoft)getFragment().getActivity().getApplicationContext()).getDefaultSharedPreferencesFileName();
		// Read from the app's default preferences file; missing means false.
		boolean prefAllowDriverSignatureRetentionPerSession = getFragment().getActivity().getSharedPreferences(sharedPreferencesFileName, Context.MODE_PRIVATE).getBoolean("prefAllowDriverSignatureRetentionPerSession", false);
		// Pressing any button other than btn_no enqueues the check with the drawn signature and
		// then finishes the section; btn_no only dismisses.
		Dialog d = new DriverSignDialog(activity, Weighsoft.data(getFragment().getActivity()).getCurrentWeighsoftSession().getDriver().getName(), "Please sign below to submit the checks.", true, prefAllowDriverSignatureRetentionPerSession) {
			@Override
			public void onClick(View v) {
				dismiss();
				if(v.getId() != R.id.btn_no) {
					enqueueCompletedCheck(completedItems, getSignature());
					VehicleCheckListTableSection.this.onFinished();
				}
			}
		};
		d.show();
		
	}
	
	/**
	 * Only reached through the footer's submit, so header and footer exist here. The counters come
	 * from the most recent onSubmitVehicleChecks.
	 */
	private void enqueueCompletedCheck(List<VehicleCheckListItemInstance> completedItems, Bitmap signature) {
		VehicleCheckCompleted finishedVehicleCheck = new VehicleCheckCompleted();
		
		// get relevant information
		WeighsoftSession weighsoftSession = Weighsoft.data(getFragment().getActivity()).getCurrentWeighsoftSession();
		FleetEyeVehicle fleetEyeVehicle = Weighsoft.data(getFragment().getActivity()).getFleetEyeVehicle(weighsoftSession.getVehicle());
		
		// basic information
		finishedVehicleCheck.setDriverName(weighsoftSession.getDriver().getName());
		finishedVehicleCheck.setOdometerKm(footer.getKilometers());
		finishedVehicleCheck.setCompletedTimestamp(DateTime.now().toDate());
		finishedVehicleCheck.setCreatedTimestamp(createdOn.toDate());

		// identifiers
		finishedVehicleCheck.setVehicleId(fleetEyeVehicle.getVehicleId());
		finishedVehicleCheck.setDriverId(Weighsoft.data(getFragment().getActivity()).getFleetEyeDriverId(weighsoftSession.getDriver().getName()));
		finishedVehicleCheck.setVehicleCheckListId(fleetEyeVehicle.getVehicleCheckListId());
		finishedVehicleCheck.setVehicleRegistration(fleetEyeVehicle.getVehicleRegistration());
		
		// statistics
		finishedVehicleCheck.setCheckType(Weighsoft.HARDCODED_VEHICLE_CHECK_TYPES.values()[header.getVehicleCheckTypeIndex()].name());
		finishedVehicleCheck.setPassCount(passes);
		finishedVehicleCheck.setFailCount(fails);
		finishedVehicleCheck.setUncheckedCount(unchecked);
		finishedVehicleCheck.setNoteCount(notes);
		finishedVehicleCheck.setPictureCount(pictures);
		
		// notes and signature
		finishedVehicleCheck.setNotes(footer.getExtraNote());
		// The signature bitmap is stored as a blob through ImageUtils.
		finishedVehicleCheck.setSignatureImage(ImageUtils.bitmapToBlob(signature));
		
		// enqueue the vehicle checks upload
		Weighsoft.data(getFragment().getActivity()).sendVehicleCheckCompleted(finishedVehicleCheck, completedItems);
	
	}
	
}
