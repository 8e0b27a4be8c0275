/*
 * Main workflow of a SkipTicket for the first attending driver, stored as the enum name in the
 * ticket's jobStatus string. getNextStatus walks NEW, ENROUTE, ONSITE, PAYING and COMPLETE in
 * order, while CANCELLED and DEASSIGNED are side exits with no next step. Parsing upper-cases
 * jobStatus and maps a few server values to NEW, applyWorkflowStatusToTicket writes name() back,
 * and the static WhereCondition builders filter SkipTicket rows against those same names.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

import org.greenrobot.greendao.query.WhereCondition;

import uk.co.solravan.android.isysutils.IsysTicketWorkflow;

//The work being done by the driver that attends the job first
public enum SkipJobWorkPhase implements IsysTicketWorkflow<SkipTicket>
{

    //When the ticket is created
    NEW,
    //When the ticket has been assigned and the driver is heading to the site.
    ENROUTE,
    //When the driver has arrived on site.
    ONSITE,
    /**
     * Reported to the server as ONSITE by getServerStatusName.
     */
    PAYING,
    //Once the job has been completed and submitted to the operator
    COMPLETE,
    CANCELLED,
    /**
     * Reported to the server as CANCELLED and counted as processed by ticketHasBeenProcessed.
     */
    DEASSIGNED;

    public IsysTicketWorkflow getWorkflowStatusFromTicketObject(Object transientSkipTicket)
    {
        return getWorkflowStatusFromTicketObject((SkipTicket) transientSkipTicket);
    }

    public SkipJobWorkPhase getWorkflowStatusFromTicketObject(SkipTicket transientSkipTicket)
    {
        // jobStatus must be non-null. For example, creditCardCharged upper-cases to
        // CREDITCARDCHARGED and gives NEW, and onsite gives ONSITE through valueOf; any other text
        // that is not a constant name makes valueOf throw IllegalArgumentException.
        String jobStatus = transientSkipTicket.getJobStatus().toUpperCase();
        return jobStatus.equals("ACTIVE") ||
                jobStatus.equals("") ||
                jobStatus.equals("CREDITCARDCHARGED") ? NEW : SkipJobWorkPhase.valueOf(jobStatus);
    }

    public static SkipJobWorkPhase getJobStatusFromSkipTicket(SkipTicket transientSkipTicket)
    {
        // Same parsing as the instance method above, callable without an enum constant.
        String jobStatus = transientSkipTicket.getJobStatus().toUpperCase();
        return jobStatus.equals("ACTIVE") ||
                jobStatus.equals("") ||
                jobStatus.equals("CREDITCARDCHARGED") ? NEW : SkipJobWorkPhase.valueOf(jobStatus);
    }

    @Override
    public SkipJobWorkPhase getCancellationStatus()
    {
        return CANCELLED;
    }

    @Override
    public SkipTicket applyWorkflowStatusToTicket(SkipTicket transientSkipTicket)
    {
        // Stores the exact constant name, for example PAYING, which is what the query builders
        // below compare against.
        transientSkipTicket.setJobStatus(this.name());

        return transientSkipTicket;
    }

    private boolean isCashJob(SkipTicket transientSkipTicket)
    {
        Boolean cashOnly = transientSkipTicket.getCashSale();
        return cashOnly != null && cashOnly;
    }

    public String getServerStatusName()
    {
        // Seven states collapse to five server names: PAYING is sent as ONSITE and DEASSIGNED as
        // CANCELLED.
        switch (this)
        {
            case ONSITE:
            case PAYING:
                return "ONSITE";
            case COMPLETE:
                return "COMPLETE";
            case CANCELLED:
            case DEASSIGNED:
                return "CANCELLED";
            default:
            case NEW:
                return "NEW";
            case ENROUTE:
                return "ENROUTE";
        }
    }

    public boolean isStartingStatus()
    {
        // Only ENROUTE counts as the starting status, not NEW.
        return this == ENROUTE;
    }

    @Override
    public SkipJobWorkPhase getNextStatus()
    {
        switch (this)
        {
            case NEW:
                return ENROUTE;
            case ENROUTE:
                return ONSITE;
            case ONSITE:
                return PAYING;
            case PAYING:
                return COMPLETE;
            case COMPLETE:
                return null;
        }
        // CANCELLED and DEASSIGNED have no case above and reach this return, so they have no next
        // status.
        return null;
    }

    public static WhereCondition ticketIsInProgress(DaoSession daoSession)
    {
        // The query builder only combines conditions here; the result matches rows whose jobStatus
        // is ENROUTE, ONSITE or PAYING, the same set for which isInProgress returns true.
        return daoSession.getSkipTicketDao().queryBuilder()
                .or(SkipTicketDao.Properties.JobStatus.eq(ENROUTE.name()),
                        SkipTicketDao.Properties.JobStatus.eq(ONSITE.name()),
                        SkipTicketDao.Properties.JobStatus.eq(PAYING.name()));
    }

    public static WhereCondition ticketNotInProgress(DaoSession daoSession)
    {
        // Opposite of ticketIsInProgress as an AND of three not-equals; a row with NEW passes all
        // three.
        return daoSession.getSkipTicketDao().queryBuilder()
                .and(SkipTicketDao.Properties.JobStatus.notEq(ENROUTE.name()),
                        SkipTicketDao.Properties.JobStatus.notEq(ONSITE.name()),
                        SkipTicketDao.Properties.JobStatus.notEq(PAYING.name()));
    }

    @Override
    public boolean isInProgress()
    {
        switch (this)
        {
            case NEW:
            case COMPLETE:
            case CANCELLED:
            case DEASSIGNED:
            default:
                return false;
            case ENROUTE:
            case ONSITE:
            case PAYING:
                return true;
        }
    }

    public static WhereCondition ticketHasBeenProcessed(DaoSession daoSession)
    {
        // Processed means COMPLETE, CANCELLED or DEASSIGNED, which is wider than hasBeenCompleted,
        // true only for COMPLETE.
        return daoSession.getSkipTicketDao().queryBuilder()
                .or(SkipTicketDao.Properties.JobStatus.eq(COMPLETE.name()),
                        SkipTicketDao.Properties.JobStatus.eq(CANCELLED.name()),
                        SkipTicketDao.Properties.JobStatus.eq(DEASSIGNED.name()));
    }

    @Override
    public boolean hasBeenCompleted()
    {
        switch (this)
        {
            case COMPLETE:
                return true;
            case NEW:
            case ENROUTE:
            case ONSITE:
            case PAYING:
            default:
                return false;
        }
    }

    public boolean isDeAssignable()
    {
        // NEW and the three in-progress states can be de-assigned; every finished state cannot.
        switch (this)
        {
            case NEW:
            case ENROUTE:
            case ONSITE:
            case PAYING:
                return true;
            case COMPLETE:
            case CANCELLED:
            case DEASSIGNED:
            default:
                return false;
        }
    }

    @Override
    public SkipJobWorkPhase getPreviousStatus()
    {
        switch (this)
        {
            // ONSITE and PAYING step back to ENROUTE; every other state has no previous status.
            case ONSITE:
            case PAYING:
                return ENROUTE;
            default:
                return null;
        }
    }

    @Override
    public SkipJobWorkPhase getCompletionStatus()
    {
        return COMPLETE;
    }

    @Override
    public SkipJobWorkPhase getResetStatus()
    {
        return NEW;
    }
}
