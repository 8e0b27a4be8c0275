package uk.co.solravan.android.isysuikit.views.workflowElements;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.javatuples.Pair;

import uk.co.solravan.android.isysutils.IsysTicketWorkflow;
import uk.co.solravan.android.isysutils.WorkflowMovementAttemptListener;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.utilities.ViewUtils;

/**
 * Define a View which controls the behaviour and populates a Layout as designed in the Workflow Element XMLs.
 */
public abstract class ScrollTableWorkflowView<ThisBaseWorkflowTicket extends IsysTicketWorkflow<ThisBaseDatabaseTicket>, ThisBaseDatabaseTicket> extends TableLayout implements WorkflowMovementAttemptListener<ThisBaseWorkflowTicket> {

    /////////////////////////////////////////
    //--Field variables---------------------
    /////////////////////////////////////////

    private long viewingTicket;
    protected ScrollView scrollView;
    protected TableLayout masterTable;
    protected View topBorder;

    protected List<EditableFieldRow> rows;
    private List<NonEditableFieldRow> nonEditableRows;
    protected List<StatusAwareButton> buttons; //--the subclass attaches its buttons when building the layout.
    /**
     * Keyed by workflow status, so lookups rely on the status type's equals and hashCode, and each
     * status holds at most one anchor.
     */
    private Map<ThisBaseWorkflowTicket, View> anchors;
    private OnTicketCancelledListener onTicketCancelledListener;
    private OnTicketCompletedListener onTicketCompletedListener;

    /////////////////////////////////////////
    //--Constructor-------------------------
    /////////////////////////////////////////

    public ScrollTableWorkflowView(Context context, long ticketToView) {
        super(context);
        // initialise calls the abstract prepareLayout while the subclass is still being
        // constructed, so prepareLayout must not depend on subclass fields or their initialisers.
        initialise(context, ticketToView);
    }

    /**
     * This is public and can be called again; a repeat call resets the anchor map and runs
     * prepareLayout a second time.
     */
    public void initialise(Context context, long ticketToView) {
        viewingTicket = ticketToView;
        anchors = new HashMap<>();
        prepareLayout();
    }

    /**
     * Call this after construction. It loads the ticket, lets the subclass build its rows, then
     * fills rows and buttons. clearRows and clearButtons must have run by then, because the lists
     * are null until they do.
     */
    public void completeLayout() {
        ThisBaseDatabaseTicket ticketObject = getTicketObject(viewingTicket);
        setUpTicketDetailRows(getContext(), ticketObject);
        refresh(ticketObject);
    }

    public void setOnTicketCancelledListener(OnTicketCancelledListener listener) {
        onTicketCancelledListener = listener;
    }

    public void removeOnTicketCancelledListener() {
        onTicketCancelledListener = null;
    }

    public void setOnTicketCompletedListener(OnTicketCompletedListener listener) {
        onTicketCompletedListener = listener;
    }

    public void removeOnTicketCompletedListener() {
        onTicketCompletedListener = null;
    }

    /////////////////////////////////////////
    //--Events------------------------------
    /////////////////////////////////////////

    //--Overridable hook called after the job has been advanced.
    protected void postAdvance(ThisBaseWorkflowTicket completedWorkPhase) {}

    //--Overridable hook called after the job has been retreated.
    protected void postRetreat(ThisBaseWorkflowTicket completedWorkPhase) {}

    //--Overridable hook called after the job has been reset.
    protected void postReset(ThisBaseWorkflowTicket completedWorkPhase) {}

    //--Overridable hook called after the job has been cancelled.
    protected void postCancel(ThisBaseWorkflowTicket completedWorkPhase) {}

    //--Overridable event to conditionally stop an advance request.
    protected boolean preAttemptToAdvanceJob(ThisBaseWorkflowTicket movingToStatus) {
        return true;
    }

    //--Overridable event to conditionally stop a retreat request.
    protected boolean preAttemptToRetreatJob(ThisBaseWorkflowTicket movingToStatus) {
        return true;
    }

