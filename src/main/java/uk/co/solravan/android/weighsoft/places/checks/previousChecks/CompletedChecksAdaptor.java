/*
 * Feeds an expandable list of completed vehicle checks: each group is one completed check and each
 * child is one of its check items. Group rows show pass, fail, unchecked, note and picture counts,
 * the completion time and a corner image chosen by outcome, plus the driver's name when the
 * parallel flag array marks that group. Child rows use a header layout for the first item, a
 * footer with the driver and vehicle ids and the signature for the last, and a plain layout in
 * between. Views are inflated fresh on every call, and the passed convertView is not reused.
 */
package uk.co.solravan.android.weighsoft.places.checks.previousChecks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.joda.time.DateTime;

import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.VehicleCheckCompleted;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.VehicleCheckListItemInstance;
import uk.co.solravan.android.weighsoft.reference.R;

class CompletedChecksAdaptor extends BaseExpandableListAdapter {
	 
      /**
       * Used for its layout inflater.
       */
      private final Activity context;
      private final List<VehicleCheckCompleted> completedChecks;
      /**
       * One flag per group, in the same order as completedChecks; true selects the group layout
       * that includes the driver's name.
       */
      private final Boolean[] nameShowIndexes;

      public CompletedChecksAdaptor(Activity context, List<VehicleCheckCompleted> completedChecks,
    		  Boolean[] nameShowIndex) {
            this.context = context;
            this.completedChecks = completedChecks;
            this.nameShowIndexes = nameShowIndex;
      }

      @Override
      public Object getChild(int groupPosition, int childPosition) {
        // Children are read straight from the group's item list, so childPosition must be below
        // getChildrenCount for that group.
        return completedChecks.get(groupPosition).getItems().get(childPosition);
      }

      @Override
      public long getChildId(int groupPosition, int childPosition) {
        // Ids are the positions themselves, which hasStableIds reports as stable.
        return childPosition;
      }

      @SuppressLint("InflateParams")
	@Override
      public View getChildView(int groupPosition, int childPosition,
                  boolean isLastChild, View convertView, ViewGroup parent) {
            VehicleCheckListItemInstance individualCheckInstance = (VehicleCheckListItemInstance) getChild(groupPosition, childPosition);
            LayoutInflater inflater = context.getLayoutInflater();
            View listViewRow;
            // The first item takes the header layout even when it is also the last, so a check
            // with a single item shows no footer or signature.
            if(childPosition == 0){
                  listViewRow = inflater.inflate(R.layout.list_view_line_previous_vehicle_check_detail_header, null);
                  TextView createdText = (TextView) listViewRow.findViewById(R.id.createdTxt);
                  TextView completedText = (TextView) listViewRow.findViewById(R.id.completedTxt);
                  TextView shiftText = (TextView) listViewRow.findViewById(R.id.shiftTxt);
                  // Created and completed times are formatted as day-month-year with 24-hour hours
                  // and minutes.
                  createdText.setText("Created: " + new DateTime(completedChecks.get(groupPosition).getCreatedTimestamp()).toString("dd-MM-yyyy HH:mm"));
                  completedText.setText("Completed: " + new DateTime(completedChecks.get(groupPosition).getCompletedTimestamp()).toString("dd-MM-yyyy HH:mm"));
                  shiftText.setText("Check Type: " + completedChecks.get(groupPosition).getCheckType());
            } else if (isLastChild){
                  listViewRow = inflater.inflate(R.layout.list_view_line_previous_vehicle_check_detail_footer, null);
                  TextView driverId = (TextView) listViewRow.findViewById(R.id.driverId);
                  TextView vehicleId = (TextView) listViewRow.findViewById(R.id.vehicleId);
                  
                  // Ids are prefixed with D and V, e.g. driver 12 becomes D12.
                  driverId.setText("D" + String.valueOf(completedChecks.get(groupPosition).getDriverId()));
                  vehicleId.setText("V" +String.valueOf(completedChecks.get(groupPosition).getVehicleId()));
                  ImageView signatureImage = (ImageView) listViewRow.findViewById(R.id.signature);
                  byte[] imageBlob = completedChecks.get(groupPosition).getSignatureImage();
                  // The stored signature bytes are decoded into a bitmap for the footer.
                  signatureImage.setImageBitmap(BitmapFactory.decodeByteArray(imageBlob, 0, imageBlob.length));
            } else {
                  listViewRow = inflater.inflate(R.layout.list_view_line_previous_vehicle_check_detail_item, null);   
            }
            
            // All three child layouts must contain these four views, because they are looked up
            // whichever layout was chosen.
            TextView description = (TextView) listViewRow.findViewById(R.id.checkDescription);
            ImageView pass = (ImageView) listViewRow.findViewById(R.id.pass);
            ImageView unchecked = (ImageView) listViewRow.findViewById(R.id.unchecked);
            ImageView fail = (ImageView) listViewRow.findViewById(R.id.fail);
            
            description.setText(individualCheckInstance.getDescription());
            
            // One marker is made visible; if none of the three flags is set, the markers keep the
            // visibility given in the layout.
            if(individualCheckInstance.isPass()){
                  pass.setVisibility(View.VISIBLE);
                  unchecked.setVisibility(View.INVISIBLE);
                  fail.setVisibility(View.INVISIBLE);
            } else if(individualCheckInstance.isUnchecked()){
                  pass.setVisibility(View.INVISIBLE);
                  unchecked.setVisibility(View.VISIBLE);
                  fail.setVisibility(View.INVISIBLE);
            } else if(individualCheckInstance.isFail()){
                  pass.setVisibility(View.INVISIBLE);
                  unchecked.setVisibility(View.INVISIBLE);
                  fail.setVisibility(View.VISIBLE);
            }
                  
            return listViewRow;
      }

