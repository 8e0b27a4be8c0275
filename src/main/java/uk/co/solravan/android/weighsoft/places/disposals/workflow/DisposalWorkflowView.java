/*
 * Builds the workflow screen for disposing a skip ticket at an external outlet, on top of the
 * scroll table workflow base. prepareLayout inflates the layout, fills the base's scroll view,
 * table and border fields, and turns back arrow touches into BackButtonPressed events. It also
 * adds a camera button managed by a PhotoManager. setUpTicketDetailRows lays out the detail rows,
 * some of them switched by shared preferences. Before advancing, the job is refused when disposal
 * pictures are required and there are none. After advancing it sends disposal complete, posts a
 * TicketStatusChange and raises the ticket complete event.
 */
package uk.co.solravan.android.weighsoft.places.disposals.workflow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import uk.co.solravan.android.isysuikit.applicationFramework.events.BackButtonPressed;
import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.workflowElements.RawFieldEditRow;
import uk.co.solravan.android.isysuikit.views.workflowElements.ScrollTableWorkflowView;
import uk.co.solravan.android.isysuikit.views.workflowElements.photos.CameraButton;
import uk.co.solravan.android.isysutils.photos.CameraSupport;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Outlet;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobDisposalPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.TicketStatusChange;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.places.analyser.workflow.nonEditableFieldRows.WasteAnalysisTopChunk;
import uk.co.solravan.android.weighsoft.places.disposals.workflow.editableFieldRows.DisposalSiteAdjustRow;
import uk.co.solravan.android.weighsoft.places.disposals.workflow.editableFieldRows.DisposalTimeRow;
import uk.co.solravan.android.weighsoft.places.disposals.workflow.editableFieldRows.WeightPickerRow;
import uk.co.solravan.android.weighsoft.places.disposals.workflow.nonEditableFieldRows.DisposalAddressTextChunk;
import uk.co.solravan.android.weighsoft.places.disposals.workflow.nonEditableFieldRows.PrintDOCButton;
import uk.co.solravan.android.weighsoft.reference.R;
import uk.co.solravan.android.weighsoft.shared.PhotoManager;

@SuppressLint("ViewConstructor")
// Only constructed by owning element
public final class DisposalWorkflowView extends ScrollTableWorkflowView<SkipJobDisposalPhase, SkipTicket> {


    /**
     * Created in prepareLayout and used later by the photo check and the photo rows, so both
     * depend on prepareLayout having run first.
     */
    private PhotoManager photoManager;

    public DisposalWorkflowView(Context context, long ticketToView) {
        super(context, ticketToView);

    }

