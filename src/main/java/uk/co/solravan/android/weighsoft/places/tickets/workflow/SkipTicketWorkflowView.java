/*
 * Presents one skip ticket as a scrolling table of rows and buttons, and steers that ticket
 * through its work phases by overriding the workflow hooks of ScrollTableWorkflowView.
 * prepareLayout wires the layout, the buttons and a PhotoManager, and setUpTicketDetailRows builds
 * rows chosen by job type, preferences and ticket fields, each tied to the phase from which it
 * shows. The pre-advance hook blocks a start that would run two tickets at once, start too early
 * or skip the queue order. The completion and cancellation hooks open chains of dialogs and return
 * false, and the last confirming callback of each chain updates the workflow and sends the result
 * itself. The statusBar and photoManager fields are shared by the hooks and are kept in step with
 * each phase change, and every status change posts a TicketStatusChange on the default EventBus.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.sql.Date;

import org.joda.time.DateTime;

import uk.co.solravan.android.isysuikit.applicationFramework.events.BackButtonPressed;
import uk.co.solravan.android.isysuikit.views.dialogs.CustomerSignCancelDialog;
import uk.co.solravan.android.isysuikit.views.dialogs.CustomerSignDialog;
import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.dialogs.DriverSignDialog;
import uk.co.solravan.android.isysuikit.views.workflowElements.EditableFieldRow;
import uk.co.solravan.android.isysuikit.views.workflowElements.RawFieldEditRow;
import uk.co.solravan.android.isysuikit.views.workflowElements.ScrollTableWorkflowView;
import uk.co.solravan.android.isysuikit.views.workflowElements.photos.CameraButton;
import uk.co.solravan.android.isysutils.photos.CameraSupport;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.CancellationType;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.PaymentManager;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobAnalysisPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.isysutils.utilities.ImageUtils;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.TicketStatusChange;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.dialogs.CancelSkipTicketAreYouSureDialog;
import uk.co.solravan.android.weighsoft.dialogs.EnterSigneeNameDialog;
import uk.co.solravan.android.weighsoft.dialogs.WasteHierarchyDeclarationDialog;
import uk.co.solravan.android.weighsoft.places.tickets.SkipJobStatusBar;
import uk.co.solravan.android.weighsoft.places.tickets.workflow.editableFieldRows.GpsTagRow;
import uk.co.solravan.android.weighsoft.places.tickets.workflow.editableFieldRows.OnOffRow;
import uk.co.solravan.android.weighsoft.places.tickets.workflow.editableFieldRows.ParkingChargeRow;
import uk.co.solravan.android.weighsoft.places.tickets.workflow.editableFieldRows.PayloadRow;
import uk.co.solravan.android.weighsoft.places.tickets.workflow.editableFieldRows.PaymentRow;
import uk.co.solravan.android.weighsoft.places.tickets.workflow.editableFieldRows.WasteTypeAdjustRow;
import uk.co.solravan.android.weighsoft.places.tickets.workflow.editableFieldRows.WorkTimeRow;
import uk.co.solravan.android.weighsoft.places.tickets.workflow.nonEditableFieldRows.AddressTextChunk;
import uk.co.solravan.android.weighsoft.places.tickets.workflow.nonEditableFieldRows.CustomerTextChunk;
import uk.co.solravan.android.weighsoft.places.tickets.workflow.nonEditableFieldRows.MoreDetailsTextChunk;
import uk.co.solravan.android.weighsoft.places.tickets.workflow.nonEditableFieldRows.OrderDetailTextChunk;
import uk.co.solravan.android.weighsoft.places.tickets.workflow.nonEditableFieldRows.TicketButtonStatusCollapse;
import uk.co.solravan.android.weighsoft.reference.R;
import uk.co.solravan.android.weighsoft.shared.PhotoManager;

/**
 * Lint's ViewConstructor warning is suppressed because the only constructor also takes a job ID,
 * so the view cannot be inflated from XML and must be created in code.
 */
@SuppressLint("ViewConstructor")
public final class SkipTicketWorkflowView extends ScrollTableWorkflowView<SkipJobWorkPhase, SkipTicket> {

