/*
 * Shows an optional parking charge as one row with a tap-to-edit button. While the row is
 * editable, tapping the button opens a decimal number picker, and the chosen value is kept in
 * amount. The row then shows either a currency string with a tick icon or the nothing message with
 * an add icon. The value moves to and from the SkipTicket through restoreFieldDataFromTicket and
 * applyFieldDataToTicket, and the row never blocks a status change. Rows are made through the
 * nested Builder, whose build() creates the currency format from the something message, so that
 * message must be given before build().
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow.editableFieldRows;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder;
import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;

import java.text.DecimalFormat;

import org.javatuples.Pair;

import uk.co.solravan.android.isysuikit.views.workflowElements.EditableFieldRow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.reference.R;

public final class ParkingChargeRow extends EditableFieldRow<SkipJobWorkPhase, SkipTicket> {

    /**
     * Charge in pounds, or null when no charge is set; null is also what applyFieldDataToTicket
     * passes to the ticket in that case.
     */
    private Double amount;
    private ImageView button;
    /**
     * Created in Builder.build() and null before that, so a non-null amount can only be displayed
     * after the row has been built.
     */
    private DecimalFormat currencyFormat;
    private String nothingMessage;
    private String somethingMessage;
    private TextView textView;
    private RelativeLayout topLayout;

    private ParkingChargeRow(final Context context) {
        super(context);
        initialize();
    }
    @Override
    protected RelativeLayout getContainerLayout() {
        return topLayout;
    }
    private void initialize(){
        // The inflated layout must contain topLayout, addButton and textView11, which are looked
        // up next; the casts assume those view types.
        inflate(getContext(), R.layout.tablerow_skip_ticket_button_and_text, this);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        button = (ImageView) findViewById(R.id.addButton);
        textView = (TextView) findViewById(R.id.textView11);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCurrentlyEditable()) {
                    // The host context must be a MainActivity, because its fragment manager shows
                    // the dialog. Decimals are shown and the sign toggle is hidden, so the user
                    // enters a plain amount with pence.
                    NumberPickerBuilder npb = new NumberPickerBuilder()
                            .setFragmentManager(((MainActivity) getContext()).getFragmentManager())
                            .setStyleResId(R.style.BetterPickersDialogFragment_Light)
                            .setDecimalVisibility(View.VISIBLE)
                            .setPlusMinusVisibility(View.INVISIBLE)
                            .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandler() {
                                @Override
                                public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {
                                    // Zero or less clears the charge: entering 0 stores null and
                                    // shows the nothing message, while entering 7.5 stores 7.5 and
                                    // shows it formatted with a tick.
                                    if (fullNumber > 0.00d) {
                                        amount = fullNumber;
                                    } else {
                                        amount = null;
                                    }
                                    setTextAndImage();
                                }
                            });
                    // When a charge already exists the picker opens prefilled with it; otherwise
                    // it starts empty.
                    if (amount != null)
                        npb.setCurrentNumber(amount);
                    npb.show();
                }
            }
        });
    }
    private void setTextAndImage() {
        if (amount == null) {
            textView.setText(nothingMessage);
            button.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.add_inverse);
        } else {
            textView.setText(currencyFormat.format(amount));
            button.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.circle_ticked);
        }
    }
    @Override
    protected Pair<Boolean, String> isRowValidForAdvancingStatus(SkipJobWorkPhase newStatus) {
        return new Pair<Boolean, String>(true, null);//no validation in this row
    }


    @Override
    protected void restoreFieldDataFromTicket(SkipTicket transientTicket) {
        // The ticket's stored charge may be null, and the label and icon are refreshed to match
        // either way.
        amount = transientTicket.getDroidParkingCharge();
        setTextAndImage();
    }

    @Override
    protected SkipTicket applyFieldDataToTicket(SkipTicket transientTicket) {
        transientTicket.setDroidParkingCharge(amount);
        return transientTicket;
    }

    @Override
    protected void clearFieldData() {
        // Only the stored value is reset; the label and icon keep their old state until
        // setTextAndImage runs again, for example on the next restore.
        amount = null;
    }

    @Override
    protected void unlock() {
    }

    @Override
    protected void lock() {
    }

    @Override
    public void notifyUserInvalid(final Activity context, String message) {
        //This Row never complains.
    }
    public static class Builder extends EditableFieldRow.Builder<SkipJobWorkPhase, SkipTicket, ParkingChargeRow, Builder> {
        public Builder(final Context context) {
            super(context);
        }

        public ParkingChargeRow.Builder withNothingMessage(String nothingMessage) {
            // obj is the row under construction held by the base builder; this message is what the
            // row shows while no charge is set.
            obj.nothingMessage = nothingMessage;
            return thisObj;
        }

        public ParkingChargeRow.Builder withSomethingMessage(String somethingMessage) {
            obj.somethingMessage = somethingMessage;
            return thisObj;
        }

        @Override
        protected ParkingChargeRow createObj(Context context) {
            return new ParkingChargeRow(context);
        }

        @Override
        protected ParkingChargeRow.Builder getThis() {
            return this;
        }

        @Override
        public ParkingChargeRow build() {
            // somethingMessage becomes part of the pattern's suffix, so it must be set before
            // build(). For example, 12.5 formats as "£12.50 " followed by the message.
            obj.currencyFormat = new DecimalFormat("£#0.00 " + obj.somethingMessage);
            return super.build();
        }
    }
}
