/*
 * Describes a ticket workflow status that can stamp itself onto a ticket, report its progress or
 * completion, and name related statuses.
 */
package uk.co.solravan.android.isysutils;

public interface IsysTicketWorkflow<Ticket> {
   Ticket applyWorkflowStatusToTicket(Ticket ticket);

   int ordinal();
   boolean isInProgress();
   boolean hasBeenCompleted();

   <T extends IsysTicketWorkflow> T getPreviousStatus();
   <T extends IsysTicketWorkflow> T getNextStatus();
   <T extends IsysTicketWorkflow> T getResetStatus();
   <T extends IsysTicketWorkflow> T getCancellationStatus();
   <T extends IsysTicketWorkflow> T getCompletionStatus();
}