    /**
     * Return false to stop a cancel. Unlike advance and retreat, the status passed here is not
     * null-checked first.
     */
    protected boolean preAttemptToCancelJob(ThisBaseWorkflowTicket movingToStatus) {
        return true;
    }
    /////////////////////////////////////////
    //--Getters, setters
    /////////////////////////////////////////

    public long getViewingTicket() {
        return viewingTicket;
    }

    /////////////////////////////////////////
    //--Methods-----------------------------
    /////////////////////////////////////////

    //--Repopulates the rows and buttons from the given ticket.
    protected void refresh(ThisBaseDatabaseTicket ticket) {
        // Rows are filled before buttons, and both use the status derived from this same ticket.
        populateRowData(ticket);
        refreshButtons(ticket);
    }

    //--Subclasses build their layout here; called from initialise().
    protected abstract void prepareLayout();

    /**
     * Must run before attachWorkflowButtons, which appends to this list.
     */
    protected void clearButtons() {
        //this starts a fresh button list.
        buttons = new ArrayList<>();
    }
    /**
     * Each id must resolve to a StatusAwareButton under this view. The cast is unchecked, and a
     * missing id fails on the listener call. Each button is wired to this view's movement handlers
     * and made visible.
     */
    protected <T extends StatusAwareButton> void attachWorkflowButtons(int... ids) {
        for (int id : ids) {
            T button = (T) findViewById(id);
            button.setWorkflowMovementAttemptListener(this);
            button.setVisibility(View.VISIBLE);
            buttons.add(button);
        }
    }
    /**
     * Call before adding any row, because both add methods and populateRowData use these lists.
     */
    protected void clearRows() {
        //this starts fresh row lists.
        rows = new ArrayList<>();
        nonEditableRows = new ArrayList<>();
    }
    /**
     * Adding to the list and to masterTable together keeps what is shown in step with what is
     * refreshed. masterTable must be set by then.
     */
    protected NonEditableFieldRow<ThisBaseDatabaseTicket> addNonEditableRow(NonEditableFieldRow<ThisBaseDatabaseTicket> rowToAdd) {
        nonEditableRows.add(rowToAdd);
        masterTable.addView(rowToAdd);
        return rowToAdd;
    }
    protected EditableFieldRow<ThisBaseWorkflowTicket, ThisBaseDatabaseTicket> addEditableRow(EditableFieldRow<ThisBaseWorkflowTicket, ThisBaseDatabaseTicket> rowToAdd) {
        rows.add(rowToAdd);
        masterTable.addView(rowToAdd);
        return rowToAdd;
    }
    //--Registers a view for the scrollView to snap to when the workflow moves to the given status.
    protected void anchorScrollOnStatus(ThisBaseWorkflowTicket status, View to) {
        // Registering a second view for the same status replaces the first.
        anchors.put(status, to);
    }

    //--Subclasses create the detail rows for the supplied ThisBaseDatabaseTicket.
    protected abstract void setUpTicketDetailRows(Context context, ThisBaseDatabaseTicket ticket);
    /**
     * Non-editable rows are restored before editable ones, each group in the order it was added.
     */
    private void populateRowData(ThisBaseDatabaseTicket ticket) {
        ThisBaseWorkflowTicket status = getStatusFromTicketObject(ticket);

        for (NonEditableFieldRow<ThisBaseDatabaseTicket> x : nonEditableRows) {
            //--le passe le ThisBaseWorkflowTicket et le ThisBaseDatabaseTicket dans NonEditableFieldRows.onRestore()
            x.onRestore(status, ticket);
        }
        for (EditableFieldRow<ThisBaseWorkflowTicket, ThisBaseDatabaseTicket> x : rows) {
            //--le passe le ThisBaseWorkflowTicket et le ThisBaseDatabaseTicket dans EditableFieldRows.onRestore()
            x.onRestore(status, ticket);
        }
    }

