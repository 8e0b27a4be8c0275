/*
 * Renders the final row of the checklist, where the odometer reading, its unit and an extra note
 * are entered and the checks are submitted. The reading is picked in a number dialog and kept in
 * odoReading, which stays UNSET until a non-negative value is chosen; the km/miles toggle drives
 * selectedUnit, which sets the dialog label and whether getKilometers converts. Releasing the
 * submit button refuses an unset reading, asks for confirmation of zero, then stores the reading
 * and unit for the session's vehicle and notifies the listener. The context must be a MainActivity
 * and the session must have a current vehicle.
 */
package uk.co.solravan.android.weighsoft.places.checks.performChecks;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder;
import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;

import java.text.DecimalFormat;

import uk.co.solravan.android.isysuikit.views.FancyToast;
import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysutils.utilities.UnitConversions;
import uk.co.solravan.android.isysutils.utilities.ViewUtils;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.places.checks.VehicleCheckStorageUtils;
import uk.co.solravan.android.weighsoft.reference.R;

@SuppressLint("ViewConstructor")
public class VehicleCheckListFooter extends TableRow {


    /**
     * Sentinel for no reading picked yet; the picker never stores a value below 0, so it cannot
     * clash with a real reading.
     */
    private final int UNSET = -1;
    private static int ASSUMED_MAXIMUM_KM_DONE_BETWEEN_VEHICLE_CHECKS = 1500;
    private static int ASSUMED_MAXIMUM_MILES_DONE_BETWEEN_BEHICLE_CHECKS = 999;
    private ToggleButton kmMToggle;
    private TextView tv_km;
    private TextView tv_m;
    private EditText extraNotes;
    private TextView odo;
    private DecimalFormat numberFormat;
    private Weighsoft.Units selectedUnit = Weighsoft.Units.KILOMETERS;
    private int odoReading = UNSET;
    private OnSubmitVehicleChecksListener onSubmitVehicleChecksListener;
    private AnimatorSet wiggleAnimationSet;

    public void setOnSubmitVehicleChecksListener(OnSubmitVehicleChecksListener listener) {
        onSubmitVehicleChecksListener = listener;
    }

    public VehicleCheckListFooter(Context context, ViewGroup container) {
        super(context);
        init();
    }

    /**
     * In kilometre mode the stored number is returned as is, otherwise it is converted from miles;
     * the UNSET value -1 goes through the same path.
     */
    public int getKilometers() {
        return selectedUnit == Weighsoft.Units.KILOMETERS ? odoReading : UnitConversions.convertToKM(odoReading);
    }

    public String getExtraNote() {
        return extraNotes.getText().toString();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tablerow_vehicle_check_footer, this, true);

        wiggleAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.wiggle);
        // Groups thousands with commas, so 123456 shows as "123,456".
        numberFormat = new DecimalFormat("###,###");

        kmMToggle = (ToggleButton) findViewById(R.id.toggle_unit);
        tv_km = (TextView) findViewById(R.id.textView_km);
        tv_m = (TextView) findViewById(R.id.textView_m);
        extraNotes = (EditText) findViewById(R.id.extraNote);
        odo = (TextView) findViewById(R.id.odo);

        // The stored flag means kilometres when true, matching continueSubmission, which saves
        // !isChecked; negating it makes checked mean miles.
        kmMToggle.setChecked(!VehicleCheckStorageUtils.retrieveLastOdometerUnit(getContext(), Weighsoft.data(getContext()).getCurrentWeighsoftSession().getVehicle()));
        // setChecked above ran before any change listener was attached, so the labels and
        // selectedUnit are drawn here directly.
        drawToggleStatus(kmMToggle.isChecked());


        // Placeholder text while odoReading is still UNSET; it is replaced once the picker sets a
        // value.
        odo.setText("0,000");
        odo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });

        // Switching unit only relabels; an already picked odoReading keeps its number, which is
        // then read in the new unit.
        kmMToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                drawToggleStatus(isChecked);
            }
        });

        ImageView submitButton = (ImageView) findViewById(R.id.submitButton);

        ImageView extraNoteButton = (ImageView) findViewById(R.id.extraNoteButton);

        extraNoteButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN must be consumed, or the view does not receive the matching
                // ACTION_UP where the note field is opened.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        return true;
                    case MotionEvent.ACTION_OUTSIDE:
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (extraNotes.getVisibility() == GONE) {
                            ViewUtils.expand(extraNotes, 200);
                        }
                        extraNotes.requestFocus();
                        return true;
                    default:
                        return false;
                }
            }
        });


        submitButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        return true;
                    case MotionEvent.ACTION_OUTSIDE:
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Checked on release: an unset reading shakes the odometer and asks for
                        // it, a zero reading opens a confirmation whose cancel reopens the picker
                        // and whose confirm submits, and any other value submits at once.
                        if (UNSET == odoReading) {
                            odoError();
                            return false;
                        } else if (odoReading == 0) {
                            new Dialogs.VehicleCheckInvalidOdometer((MainActivity) getContext()) {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    showPicker();
                                }

                                @Override
                                protected void onConfirm() {
                                    continueSubmission();
                                }
                            }.show();
                            return false;
                        } else {
                            continueSubmission();
                        }
                        return false;

                    default:
                        return false;
                }
            }
        });
    }

    private void continueSubmission() {
        // The reading is saved in the unit shown, not converted, with the unit flag true for
        // kilometres; both are keyed to the session's current vehicle before the listener, if set,
        // is told.
        VehicleCheckStorageUtils.saveOdometerReading(getContext(), Weighsoft.data(getContext()).getCurrentWeighsoftSession().getVehicle(), odoReading);
        VehicleCheckStorageUtils.saveOdometerUnit(getContext(), Weighsoft.data(getContext()).getCurrentWeighsoftSession().getVehicle(), !kmMToggle.isChecked());
        if (onSubmitVehicleChecksListener != null) {
            onSubmitVehicleChecksListener.onSubmitVehicleChecks();
        }
    }

    private void showPicker() {

        // The dialog allows whole numbers from 0 to 999999, hides the decimal point and sign, and
        // is shown through MainActivity's fragment manager.
        NumberPickerBuilder numberPickerBuilder = new NumberPickerBuilder()
                .setFragmentManager(((MainActivity) getContext()).getFragmentManager())
                .setStyleResId(R.style.BetterPickersDialogFragment_Light)
                .setDecimalVisibility(View.INVISIBLE)
                .setPlusMinusVisibility(View.INVISIBLE)
                .setMaxNumber(999999)
                .setMinNumber(0)
                .addNumberPickerDialogHandler(new NumberPickerDialogFragment.NumberPickerDialogHandler() {
                    @Override
                    public void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber) {
                        // Negative results are ignored; otherwise fullNumber is cast to int,
                        // dropping any fraction, and shown with thousands grouping.
                        if (!isNegative) {
                            odoReading = (int) fullNumber;
                            odo.setText(numberFormat.format(odoReading));
                        }
                    }
                });

        if (selectedUnit == Weighsoft.Units.KILOMETERS) {
            numberPickerBuilder.setLabelText("km");
        } else {
            numberPickerBuilder.setLabelText("m");
        }
        // An unset reading opens the dialog at 0 rather than at -1.
        numberPickerBuilder.setCurrentNumber(odoReading == -1 ? 0 : odoReading);

        numberPickerBuilder.show();
    }

    private void odoError() {
        // The wiggle animator is retargeted to the odometer each time, then a toast anchored to it
        // asks for the reading.
        wiggleAnimationSet.setTarget(odo);
        wiggleAnimationSet.start();
        FancyToast.go(((Activity) getContext()), "Please report the odometer reading", odo);
    }

    private void drawToggleStatus(boolean isChecked) {
        // Checked means miles: the km label turns #678be9 and the m label white; unchecked is the
        // reverse and selects kilometres.
        if (isChecked) {
            selectedUnit = Weighsoft.Units.MILES;
            tv_km.setTextColor(Color.parseColor("#678be9"));
            tv_m.setTextColor(Color.parseColor("#ffffff"));
        } else {
            selectedUnit = Weighsoft.Units.KILOMETERS;
            tv_km.setTextColor(Color.parseColor("#ffffff"));
            tv_m.setTextColor(Color.parseColor("#678be9"));
        }
    }

    public interface OnSubmitVehicleChecksListener {
        void onSubmitVehicleChecks();
    }
}
