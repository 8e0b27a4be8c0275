/*
 * Shows one skip ticket's internal disposal as a scrollable table of read-only rows, with a back
 * arrow and a title built from the ticket's details. The parent class drives the workflow and
 * calls these hooks: prepareLayout builds the screen, getTicketObject and
 * getStatusFromTicketObject load the ticket and its phase, setUpTicketDetailRows fills the table,
 * and saveTicketChanges and postAdvance run when the job moves on. Ticket lookups and saves both
 * go through the shared Weighsoft data store, and status news goes out on the default EventBus.
 */
package uk.co.solravan.android.weighsoft.places.disposals.workflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import uk.co.solravan.android.isysuikit.applicationFramework.events.BackButtonPressed;
import uk.co.solravan.android.isysuikit.views.workflowElements.ScrollTableWorkflowView;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobDisposalPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.TicketStatusChange;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.places.analyser.workflow.nonEditableFieldRows.WasteAnalysisTopChunk;
import uk.co.solravan.android.weighsoft.places.disposals.workflow.nonEditableFieldRows.DisposalAddressTextChunk;
import uk.co.solravan.android.weighsoft.places.disposals.workflow.nonEditableFieldRows.PrintDOCButton;
import uk.co.solravan.android.weighsoft.reference.R;

@SuppressLint("ViewConstructor")
public final class InternalDisposalWorkflowView extends ScrollTableWorkflowView<SkipJobDisposalPhase, SkipTicket> {

    public InternalDisposalWorkflowView(Context context, long ticketToView) {
        super(context, ticketToView);
    }

    @Override
    protected void prepareLayout() {
        // A hardware layer lets the scrolling table and the row animations be drawn from a cached
        // layer.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Inflating into this view must come first, because every findViewById below searches the
        // rows just added.
        inflate(getContext(), R.layout.internal_dispose_tab, this);

        // These three fields are inherited and are used by the parent view for scrolling and
        // layout.
        scrollView = (ScrollView) findViewById(R.id.scrollView3);
        masterTable = (TableLayout) findViewById(R.id.master_table);
        topBorder = findViewById(R.id.relativeLayout8);

        View backButton = findViewById(R.id.backArrow);
        // Fires only on release, and consumes every touch event the arrow receives.
        backButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                    EventBus.getDefault().post(new BackButtonPressed());
                }
                return true;
            }
        });

        // Keeps the scrollbar on the left edge of the table.
        scrollView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
        scrollView.setSmoothScrollingEnabled(true);

        TextView title = (TextView) findViewById(R.id.textView15);
        // getName reads the ticket through getViewingTicket, so the ticket must be loadable when
        // the layout is prepared.
        title.setText(getName());

        // Starts with no action buttons in the inherited button area.
        clearButtons();
    }

    @Override
    protected boolean preAttemptToAdvanceJob(SkipJobDisposalPhase movingToStatus) {
        // Never vetoes a move, so every requested phase change goes ahead from this view.
        return true;
    }

    @Override
    protected String getName() {
        SkipTicket ticket = getTicketObject(getViewingTicket());
        // Yields text such as "1234 - 8Y 09:00 Delivery", with each value placed by its %s in that
        // order.
        return String.format("%s - %s %s %s", ticket.getTicketNumber(), ticket.getContainerCode(), ticket.getPlannedDeliveryTime(), ticket.getJobType());
    }

    @Override
    public SkipTicket getTicketObject(long uniqueId) {
        // Looks the ticket up by its unique id in the shared data store on each call.
        return Weighsoft.data(getContext()).findSkipTicketById(uniqueId);
    }

    @Override
    public void setUpTicketDetailRows(Context ctx, SkipTicket ticketObject) {
        // Clearing first stops rows piling up when this is called more than once for the same
        // view.
        clearRows();

        addNonEditableRow(new WasteAnalysisTopChunk(ctx));
        addNonEditableRow(new DisposalAddressTextChunk(ctx));
        addNonEditableRow(new PrintDOCButton.PrintInternalDOCButton(ctx));
    }

    @Override
    protected SkipJobDisposalPhase getStatusFromTicketObject(SkipTicket object) {
        // The phase is worked out from the ticket's fields; PENDING is only the constant that the
        // lookup is called on.
        return SkipJobDisposalPhase.PENDING.getWorkflowStatusFromTicketObject(object);
    }

    @Override
    protected void saveTicketChanges(SkipTicket ticket) {
        Weighsoft.data(getContext()).saveChangesToSkipTicket(ticket);
    }

    @Override
    protected void postAdvance(SkipJobDisposalPhase newStatus) {
        // TicketStatusChange is posted before the completion event, so other listeners hear of the
        // new status first.
        EventBus.getDefault().post(new TicketStatusChange());

        raiseTicketCompleteEvent();
    }
}
