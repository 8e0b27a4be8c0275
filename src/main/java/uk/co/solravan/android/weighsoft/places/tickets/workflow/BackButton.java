/*
 * Steps a skip job back one workflow phase. Each status update caches the phase. The button is
 * enabled only when that phase has a previous one, and is dimmed to 0.2 alpha otherwise. A click
 * opens a confirmation dialog, with a different one while paying. Only on confirm is the previous
 * phase of the cached status handed to the inherited workflow movement listener.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.workflowElements.StatusAwareButton;
import uk.co.solravan.android.isysutils.IsysTicketWorkflow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;

@SuppressLint("Instantiatable")
final class BackButton extends StatusAwareButton<SkipJobWorkPhase, SkipTicket> implements View.OnClickListener {

    private IsysTicketWorkflow currentJobStatus;

    public BackButton(final Context context) {
        super(context);
        setOnClickListener(this);
    }

    public BackButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public BackButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onStatusChange(final SkipJobWorkPhase status, final SkipTicket transientSkipTicket) {
        // Reference comparison skips repeat updates of the same phase. On the first update the
        // cached field is still null, so any non-null phase is applied.
        if (currentJobStatus != status) {
            currentJobStatus = status;
            if (currentJobStatus.getPreviousStatus() == null) {
                setEnabled(false);
                setAlpha(0.2f);
            } else {
                setEnabled(true);
                setAlpha(1f);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (currentJobStatus == SkipJobWorkPhase.PAYING) {
            // The context must be a MainActivity or the cast throws. onConfirm reads
            // currentJobStatus when the user confirms, not when the dialog opened, so a status
            // change in between retreats from the newer phase.
            new Dialogs.RetreatWorkflowEnRouteFromPaying((MainActivity) getContext()) {
                @Override
                protected void onConfirm() {
                    if (workflowMovementAttemptListener != null) {
                        workflowMovementAttemptListener.onAttemptToRetreatJob(currentJobStatus.getPreviousStatus());
                    }
                }
            }.show();
        } else {
            new Dialogs.RetreatWorkflowEnroute((MainActivity) getContext()) {
                @Override
                protected void onConfirm() {
                    if (workflowMovementAttemptListener != null) {
                        workflowMovementAttemptListener.onAttemptToRetreatJob(currentJobStatus.getPreviousStatus());
                    }
                }
            }.show();
        }
    }
}
