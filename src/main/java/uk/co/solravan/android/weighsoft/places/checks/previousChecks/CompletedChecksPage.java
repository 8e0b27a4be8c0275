/*
 * A history page listing a vehicle's completed checks from the last seven days in an expandable
 * list, or a message giving the reason when there are none. onRefresh inflates the view stub once,
 * looks up the list and message views, then rebuilds the content through initialize, which must
 * not run before those lookups. Checks are loaded for the session's fleet-eye vehicle, filtered to
 * that vehicle and the seven-day window, and handed with per-group driver-name flags to
 * CompletedChecksAdaptor. Expanding a group collapses the one expanded before it.
 */
package uk.co.solravan.android.weighsoft.places.checks.previousChecks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import uk.co.solravan.android.isysuikit.views.pageGroup.Page;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.VehicleCheckCompleted;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

public class CompletedChecksPage extends RelativeLayout implements Page{
		
	/**
	 * Position of the expanded group; -1 means none has been expanded yet.
	 */
	private int lastExpandedPosition = -1;
	private ExpandableListView completedChecksListView;
	private RelativeLayout noVehiclesMessage;
	private TextView noVehiclesMessageText;

	public CompletedChecksPage(Context context) {
		super(context);
		inflate(getContext(), R.layout.previous_checks_list_page, this);
	}

	private void initialize(){
		// Without a checklist for the vehicle, no history is queried.
		if(Weighsoft.data(getContext()).findVehicleChecklist() == null){
			revealNoItemsMessage("associated with this vehicle");
			return;
		}
		// filterChecks later prunes this list in place.
		List<VehicleCheckCompleted> allPreviousChecks = Weighsoft.data(getContext()).queryCompletedVehicleChecks(Long.valueOf(Weighsoft.data(getContext()).getFleetEyeVehicleId()));


		if(allPreviousChecks == null || allPreviousChecks.size() < 1){
			revealNoItemsMessage("within the last 7 days");
			return;
		}

		FilterResponse filterResponse = filterChecks(allPreviousChecks);

		// Filtering returns null when no check belongs to this vehicle, and an empty list when the
		// newest check is already too old.
		if(filterResponse == null || filterResponse.filteredResults.size() < 1){
			revealNoItemsMessage("within the last 7 days");
			return;		
		}

		// Hide no items message
		completedChecksListView.setVisibility(View.VISIBLE);
		noVehiclesMessage.setVisibility(View.GONE);

		// The context must be an Activity, because the adaptor uses its layout inflater.
		CompletedChecksAdaptor expListAdapter = new CompletedChecksAdaptor((Activity) getContext(), filterResponse.filteredResults, filterResponse.nameDisplayIndexes);
		completedChecksListView.setAdapter(expListAdapter);

		// Transparent zero-height dividers and no group indicator leave spacing and markers to the
		// row layouts.
		completedChecksListView.setDivider(getContext().getResources().getDrawable(
                com.jwetherell.quick_response_code.R.color.transparent));
		completedChecksListView.setGroupIndicator(null);
		completedChecksListView.setDividerHeight(0);

		// Only one group is kept expanded at a time
		completedChecksListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
				// On the first expansion there is nothing to collapse, and re-expanding the same
				// group does not collapse it.
				if (lastExpandedPosition > -1) {
					if (groupPosition != lastExpandedPosition) {
						completedChecksListView.collapseGroup(lastExpandedPosition);
					}
				}
				lastExpandedPosition = groupPosition;
			}
		});

		completedChecksListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener(){

			@Override
			public void onGroupCollapse(int groupPosition) {
				lastExpandedPosition = -groupPosition;

			}

		});
	}

	/**
	 * The period text completes the empty-state message; the list is made invisible rather than
	 * gone.
	 */
	private void revealNoItemsMessage(String period) {
		// Show no items message
		noVehiclesMessage.setVisibility(View.VISIBLE);
		noVehiclesMessageText.setText(period);

		completedChecksListView.setVisibility(View.INVISIBLE);
	}

	@Override
	public String getTitle() {
		// The title is the current session vehicle's registration followed by History.
		return Weighsoft.data(getContext()).getCurrentWeighsoftSession().getVehicle().getRegistration() + " History";
	}

	@Override
	public int getIconResource() {
		return uk.co.solravan.android.isysuikit.R.drawable.history;
		
	
	}

	@Override
	public void onStop() {
		// Hides the stub only when it can still be found by its id.
		ViewStub viewStub = (ViewStub) findViewById(R.id.stub);
		if(viewStub != null){
			viewStub.setVisibility(View.GONE);
		}

	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onRefresh() {
		// First refresh only: making the stub visible inflates it, and after that the list and
		// message views can be found.
		if(completedChecksListView == null){

			findViewById(R.id.stub).setVisibility(View.VISIBLE);

			completedChecksListView = (ExpandableListView) findViewById(R.id.listView);
			noVehiclesMessage = (RelativeLayout) findViewById(R.id.topLayout2);
			noVehiclesMessageText =(TextView) findViewById(uk.co.solravan.android.isysuikit.R.id.textView3);
		}
		initialize();

	}

	/**
	 * Removes checks for other vehicles from the given list in place, then walks it from the end,
	 * collecting checks completed on or after the cut-off with one driver-name flag per kept
	 * check.
	 */
	private FilterResponse filterChecks(List<VehicleCheckCompleted> allPreviousChecks){
		ArrayList<VehicleCheckCompleted> listViewItems = new ArrayList<VehicleCheckCompleted>();
		// The cut-off is seven days before today, with the hour set to zero.
		DateTime now = DateTime.now().withHourOfDay(0);
		DateTime sevenDaysAgo =  now.minusDays(7);

		if(allPreviousChecks != null){
			// Walking backwards keeps the unvisited indices valid while removing items.
			for(int i = allPreviousChecks.size() - 1; i >= 0; i--){
				if(Weighsoft.data(getContext()).getFleetEyeVehicleId() != (allPreviousChecks.get(i).getVehicleId())){
					allPreviousChecks.remove(i);	
				}
			}
			if(allPreviousChecks.size() < 1){
				return null;
			}

			List<Boolean> nameIndexes = new ArrayList<Boolean>();
			String namee = "";
			// Newest first; stops at the first check older than seven days
			for(int i = allPreviousChecks.size() - 1; i >= 0; i--){
				VehicleCheckCompleted item = allPreviousChecks.get(i);
				DateTime test = new DateTime(item.getCompletedTimestamp());
				// Because of the break, entries earlier in the list than the first too-old one are
				// never examined.
				if(test.isBefore(sevenDaysAgo)){
					break;
				} else {
					listViewItems.add(item);
					// A flag is true when the driver's name differs from that of the previously
					// kept check, so consecutive checks by the same driver show the name only
					// once, e.g. drivers A, A, B give true, false, true.
					if(!namee.equals(item.getDriverName())){
						namee = item.getDriverName();
						nameIndexes.add(true);
					} else {
						nameIndexes.add(false);
					}
				}

			}
			return new FilterResponse(listViewItems, nameIndexes.toArray(new Boolean[nameIndexes.size()]));
		} else{
			return null;
		}
	}

	/**
	 * Pairs the kept checks with their name flags, index for index.
	 */
	private class FilterResponse{
		public final List<VehicleCheckCompleted> filteredResults;
		public final Boolean[] nameDisplayIndexes;

		private FilterResponse(List<VehicleCheckCompleted> filteredResults, Boolean[] nameDisplayIndexes){
			super();
			this.filteredResults = filteredResults;
			this.nameDisplayIndexes = nameDisplayIndexes;
		}
	}
}
