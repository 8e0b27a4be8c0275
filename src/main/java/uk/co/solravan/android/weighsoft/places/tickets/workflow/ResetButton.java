/*
 * Resets a skip job's workflow after a confirmation. Status updates enable the button in ENROUTE,
 * ONSITE and PAYING, and disable it at 0.2 alpha in every other phase, including NEW. A click
 * opens a reset dialog, with a separate one while PAYING. Confirming passes the cached phase's
 * reset status to the inherited listener.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.workflowElements.StatusAwareButton;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;

@SuppressLint("Instantiatable")
final class ResetButton extends StatusAwareButton<SkipJobWorkPhase, SkipTicket> implements View.OnClickListener {

    private SkipJobWorkPhase currentJobStatus;

    public ResetButton(final Context context) {
        super(context);
        setOnClickListener(this);
    }

    public ResetButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public ResetButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onStatusChange(final SkipJobWorkPhase status, final SkipTicket transientSkipTicket) {
        // Repeated updates with the same phase return early, so the button state changes only when
        // the phase does.
        if (currentJobStatus != status) {
            currentJobStatus = status;
            if (status == SkipJobWorkPhase.ENROUTE ||
                    status == SkipJobWorkPhase.ONSITE ||
                    status == SkipJobWorkPhase.PAYING) {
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
        if (currentJobStatus == SkipJobWorkPhase.PAYING) {
            // onConfirm reads currentJobStatus at confirmation time, so a phase change while the
            // dialog is open resets from the newer phase. Without a listener the confirmation does
            // nothing. The context must be a MainActivity or the cast throws.
            new Dialogs.ResetWorkflowFromPaying((MainActivity) getContext()) {
                @Override
                protected void onConfirm() {
                    if (workflowMovementAttemptListener != null) {
                        workflowMovementAttemptListener.onAttemptToResetJob(currentJobStatus.getResetStatus());
                    }
                }
            }.show();
        } else {
            new Dialogs.ResetWorkflow((MainActivity) getContext()) {
                @Override
                protected void onConfirm() {
                    if (workflowMovementAttemptListener != null) {
                        workflowMovementAttemptListener.onAttemptToResetJob(currentJobStatus.getResetStatus());
                    }
                }
            }.show();
        }
    }
}
