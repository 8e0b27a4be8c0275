/*
 * Photo button that disables itself and dims to 0.2 alpha when the workflow status is neither in
 * progress nor its own reset status; otherwise it is enabled at full opacity.
 */
package uk.co.solravan.android.isysuikit.views.workflowElements.photos;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.solravan.android.isysuikit.views.workflowElements.StatusAwareButton;
import uk.co.solravan.android.isysutils.IsysTicketWorkflow;

/**
 * A specialised status-aware button for taking photos.
 */
public final class CameraButton<Workflow extends IsysTicketWorkflow<Ticket>, Ticket> extends StatusAwareButton<Workflow, Ticket> {

    /**
     * Last status applied, compared by reference so repeated refreshes with the same status do
     * nothing; it starts null, so the first call always applies.
     */
    private IsysTicketWorkflow currentJobStatus;

    public CameraButton(Context context) {
        super(context);
    }

    public CameraButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CameraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStatusChange(Workflow jobStatus, Ticket latestTicketObject) {
        if (currentJobStatus != jobStatus) {
            currentJobStatus = jobStatus;

            // For example, a status not in progress whose reset status is itself stays enabled,
            // while any other status not in progress disables the button.
            if (!jobStatus.isInProgress() && jobStatus != jobStatus.getResetStatus()) {
                setEnabled(false);
                setAlpha(0.2f);
            }
            else {
                setEnabled(true);
                setAlpha(1.0f);
            }
        }
    }
}
