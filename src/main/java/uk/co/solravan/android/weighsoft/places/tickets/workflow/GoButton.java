/*
 * Drives a skip job forward to its next workflow phase. Each status update picks the icon, the
 * confirmation dialog's content and whether a plain press may advance. NEW and ENROUTE need a
 * confirmed dialog, ONSITE and PAYING advance as soon as the finger goes down, and any other phase
 * hides and disables the button. A long press advances without a dialog. The touch listener and
 * the long-click listener share waitingForFingerToLeaveButton, so one press advances at most once.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.views.dialogs.ConfirmDialog;
import uk.co.solravan.android.isysuikit.views.workflowElements.StatusAwareButton;
import uk.co.solravan.android.isysutils.IsysTicketWorkflow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.PaymentManager;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;

@SuppressLint("Instantiatable")
final class GoButton extends StatusAwareButton<SkipJobWorkPhase, SkipTicket> implements
        View.OnLongClickListener, View.OnTouchListener {

    /**
     * Icon, title and body for the confirmation dialog. They are set only for NEW and ENROUTE, the
     * phases that show it.
     */
    private int nextActionDialogIcon;
    private String nextActionDialogTitle;
    private String nextActionDialogLargeText;

    /**
     * True in ONSITE and PAYING, where ACTION_DOWN advances at once. False means releasing the
     * button opens the confirmation dialog.
     */
    private boolean allowShortPressAdvance = false;
    /**
     * Set once a press has advanced the job, so that press cannot advance again or open a dialog.
     * It is cleared on the next ACTION_UP, ACTION_CANCEL or ACTION_OUTSIDE.
     */
    private boolean waitingForFingerToLeaveButton = false;

    private IsysTicketWorkflow currentJobStatus;

    public GoButton(final Context context) {
        super(context);
        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    public GoButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    public GoButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
        setOnLongClickListener(this);
    }

    @Override
    public void onStatusChange(final SkipJobWorkPhase status, final SkipTicket transientSkipTicket) {
        if (currentJobStatus != status) {
            currentJobStatus = status;
            // The pound icon is used only for a cash sale whose payment options have not been
            // shown and whose remaining total is above zero. For example, 12.50 left shows the
            // pound, while 0 left or a non-cash ticket shows the tick.
            boolean shouldShowCash = false;
            Boolean isCashSale = transientSkipTicket.getCashSale();
            if (isCashSale != null && isCashSale && !transientSkipTicket.getDroidPaymentOptionsShown()) {
                double totalRemaining = PaymentManager.calculateTotalRemaining(transientSkipTicket);
                shouldShowCash = totalRemaining > 0;
            }
            switch (status) {
                case NEW:
                    setImageResource(R.drawable.arrow_right_nudged_right);
                    setEnabled(true);
                    setAlpha(1f);
                    nextActionDialogIcon = R.drawable.arrow_right_inverse;
                    nextActionDialogTitle = getContext().
                            getString(R.string.advance_workflow_new_warning_dialog_title);
                    nextActionDialogLargeText = getContext().
                            getString(R.string.advance_workflow_new_warning_dialog_large);
                    allowShortPressAdvance = false;
                    break;
                case ENROUTE:
                    setImageResource(R.drawable.target);
                    setEnabled(true);
                    setAlpha(1f);
                    nextActionDialogIcon = R.drawable.target_inverse;
                    nextActionDialogTitle = getContext().
                            getString(R.string.advance_workflow_enroute_warning_dialog_title);
                    nextActionDialogLargeText = getContext().
                            getString(R.string.advance_workflow_enroute_warning_dialog_large);
                    allowShortPressAdvance = false;
                    break;
                case ONSITE:
                    setEnabled(true);
                    setAlpha(1f);
                    allowShortPressAdvance = true;
                    // Without cash to take, ONSITE falls into the PAYING case and gets the tick
                    // icon.
                    if (shouldShowCash) {
                        setImageResource(R.drawable.pound);
                        break;
                    }
                case PAYING: // note intentional deliberate fall through for two groups of similar buttons
                    setImageResource(R.drawable.tick_regular);
                    setEnabled(true);
                    setAlpha(1f);
                    allowShortPressAdvance = true;
                    break;
                default:
                    // Alpha 0 makes the button invisible while it still takes up its layout space.
                    setAlpha(0f);
                    setImageResource(0);
                    setEnabled(false);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the view's own touch handling run, and that handling is what
        // detects the long press for onLongClick. In NEW or ENROUTE, holding long enough advances
        // through onLongClick and sets the wait flag, so the following ACTION_UP clears the flag
        // instead of opening the dialog. A quick tap reaches the dialog branch.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // If the user keeps their "finger" on the action button when something changes, we want to make sure that
            // they have to lift their finger off the button between state changes
            if (waitingForFingerToLeaveButton) {
                waitingForFingerToLeaveButton = false;
                return false;
            }

            // Prompt for confirmation of the workflow action if required
            if (!allowShortPressAdvance) {
                new actionDialog((MainActivity) getContext()).show();
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN && !waitingForFingerToLeaveButton) {

            // If we can advance the state with a short press, then do so
            if (allowShortPressAdvance) {
                waitingForFingerToLeaveButton = true;
                advance();
                // Consuming the down event keeps the view from starting its long-press timer, so
                // this press cannot advance a second time.
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A touch outside the view, or a press taken over by a parent, also ends the wait.
            waitingForFingerToLeaveButton = false;
        }
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        // Skipped when this press has already advanced. True is returned either way, so the long
        // press counts as handled.
        if (!waitingForFingerToLeaveButton) {
            waitingForFingerToLeaveButton = true;
            advance();
        }
        return true;
    }

    /**
     * Built from the dialog fields of the most recent status update. Confirming advances from
     * whatever phase is cached at that moment.
     */
    private class actionDialog extends ConfirmDialog {
        public actionDialog(MainActivity activity) {
            super(activity,
                    nextActionDialogTitle,
                    activity.getResources().getString(uk.co.solravan.android.weighsoft.reference.R.string.confirm),
                    activity.getResources().getString(uk.co.solravan.android.weighsoft.reference.R.string.cancel),
                    nextActionDialogIcon,
                    nextActionDialogLargeText,
                    activity.getResources().getString(R.string.advance_warning_small),
                    true);
        }

        @Override
        protected void onConfirm() {
            advance();
        }
    }

    private void advance() {
        // Asks the inherited listener to move to the cached phase's next status. Nothing happens
        // when no listener is set.
        if (workflowMovementAttemptListener != null) {
            workflowMovementAttemptListener.onAttemptToAdvanceJob(currentJobStatus.getNextStatus());
        }
    }
}
