/*
 * A workflow row that shows the ticket's scheduled disposal site or, once the driver has confirmed
 * a change, the adjusted site. Tapping the button while the row is editable opens a confirmation
 * dialog; choosing yes with a new site stores its outlet id, sets the checked flag and tells an
 * optional listener. restoreFieldDataFromTicket loads the two site ids from the ticket and
 * applyFieldDataToTicket writes the flag and adjusted id back, so the row's state lives in these
 * fields between the two calls. Rows are made only through the Builder, which also sets the two
 * label prefixes.
 */
package uk.co.solravan.android.weighsoft.places.disposals.workflow.editableFieldRows;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.javatuples.Pair;

import uk.co.solravan.android.isysuikit.views.FancyToast;
import uk.co.solravan.android.isysuikit.views.workflowElements.EditableFieldRow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Outlet;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobDisposalPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.dialogs.ConfirmExternalDisposalSiteDialog;
import uk.co.solravan.android.weighsoft.reference.R;

public final class DisposalSiteAdjustRow extends EditableFieldRow<SkipJobDisposalPhase, SkipTicket> implements View.OnClickListener {

    private ImageView button;
    private TextView textView;
    private RelativeLayout topLayout;
    private AnimatorSet wiggleAnimationSet;

    /**
     * Label prefix shown before the scheduled site's name.
     */
    private String checkedText;
    /**
     * True only when the driver has confirmed a different site; it chooses which id, label and
     * icon are shown and what is written to the ticket.
     */
    private boolean checked;
    /**
     * Outlet id of the planned site, taken from the ticket's tip outlet id.
     */
    private long scheduledDisposalSite;
    /**
     * Meaningful only while checked is true; otherwise it may hold a stale id.
     */
    private long adjustedDisposalSite;
    /**
     * Label prefix shown before the adjusted site's name.
     */
    private String checkedTextAdjusted;

    //////////////

    private DisposalSiteAdjustedListener disposalSiteAdjustedListener;
    /**
     * Optional; when null, a confirmed change is still stored but nobody is told of it.
     */
    public void setDisposalSiteAdjustedListener(DisposalSiteAdjustedListener disposalSiteAdjustedListener) {
        this.disposalSiteAdjustedListener = disposalSiteAdjustedListener;
    }

    ///////////////////////////////

    // private to disable direct instantiation
    private DisposalSiteAdjustRow(Context context) {
        super(context);
        // The child views must exist before the Builder or the workflow calls any other method on
        // this row.
        initialize();
    }

    @Override
    protected RelativeLayout getContainerLayout() {
        return topLayout;
    }

    private void initialize() {
        inflate(getContext(), R.layout.tablerow_skip_ticket_button_and_text, this);

        topLayout = (RelativeLayout) findViewById(R.id.topLayout);

        // Loaded once here and reused by notifyUserInvalid for each wiggle.
        wiggleAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.wiggle);

        button = (ImageView) findViewById(R.id.addButton);
        textView = (TextView) findViewById(R.id.textView11);

