/*
 * A counter row for the analysis workflow: a label, a number display, and plus/minus buttons that
 * step an int from 0 up to 99. The Builder creates the row through the private constructor, which
 * inflates the layout and wires the buttons, then fills in the product code and title. build()
 * copies the title into the label before handing off to the superclass build. The ticket-related
 * overrides do nothing, so the count lives only in this view and is read back through getValue().
 */
package uk.co.solravan.android.weighsoft.places.analyser.workflow.editableFieldRows;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.javatuples.Pair;

import uk.co.solravan.android.isysuikit.views.FancyToast;
import uk.co.solravan.android.isysuikit.views.workflowElements.EditableFieldRow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobAnalysisPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.reference.R;

public final class NumericPickerRow  extends EditableFieldRow<SkipJobAnalysisPhase, SkipTicket> {
    private RelativeLayout topLayout;
    private AnimatorSet wiggleAnimationSet;
    private TextView detail;
    private TextView numberDisplay;
    private ImageView plusButton;
    private ImageView minusButton;
    /**
     * Current count; only the two button listeners change it, and they stay within 0..currentLimit
     * because refreshButtons disables whichever button would leave that range.
     */
    private int absoluteValue = 0;
    private String productCode;
    private String title;
    /**
     * Upper bound of the count; refreshButtons disables plus once the value reaches it.
     */
    private final Integer currentLimit = 99;

    //PRIVATE --------------------------------------------------------------------------------------
    private NumericPickerRow(Context context) {
        super(context);
        // Runs inside the constructor so every view field is bound before the Builder touches
        // obj.detail in build().
        initialize();
    }

    //PUBLIC METHODS -------------------------------------------------------------------------------
    public String getProductCode() {
        return productCode;
    }

    //OVERRIDES-------------------------------------------------------------------------------------
    @Override
    protected RelativeLayout getContainerLayout() {
        return topLayout;
    }

    //LOCAL PROTECTED METHODS IMPLEMENTING SUPERCLASS METHODS---------------------------------------
    @Override
    protected Pair<Boolean, String> isRowValidForAdvancingStatus(SkipJobAnalysisPhase newStatus) {
        // Always valid: this row places no condition on advancing the workflow status.
        return new Pair<>(true, null);
    }

    @Override
    protected void restoreFieldDataFromTicket(SkipTicket transientTicket) {  }

    @Override
    protected SkipTicket applyFieldDataToTicket(SkipTicket transientTicket) { return transientTicket; }

    @Override
    protected void clearFieldData() {  }

    @Override
    public final void notifyUserInvalid(Activity context, String message) {
        // The shared animator set is retargeted on each call so the wiggle plays on the row
        // container, then a toast is shown anchored to the same layout.
        wiggleAnimationSet.setTarget(topLayout);
        wiggleAnimationSet.start();
        FancyToast.go(context, message, topLayout);
    }

    @Override
    protected void unlock() { }

    @Override
    protected void lock() { }

    //LOCAL METHODS---------------------------------------------------------------------------------
    private void initialize() {
        inflate(getContext(), R.layout.tablerow_waste_analysis_bulky_item,this);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        wiggleAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(),R.animator.wiggle);

        detail = (TextView) findViewById(R.id.detail);
        numberDisplay = (TextView) findViewById(uk.co.solravan.android.isysuikit.R.id.textView);
        // Shows the starting value 0; after each change the display is set again as text.
        numberDisplay.setText("" + absoluteValue);
        plusButton = (ImageView) findViewById(R.id.plusButton);
        minusButton = (ImageView) findViewById(R.id.minusButton);
        // Runs once before any click so the minus button starts disabled at 0.
        refreshButtons();

        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                absoluteValue++;
                // Buttons are refreshed after each step, e.g. going from 98 to 99 disables plus
                // and going from 1 to 0 disables minus, which is what keeps the value in range.
                refreshButtons();
                numberDisplay.setText("" + absoluteValue);
            }
        });

        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                absoluteValue--;
                refreshButtons();
                numberDisplay.setText("" + absoluteValue);
            }
        });
    }

    private void refreshButtons(){
        if(absoluteValue < 1){
            minusButton.setEnabled(false);
            minusButton.setAlpha(0.3f);
        }else{
            minusButton.setEnabled(true);
            minusButton.setAlpha(1f);
        }

        // With a limit of 99 this holds for 99 and above, so plus cannot take the count past 99.
        if(absoluteValue > currentLimit - 1){
            plusButton.setEnabled(false);
            plusButton.setAlpha(0.3f);
        }else{
            plusButton.setEnabled(true);
            plusButton.setAlpha(1f);
        }
    }

    public int getValue(){
        return absoluteValue;
    }

    //BUILDER---------------------------------------------------------------------------------------
    public static class Builder extends EditableFieldRow.Builder<SkipJobAnalysisPhase, SkipTicket, NumericPickerRow, Builder> {

        public Builder(Context context){ super(context); }

        /**
         * Writes straight into the row under construction; the with-methods may be called in any
         * order before build().
         */
        public Builder withProductCode(String productCode){obj.productCode = productCode; return thisObj;}
        public Builder withTitle(String title){obj.title = title; return thisObj;}

        @Override protected NumericPickerRow createObj(Context context) { return new NumericPickerRow(context);}
        @Override protected Builder getThis() { return this; }

        @Override
        public NumericPickerRow build(){
            // The title reaches the label only here, so withTitle must be called before build() to
            // take effect.
            obj.detail.setText(obj.title);
            return super.build();
        }
    }
}
