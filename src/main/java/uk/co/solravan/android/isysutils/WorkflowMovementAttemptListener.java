/*
 * Receives each requested workflow move of a job, whether advance, retreat, reset or cancel, with
 * its target status.
 */
package uk.co.solravan.android.isysutils;

public interface WorkflowMovementAttemptListener<Workflow extends IsysTicketWorkflow> {
   void onAttemptToAdvanceJob(Workflow toWorkflow);
   void onAttemptToRetreatJob(Workflow previousStatus);
   void onAttemptToResetJob(Workflow toWorkflow);
   void onAttemptToCancelJob(Workflow toWorkflow);
}