    private void refreshButtons(ThisBaseDatabaseTicket ticket) {
        ThisBaseWorkflowTicket status = getStatusFromTicketObject(ticket);
        //:: If the job has been "completed" show a green status bar.
        if (status.hasBeenCompleted()) {
            topBorder.setBackgroundColor(Color.parseColor("#269a19"));
        }
        else {
            //--sinon on met le bleu par defaut
            topBorder.setBackgroundColor(Color.parseColor("#276ac8"));
        }

        // Every attached button is told the current status, including after each workflow move
        // through updateWorkflow.
        for (StatusAwareButton x : buttons) {
            x.onStatusChange(status, ticket);
        }
    }

    //--surcouche de la fonction onAttemptToAdvanceJob, se charge du scroll View en cas d'erreur de saisie
    @Override
    public final void onAttemptToAdvanceJob(ThisBaseWorkflowTicket status) {
        //--verification si il passe le test de la fonction preAttemptToAdvanceJob

        if (status != null && preAttemptToAdvanceJob(status)) {
            // validateRows returns true when some row is invalid, so the advance proceeds only
            // when every row passes.
            if (!validateRows(status, true)) {
                ThisBaseDatabaseTicket ticket = getTicketObject(viewingTicket);
                //--The implementation classes can then use their OnAdvances to mutate the Ticket Object if needbe and return back the new copy.
                for (EditableFieldRow<ThisBaseWorkflowTicket, ThisBaseDatabaseTicket> x : rows) {
                    // Each row receives the ticket returned by the previous one, so row order
                    // decides which change wins.
                    ticket = x.onAdvanceJobStatus(status, ticket);
                }
                updateWorkflow(ticket, status);
                postAdvance(status);
            }
        }
    }

    /**
     * Retreat skips row validation; only the null check and preAttemptToRetreatJob can stop it.
     */
    @Override
    public void onAttemptToRetreatJob(ThisBaseWorkflowTicket status) {
        if (status != null && preAttemptToRetreatJob(status)) {
            ThisBaseDatabaseTicket ticket = getTicketObject(viewingTicket);
            //--The implementation classes can then use their onRetreat events to mutate the Ticket Object if needbe and return back the new copy.
            for (EditableFieldRow<ThisBaseWorkflowTicket, ThisBaseDatabaseTicket> x : rows) {
                ticket = x.onRetreatJobStatus(status, ticket);
            }
            updateWorkflow(ticket, status);
            postRetreat(status);
        }
    }

    /**
     * The ticket is saved first and then reloaded by id, so the buttons reflect the stored state.
     * Only the buttons are refreshed here, not the rows.
     */
    protected void updateWorkflow(ThisBaseDatabaseTicket ticket, ThisBaseWorkflowTicket status) {
        //--Apply the new status to the Ticket object and save the result.
        saveTicketChanges(status.applyWorkflowStatusToTicket(ticket));
        //--Then refresh the layout to reflect the new status.
        refreshButtons(getTicketObject(viewingTicket));

        //--and snap the screen to the relevant scrollView item.
        scrollToAnchor(status);
    }

    //--Reset moves the ticket back onto the workflow's reset status.
    @Override
    public void onAttemptToResetJob(ThisBaseWorkflowTicket status) {

        // Reset has no null check and no pre-hook. Each row gets the reset status, then the reset
        // status is applied to the ticket before updateWorkflow runs.
        ThisBaseDatabaseTicket ticket = getTicketObject(viewingTicket);
        //--The implementation classes can then use their onResetJob events to mutate the Ticket Object if needbe and return back the new copy.
        for (EditableFieldRow<ThisBaseWorkflowTicket, ThisBaseDatabaseTicket> x : rows) {
            ticket = x.onResetJob(status.getResetStatus(), ticket);
        }
        ticket = status.<ThisBaseWorkflowTicket>getResetStatus().applyWorkflowStatusToTicket(ticket);
        updateWorkflow(ticket, status);
        postReset(status);
    }