    /**
     * Created in prepareLayout and used by refresh, postAdvance and the completion callbacks to
     * switch photo editing on or off, so those callers rely on prepareLayout having run first.
     */
    private PhotoManager photoManager;
    private SkipJobStatusBar statusBar;
    /**
     * Assigned in setUpTicketDetailRows. updatePayments uses it without a null check, so that
     * method needs the rows to be built first.
     */
    private OrderDetailTextChunk orderDetailTextChunk;
    /**
     * Assigned only when setUpTicketDetailRows adds a payment row, which happens for a cash sale
     * with money still owed, so it can be null.
     */
    private PaymentRow paymentRow;

    public SkipTicketWorkflowView(Context context, long jobID) {
        super(context, jobID);
    }

    @Override
    protected void prepareLayout() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Inflates the tab layout with this view as its parent, so the findViewById lookups below
        // resolve against it.
        inflate(getContext(), R.layout.current_skip_ticket_tab, this);

        this.scrollView = (ScrollView) findViewById(R.id.scrollView3);
        this.masterTable = (TableLayout) findViewById(R.id.master_table);
        this.statusBar = (SkipJobStatusBar) findViewById(R.id.jobStatusBar);
        this.topBorder = findViewById(R.id.backgroundLayout);
        statusBar.enableBlinkOnTicketEvent();