        button.setOnClickListener(this);
    }

    /**
     * Looks the site up by id in the data store, so the relevant id must already be set. For
     * example, if checked is true, checkedTextAdjusted is "Adjusted to" and the adjusted site is
     * named "Site A", the text reads "Adjusted to Site A" next to a ticked circle.
     */
    private void setImageAndText() {
        String siteName;

        if (checked) {
            siteName = Weighsoft.data(getContext()).findDisposalSiteById(adjustedDisposalSite).getName();
            textView.setText(checkedTextAdjusted + " " + siteName);
            button.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.circle_ticked);
        } else {
            siteName = Weighsoft.data(getContext()).findDisposalSiteById(scheduledDisposalSite).getName();
            textView.setText(checkedText + " " + siteName);
            button.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.edit_pen);
        }
    }

    @Override
    public void onClick(View v) {
        if (isCurrentlyEditable()) {
            // Taps are ignored while the row is locked. The dialog gets the current adjusted id
            // only while checked, and null otherwise.
            Dialog dialog = new ConfirmExternalDisposalSiteDialog((MainActivity) getContext(), scheduledDisposalSite, checked ? adjustedDisposalSite : null) {
                @Override
                public void onClick(View v) {
                    // Only the yes button changes state; any other button just redraws the label
                    // and closes the dialog.
                    if (v.getId() == R.id.btn_yes) {
                        if (wasDisposalSiteAdjusted()) {
                            // The id is stored before checked is set, so setImageAndText below
                            // finds the new site.
                            adjustedDisposalSite = getAdjustedDisposalSite().getOutletId();
                            if (disposalSiteAdjustedListener != null) {
                                disposalSiteAdjustedListener.onDisposalSiteAdjusted(getAdjustedDisposalSite());
                            }
                            checked = true;
                        } else {
                            // Choosing yes without picking a different site drops any earlier
                            // change and shows the scheduled site again.
                            checked = false;
                        }
                    }

                    setImageAndText();

                    dismiss();
                }
            };
            dialog.show();
        }
    }

    @Override
    protected Pair<Boolean, String> isRowValidForAdvancingStatus(SkipJobDisposalPhase newStatus) {
        // This row never blocks a phase change.
        return new Pair<>(true, null);
    }

    @Override
    protected void restoreFieldDataFromTicket(SkipTicket transientTicket) {
        scheduledDisposalSite = transientTicket.getTipOutletId();

        boolean siteCodeEdited = transientTicket.getDroidTipOutletIdEditedByDriver();
        Long adjustedSiteCode = transientTicket.getDroidAdjustedTipOutletId();

        // Both the edited flag and a non-null adjusted id are needed; a flag with no id shows the
        // scheduled site.
        checked = siteCodeEdited && adjustedSiteCode != null;
        if (checked) {
            adjustedDisposalSite = adjustedSiteCode;
        }

        setImageAndText();
    }

    @Override
    protected SkipTicket applyFieldDataToTicket(SkipTicket transientTicket) {
        transientTicket.setDroidTipOutletIdEditedByDriver(checked);

        if (checked) {
            transientTicket.setDroidAdjustedTipOutletId(adjustedDisposalSite);
        } else {
            // Writing null when unchecked keeps a stale adjusted id from being saved alongside a
            // cleared flag.
            transientTicket.setDroidAdjustedTipOutletId(null);
        }

        return transientTicket;
    }

    @Override
    protected void clearFieldData() {

    }

    @Override
    protected void unlock() {

    }

    @Override
    protected void lock() {

    }

    @Override
    public void notifyUserInvalid(android.app.Activity activity, String reason) {
        // Shakes the whole row and then shows the reason anchored to it.
        wiggleAnimationSet.setTarget(topLayout);
        wiggleAnimationSet.start();

        FancyToast.go(activity, reason, topLayout);
    }

    ////////////////////////////////////////////////////
    // inner static builder class

    public static class Builder extends EditableFieldRow.Builder<SkipJobDisposalPhase, SkipTicket, DisposalSiteAdjustRow, Builder> {

        public Builder(Context context) {
            super(context);
        }

        public Builder withText(String param) {
            // Writes straight into the row being built, so the text must be set before the row's
            // data is first restored and drawn.
            obj.checkedText = param;
            return this;
        }

        public Builder withCheckedTextAdjusted(String param) {
            obj.checkedTextAdjusted = param;
            return this;
        }

        @Override
        protected DisposalSiteAdjustRow createObj(Context ctx) {
            // The only way to reach the private constructor.
            return new DisposalSiteAdjustRow(ctx);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

    /**
     * Gets the full Outlet chosen in the dialog, not just its id.
     */
    public interface DisposalSiteAdjustedListener {
        void onDisposalSiteAdjusted (Outlet adjustedDisposalSite);
    }
}
