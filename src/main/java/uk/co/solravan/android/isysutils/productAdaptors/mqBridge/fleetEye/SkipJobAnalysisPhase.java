/*
 * Two-state workflow for the waste-analysis step of a SkipTicket: PENDING until analysis is done,
 * then ANALYSED, which is also the completion and cancellation state. getJobStatusFromSkipTicket
 * reads the ticket's droidWasteAnalysisPerformed flag and applyWorkflowStatusToTicket writes it.
 * No state counts as in progress or de-assignable, and getPreviousStatus has no step back.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import uk.co.solravan.android.isysutils.IsysTicketWorkflow;

public enum SkipJobAnalysisPhase implements IsysTicketWorkflow<SkipTicket>
{

    PENDING, ANALYSED;

    public IsysTicketWorkflow getWorkflowStatusFromTicketObject(Object skipTicket)
    {
        // Casts and delegates; an argument that is not a SkipTicket throws ClassCastException.
        return getWorkflowStatusFromTicketObject((SkipTicket) skipTicket);
    }

    @Override
    public SkipJobAnalysisPhase getCancellationStatus()
    {
        return ANALYSED;
    }

    /**
     * Ignores the ticket and always returns PENDING; getJobStatusFromSkipTicket is the method that
     * reads the flag.
     */
    public SkipJobAnalysisPhase getWorkflowStatusFromTicketObject(SkipTicket transientSkipTicket)
    {
        return PENDING;
    }

    @Override
    public SkipJobAnalysisPhase getResetStatus()
    {
        return PENDING;
    }

    public boolean isStartingStatus()
    {
        return this == PENDING;
    }

    public static SkipJobAnalysisPhase getJobStatusFromSkipTicket(SkipTicket transientSkipTicket)
    {
        Boolean analysed = transientSkipTicket.getDroidWasteAnalysisPerformed();
        // The flag is unboxed, so it must be non-null; false gives PENDING and true gives
        // ANALYSED.
        return !analysed ? PENDING : ANALYSED;
    }

    @Override
    public SkipJobAnalysisPhase getCompletionStatus()
    {
        return ANALYSED;
    }

    @Override
    public SkipTicket applyWorkflowStatusToTicket(SkipTicket transientSkipTicket)
    {
        switch (this)
        {
            case PENDING:
                // PENDING leaves the flag unchanged, so applying it does not undo an analysis
                // already recorded.
                break;
            case ANALYSED:
                transientSkipTicket.setDroidWasteAnalysisPerformed(true);
                break;
        }
        return transientSkipTicket;
    }

    @Deprecated
    public String getServerStatusName()
    {
        switch (this)
        {
            // Because default is listed before ANALYSED, both constants reach the same return and
            // every value maps to COMPLETE.
            default:
            case ANALYSED:
                return "COMPLETE";
        }
    }

    @Override
    public SkipJobAnalysisPhase getNextStatus()
    {
        switch (this)
        {
            case PENDING:
                return ANALYSED;
            case ANALYSED:
            default:
                return null;
        }
    }

    @Override
    public SkipJobAnalysisPhase getPreviousStatus()
    {
        switch (this)
        {
            case ANALYSED:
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
            case ANALYSED:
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
