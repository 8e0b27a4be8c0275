package uk.co.solravan.android.weighsoft.places.disposals.workflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import uk.co.solravan.android.isysuikit.views.workflowElements.StatusAwareButton;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobDisposalPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;

/**
 * Invisible unless the phase is PENDING. A press or a long click asks the listener to move the job
 * to the current phase's next status.
 */
@SuppressLint("Instantiatable")
final class DoneButton extends StatusAwareButton<SkipJobDisposalPhase, SkipTicket> implements View.OnLongClickListener,
        View.OnTouchListener {

    private SkipJobDisposalPhase currentStatus;

    /**
     * Set when a press has advanced the job and cleared on ACTION_UP, ACTION_CANCEL or
     * ACTION_OUTSIDE, so onTouch advances at most once per press.
     */
    private boolean waitingForFingerToLeaveButton = false;

    ////////////
    // Constructors proxy the parent constructors.

    public DoneButton(final Context context) {
        super(context);
        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    public DoneButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    public DoneButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    @Override
    public void onStatusChange (SkipJobDisposalPhase status, SkipTicket transientSkipTicket) {
        currentStatus = status;
        if (status == SkipJobDisposalPhase.PENDING) {
            this.setAlpha(1f);
        } else {
            this.setAlpha(0f);
        }
    }

    /**
     * This is to deal with the fact that the button never receives an event to say the finger has been
     * removed from the button. So what has to happen on 'press' automatically has to happen on 'release'.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (waitingForFingerToLeaveButton) {
                waitingForFingerToLeaveButton = false;
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_DOWN && !waitingForFingerToLeaveButton) {
            // Returning true for this down event keeps the view's own touch handling, including
            // long-click detection, from seeing this press.
            waitingForFingerToLeaveButton = true;
            advance();
            consumed = true;
        }
        else if (event.getAction() == MotionEvent.ACTION_OUTSIDE
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
                waitingForFingerToLeaveButton = false;
        }

        return consumed;
    }

    /**
     * A longclick on the button advances the job.
     * It is 'consumed' by returning 'true' so it is not processed further - important in this case because
     * we just want onTouch to pick up the Lifting of the finger from the button and only honour it once.
     */
    @Override
    public boolean onLongClick(View v) {
        waitingForFingerToLeaveButton = true;
        advance();
        return true;
    }

    private void advance() {
        if (workflowMovementAttemptListener != null) {
            // currentStatus is null until onStatusChange has run, so advancing before the first
            // status change throws.
            workflowMovementAttemptListener.onAttemptToAdvanceJob(currentStatus.getNextStatus());
        }
    }
}
