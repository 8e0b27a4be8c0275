/*
 * Asks its workflow listener to move the analysis job to the next phase. It remembers the last
 * phase pushed through onStatusChange, and both a fresh touch-down and a long click call
 * advance(). advance() does nothing until a listener and a phase are present. A flag, set on each
 * advance and cleared on release, cancel or an outside touch, limits a single press to one advance
 * from touch-down.
 */
package uk.co.solravan.android.weighsoft.places.analyser.workflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import uk.co.solravan.android.isysuikit.views.workflowElements.StatusAwareButton;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobAnalysisPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;

@SuppressLint("Instantiatable")
final class DoneButton
        extends StatusAwareButton<SkipJobAnalysisPhase, SkipTicket>
        implements  View.OnLongClickListener, View.OnTouchListener {

    private SkipJobAnalysisPhase currentJobStatus;
    /**
     * While true, a further ACTION_DOWN is ignored and does not advance.
     */
    private boolean waitingForFingerToLeaveButton = false;

    public DoneButton(Context context) {
        super(context);
        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    public DoneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    public DoneButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    @Override
    public void onStatusChange(final SkipJobAnalysisPhase status, final SkipTicket transientSkipTicket) {
        // advance() relies on this. It does nothing if pressed before any status has arrived.
        currentJobStatus = status;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        boolean consumed = false;
        // Up or cancel only re-arms the button and is not consumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            if (waitingForFingerToLeaveButton) {
                waitingForFingerToLeaveButton = false;
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && !waitingForFingerToLeaveButton) {
            waitingForFingerToLeaveButton = true;
            advance();
            consumed = true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            waitingForFingerToLeaveButton = false;
        }
        return consumed;
    }

    @Override
    public boolean onLongClick(final View view) {
        // A long click also advances and sets the flag.
        waitingForFingerToLeaveButton = true;
        advance();
        return true;
    }

    private void advance() {
        if (workflowMovementAttemptListener != null && currentJobStatus != null) {
            // The listener is asked for the phase after the last one received. For example, if
            // PENDING was last delivered, it gets PENDING.getNextStatus().
            workflowMovementAttemptListener.onAttemptToAdvanceJob(currentJobStatus.getNextStatus());
        }
    }
}
