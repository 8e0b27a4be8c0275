/*
 * Hosts a vehicle checklist inside a scrolling table, with a utility bar placed in the layout
 * behind the scroll view. Each call to initialize rebuilds the table: it either adds a placeholder
 * row or creates a VehicleCheckListTableSection whose overrides hand it this page's scroll view,
 * utility bar, parent fragment and a way to insert rows into the table. When the section reports
 * it is finished, the page passes that on to the completion listener, and any scroll hides the
 * utility bar. Subclasses decide which fragment the section receives.
 */
package uk.co.solravan.android.weighsoft.places.checks.performChecks;

import android.app.Fragment;
import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import uk.co.solravan.android.isysuikit.views.pageGroup.Page;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

public abstract class PerformChecksPage extends RelativeLayout implements Page {

    private final TableLayout masterTable;
    private final ScrollView scrollView;
    /**
     * Assigned only after the scroll listener is installed, which is why that listener tests it
     * for null.
     */
    private VehicleCheckUtilityBar utilityBar;
    private OnVehicleCheckCompletedListener vehicleCheckCompletedListener;

    public void setOnVehicleCheckCompletedListener(OnVehicleCheckCompletedListener listener){
        vehicleCheckCompletedListener = listener;
    }

    public PerformChecksPage(Context context) {
        super(context);
        inflate(getContext(), R.layout.perform_checks_page, this);
        masterTable = (TableLayout) findViewById(R.id.master_table);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (utilityBar != null){
                    utilityBar.hide();
                }
            }
        });
        // The bar is added to the container behind the scroll view rather than to the table, so
        // clearing the table in initialize leaves it in place.
        createUtilityBar((RelativeLayout) findViewById(R.id.behindScrollView));
    }

    private void createUtilityBar(RelativeLayout container) {
        utilityBar = new VehicleCheckUtilityBar(getContext());
        container.addView(utilityBar);
    }

    public void initialize(Weighsoft.HARDCODED_VEHICLE_CHECK_TYPES withCheckType) {
        // Clearing first lets initialize run again without rows from an earlier checklist
        // remaining; the child count is then 0, so the rows added below start at index 0.
        masterTable.removeAllViews();
        scrollView.scrollTo(0, 0);

        if (Weighsoft.data(getContext()).findVehicleChecklist() == null) {
            addNoChecklistRow(masterTable.getChildCount());
        } else {
            // addRow lets the section place each of its rows at the index it chooses in
            // masterTable.
            VehicleCheckListTableSection currentCheckList = new VehicleCheckListTableSection(getContext(), this, masterTable.getChildCount(), withCheckType) {
                @Override
                protected ScrollView getScrollView() {
                    return scrollView;
                }

                @Override
                protected VehicleCheckUtilityBar getUtilityBar() {
                    return utilityBar;
                }

                @Override
                protected Fragment getFragment() {
                    return getParentFragment();
                }

                @Override
                protected void onFinished() {
                    if (vehicleCheckCompletedListener!=null){
                        vehicleCheckCompletedListener.onVehicleCheckCompleted();
                    }
                }

                @Override
                protected void addRow(TableRow row, int index) {
                    masterTable.addView(row, index);
                }


            };

            // A checklist that exists but yields no rows gets the same placeholder, appended after
            // anything the section added.
            if (currentCheckList.isEmpty()) {
                addNoChecklistRow(masterTable.getChildCount());
            }
        }
    }

    protected abstract Fragment getParentFragment();

    private void addNoChecklistRow(int index) {
        TableRow layout = (TableRow) inflate(getContext(), R.layout.tablerow_no_vehicle_check, null);
        masterTable.addView(layout, index);
    }

    @Override
    public String getTitle() {
        // Needs a current session with a vehicle; the title is the vehicle's registration followed
        // by " Checklist".
        return Weighsoft.data(getContext()).getCurrentWeighsoftSession().getVehicle().getRegistration() + " Checklist";
    }

    @Override
    public int getIconResource() {
        return R.drawable.vehicle_check;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRefresh() {
    }

    public interface OnVehicleCheckCompletedListener{
        void onVehicleCheckCompleted();
    }
}
