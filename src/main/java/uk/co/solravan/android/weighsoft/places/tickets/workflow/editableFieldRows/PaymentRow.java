/*
 * Shows and edits how a skip ticket's balance is paid: cash and cheque amounts come from
 * number-picker dialogs, and a card payment counts as full settlement once it is authorized.
 * restoreFieldDataFromTicket loads the amounts, the authorization flag and the total due from the
 * ticket. Every later change goes through setTextAndImagesAndCalculateCurrentTotal, which redraws
 * the row and sets currentPaidAmount. isRowValidForAdvancingStatus compares currentPaidAmount with
 * totalToPay, and applyFieldDataToTicket writes the cash, cheque and card flag back to the ticket.
 * Rows are made only through the nested Builder, because the constructor is private.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow.editableFieldRows;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder;
import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;

import java.text.DecimalFormat;

import org.javatuples.Pair;

import uk.co.solravan.android.isysuikit.views.FancyToast;
import uk.co.solravan.android.isysuikit.views.dialogs.AdminCodeDialog;
import uk.co.solravan.android.isysuikit.views.workflowElements.EditableFieldRow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.PaymentManager;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

/**
 * Workflow row holding a ticket's payment entries, checked against the amount due before the job's
 * status may advance.
 */
public final class PaymentRow extends EditableFieldRow<SkipJobWorkPhase, SkipTicket> {

    private RelativeLayout topLayout;

    /**
     * The first three flags are overwritten from shared preferences in initialize.
     * authorizedFromOffice set to true means a card payment settles the whole total.
     */
    private boolean disallowUnderpayment = true, disallowOverpayment = true, requirePinForCardAuth = true, authorizedFromOffice = false;
    private AnimatorSet wiggleAnimationSet;
    private ImageView cashIcon, chequeIcon, cardButton;
    private TextView due, paid, cashText, cardText, chequeText, positionRef;
    private DecimalFormat cashFormat, cardFormat, chequeFormat, blankFormat;
    /**
     * A null cash or cheque amount means nothing was entered by that method. totalToPay and
     * currentPaidAmount start at 0, so a validation run before any restore compares 0 with 0 and
     * passes.
     */
    private Double amountPaidInCash, amountPaidInCheque, totalToPay = 0D, currentPaidAmount = 0D;
    /**
     * Set only by restoreFieldDataFromTicket, and only when the ticket is already card-authorized.
     */
    private Double amountPaidByCard = null;

    /**
     * Private so that rows are only created by Builder.createObj; initialize builds the views at
     * once.
     */
    private PaymentRow(Context context) {
        super(context);
        initialize();
    }

    @Override
    protected RelativeLayout getContainerLayout() {
        return topLayout;
    }

    private void initialize() {

        // The layout must be inflated into this row before the findViewById calls below, or they
        // would return null.
        inflate(getContext(), R.layout.tablerow_skip_ticket_by_cash, this);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);

        // The cast requires the application object to be a Weighsoft instance. Mode 0 is
        // Context.MODE_PRIVATE.
        String sharedPreferencesFileName = ((Weighsoft) getContext().getApplicationContext()).getDefaultSharedPreferencesFileName();
        SharedPreferences sharedPrefs = getContext().getSharedPreferences(sharedPreferencesFileName, 0);

        // A missing preference key falls back to true, the strictest setting.
        disallowUnderpayment = sharedPrefs.getBoolean("prefCannotProceedIfNotEnoughPaid", true);
        disallowOverpayment = sharedPrefs.getBoolean("prefCannotProceedIfTooMuchPaid", true);
        requirePinForCardAuth = sharedPrefs.getBoolean("prefPaidByCardPINRequired", true);

        wiggleAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.wiggle);

        // Each format shows up to two decimal places and drops trailing zeros, so 25.5 shows as
        // "Cash: £25.5" and 25.0 as "Cash: £25".
        cashFormat = new DecimalFormat("Cash: \u00A3##.##");
        cardFormat = new DecimalFormat("Card: \u00A3##.##");
        chequeFormat = new DecimalFormat("Cheque: \u00A3##.##");
        blankFormat = new DecimalFormat("\u00A3##.##");

        cashIcon = (ImageView) findViewById(R.id.buttonImageCash);
        chequeIcon = (ImageView) findViewById(R.id.buttonImageCheque);
        cardButton = (ImageView) findViewById(R.id.buttonImageCard);

        cardText = (TextView) findViewById(R.id.detail_card);
        chequeText = (TextView) findViewById(R.id.detail_cheque);
        due = (TextView) findViewById(R.id.dueText);
        paid = (TextView) findViewById(R.id.paidText);

        cashText = (TextView) findViewById(R.id.detail_cash);
        // Used only as the anchor view for the validation toast in notifyUserInvalid.
        positionRef = (TextView) findViewById(R.id.textView13);

        cashText.setOnClickListener(new OnClickListener() {

            @SuppressWarnings("NumericCastThatLosesPrecision")
            @Override
            public void onClick(View v) {

                // Taps are ignored while the base row reports that it is not editable.
                if (isCurrentlyEditable()) {
                    // The context is cast to MainActivity to reach its fragment manager, so this
                    // row must be hosted there. The minus sign is hidden, so only non-negative
                    // amounts can be entered.
                    NumberPickerBuilder numberPickerBuilder = new NumberPickerBuilder()
                            .setFragmentManager(((MainActivity) getContext()).getFragmentManager())
                            .setStyleResId(R.style.BetterPickersDialogFragment_Light)
                            .setDecimalVisibility(View.VISIBLE)
                            .setPlusMinusVisibility(View.INVISIBLE)
                            .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandler() {

                                @Override
                                public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {

                                    // An entry of zero is stored as null, the same as no cash
                                    // payment, and it adds nothing to the total.
                                    if (fullNumber > 0)
                                        amountPaidInCash = fullNumber;
                                    else
                                        amountPaidInCash = null;

                                    setTextAndImagesAndCalculateCurrentTotal();
                                }
                            });

                    // Pre-fills the picker with the amount already entered so the user can edit
                    // it.
                    if (amountPaidInCash != null)
                        numberPickerBuilder.setCurrentNumber(amountPaidInCash);

                    numberPickerBuilder.show();
                }
            }
        });

        cardText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isCurrentlyEditable()) {
                    // With no PIN required, one tap marks the card payment as authorized at once.
                    if (!requirePinForCardAuth) {
                        authorizedFromOffice = true;
                        setTextAndImagesAndCalculateCurrentTotal();
                    }
                    else {

                        // onCodePassed runs only when the code is accepted. Dismissing the dialog
                        // any other way leaves authorizedFromOffice unchanged.
                        AdminCodeDialog dialog = new AdminCodeDialog((MainActivity)getContext(), "Please enter the authorization code provided by the office.", "Paid") {// TODO string
                            @Override
                            protected void onCodePassed() {
                                authorizedFromOffice = true;
                                setTextAndImagesAndCalculateCurrentTotal();
                                dismiss();
                            }
                        };
                        dialog.show();

                    }
                }
            }
        });

        // Works like the cash handler but stores the amount in amountPaidInCheque.
        chequeText.setOnClickListener(new OnClickListener() {

            @SuppressWarnings("NumericCastThatLosesPrecision")
            @Override
            public void onClick(View v) {

                if (isCurrentlyEditable()) {
                    NumberPickerBuilder numberPickerBuilder = new NumberPickerBuilder()
                            .setFragmentManager(((MainActivity) getContext()).getFragmentManager())
                            .setStyleResId(R.style.BetterPickersDialogFragment_Light)
                            .setDecimalVisibility(View.VISIBLE)
                            .setPlusMinusVisibility(View.INVISIBLE)
                            .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandler() {

                                @Override
                                public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {

                                    if (fullNumber > 0)
                                        amountPaidInCheque = fullNumber;
                                    else
                                        amountPaidInCheque = null;

                                    setTextAndImagesAndCalculateCurrentTotal();
                                }
                            });

                    if (amountPaidInCheque != null)
                        numberPickerBuilder.setCurrentNumber(amountPaidInCheque);

                    numberPickerBuilder.show();
                }
            }
        });

    }

    /**
     * Redraws the amounts, icons and totals from the current fields and sets currentPaidAmount,
     * the value that validation reads.
     */
    private void setTextAndImagesAndCalculateCurrentTotal() {

        double totalOfNonNulls = 0;

        // A null amount is shown as £0 and is left out of the running total.
        if (amountPaidInCash == null)
            cashText.setText(cashFormat.format(0.0));
        else {
            cashText.setText(cashFormat.format(amountPaidInCash));
            totalOfNonNulls += amountPaidInCash;
        }

        if (amountPaidInCheque == null)
            chequeText.setText(chequeFormat.format(0.0));
        else {
            chequeText.setText(chequeFormat.format(amountPaidInCheque));
            totalOfNonNulls += amountPaidInCheque;
        }

        // Card authorization overrides the other entries. Cash and cheque are dimmed and disabled,
        // and the amount paid is set to exactly totalToPay. For example, a total of 42.5 shows due
        // £0.00 and paid £42.5, so both payment checks pass.
        if (authorizedFromOffice) {
            cardText.setText("PAID IN FULL");// TODO string
            cashText.setEnabled(false);
            chequeText.setEnabled(false);
            cashText.setAlpha(0.3f);
            cashIcon.setAlpha(0.3f);
            chequeText.setAlpha(0.3f);
            chequeIcon.setAlpha(0.3f);
            cardButton.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.crappy_card_done);
            due.setText("£0.00");
            currentPaidAmount = totalToPay;
            paid.setText(blankFormat.format(totalToPay));
        }
        else {
            // This branch re-enables and undims cash and cheque, which undoes the dimmed state
            // left by an earlier authorized redraw.
            cardButton.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.crappy_card);

            if (amountPaidByCard == null)
                cardText.setText(cardFormat.format(0.0));
            else {
                cardText.setText(cardFormat.format(amountPaidByCard));
                totalOfNonNulls = amountPaidByCard;
            }

            cashText.setEnabled(true);
            chequeText.setEnabled(true);
            cashText.setAlpha(1f);
            chequeText.setAlpha(1f);
            cashIcon.setAlpha(1f);
            chequeIcon.setAlpha(1f);
            // Due always shows the full totalToPay, not what remains. With a total of 25 and cash
            // of 20, the row shows due £25 and paid £20.
            currentPaidAmount = totalOfNonNulls;
            due.setText(blankFormat.format(totalToPay));
            paid.setText(blankFormat.format(totalOfNonNulls));
        }
    }

    /**
     * Blocks advancing when the amount paid and the total differ in whole pence and the matching
     * preference forbids that case. Underpayment is checked first.
     */
    @Override
    protected Pair<Boolean, String> isRowValidForAdvancingStatus(SkipJobWorkPhase newStatus) {

        // The comparisons are made in whole pence. With a total of 25.0 and 20.0 paid, this reports
        // "underpaid by £5".
        if (disallowUnderpayment && Math.round(currentPaidAmount * 100) < Math.round(totalToPay * 100))
            return new Pair<>(false, "The customer has underpaid by " + blankFormat.format(totalToPay - currentPaidAmount));// TODO string
        // With a total of 25.0 and 30.0 paid, 3000 > 2500, so this reports "overpaid by £5".
        if (disallowOverpayment && Math.round(currentPaidAmount * 100) > Math.round(totalToPay * 100))
            return new Pair<>(false, "The customer has overpaid by " + blankFormat.format(currentPaidAmount - totalToPay));// TODO string

        // A null message accompanies a pass.
        return new Pair<>(true, null);
    }

    @Override
    protected void restoreFieldDataFromTicket(SkipTicket transientTicket) {

        amountPaidInCash = transientTicket.getDroidAmountReceivedCash();
        amountPaidInCheque = transientTicket.getDroidAmountReceivedCheque();
        authorizedFromOffice = transientTicket.getDroidCardAuthorized();
        authorizedFromOffice = transientTicket.getDroidCardAuthorized();
        // The amount to collect is computed from the ticket by PaymentManager rather than read
        // from a single stored field.
        totalToPay = PaymentManager.calculateTotalRemaining(transientTicket);

        // For an already-authorized ticket, the card amount equals the whole remaining total.
        if (authorizedFromOffice)
            amountPaidByCard = totalToPay;

        // Refreshes the display and currentPaidAmount so that validation sees the restored values.
        setTextAndImagesAndCalculateCurrentTotal();
    }

    @Override
    protected SkipTicket applyFieldDataToTicket(SkipTicket transientTicket) {

        // Null amounts are written back as null. Only the card authorization flag is stored, not a
        // card amount.
        transientTicket.setDroidAmountReceivedCash(amountPaidInCash);
        transientTicket.setDroidAmountReceivedCheque(amountPaidInCheque);
        transientTicket.setDroidCardAuthorized(authorizedFromOffice);

        return transientTicket;
    }

    @Override
    protected void clearFieldData() {

        // Resets only the stored inputs. The displayed text and currentPaidAmount stay as they
        // were until the next redraw.
        amountPaidInCash = null;
        amountPaidInCheque = null;
        authorizedFromOffice = false;
        totalToPay = 0D;
        amountPaidByCard = null;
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
        // Shakes the paid amount and shows the feedback toast anchored at positionRef.
        wiggleAnimationSet.setTarget(paid);
        wiggleAnimationSet.start();
        FancyToast.go(activity, validationFeedback, positionRef);
    }

    // Builder =====================================================================================
    public static class Builder extends EditableFieldRow.Builder<SkipJobWorkPhase, SkipTicket, PaymentRow, Builder> {

        /**
         * Passes the context to the generic EditableFieldRow builder.
         */
        public Builder(Context context) {
            super(context);
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        protected PaymentRow createObj(Context context) {
            return new PaymentRow(context);
        }
    }
    // -------------------------------------------------------------------------------------- Builder
}