    @Override
    public void onAttemptToCancelJob(ThisBaseWorkflowTicket status) {
        if (preAttemptToCancelJob(status)) {
            ThisBaseDatabaseTicket ticket = getTicketObject(viewingTicket);
            // Rows are not consulted on cancel; only the cancellation status is applied to the
            // ticket.
            ticket = status.<ThisBaseWorkflowTicket>getCancellationStatus().applyWorkflowStatusToTicket(ticket);
            updateWorkflow(ticket, status);
            postCancel(status);
        }
    }

    private void scrollToAnchor(ThisBaseWorkflowTicket status) {
        //--snap to the anchor view for the new status after a short delay, once the UI has refreshed.
        final View anchor = anchors.get(status);

        // Nothing scrolls for a status with no registered anchor.
        if (anchor != null) {
            // Compared by reference. The complete phase scrolls down by up to 5000 pixels, which
            // the ScrollView stops at the end of its content, instead of going to the anchor's
            // top.
            if (status == SkipJobWorkPhase.COMPLETE) {
                // The 800 ms and 500 ms delays give the refreshed layout time to settle before
                // positions are read.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollBy(0, 5000);
                    }
                }, 800);
            }
            else {
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // anchor.getTop() is read when the runnable fires, not when it is posted.
                        scrollView.smoothScrollTo(0, anchor.getTop());
                    }
                }, 500);
            }
        }
    }

    /**
     * Nothing in this class raises these events; subclasses call them, and they do nothing when no
     * listener is set.
     */
    protected void raiseTicketCompleteEvent() {
        if (onTicketCompletedListener != null) {
            onTicketCompletedListener.onTicketCompleted(viewingTicket);
        }
    }

    protected void raiseTicketCancelledEvent() {
        if (onTicketCancelledListener != null) {
            onTicketCancelledListener.onTicketCancelled(viewingTicket);
        }
    }


    /**
     * Stops at the first invalid row and returns true. Returns false when all rows pass, including
     * when there are none. With scrollToError set, the context is cast to Activity.
     */
    protected boolean validateRows(ThisBaseWorkflowTicket movingToStatus, boolean scrollToError) {
        for (final EditableFieldRow<ThisBaseWorkflowTicket, ThisBaseDatabaseTicket> x : rows) {
            // value0 is the validity flag and value1 is the reason shown to the user.
            final Pair<Boolean, String> validity = x.isValidForAdvancingStatus(movingToStatus);

            if (!validity.getValue0()) {
                if (scrollToError) {
                    //--Scroll to the invalid row, then tell the user why it is invalid.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // 50 dp is left above the row so it does not sit flush with the top
                            // edge.
                            scrollView.smoothScrollTo(0, x.getTop() - ViewUtils.dpToPixels((Activity) getContext(), 50));
                        }
                    });
                    // The 187 ms delay lets the scroll start before the message appears; both
                    // runnables refer to the same row x.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            x.notifyUserInvalid((Activity) getContext(), validity.getValue1());
                        }
                    }, 187);
                }
                return true;
            }
        }
        return false;
    }

    /////////////////////////////////////////
    //--Abstract methods--------------------
    /////////////////////////////////////////

    protected abstract ThisBaseWorkflowTicket getStatusFromTicketObject(ThisBaseDatabaseTicket ticket);
    /**
     * This is called again after every save, so it must return the stored ticket for this id.
     */
    public abstract ThisBaseDatabaseTicket getTicketObject(long ticketNumber);
    protected abstract void saveTicketChanges(ThisBaseDatabaseTicket ticket);
    protected abstract String getName();

    /////////////////////////////////////////
    //--Inner classes-----------------------
    /////////////////////////////////////////

    public interface OnTicketCompletedListener {
        public void onTicketCompleted(long ticketId);
    }

    public interface OnTicketCancelledListener {
        public void onTicketCancelled(long ticketId);
    }
}
