package uk.co.solravan.android.isysuikit.views.workflowElements;

import android.app.Activity;

import org.javatuples.Pair;

import uk.co.solravan.android.isysutils.IsysTicketWorkflow;

/**
 * Interface used to define a statusAwareWorkflow Ticket Field.
 * e.g. certain fields will only be enabled / accept modification during certain work steps.
 */
public interface StatusAwareTicketField<Workflow extends IsysTicketWorkflow<Ticket>, Ticket> {
    /**
     * activityHost is the hosting Activity and reason is the message to show.
     */
    void notifyUserInvalid(Activity activityHost, String reason);

    Pair<Boolean, String> isValidForAdvancingStatus(Workflow newStatus);
    void onRestore(Workflow startingStatus, Ticket transientTicket);
    Ticket onAdvanceJobStatus(Workflow newStatus, Ticket transientTicket);
    Ticket onRetreatJobStatus(Workflow newStatus, Ticket transientTicket);
    Ticket onResetJob(Workflow resetStatus, Ticket transientTicket);
}
