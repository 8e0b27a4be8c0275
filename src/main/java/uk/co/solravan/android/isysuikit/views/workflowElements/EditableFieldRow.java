/*
 * Drives a collapsible table row through the statuses of a ticket workflow, using two status
 * ordinals: the row is shown from displayFrom onward and accepts input from displayFrom up to, but
 * not including, editableTo. Each status event (restore, advance, retreat, reset) first expands or
 * collapses the row, then moves data between the row and the shared transient ticket, and last
 * records the new status and locks or unlocks input. Subclasses supply the field-specific reading,
 * writing, clearing, locking and validation. onAdvanceJobStatus reads currentStatus, so onRestore
 * or an earlier status change must come before it.
 */
package uk.co.solravan.android.isysuikit.views.workflowElements;

import android.content.Context;

import org.javatuples.Pair;

import uk.co.solravan.android.isysutils.IsysTicketWorkflow;

public abstract class EditableFieldRow<Workflow extends IsysTicketWorkflow<Ticket>, Ticket>
        extends CollapsableRow implements StatusAwareTicketField<Workflow, Ticket> {

    protected int displayFrom = 0;
    /**
     * -1 is a sentinel meaning the row stays editable until the workflow's completion status.
     */
    protected int editableTo = -1;

    private boolean editable;
    private Workflow currentStatus;

    public EditableFieldRow(Context context) {
        super(context);
    }

    @Override
    public final Pair<Boolean, String> isValidForAdvancingStatus(Workflow newStatus) {
        // A row that is not editable now never blocks the move.
        if (!isCurrentlyEditable()) return new Pair<>(true, null);
        // If the target status is still inside the editable range, the user can keep editing
        // afterwards, so the check is deferred; with editableTo 4, a move to ordinal 3 passes and
        // a move to 4 runs the subclass check.
        if (newStatus.ordinal() < getEditableToOrDefault(newStatus)) return new Pair<>(true, null);
        return isRowValidForAdvancingStatus(newStatus);
    }

    protected abstract Pair<Boolean, String> isRowValidForAdvancingStatus(Workflow newStatus);

    private int getEditableToOrDefault(Workflow anyStatus) {
        // For example, with editableTo -1 and a completion status of ordinal 5, the limit is 5.
        return editableTo == -1 ? anyStatus.getCompletionStatus().ordinal() : editableTo;
    }

    public final boolean isCurrentlyEditable() {
        return editable;
    }

    public final boolean isEditableOnStatus(Workflow prospectiveStatus) {
        // A half-open range: with displayFrom 2 and a limit of 5, ordinals 2, 3 and 4 are
        // editable.
        return prospectiveStatus.ordinal() >= displayFrom && prospectiveStatus.ordinal() < getEditableToOrDefault(prospectiveStatus);
    }

    public final boolean isDisplayableOnStatus(Workflow prospectiveStatus) {
        return prospectiveStatus.ordinal() >= displayFrom;
    }

    @Override
    public final void onRestore(Workflow startingStatus, Ticket transientTicket) {
        // Ticket values are loaded only for a visible row; expand(false) only sets the expanded
        // flag if the layout listener in CollapsableRow has not run yet.
        if (startingStatus.ordinal() >= displayFrom) {
            restoreFieldDataFromTicket(transientTicket);
            expand(false);
        } else {
            collapse(false);
        }
        // Editability is set after the data is restored, so lock or unlock acts on the restored
        // contents.
        editable = isEditableOnStatus(startingStatus);
        currentStatus = startingStatus;
        if (editable) unlock(); else lock();
    }

    @Override
    public final Ticket onAdvanceJobStatus(Workflow newStatus, Ticket transientTicket) {
        if (isDisplayableOnStatus(newStatus)) {
            expand(true);
            // Uses the status before this move, so a row that appears for the first time loads
            // from the ticket instead of writing its empty input into it.
            if (!isDisplayableOnStatus(currentStatus)) {
                // the row was hidden on the previous status, so load its values from the ticket
                restoreFieldDataFromTicket(transientTicket);
            } else {
                // Only a row that was editable on the old status writes its input back.
                if (editable) {
                    Ticket transientSkipTicketResponse = applyFieldDataToTicket(transientTicket);
                    // Subclasses must update and return the same ticket object, since callers keep
                    // using the one they passed in.
                    if (transientTicket != transientSkipTicketResponse) {
                        throw new RuntimeException("The editable field row did not return the same object on applying its values!");
                    } else {
                        transientTicket = transientSkipTicketResponse;
                    }
                }
            }
        } else {
            collapse(true);
        }
        // Computed after the write above, because that write depends on the old editable flag.
        editable = isEditableOnStatus(newStatus);
        currentStatus = newStatus;
        if (editable) unlock(); else lock();
        return transientTicket;
    }

    @Override
    public final Ticket onRetreatJobStatus(Workflow newStatus, Ticket transientTicket) {
        if (isDisplayableOnStatus(newStatus)) {
            expand(true);
        } else {
            collapse(true);
        }
        // Leaving the editable range clears the input and writes the blank values into the ticket,
        // so it keeps no data entered for a later status.
        if (editable && !isEditableOnStatus(newStatus)) {
            // the row stops being editable, so its data is cleared and written back to the ticket
            clearFieldData();
            Ticket transientSkipTicketResponse = applyFieldDataToTicket(transientTicket);
            if (transientTicket != transientSkipTicketResponse) {
                throw new RuntimeException("The editable field row did not return the same object on applying its values!");
            } else {
                transientTicket = transientSkipTicketResponse;
            }
        }
        editable = isEditableOnStatus(newStatus);
        currentStatus = newStatus;
        if (editable) unlock(); else lock();
        return transientTicket;
    }

    @Override
    public Ticket onResetJob(Workflow resetStatus, Ticket transientTicket) {
        // A reset is handled exactly as a retreat to the reset status.
        return onRetreatJobStatus(resetStatus, transientTicket);
    }

    protected abstract void restoreFieldDataFromTicket(Ticket transientTicket);

    protected abstract Ticket applyFieldDataToTicket(Ticket transientTicket);

    protected abstract void clearFieldData();

    protected abstract void unlock();
    protected abstract void lock();

    /**
     * The self-typed parameter B lets chained setters in subclasses return the subclass builder
     * type.
     */
    public abstract static class Builder<W extends IsysTicketWorkflow<N>, N, T extends EditableFieldRow, B extends Builder<W, N, T, B>> {

        protected B thisObj;
        protected T obj;

        public Builder(Context context) {
            // createObj runs inside this constructor, before any subclass builder fields are set,
            // so implementations must not depend on them.
            this.obj = createObj(context);
            this.thisObj = getThis();
        }

        public T build() {
            // Each call returns the same row instance.
            return obj;
        }

        public final B displayFrom(W status) {
            obj.displayFrom = status.ordinal();
            return thisObj;
        }

        public final B editableUntilMovingTo(W status) {
            obj.editableTo = status.ordinal();
            return thisObj;
        }

        protected abstract T createObj(Context context);
        protected abstract B getThis();

    }

}