      @Override
      public int getChildrenCount(int groupPosition) {
        // One child per check item.
        return completedChecks.get(groupPosition).getItems().size();
      }

      @Override
      public Object getGroup(int groupPosition) {
        return completedChecks.get(groupPosition);
      }

      @Override
      public int getGroupCount() {
        return completedChecks.size();
      }

      @Override
      public long getGroupId(int groupPosition) {
        return groupPosition;
      }

      @SuppressLint("InflateParams")
	@Override
      public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
          VehicleCheckCompleted vehicleCheckCompleted = (VehicleCheckCompleted) getGroup(groupPosition);
          LayoutInflater infalInflater = (LayoutInflater) context
                      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          View listViewLine;
          // nameShowIndexes must have an entry for every group position.
          if(nameShowIndexes[groupPosition]){
        	  listViewLine = infalInflater.inflate(R.layout.list_view_line_previous_vehicle_check_driver_name, null);
        	  TextView driverNameTxt = (TextView) listViewLine.findViewById(R.id.name);
        	  driverNameTxt.setText(vehicleCheckCompleted.getDriverName());
          } else {
        	  listViewLine = infalInflater.inflate(R.layout.list_view_line_previous_vehicle_check, null);
          }
          
          	TextView passes = (TextView) listViewLine.findViewById(R.id.txt_passes);
          	TextView fails = (TextView) listViewLine.findViewById(R.id.txt_fails);
          	TextView unchecked = (TextView) listViewLine.findViewById(R.id.txt_unchecked);
          	TextView notes = (TextView) listViewLine.findViewById(R.id.txt_notes);
          	TextView pictures = (TextView) listViewLine.findViewById(R.id.txt_pictures);
          	ImageView statusImage = (ImageView) listViewLine.findViewById(R.id.img_status);
          	TextView completedTimestamp = (TextView) listViewLine.findViewById(R.id.txt_date_time);
          	
          	passes.setText(vehicleCheckCompleted.getPassCount() + "");
          	fails.setText(vehicleCheckCompleted.getFailCount() + "");
          	unchecked.setText(vehicleCheckCompleted.getUncheckedCount() + "");
          	pictures.setText(vehicleCheckCompleted.getPictureCount() + "");
          	// The general notes text counts as one extra note when present, e.g. a note count of 2
          	// plus non-empty notes shows 3.
          	int noteCount = vehicleCheckCompleted.getNoteCount();
          	if(vehicleCheckCompleted.getNotes() != null && !vehicleCheckCompleted.getNotes().equals("")){
          		noteCount ++;
          	}
          	notes.setText(noteCount + "");
          	completedTimestamp.setText( new DateTime(vehicleCheckCompleted.getCompletedTimestamp()).toString("dd-MM-yyyy HH:mm"));
          	
          	// Failures take precedence: a red corner if anything failed, otherwise the plain
          	// corner if anything is unchecked, otherwise green if anything passed. If all three
          	// counts are zero, the layout's default image stays.
          	if(vehicleCheckCompleted.getFailCount() > 0){
          		statusImage.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.previous_cehck_corner_red);
          	} else if(vehicleCheckCompleted.getUncheckedCount() > 0){
          		statusImage.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.previous_cehck_corner);
          	} else if(vehicleCheckCompleted.getPassCount() > 0){
                statusImage.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.previous_cehck_corner_green);
          	}
          	
            return listViewLine;
      }

      @Override
      public boolean hasStableIds() {
        // Paired with the position-based ids returned above.
        return true;
      }

      @Override
      public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are for display only and cannot be selected.
        return false;
      }
}
