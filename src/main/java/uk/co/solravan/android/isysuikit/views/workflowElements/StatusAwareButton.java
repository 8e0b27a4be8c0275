/*
 * Abstract ImageView that a workflow screen drives. ScrollTableWorkflowView registers itself as
 * each button's movement listener in attachWorkflowButtons, then calls onStatusChange with the
 * current status and ticket every time it refreshes its buttons. Each subclass decides how it
 * looks or behaves for that status.
 */
package uk.co.solravan.android.isysuikit.views.workflowElements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import uk.co.solravan.android.isysutils.IsysTicketWorkflow;
import uk.co.solravan.android.isysutils.WorkflowMovementAttemptListener;

/**
 * Define a button whose behaviour follows the workflow status changes in the class ScrollTableWorkflowView.
 */
public abstract class StatusAwareButton<Workflow extends IsysTicketWorkflow<Ticket>, Ticket> extends ImageView {
    /**
     * Raw-typed listener kept for subclasses; it stays null until
     * setWorkflowMovementAttemptListener is called, so any use must allow for null.
     */
    protected WorkflowMovementAttemptListener workflowMovementAttemptListener;

    public void setWorkflowMovementAttemptListener(WorkflowMovementAttemptListener workflowMovementAttemptListener) {
        this.workflowMovementAttemptListener = workflowMovementAttemptListener;
    }

    /////////////////////////////////////////
    //--Constructors------------------------
    /////////////////////////////////////////

    public StatusAwareButton(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructors let the button be inflated from layout XML and found later by
     * id.
     */
    public StatusAwareButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StatusAwareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /////////////////////////////////////////
    //--Abstract methods--------------------
    /////////////////////////////////////////

    public abstract void onStatusChange(Workflow jobStatus, Ticket ticket);
}