        findViewById(R.id.backArrow).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    EventBus.getDefault().post(new BackButtonPressed());
                }
                // This runs for every touch event in a gesture (down, any moves, up) and consumes
                // them all, but only the up event posts a BackButtonPressed.
                return true;
            }
        });

        this.scrollView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
        this.scrollView.setSmoothScrollingEnabled(true);

        TextView title = (TextView) findViewById(R.id.textView15);
        // getName loads the ticket being viewed, so that ticket must be stored and findable before
        // the layout is prepared.
        title.setText(getName());

        // The file name comes from the application object, and mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = getContext().getSharedPreferences(((Weighsoft)getContext().getApplicationContext()).getDefaultSharedPreferencesFileName(),
                0);
        boolean prefHideSkipTicketCancellationButton = prefs.getBoolean(
                "prefHideSkipTicketCancellationButton", false);

        // Clearing first means a repeated call does not leave buttons attached twice. The cancel
        // button is attached only while the preference is false, which is its default.
        clearButtons();
        if (!prefHideSkipTicketCancellationButton) {
            attachWorkflowButtons(R.id.cancelButton);
        }

        attachWorkflowButtons(R.id.goButton, R.id.resetButton, R.id.backButton, R.id.printButton);

        CameraButton camBtn = (CameraButton) findViewById(R.id.cameraButton);
        // The anonymous PhotoManager links photos to the ticket being viewed and tags them with a
        // fixed "In Progress" stage. getActivity casts this view's context, so the view must be
        // created with an Activity that also implements CameraSupport, or the cast fails with
        // ClassCastException when the manager calls it.
        this.photoManager = new PhotoManager(camBtn) {

            @SuppressWarnings("unchecked")
            @Override
            protected <T extends Activity & CameraSupport> T getActivity() {
                return (T) SkipTicketWorkflowView.this.getContext();
            }

            @Override
            protected long getTicketHostId() {
                return getViewingTicket();
            }

            @Override
            protected String getProcessingStageName() {
                return "In Progress";
            }

            @Override
            protected void onPictureRowExpanded(View newRow) {
            }
        };
        // The camera button goes into the same buttons list as the workflow buttons attached
        // above.
        buttons.add(camBtn);
    }


    /**
     * Opens the cancel confirmation, then a customer signature dialog. onConfirm sends the
     * cancellation with the customer's signature, and noos sends it with a null signature. Both
     * then set the status bar to newStatus, set the workflow to CANCELLED, post TicketStatusChange
     * and raise the cancelled event.
     */
    @Override
    protected boolean preAttemptToCancelJob(final SkipJobWorkPhase newStatus) {
        Dialog dialog = new CancelSkipTicketAreYouSureDialog((MainActivity) getContext()) {

            @Override
            protected final void onConfirm(final Bitmap picture, final File actualPictureFile, final CancellationType reason) {
                new CustomerSignCancelDialog((MainActivity) SkipTicketWorkflowView.this.getContext()) {

                    @Override
                    protected void onConfirm() {
                        Weighsoft.data(SkipTicketWorkflowView.this.getContext()).sendTicketCancelled(getViewingTicket(), picture,
                                actualPictureFile, reason, getSignature());
                        statusBar.setCurrentStatus(newStatus);
                        updateWorkflow(getTicketObject(getViewingTicket()), SkipJobWorkPhase.CANCELLED);

                        EventBus.getDefault().post(new TicketStatusChange());
                        raiseTicketCancelledEvent();
                    }

                    @Override
                    protected void noos() {
                        Weighsoft.data(SkipTicketWorkflowView.this.getContext()).sendTicketCancelled(getViewingTicket(), picture,
                                actualPictureFile, reason, null);
                        statusBar.setCurrentStatus(newStatus);
                        updateWorkflow(getTicketObject(getViewingTicket()), SkipJobWorkPhase.CANCELLED);

                        EventBus.getDefault().post(new TicketStatusChange());
                        raiseTicketCancelledEvent();
                    }
                }.show();
            }
        };
        dialog.show();
        // Returns false at once, before the dialog is answered. Cancellation happens only inside
        // the dialog callbacks, so if neither callback runs, nothing is sent and no status
        // changes.
        return false;
    }


    @Override
    protected String getName() {
        SkipTicket skipTicket = getTicketObject(getViewingTicket());
        // For example, ticket number 1234, container code 8YD and job type DEL give "1234 - 8YD
        // <planned time> DEL". A null field prints as "null" through String.format.
        return String.format("%s - %s %s %s", skipTicket.getTicketNumber(), skipTicket.getContainerCode(), skipTicket.getPlannedDeliveryTime(), skipTicket.getJobType());
    }

    @Override
    protected void refresh(SkipTicket ticket) {
        super.refresh(ticket);

        SkipJobWorkPhase thisStatus = getStatusFromTicketObject(ticket);
        statusBar.setCurrentStatus(thisStatus);
        // Photos stay editable for a NEW ticket and for any in-progress phase, and are locked in
        // every other phase.
        if (thisStatus.isInProgress() || thisStatus == SkipJobWorkPhase.NEW) {
            photoManager.setEditable(true);
        }
        else {
            photoManager.setEditable(false);
        }
    }

    @Override
    public SkipTicket getTicketObject(long uniqueID) {
        // Looks the ticket up by ID on every call, so each caller gets the stored state at that
        // moment.
        return Weighsoft.data(getContext()).findSkipTicketById(uniqueID);
    }


    @Override
    public void setUpTicketDetailRows(Context context, SkipTicket ticket) {

        // Rows appear in the order they are added below, and clearing first lets a rebuild start
        // from an empty table without duplicate rows.
        clearRows();

        this.addNonEditableRow(orderDetailTextChunk = new OrderDetailTextChunk(context));
        // The address row is the scroll anchor for ENROUTE, so that phase scrolls to where the
        // driver is going.
        this.anchorScrollOnStatus(SkipJobWorkPhase.ENROUTE, this.addNonEditableRow(new AddressTextChunk(context)));
        this.addNonEditableRow(new CustomerTextChunk(context));


        // Get preferences once
        SharedPreferences prefs = context.getSharedPreferences(((Weighsoft)getContext().getApplicationContext()).getDefaultSharedPreferencesFileName(),
                0);
        // Defaults apply when a key was never saved. Bin numbers, the parking field and the waste
        // analyser default to on, while a read-only waste type and an auto-filled off-site time
        // default to off.
        final boolean prefRequireBinNumbers = prefs.getBoolean("prefRequireBinNumbers", true);
        final boolean prefShowParkingTicketField = prefs.getBoolean("prefShowParkingTicketField", true);
        final boolean prefWasteTypeIsReadOnly = prefs.getBoolean("prefWasteTypeIsReadOnly", false);
        final boolean prefWasteAnalyserEnabled = prefs.getBoolean("prefWasteAnalyserEnabled", true);
        final boolean prefAutoFillOffSiteTime = prefs.getBoolean("prefAutoFillOffSiteTime", false);


        // The following fields are visible from ONSITE onwards.
        this.anchorScrollOnStatus(SkipJobWorkPhase.ONSITE, this.addEditableRow(new WorkTimeRow.Builder(context).displayFrom(SkipJobWorkPhase.ONSITE)
                                                                                  .withAutoFillOffsiteTime(prefAutoFillOffSiteTime).build()));

        // Add consignment note number field if it is required or already populated
        boolean isConsignmentNumberRequired = ticket.getConsignmentNoteNoRequired() != null &&
                                              ticket.getConsignmentNoteNoRequired();
        // A null required flag counts as not required. The row still shows when a number is
        // already present, and uneditableIfPrepopulated locks it in that case.
        if (isConsignmentNumberRequired || ticket.getConsignmentNoteNo() != null) {
            this.addEditableRow(new RawFieldEditRow.Builder<SkipJobWorkPhase, SkipTicket>(context)
                                        .displayFrom(SkipJobWorkPhase.ONSITE)
                                        .withFieldMapping("consignmentNoteNo")
                                        .uneditableIfPrepopulated(true)
                                        .withWarning("You must enter the consignment number")
                                        .withPromptMessage("Con No:")
                    .withInputType(InputType.TYPE_CLASS_TEXT)
                                        .build());
        }
        // Save current GPS reading (editable until moving to PAYING)
        this.addEditableRow(new GpsTagRow.Builder(context).displayFrom(SkipJobWorkPhase.ONSITE).editableUntilMovingTo(SkipJobWorkPhase.PAYING).build());
        // Set by the switch for COL, EXC and WL. It later gates the payload, waste type, analysis
        // and disposal rows.
        boolean showCollectionsFields = false; // Logic below will alter this to show collections payload and waste type
        boolean exchange = false;
        // Trace by job type: EXC sets exchange, adds the collected bin row, sets
        // showCollectionsFields, skips the break and adds the delivered bin row. COL adds the
        // collected row, sets the flag and breaks. DEL adds only the delivered row. WL only sets
        // the flag. Any other code adds nothing. The job type must be non-null, since a switch on
        // a null String throws NullPointerException.
        switch (ticket.getJobType())
            {
            case "EXC":
                exchange = true;
                // An exchange falls through to add both the collected and the delivered bin numbers
            case "COL":
                // Show the fields in the case of EXC and COL.
                if (prefRequireBinNumbers) {

                    this.addEditableRow(new RawFieldEditRow.Builder<SkipJobWorkPhase, SkipTicket>(context)
                                                .displayFrom(SkipJobWorkPhase.ONSITE)
                                                .withFieldMapping("droidSkipCollectedNo")
                                                .withWarning("You must enter the collected bin number")
                                                .withPromptMessage("Col Bin No:")
                            .withInputType(InputType.TYPE_CLASS_TEXT)
                                                .build());

                }
                showCollectionsFields = true;
                // Again EXC should continue through to DEL
                if (!exchange) {
                    // Only COL breaks here. For EXC, exchange is true, so control falls into the
                    // DEL case.
                    break;
                }
            case "DEL":
                // Show the fields in the case of EXC and DEL.
                if (prefRequireBinNumbers) {

                    this.addEditableRow(new RawFieldEditRow.Builder<SkipJobWorkPhase, SkipTicket>(context)
                                                .displayFrom(SkipJobWorkPhase.ONSITE)
                                                .withFieldMapping("droidSkipDeliveredNo")
                                                .withWarning("You must enter the delivered bin number")
                                                .withPromptMessage("Del Bin No:")
                            .withInputType(InputType.TYPE_CLASS_TEXT)
                                                .build());
                }
                break;
            case "WL":
                showCollectionsFields = true;
                break;
            }

        // The parking field is shown only when enabled in the preferences.
        if (prefShowParkingTicketField) {
            // The charge row shows "No Parking Charge" when nothing is entered and "for Parking"
            // when a charge is entered.
            this.addEditableRow(new ParkingChargeRow.Builder(context).displayFrom(SkipJobWorkPhase.ONSITE)
                                        .withNothingMessage("No Parking Charge")
                                        .withSomethingMessage("for Parking")
                                        .build());
        }

        // The waiting on/off is always shown from ONSITE onwards.
        this.addEditableRow(new OnOffRow.Builder(context).displayFrom(SkipJobWorkPhase.ONSITE)
                                    .withFieldMapping("waitingTimeChargeable")
                                    .withUncheckedText("No Waiting Charge")
                                    .withCheckedText("Waiting Charge Applied")
                                    .build());

        // For Collections we will only show the onboard payload weight if onboard weighing is enabled (and available)
        if (showCollectionsFields) {
            // The payload row also depends on the current session's vehicle having onboard
            // weighing.
            if (Weighsoft.data(context).getCurrentWeighsoftSession().getVehicle().getOnboardWeighing()) {
                this.addEditableRow(new PayloadRow.Builder(context).displayFrom(SkipJobWorkPhase.ONSITE).build());
            }
        }

        // Show waste adjust row (waste type) for collections
        if (ticket.getWasteTypeId() != null && showCollectionsFields) {

            this.addEditableRow(new WasteTypeAdjustRow.Builder(context).displayFrom(SkipJobWorkPhase.ONSITE)
                                        .editableUntilMovingTo(SkipJobWorkPhase.PAYING)
                                        .isItReadOnly(prefWasteTypeIsReadOnly)
                                        .withUncheckedText("Confirm Waste Type")
                                        .withCheckedTextConfirmed("Waste Type Confirmed")
                                        .withCheckedTextAdjusted("Waste type on Inspection:")
                                        .build());
        }


        // Don't show payment row if the total remaining is 0 (would mean that nothing is due).
        if (Boolean.TRUE.equals(ticket.getCashSale()) && PaymentManager.calculateTotalRemaining(ticket) > 0.0) {
            this.anchorScrollOnStatus(SkipJobWorkPhase.PAYING,
                    this.addEditableRow(
                            paymentRow = new PaymentRow.Builder(context).displayFrom(SkipJobWorkPhase.PAYING).build()));
        }

        // Photo rows go straight into masterTable at this point, so they sit between the payment
        // row and the more-details chunk.
        photoManager.addPhotoRows(masterTable);
        this.addNonEditableRow(new MoreDetailsTextChunk(context));
        // The back-to-list button is the scroll anchor for COMPLETE and is shown only from
        // COMPLETE.
        this.anchorScrollOnStatus(SkipJobWorkPhase.COMPLETE, this.addEditableRow(new TicketButtonStatusCollapse.BackToTicketListButton.Builder(context)
                                                                                         .displayFrom(SkipJobWorkPhase.COMPLETE)
                                                                                         .build()));

        if (showCollectionsFields) {

            // Offer the analysis if the analyser is enabled and the analysis is still pending
            if (prefWasteAnalyserEnabled &&
                SkipJobAnalysisPhase.getJobStatusFromSkipTicket(ticket) == SkipJobAnalysisPhase.PENDING) {
                // Offered only when the preference is on and the ticket's analysis phase is still
                // PENDING.
                this.addEditableRow(new TicketButtonStatusCollapse.GoToAnalysis.Builder(context).displayFrom(SkipJobWorkPhase.COMPLETE)
                                            .build());
            }

            // If the ticket is already disposed of then the user cannot see the dispose button.
            if (! ticket.getDroidDisposed()) {
                // Shown only while the ticket is not marked disposed, for collection-type jobs.
                this.addEditableRow(new TicketButtonStatusCollapse.GoToDisposal.Builder(context).displayFrom(SkipJobWorkPhase.COMPLETE)
                                            .build());
            }

        }


    }

    // Call this to refresh the row with the current payments details (may have been updated!)
    public void updatePayments() {
        // Re-reads the ticket from the data layer and replays it into the order detail chunk at
        // the phase worked out from that ticket, so it shows the latest totals.
        SkipTicket ticket = Weighsoft.data(getContext()).findSkipTicketById(getViewingTicket());
        orderDetailTextChunk.onRestore(SkipJobWorkPhase.getJobStatusFromSkipTicket(ticket), ticket);
        // paymentRow is assigned only when setUpTicketDetailRows builds a payment row.
        if (paymentRow != null) paymentRow.onRestore(SkipJobWorkPhase.getJobStatusFromSkipTicket(ticket), ticket);
    }

    @Override
    protected SkipJobWorkPhase getStatusFromTicketObject(SkipTicket ticket) {
        return SkipJobWorkPhase.NEW.getWorkflowStatusFromTicketObject(ticket);
    }

    @Override
    protected void postRetreat(SkipJobWorkPhase newStatus) {
        // Steps back the status bar, sends the ticket by ID and broadcasts the change.
        statusBar.setCurrentStatus(newStatus);
        Weighsoft.data(getContext()).sendSkipTicketUpdate(getViewingTicket());
        EventBus.getDefault().post(new TicketStatusChange());
    }

    @Override
    protected boolean preAttemptToAdvanceJob(SkipJobWorkPhase movingToStatus) {

        // A starting move runs three checks in this order: another skip ticket already current,
        // starting too early, and then, if enforced, starting out of queue order. The first check
        // that fails shows its dialog and blocks the move.
        if (movingToStatus.isStartingStatus()) {
            // Check not concurrent with another ticket
            if (Weighsoft.data(getContext()).getCurrentSkipTicket() != null) {
                new Dialogs.TicketBlockedConcurrent((MainActivity) getContext()).show();
                return false;
            }

            // Check not out of order (if prefEnforceWorkOrder)
            String preferencesFileName = ((Weighsoft) getContext().getApplicationContext()).getDefaultSharedPreferencesFileName();
            SharedPreferences skipPrefs = getContext().getSharedPreferences(preferencesFileName, 0);
            boolean prefEnforceWorkOrder = skipPrefs.getBoolean("prefEnforceWorkOrder", true);
            // Check not starting the job too early
            // Earliest start = 00:00:00 LOCAL TIME on the day of the ticket, less the hours-early offset.
            int prefStartTicketHoursEarly = skipPrefs.getInt("prefStartTicketsHoursEarly", 0);
            // Takes the ticket date as local midnight and subtracts the hours-early preference.
            // For example, with an offset of 2, a ticket dated day D may start from 22:00 on the
            // day before, and with the default of 0 it may start from midnight on D.
            DateTime actualStart = new DateTime(getTicketObject(getViewingTicket()).getTicketDate()).withMillisOfDay(0).minusHours(prefStartTicketHoursEarly);
            if (DateTime.now().isBefore(actualStart)) {
                new Dialogs.TooEarlyToStartJob((MainActivity) getContext(), actualStart.toString()).show();
                return false;
            }

            if (prefEnforceWorkOrder) {
                // The same hours-early offset is passed to the queue lookup. The move is blocked
                // unless the first ticket to do is the one being viewed.
                boolean isTicketBlockedByAnotherTicketEarlierInTheQueue =
                        Weighsoft.data(getContext()).findFirstTicketIDToDo(prefStartTicketHoursEarly)
                            != getViewingTicket();
                if (isTicketBlockedByAnotherTicketEarlierInTheQueue) {
                    new Dialogs.TicketBlockedOutOfOrder((MainActivity) getContext()).show();
                    return false;
                }
            }
        }
        else if (movingToStatus == SkipJobWorkPhase.PAYING && ! isCashJob(getTicketObject(getViewingTicket()))) {
            // This is a non-cash job so skip the payment step (no payments needing to be recorded)
            movingToStatus = SkipJobWorkPhase.PAYING.getNextStatus();
        }

        // Loaded fresh. The dialog callbacks capture this one instance and set signature, noos and
        // rating fields on it.
        final SkipTicket ticket = getTicketObject(getViewingTicket());

        if (movingToStatus == SkipJobWorkPhase.COMPLETE) {

            // Completion goes through the signature dialogs
            if (!validateRows(movingToStatus, true)) {
                // Clears the no-one-on-site flag left by any earlier attempt before the signee
                // dialog decides it again.
                ticket.setDroidNoos(false);
                new EnterSigneeNameDialog((MainActivity) getContext()) {

                    @Override
                    protected void noos() {
                        // We obtained a "No One on Site", so we need to obtain the driver's signature
                        ticket.setDroidNoos(true);

                        String preferencesFileName = ((Weighsoft) getContext().getApplicationContext()).getDefaultSharedPreferencesFileName();
                        SharedPreferences skipPrefs = getContext().getSharedPreferences(preferencesFileName, 0);
                        boolean prefAllowDriverSignatureRetentionPerSession = skipPrefs.getBoolean("prefAllowDriverSignatureRetentionPerSession", false);
                        // In this no-one-on-site path the driver alone signs. The true argument is
                        // what separates this driver dialog from the one in the customer path.
                        new DriverSignDialog((MainActivity) SkipTicketWorkflowView.this.getContext(),
                                             Weighsoft.data(getContext()).getCurrentWeighsoftSession()
                                                     .getDriver().getName(),
                                             "Please sign below to complete the ticket.", true,
                                             prefAllowDriverSignatureRetentionPerSession) {

                            @Override
                            public void onClick(View v) {
                                dismiss();
                                // Any button other than btn_no counts as signed. btn_no only
                                // dismisses, leaving the ticket unsent with its noos flag set on
                                // the in-memory object.
                                if (v.getId() != R.id.btn_no) {

                                    // The driver signed ok
                                    ticket.setDroidDriverSignature(ImageUtils.bitmapToBlob(getSignature()));
                                    // Capture any rows that are editable before advancing too
                                    SkipTicket tempTicket = ticket;
                                    // Each row gets the ticket returned by the previous row, in
                                    // row order, so the last row's result is what gets
                                    // timestamped, saved and sent.
                                    for (EditableFieldRow row : rows) {
                                        tempTicket = (SkipTicket) row.onAdvanceJobStatus(SkipJobWorkPhase.COMPLETE, tempTicket);
                                    }
                                    // The completion time is set after the row loop, on the object
                                    // the loop returned.
                                    Date d = new Date(DateTime.now().getMillis());
                                    tempTicket.setDroidCompletionTimestamp(d);

                                    // The workflow moves to COMPLETE before the completed ticket
                                    // is sent, and the status bar, photos and events follow after.
                                    updateWorkflow(tempTicket, SkipJobWorkPhase.COMPLETE);

                                    Weighsoft.data(getContext()).sendSkipTicketComplete(tempTicket);

                                    photoManager.setEditable(false);
                                    statusBar.setCurrentStatus(SkipJobWorkPhase.COMPLETE);
                                    EventBus.getDefault().post(new TicketStatusChange());
                                    raiseTicketCompleteEvent();
                                }
                            }
                        }.show();
                    }

                    // The customer path runs waste hierarchy declaration, then customer signature,
                    // then driver signature. The signee name is carried through to be stored only
                    // when the driver signs.
                    @Override
                    protected void onConfirm(final String signeeName) {
                        // Waste hierarchy declaration before the customer signs
                        new WasteHierarchyDeclarationDialog((MainActivity) SkipTicketWorkflowView.this.getContext()) {

                            @Override
                            protected void onConfirm() {
                                // The amount passed to the customer dialog is the remaining total
                                // for a cash job and null otherwise.
                                Dialog dialog = new CustomerSignDialog((Activity) SkipTicketWorkflowView.this.getContext(),
                                        isCashJob(ticket) ? PaymentManager.calculateTotalRemaining(ticket) : null, signeeName) {

                                    @Override
                                    protected void onConfirm() {

                                        // The customer signature and rating go onto the ticket
                                        // before the driver signs. If the driver then presses
                                        // btn_no, they stay on the in-memory ticket but nothing is
                                        // saved or sent here.
                                        ticket.setDroidCustomerSignature(ImageUtils.bitmapToBlob(getSignature()));
                                        ticket.setDroidDriverRating(getRating());

                                        String sharedPreferencesFileName = ((Weighsoft) getContext().getApplicationContext()).getDefaultSharedPreferencesFileName();
                                        SharedPreferences preferences = getContext().getSharedPreferences(sharedPreferencesFileName, 0);
                                        boolean prefAllowDriverSignatureRetentionPerSession = preferences.getBoolean("prefAllowDriverSignatureRetentionPerSession", false);
                                        new DriverSignDialog((MainActivity) SkipTicketWorkflowView.this.getContext(), Weighsoft.data(getContext()).getCurrentWeighsoftSession()
                                                .getDriver().getName(), "Please sign below to complete the ticket.", false,
                                                prefAllowDriverSignatureRetentionPerSession) {

                                            @Override
                                            public void onClick(View v) {
                                                dismiss();
                                                if (v.getId() != R.id.btn_no) {
                                                    // Forget the remembered signee name
                                                    EnterSigneeNameDialog.clearLastEnteredName();

                                                    // The driver signed ok
                                                    ticket.setDroidCustomerSigneeName(signeeName);
                                                    ticket.setDroidDriverSignature(ImageUtils.bitmapToBlob(getSignature()));
                                                    // Capture any rows that are editable before advancing too
                                                    SkipTicket tempTicket = ticket;
                                                    for (EditableFieldRow row : rows) {
                                                        tempTicket = (SkipTicket) row.onAdvanceJobStatus(SkipJobWorkPhase.COMPLETE, tempTicket);
                                                    }
                                                    Date d = new Date(DateTime.now().getMillis());
                                                    tempTicket.setDroidCompletionTimestamp(d);

                                                    updateWorkflow(tempTicket, SkipJobWorkPhase.COMPLETE);

                                                    Weighsoft.data(getContext()).sendSkipTicketComplete(tempTicket);

                                                    photoManager.setEditable(false);
                                                    statusBar.setCurrentStatus(SkipJobWorkPhase.COMPLETE);
                                                    EventBus.getDefault().post(new TicketStatusChange());
                                                    raiseTicketCompleteEvent();
                                                }
                                            }
                                        }.show();
                                    }

                                };
                                // A non-cancelable dialog ignores the back key and touches outside
                                // it, so it closes only through its own buttons.
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        }.show();
                    }


                }.show();
            }
            else {
                // Both outcomes of the COMPLETE branch return false, so the advance to COMPLETE is
                // never allowed here. Completion happens only through updateWorkflow in the driver
                // dialog callbacks.
                return false;
            }

            return false;
        }
        // Any other target status passes once the starting checks above have passed.
        return true;

    }

    private boolean isCashJob(SkipTicket ticket) {
        Boolean isTicketACash = ticket.getCashSale();
        // Null-safe on the cash-sale flag. A cash sale with 0 remaining is not a cash job, so
        // PAYING is skipped for it and the customer dialog gets a null amount.
        return isTicketACash != null && isTicketACash && PaymentManager.calculateTotalRemaining(ticket) > 0;
    }

    @Override
    protected void postReset(SkipJobWorkPhase newStatus) {

        // Clears the current skip ticket first, so the concurrency check in preAttemptToAdvanceJob
        // no longer blocks starting another ticket.
        Weighsoft.data(getContext()).clearCurrentSkipTicket();
        Weighsoft.data(getContext()).sendSkipTicketUpdate(getViewingTicket());
        statusBar.setCurrentStatus(newStatus);
        EventBus.getDefault().post(new TicketStatusChange());
    }

    @Override
    protected void saveTicketChanges(SkipTicket ticket) {
        // Saving goes straight to the data layer with the ticket it is given.
        Weighsoft.data(getContext()).saveChangesToSkipTicket(ticket);
    }

    @Override
    protected void postAdvance(SkipJobWorkPhase newStatus) {

        // Just visually move on to the next status if the checks pass
        statusBar.setCurrentStatus(newStatus);

        // Mark this ticket as the current skip ticket when it is started.
        if (newStatus.isStartingStatus()) {
            // This is the value that the concurrency check in preAttemptToAdvanceJob reads to
            // refuse a second start.
            Weighsoft.data(getContext()).setCurrentSkipTicket(getViewingTicket());
        }

        // Photos can only be added at the reset status or while the ticket is in progress
        photoManager.setEditable(newStatus == newStatus.getResetStatus() || newStatus.isInProgress());

        EventBus.getDefault().post(new TicketStatusChange());


        // A move to COMPLETE sends no update here, because the completion callbacks in
        // preAttemptToAdvanceJob send the ticket with sendSkipTicketComplete.
        if (newStatus != SkipJobWorkPhase.COMPLETE) {
            // Sends a freshly loaded ticket object, while postRetreat and postReset send only the
            // ticket ID.
            Weighsoft.data(getContext()).sendSkipTicketUpdate(this.getTicketObject(getViewingTicket()));
        }
    }

}
