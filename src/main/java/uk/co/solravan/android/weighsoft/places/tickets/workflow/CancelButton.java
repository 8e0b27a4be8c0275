/*
 * Lets the user cancel a skip job. Status updates enable it at full opacity only for a phase that
 * is not yet completed and can be de-assigned, and otherwise dim and disable it. A click passes
 * the cached phase's cancellation status straight to the inherited listener, with no confirmation
 * dialog.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import uk.co.solravan.android.isysuikit.views.workflowElements.StatusAwareButton;
import uk.co.solravan.android.isysutils.IsysTicketWorkflow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;

@SuppressLint("Instantiatable")
final class CancelButton extends StatusAwareButton<SkipJobWorkPhase, SkipTicket> implements View.OnClickListener {

    private IsysTicketWorkflow currentJobStatus;

    public CancelButton(final Context context) {
        super(context);
        setOnClickListener(this);
    }

    public CancelButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public CancelButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onStatusChange(final SkipJobWorkPhase status, final SkipTicket transientSkipTicket) {
        // Repeated updates with the same phase are ignored, so the enabled state changes only when
        // the phase does.
        if (currentJobStatus != status) {
            currentJobStatus = status;
            if (!status.hasBeenCompleted() && status.isDeAssignable()) {
                setEnabled(true);
                setAlpha(1f);
            } else {
                setEnabled(false);
                setAlpha(0.2f);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener attached the click has no effect.
        if (workflowMovementAttemptListener != null) {
            workflowMovementAttemptListener.onAttemptToCancelJob(currentJobStatus.getCancellationStatus());
        }
    }
}