    @Override
    protected void prepareLayout() {
        setLayerType(LAYER_TYPE_HARDWARE, null);

        inflate(getContext(), R.layout.dispose_tab, this);


        // These inherited fields are filled from the inflated layout; masterTable later also
        // receives the photo rows.
        scrollView = (ScrollView) findViewById(R.id.scrollView3);
        masterTable = (TableLayout) findViewById(R.id.master_table);
        topBorder = findViewById(R.id.relativeLayout8);

        // Posts only on release, and consumes every touch event the arrow gets.
        findViewById(R.id.backArrow).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    EventBus.getDefault().post(new BackButtonPressed());
                }
                return true;
            }
        });

        scrollView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
        scrollView.setSmoothScrollingEnabled(true);

        TextView title = ((TextView) findViewById(R.id.textView15));
        title.setText(getName());

        // Clears any existing buttons before the go button is attached and the camera button is
        // added at the end.
        clearButtons();


        attachWorkflowButtons(R.id.goButton);

        CameraButton cameraButton = (CameraButton) findViewById(R.id.cameraButton);


        // Ties photos to the ticket being viewed and labels them with the Disposing stage; the
        // context is cast to an activity that also provides camera support, so this view must be
        // created with such an activity.
        photoManager = new PhotoManager(cameraButton) {
            @Override
            protected <T extends Activity & CameraSupport> T getActivity() {
                return (T) DisposalWorkflowView.this.getContext();
            }

            @Override
            protected long getTicketHostId() {
                return DisposalWorkflowView.this.getViewingTicket();
            }

            @Override
            protected String getProcessingStageName() {
                return "Disposing";
            }

            @Override
            protected void onPictureRowExpanded(View anchor) {
            }
        };

        buttons.add(cameraButton);


    }

    @Override
    protected boolean preAttemptToAdvanceJob(SkipJobDisposalPhase movingToStatus) {
        String sharedPreferencesFileName = ((Weighsoft) getContext().getApplicationContext()).getDefaultSharedPreferencesFileName();
        // The preference defaults to false, so pictures are optional unless the setting is on;
        // with it on and zero photos the advance is blocked and a dialog is shown.
        boolean prefRequireDisposalPictures = getContext().getSharedPreferences(sharedPreferencesFileName, Context.MODE_PRIVATE).getBoolean("prefRequireDisposalPictures", false);

        if (prefRequireDisposalPictures && photoManager.count() < 1) {
            new Dialogs.NotEnoughPhotos((MainActivity) getContext()).show();
            return false;
        }
        return true;
    }

    @Override
    protected String getName() {
        final SkipTicket ticket = getTicketObject(getViewingTicket());
        // Same layout as the list row title: ticket number, a dash, then container code, planned
        // delivery time and job type.
        return String.format("%s - %s %s %s", ticket.getTicketNumber(), ticket.getContainerCode(), ticket.getPlannedDeliveryTime(), ticket.getJobType());
    }

    @Override
    public SkipTicket getTicketObject(long uniqueId) {
        return Weighsoft.data(getContext()).findSkipTicketById(uniqueId);
    }

    @Override
    public void setUpTicketDetailRows(Context context, SkipTicket ticketObject) {

        // Rows are cleared first so the detail table is rebuilt from scratch on each call, with
        // rows added in the order of the calls below.
        clearRows();

        addNonEditableRow(new WasteAnalysisTopChunk(context));

        String sharedPreferencesFileName = ((Weighsoft) context.getApplicationContext()).getDefaultSharedPreferencesFileName();
        SharedPreferences sharedPrefs = context.getSharedPreferences(sharedPreferencesFileName, Context.MODE_PRIVATE);

        // On and off site time capture defaults to on, while auto filling the off site time
        // defaults to off; the time row is added only when capture is on.
        boolean prefDisposalsCaptureOnAndOffSiteTime = sharedPrefs.getBoolean("prefDisposalsCaptureOnAndOffSiteTime", true);
        boolean prefAutoFillDisposalOffSiteTime = sharedPrefs.getBoolean("prefAutoFillDisposalOffSiteTime", false);

        if (prefDisposalsCaptureOnAndOffSiteTime) {
            addEditableRow(new DisposalTimeRow.Builder(context)
                    .withAutoFillOffsiteTime(prefAutoFillDisposalOffSiteTime)
                    .build());
        }

        //Add the weight picker row
        addEditableRow(new WeightPickerRow.Builder(context)
                .withMaximumWeight(32000)
                .build());

        //Add a disposal reference row
        addEditableRow(new RawFieldEditRow.Builder<SkipJobDisposalPhase, SkipTicket>(context)
                .withFieldMapping("droidDisposalTicketNo")
                .withWarning("Please enter a disposal reference number")
                .withPromptMessage("Disposal No:")
                .withInputType(InputType.TYPE_CLASS_NUMBER)
                .build());

        // When another disposal site is picked, the listener resets the address chunk added below
        // to that outlet, so the shown address follows the chosen site.
        DisposalSiteAdjustRow adjustRow = new DisposalSiteAdjustRow.Builder(context)
                .withCheckedTextAdjusted("Adjusted Disposal Site:")
                .withText("Disposal Site:")
                .build();

        final DisposalAddressTextChunk disposalAddressTextChunk = new DisposalAddressTextChunk(context);

        adjustRow.setDisposalSiteAdjustedListener(new DisposalSiteAdjustRow.DisposalSiteAdjustedListener() {
            @Override
            public void onDisposalSiteAdjusted(Outlet disposalSite) {
                disposalAddressTextChunk.resetDisposalAddress(disposalSite);
            }
        });


        //Add a disposal site list row
        addEditableRow(adjustRow);

        addNonEditableRow(disposalAddressTextChunk);

        addNonEditableRow(new PrintDOCButton.PrintExternalDOCButton(context));

        // Photo rows go straight into the master table after all the other rows.
        photoManager.addPhotoRows(masterTable);


    }

    @Override
    protected SkipJobDisposalPhase getStatusFromTicketObject(SkipTicket object) {
        // The phase is derived from the ticket through the PENDING constant's method, whichever
        // phase the ticket is in.
        return SkipJobDisposalPhase.PENDING.getWorkflowStatusFromTicketObject(object);
    }

    @Override
    protected void saveTicketChanges(SkipTicket ticket) {
        Weighsoft.data(getContext()).saveChangesToSkipTicket(ticket);
    }

    @Override
    protected void postAdvance(SkipJobDisposalPhase newStatus) {
        // Sends the disposal completion for the viewed ticket, tells listeners a ticket status
        // changed, then raises ticket complete, which the hosting fragment handles by closing the
        // screen.
        Weighsoft.data(getContext()).sendDisposalComplete(getViewingTicket());
        EventBus.getDefault().post(new TicketStatusChange());

        raiseTicketCompleteEvent();
    }

}
