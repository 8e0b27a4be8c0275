/*
 * Asks the driver to confirm a ticket's scheduled waste type or replace it with another, and
 * records the answer on the ticket. The nullable checked field carries the state: null means
 * unanswered, true means confirmed, and false means replaced by the type in adjustedWasteType and
 * adjustedWasteTypeId. restoreFieldDataFromTicket derives that state from the ticket, and a tap
 * opens ConfirmWasteTypeDialog, whose Yes button updates it. setImageAndText redraws the row from
 * the state, and applyFieldDataToTicket writes it back. In read-only mode the row only displays
 * the scheduled type and never blocks advancing.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow.editableFieldRows;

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
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.ProductData;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.dialogs.ConfirmWasteTypeDialog;
import uk.co.solravan.android.weighsoft.reference.R;

// TODO ***EXPORTANT*** need to reject submission of adjusted waste type on ticket if driver has not succeeded in selecting a valid entry
public final class WasteTypeAdjustRow extends EditableFieldRow<SkipJobWorkPhase, SkipTicket> implements View.OnClickListener {
    private RelativeLayout topLayout;

    private AnimatorSet wiggleAnimationSet;
    private ImageView button;
    /**
     * This is a Long so that null can mean no adjusted id is held. applyFieldDataToTicket writes
     * null for a plain confirmation so that no earlier adjusted id is kept.
     */
    private Long adjustedWasteTypeId;
    private TextView textView;
    /**
     * Set through Builder.isItReadOnly. When true, the row ignores taps and passes validation.
     */
    private boolean readOnly;
    /**
     * The three text values come from the builder. adjustedWasteType holds a waste type code, with
     * "" meaning no adjustment.
     */
    private String uncheckedText, checkedText, checkedTextAdjusted, adjustedWasteType;
    /**
     * Loaded from the ticket on restore and passed to the dialog as the type to confirm.
     */
    private long scheduledWasteTypeId;
    private Boolean checked;

    private WasteTypeAdjustRow(Context context) {
        super(context);
        initialize();
    }

    @Override
    protected RelativeLayout getContainerLayout() {
        return topLayout;
    }

    private void initialize() {
        // Starts unanswered with an empty code rather than null, matching the state
        // restoreFieldDataFromTicket produces for a ticket with no adjustment.
        this.checked = null;
        this.adjustedWasteType = "";

        inflate(getContext(), R.layout.tablerow_skip_ticket_button_and_text, this);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);

        wiggleAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.wiggle);

        button = (ImageView) findViewById(R.id.addButton);
        textView = (TextView) findViewById(R.id.textView11);

        // The row itself handles taps on the button icon.
        button.setOnClickListener(this);
    }

    private void setImageAndText() {

        if (readOnly) {
            // Read-only mode shows the scheduled type's description from the app's waste type
            // data. An id with no match shows "Unspecified!" with an unticked icon.
            ProductData wasteType = Weighsoft.data(getContext()).findWasteType(scheduledWasteTypeId);
            if (wasteType == null) {
                textView.setText("Unspecified!");
                button.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.circle_unticked);
            }
            else {
                textView.setText(Weighsoft.data(getContext()).findWasteType(scheduledWasteTypeId).getDescription());
                button.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.circle_ticked);
            }
        }
        else {

            if (checked == null) {
                textView.setText(uncheckedText);
                button.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.circle_unticked);

            }
            else {

                button.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.circle_ticked);
                // Confirmed shows checkedText. Adjusted joins the builder's adjusted text and the
                // code with a space, so "Changed to" and "W1" give "Changed to W1".
                if (checked)
                    textView.setText(checkedText);
                else
                    textView.setText(checkedTextAdjusted + " " + adjustedWasteType);
            }
        }
    }

    @SuppressWarnings("OverlyCoupledMethod")
    @Override
    public void onClick(View v) {
        // A read-only row or a row that is not currently editable never opens the dialog.
        if (!readOnly && isCurrentlyEditable()) {

            // The dialog receives the scheduled id and the currently adjusted code.
            Dialog dialog = new ConfirmWasteTypeDialog((MainActivity)getContext(), scheduledWasteTypeId, adjustedWasteType) {

                @Override
                public void onClick(View v) {

                    // Any button other than Yes leaves the state unchanged, but the row is still
                    // redrawn and the dialog dismissed.
                    if (v.getId() == R.id.btn_yes) {
                        if (wasWasteTypeAdjusted()) {
                            // waste type adjusted
                            WasteTypeAdjustRow.this.adjustedWasteType = getAdjustedWasteType().getCode();
                            // The id is looked up from the chosen code so that it can be written
                            // to the ticket later.
                            WasteTypeAdjustRow.this.adjustedWasteTypeId = Weighsoft.data(getContext()).getWasteTypeId(WasteTypeAdjustRow.this.adjustedWasteType);
                            WasteTypeAdjustRow.this.checked = false;
                        }
                        else {// check box
                            WasteTypeAdjustRow.this.checked = true;
                            WasteTypeAdjustRow.this.adjustedWasteType = "";
                            WasteTypeAdjustRow.this.adjustedWasteTypeId = null;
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
    protected Pair<Boolean, String> isRowValidForAdvancingStatus(SkipJobWorkPhase newStatus) {
        // TODO note that if this is ever to shared by other products, need to to check on ticket rather than job assignment?

        if (!readOnly && this.checked == null) {
            return new Pair<>(false, "Please confirm the waste type");
        }

        return new Pair<>(true, null);
    }

    @Override
    protected void restoreFieldDataFromTicket(SkipTicket transientTicket) {

        this.scheduledWasteTypeId = transientTicket.getWasteTypeId();
        boolean wasteTypeEdited = transientTicket.getDroidWasteTypeEditedByDriver();
        // Turns the ticket's adjusted id into a code, and treats a null result as "" so that the
        // equals check below is safe.
        this.adjustedWasteType = Weighsoft.data(getContext()).getWasteTypeCodeFromId(transientTicket.getDroidAdjustedWasteTypeId());
        if (this.adjustedWasteType == null)
            this.adjustedWasteType = "";

        if (wasteTypeEdited) {
            // For an edited ticket, an empty adjusted code means the type was confirmed. A
            // non-empty code means it was adjusted, and its id is looked up again from that code.
            checked = adjustedWasteType.equals("");
            if (!checked)
                adjustedWasteTypeId = Weighsoft.data(getContext()).getWasteTypeId(this.adjustedWasteType);
        }
        else {
            // If the driver never edited the type, the row is unanswered, so validation asks for a
            // confirmation.
            checked = null;
        }

        setImageAndText();
    }

    @Override
    protected SkipTicket applyFieldDataToTicket(SkipTicket transientTicket) {
        // An unanswered row clears the edited flag and leaves the ticket's adjusted id as it was.
        if (checked == null) {
            transientTicket.setDroidWasteTypeEditedByDriver(false);
        }
        else {
            // A plain confirmation clears any adjusted id already on the ticket.
            transientTicket.setDroidAdjustedWasteTypeId(checked ? null : adjustedWasteTypeId);
            transientTicket.setDroidWasteTypeEditedByDriver(true);
        }

        return transientTicket;
    }

    @Override
    protected void clearFieldData() {
        // Do nothing
    }

    @Override
    protected void unlock() {
        // Do nothing
    }

    @Override
    protected void lock() {
        // Do nothing
    }

    @Override
    public void notifyUserInvalid(Activity activity, String validationFeedback) {
        // Shakes the whole row and anchors the feedback toast to it.
        wiggleAnimationSet.setTarget(topLayout);
        wiggleAnimationSet.start();
        FancyToast.go(activity, validationFeedback, topLayout);
    }

    // Builder =====================================================================================
    public static class Builder extends EditableFieldRow.Builder<SkipJobWorkPhase, SkipTicket, WasteTypeAdjustRow, Builder> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        protected WasteTypeAdjustRow createObj(Context context) {
            // Supplies the WasteTypeAdjustRow instance that the inherited builder configures and
            // returns.
            return new WasteTypeAdjustRow(context);
        }

        /**
         * The builder setters write straight onto the row being built. The values are read only
         * when setImageAndText runs, so they must be set before the row is restored or tapped.
         */
        public Builder withUncheckedText(String uncheckedText) {
            obj.uncheckedText = uncheckedText;
            return thisObj;
        }

        public Builder isItReadOnly(boolean readOnly) {
            obj.readOnly = readOnly;
            return thisObj;
        }

        public Builder withCheckedTextConfirmed(String checkedTextConfirmed) {
            obj.checkedText = checkedTextConfirmed;
            return thisObj;
        }

        public Builder withCheckedTextAdjusted(String checkedTextAdjusted) {
            obj.checkedTextAdjusted = checkedTextAdjusted;
            return thisObj;
        }
    }
    // -------------------------------------------------------------------------------------- Builder
}
