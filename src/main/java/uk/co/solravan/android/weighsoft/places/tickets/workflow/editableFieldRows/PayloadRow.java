/*
 * Edits tare, gross and nett weights in kilograms. Each weight is a tappable text that opens a
 * whole-number picker limited to 0 to 99000, but only while the row is editable. A weight of -1
 * means not available and is shown as n/a. Entering tare or gross recomputes nett as gross minus
 * tare through calculateNett, which also flashes the nett text; entering nett directly marks tare
 * and gross as n/a. The status check refuses to advance while nett is -1, and notifyUserInvalid
 * then wiggles the nett text and shows the message beside it. The weights are copied to and from
 * the SkipTicket as integers.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow.editableFieldRows;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder;
import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;

import java.text.DecimalFormat;

import org.javatuples.Pair;

import uk.co.solravan.android.isysuikit.views.FancyToast;
import uk.co.solravan.android.isysuikit.views.workflowElements.EditableFieldRow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.reference.R;

public final class PayloadRow extends EditableFieldRow<SkipJobWorkPhase, SkipTicket> {
    /**
     * Weights in kilograms. A value of -1 marks a weight as not available: setText shows it as
     * n/a, and the status check treats -1 as invalid for nett.
     */
    private int amountNett;
    private int amountGross;
    private int amountTare;
    private TextView nettText;
    private TextView grossText;
    private TextView tareText;
    /**
     * Groups thousands and appends the unit, so 12345 is shown as 12,345 Kg.
     */
    private DecimalFormat weightFormat;
    private RelativeLayout topLayout;
    /**
     * Loaded once from the wiggle animator resource and pointed at the nett text each time the
     * user is warned.
     */
    private AnimatorSet wiggleAnimationSet;
    private PayloadRow(final Context context) {
        super(context);
        initialize();
    }

    @Override
    protected RelativeLayout getContainerLayout() {
        return topLayout;
    }

    private void initialize() {
        inflate(getContext(), R.layout.tablerow_skip_onboard_weighing, this);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        wiggleAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.wiggle);
        weightFormat = new DecimalFormat("##,### Kg");
        tareText = (TextView) findViewById(R.id.detail_tare);
        grossText = (TextView) findViewById(R.id.detail_gross);
        nettText = (TextView) findViewById(R.id.detail_nett);
        tareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCurrentlyEditable()) {
                    NumberPickerBuilder npb = new NumberPickerBuilder()
                            .setFragmentManager(((MainActivity) getContext()).getFragmentManager())
                            .setStyleResId(R.style.BetterPickersDialogFragment_Light)
                            .setDecimalVisibility(View.INVISIBLE)
                            .setPlusMinusVisibility(View.INVISIBLE)
                            .setLabelText("Kgs")
                            .setMaxNumber(99000)
                            .setMinNumber(0)
                            .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandler() {
                                @Override
                                public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {
                                    // A negative entry leaves all three weights and the display
                                    // unchanged.
                                    if (!isNegative) {
                                        if (fullNumber >= 0.00d)
                                            amountTare = (int) fullNumber;
                                        else
                                            amountTare = -1;
                                        // Nett is reset first, and calculateNett always derives it
                                        // again from the new tare and the current gross.
                                        amountNett = -1;
                                        calculateNett();
                                        setText();
                                    }
                                }
                            });
                    // The picker is prefilled with the current tare unless tare is n/a.
                    if (-1 != amountTare)
                        npb.setCurrentNumber(amountTare);
                    npb.show();
                }
            }
        });
        grossText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCurrentlyEditable()) {
                    NumberPickerBuilder npb = new NumberPickerBuilder()
                            .setFragmentManager(((MainActivity) getContext()).getFragmentManager())
                            .setStyleResId(R.style.BetterPickersDialogFragment_Light)
                            .setDecimalVisibility(View.INVISIBLE)
                            .setPlusMinusVisibility(View.INVISIBLE)
                            .setLabelText("Kgs")
                            .setMaxNumber(99000)
                            .setMinNumber(0)
                            .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandler() {
                                @Override
                                public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {
                                    if (!isNegative) {
                                        if (fullNumber >= 0.00d)
                                            amountGross = (int) fullNumber;
                                        else
                                            amountGross = -1;
                                        amountNett = -1;
                                        // For example, with tare 1200 a new gross of 3500 gives
                                        // nett 2300, while a gross of 1000 leaves nett at -1 and
                                        // advancing is refused.
                                        calculateNett();
                                        setText();
                                    }
                                }
                            });
                    if (-1 != amountGross)
                        npb.setCurrentNumber(amountGross);
                    npb.show();
                }
            }
        });
        nettText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCurrentlyEditable()) {
                    NumberPickerBuilder npb = new NumberPickerBuilder()
                            .setFragmentManager(((MainActivity) getContext()).getFragmentManager())
                            .setStyleResId(R.style.BetterPickersDialogFragment_Light)
                            .setDecimalVisibility(View.INVISIBLE)
                            .setPlusMinusVisibility(View.INVISIBLE)
                            .setLabelText("Kgs")
                            .setMaxNumber(99000)
                            .setMinNumber(0)
                            .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandler() {
                                @Override
                                public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {
                                    if (!isNegative) {
                                        if (fullNumber >= 0.00d)
                                            amountNett = (int) fullNumber;
                                        else
                                            amountNett = 0;
                                        // Entering nett directly makes tare and gross n/a, and
                                        // they are saved to the ticket as -1 in that state.
                                        // calculateNett is not called, so nothing is recomputed
                                        // and nett does not flash.
                                        amountGross = -1;
                                        amountTare = -1;
                                        setText();
                                    }
                                }
                            });
                    if (-1 != amountNett)
                        npb.setCurrentNumber(amountNett);
                    npb.show();
                }
            }
        });
    }
    /**
     * Animates the nett text colour from white to isys blue over 230 ms, speeding up as it goes. A
     * repeat count of 4 runs the animation five times, each run restarting from white, so the text
     * ends blue.
     */
    private void flickerNett() {
        Integer colorFrom = getResources().getColor(uk.co.solravan.android.isysuikit.R.color.white);
        Integer colorTo = getResources().getColor(R.color.isys_blue);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(230); // milliseconds
        colorAnimation.setInterpolator(new AccelerateInterpolator());
        colorAnimation.setRepeatCount(4);
        final TextView view = nettText;
        if (view != null) {
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    view.setTextColor((int) animator.getAnimatedValue());
                }
            });
            colorAnimation.start();
        }
    }
    /**
     * Missing inputs are filled before subtracting: an n/a tare counts as 0, and an n/a gross
     * takes the tare value. For example, gross n/a with tare 800 gives gross 800 and nett 0. If
     * gross is below tare, nett stays -1.
     */
    private void calculateNett() {
        if (-1 == amountTare) {
            amountTare = 0;
        }
        if (-1 == amountGross)
            amountGross = amountTare;
        if (amountGross >= amountTare) {
            amountNett = amountGross - amountTare;
        } else {
            amountNett = -1;
        }
        flickerNett();
    }
    /**
     * Redraws all three labels from the fields, showing n/a for each value that is -1.
     */
    private void setText() {
        if (-1 == amountTare) {
            tareText.setText("Tare Weight:  n/a");
        } else {
            tareText.setText("Tare Weight:  " + weightFormat.format(amountTare));
        }
        if (-1 == amountGross) {
            grossText.setText("Gross Weight:  n/a");
        } else {
            grossText.setText("Gross Weight:  " + weightFormat.format(amountGross));
        }
        if (-1 == amountNett) {
            nettText.setText("Nett Weight:  n/a");
        } else {
            nettText.setText("Nett Weight:  " + weightFormat.format(amountNett));
        }
    }

    @Override
    protected Pair<Boolean, String> isRowValidForAdvancingStatus(SkipJobWorkPhase newStatus) {
        // newStatus is ignored, so every advance is refused while nett is -1. Through the pickers,
        // nett only becomes -1 when calculateNett finds gross below tare.
        if (-1 == amountNett)
            return new Pair<Boolean, String>(false, "Gross payload cannot be less than tare!");
        else
            return new Pair<Boolean, String>(true, null);
    }

    @Override
    protected void restoreFieldDataFromTicket(SkipTicket transientTicket) {
        // Missing ticket weights are restored as 0, not -1, so they show as a zero weight rather
        // than n/a and pass the status check.
        Integer valInt = transientTicket.getDroidTareWeight();
        amountTare = valInt == null ? 0 : valInt;
        valInt = transientTicket.getDroidGrossWeight();
        amountGross = valInt == null ? 0 : valInt;
        valInt = transientTicket.getDroidNettWeight();
        amountNett = valInt == null ? 0 : valInt;
        setText();
    }

    @Override
    protected SkipTicket applyFieldDataToTicket(SkipTicket transientTicket) {
        // All three values are written as they stand, including -1 for any weight currently shown
        // as n/a.
        transientTicket.setDroidTareWeight(amountTare);
        transientTicket.setDroidGrossWeight(amountGross);
        transientTicket.setDroidNettWeight(amountNett);
        return transientTicket;
    }

    @Override
    protected void clearFieldData() {
        // Resets all three weights to zero rather than n/a; the labels are not redrawn here.
        amountTare = 0;
        amountGross = 0;
        amountNett = 0;
    }

    @Override
    protected void unlock() {
    }

    @Override
    protected void lock() {
    }

    @Override
    public void notifyUserInvalid(final Activity context, String message) {
        // Nett is the only weight the status check rejects, so both the wiggle and the toast are
        // anchored on the nett text.
        wiggleAnimationSet.setTarget(nettText);
        wiggleAnimationSet.start();
        FancyToast.go(context, message, nettText);
    }

    public static class Builder extends EditableFieldRow.Builder<SkipJobWorkPhase, SkipTicket, PayloadRow, Builder> {
        public Builder(final Context context) {
            super(context);
        }

        @Override
        protected PayloadRow createObj(Context context) {
            return new PayloadRow(context);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
