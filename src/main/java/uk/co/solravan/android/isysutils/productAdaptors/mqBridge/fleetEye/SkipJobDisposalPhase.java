/*
 * Two-state workflow for the disposal step of a SkipTicket, kept in the ticket's droidDisposed
 * flag: PENDING means false and DISPOSED means true. getJobStatusFromSkipTicket reads the flag and
 * applyWorkflowStatusToTicket writes it, so reading a state back after applying it gives the same
 * state. DISPOSED is the completion and cancellation state, PENDING the reset and starting state,
 * and getNextStatus from PENDING is the only forward step.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import uk.co.solravan.android.isysutils.IsysTicketWorkflow;

//Disposal being work for the disposal driver - still in progress
public enum SkipJobDisposalPhase implements IsysTicketWorkflow<SkipTicket>
{

    //When the ticket is created
    PENDING,
    //When disposal driver marks the job as disposed
    DISPOSED;

    public IsysTicketWorkflow getWorkflowStatusFromTicketObject(Object skipTicket)
    {
        // Casts and delegates; an argument that is not a SkipTicket throws ClassCastException.
        return getWorkflowStatusFromTicketObject((SkipTicket) skipTicket);
    }

    @Override
    public SkipJobDisposalPhase getCancellationStatus()
    {
        return DISPOSED;
    }

    /**
     * Ignores the ticket and always returns PENDING; getJobStatusFromSkipTicket is the method that
     * reads the flag.
     */
    public SkipJobDisposalPhase getWorkflowStatusFromTicketObject(SkipTicket transientSkipTicket)
    {
        return PENDING;
    }

    @Override
    public SkipJobDisposalPhase getResetStatus()
    {
        return PENDING;
    }

    public boolean isStartingStatus()
    {
        return this == PENDING;
    }

    public static SkipJobDisposalPhase getJobStatusFromSkipTicket(SkipTicket transientSkipTicket)
    {
        // A true droidDisposed gives DISPOSED and anything else gives PENDING.
        return transientSkipTicket.getDroidDisposed() ? DISPOSED : PENDING;
    }

    @Override
    public SkipJobDisposalPhase getCompletionStatus()
    {
        return DISPOSED;
    }

    @Override
    public SkipTicket applyWorkflowStatusToTicket(SkipTicket transientSkipTicket)
    {
        switch (this)
        {
            case PENDING:
                // PENDING actively clears the flag, so applying the reset status undoes a recorded
                // disposal.
                transientSkipTicket.setDroidDisposed(false);
                break;
            case DISPOSED:
                transientSkipTicket.setDroidDisposed(true);
                break;
        }
        return transientSkipTicket;
    }

    @Deprecated
    public String getServerStatusName()
    {
        switch (this)
        {
            // Because default is listed before DISPOSED, both constants reach the same return and
            // every value maps to COMPLETE.
            default:
            case DISPOSED:
                return "COMPLETE";
        }
    }

    @Override
    public SkipJobDisposalPhase getNextStatus()
    {
        switch (this)
        {
            case PENDING:
                return DISPOSED;
            case DISPOSED:
            default:
                return null;
        }
    }

    @Override
    public SkipJobDisposalPhase getPreviousStatus()
    {
        // Every branch returns null, so no state has a previous status.
        switch (this)
        {
            case DISPOSED:
            case PENDING:
            default:
                return null;
        }
    }

    @Override
    public boolean isInProgress()
    {
        return false;
    }

    @Override
    public boolean hasBeenCompleted()
    {
        switch (this)
        {
            case DISPOSED:
                return true;
            case PENDING:
            default:
                return false;
        }
    }

    public boolean isDeAssignable()
    {
        return false;
    }
}
