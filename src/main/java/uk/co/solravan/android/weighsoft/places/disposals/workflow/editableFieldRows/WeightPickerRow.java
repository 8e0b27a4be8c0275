/*
 * Lets the driver enter a disposal's nett weight in whole kilograms and checks it against an upper
 * limit before the workflow advances. Tapping the row while it is editable opens a number picker,
 * whose result is stored in amount and then shown by setTextAndImage. The restore and apply
 * overrides copy that same field from and to the ticket's disposal weight, and the validity check
 * tests it. The limit is set only through the Builder.
 */
package uk.co.solravan.android.weighsoft.places.disposals.workflow.editableFieldRows;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder;
import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;

import org.javatuples.Pair;

import uk.co.solravan.android.isysuikit.views.FancyToast;
import uk.co.solravan.android.isysuikit.views.workflowElements.EditableFieldRow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobDisposalPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.reference.R;

public final class WeightPickerRow extends EditableFieldRow<SkipJobDisposalPhase, SkipTicket> {

    private TextView textView;
    private ImageView button;
    private AnimatorSet wiggleAnimationSet;
    private RelativeLayout topLayout;
    /**
     * Null means no weight has been entered. The validity check and the picker preset both test
     * for this.
     */
    private Integer amount;
    /**
     * Stays zero until withMaximumWeight sets it, and while it is zero any weight above zero fails
     * the limit check.
     */
    private int maxWeight;

    @Override
    protected RelativeLayout getContainerLayout() {
        return topLayout;
    }

    private WeightPickerRow(Context context) {
        super(context);
        initialise();
    }

    private void initialise() {
        inflate(getContext(), R.layout.tablerow_skip_ticket_text, this);
        topLayout = (RelativeLayout)findViewById(R.id.topLayout);
        wiggleAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.wiggle);
        button = (ImageView)findViewById(R.id.pencil);
        textView = (TextView)findViewById(R.id.detail);
        TextView promptText = (TextView) findViewById(R.id.promptText);
        promptText.setText("Nett Weight:");

        // The whole top layout is the tap target. Taps while the row is not editable do nothing.
        findViewById(R.id.topLayout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCurrentlyEditable()) {
                    // The cast requires the row to be hosted in MainActivity, whose fragment
                    // manager shows the dialog. Hiding the decimal and plus/minus controls means
                    // the picker offers neither a decimal point nor a sign key.
                    NumberPickerBuilder builder = new NumberPickerBuilder()
                            .setFragmentManager(((MainActivity)getContext()).getFragmentManager())
                            .setStyleResId(R.style.BetterPickersDialogFragment_Light)
                            .setDecimalVisibility(View.INVISIBLE)
                            .setPlusMinusVisibility(View.INVISIBLE)
                            .setLabelText(" kg")
                            .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandler() {
                                @Override
                                public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {
                                    // A result of zero or below clears the weight instead of
                                    // storing it, so entering 0 returns the row to its blank,
                                    // pen-icon state. Only the integer part, number, is kept.
                                    if(fullNumber > 0) {
                                        amount = number;
                                    }
                                    else {
                                        amount = null;
                                    }
                                    setTextAndImage();
                                }
                            });
                    // Presets the picker with the current weight so editing starts from it. With
                    // no weight, no preset is given.
                    if(amount != null) {
                        builder.setCurrentNumber(amount);
                    }
                    builder.show();
                }
            }
        });
    }

    /**
     * With no weight, the row shows blank text and a visible pen icon as a cue to tap. A set
     * weight such as 750 shows "750 kg" and hides the icon.
     */
    private void setTextAndImage() {
        if(amount == null) {
            textView.setText("");
            button.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.pen_inverse);
            button.setVisibility(View.VISIBLE);
        }
        else {
            textView.setText(amount + " kg");
            button.setImageResource(0);
            button.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected Pair<Boolean, String> isRowValidForAdvancingStatus(
            SkipJobDisposalPhase newStatus) {
        // Checks for a missing weight first, then the limit. For example, with maxWeight 12000, an
        // amount of 12500 gives (false, "The weight cannot exceed 12000 kg") and 8000 gives (true,
        // null). A weight equal to the limit passes.
        return amount == null ? new Pair<>(false, "You must enter the disposal weight"):
                amount > maxWeight ? new Pair<>(false, "The weight cannot exceed " + maxWeight + " kg") :
                        new Pair<Boolean, String>(true, null);
    }

    @Override
    protected void restoreFieldDataFromTicket(SkipTicket transientTicket) {
        amount = transientTicket.getDroidDisposalWeight();
        // Refreshes the views right away, because assigning amount alone does not update the
        // display.
        setTextAndImage();
    }

    @Override
    protected SkipTicket applyFieldDataToTicket(SkipTicket transientTicket) {
        // Writes the weight, which may be null, without validating it. The limit is enforced only
        // by isRowValidForAdvancingStatus.
        transientTicket.setDroidDisposalWeight(amount);
        return transientTicket;
    }

    @Override
    protected void clearFieldData() {
        amount = null;
    }

    @Override
    protected void unlock() {
        //no code needed
    }

    @Override
    protected void lock() {
        //no code needed
    }

    @Override
    public void notifyUserInvalid(Activity activity, String message) {
        // The target is set on each call before starting. The toast is then anchored to the same
        // layout that wiggles.
        wiggleAnimationSet.setTarget(topLayout);
        wiggleAnimationSet.start();
        FancyToast.go(activity, message, topLayout);
    }

    public static class Builder extends EditableFieldRow.Builder<SkipJobWorkPhase, SkipTicket, WeightPickerRow, Builder> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected WeightPickerRow createObj(Context context) {
            return new WeightPickerRow(context);
        }

        /**
         * Writes straight onto the row being built and returns the builder, so calls can be
         * chained before build.
         */
        public Builder withMaximumWeight(int maxWeight){
            obj.maxWeight = maxWeight;
            return thisObj;
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public WeightPickerRow build() {
            return super.build();
        }
    }

}
