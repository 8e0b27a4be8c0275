/*
 * A workflow row that records when the vehicle arrived at and left the disposal site, each picked
 * as an hour and minute from a 24-hour time picker. The times live in two DateTime fields:
 * restoreFieldDataFromTicket fills them from the ticket, the pickers replace them, and
 * applyFieldDataToTicket writes them back as Dates. In auto mode, set through the Builder, the
 * departure time can't be picked and is stamped with the current time when the ticket is saved.
 * isRowValidForAdvancingStatus blocks a phase change until the times are complete and in order.
 * Click handlers are wired only in Builder.build, so rows must be made through the Builder.
 */
package uk.co.solravan.android.weighsoft.places.disposals.workflow.editableFieldRows;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.javatuples.Pair;
import org.joda.time.DateTime;

import uk.co.solravan.android.isysuikit.views.FancyToast;
import uk.co.solravan.android.isysuikit.views.workflowElements.EditableFieldRow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobDisposalPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.reference.R;

public final class DisposalTimeRow extends EditableFieldRow<SkipJobDisposalPhase, SkipTicket> implements View.OnClickListener {
    private TextView timeInText;
    private TextView timeOutText;
    private ImageView timeInClock;
    private ImageView timeOutClock;

    /**
     * Null means the time has not been set; the validation and the ticket write-back both rely on
     * that.
     */
    private DateTime timeIn;
    private DateTime timeOut;

    private RelativeLayout topLayout;
    private AnimatorSet wiggleAnimationSet;

    /**
     * 24-hour hours and minutes, so 2:05 pm shows as "14:05".
     */
    private final DateFormat df = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

    private DateTime getTimeIn() {
        return timeIn;
    }

    /**
     * Expects a non-null time, since it formats it for the label at once.
     */
    private void setTimeIn(DateTime timeIn) {
        this.timeIn = timeIn;
        timeInText.setText(df.format(timeIn.toDate()));
    }

    private DateTime getTimeOut() {
        return timeOut;
    }

    private void setTimeOut(DateTime timeOut) {
        this.timeOut = timeOut;
        timeOutText.setText(df.format(timeOut.toDate()));
    }

    /**
     * Set only by the Builder before build; it decides whether a departure time can be picked at
     * all.
     */
    private boolean autoOffSiteTime = false;

    @Override
    protected RelativeLayout getContainerLayout() {
        return topLayout;
    }

    ///////////

    // private to disable direct instantiation
    private DisposalTimeRow(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        inflate(getContext(), R.layout.tablerow_skip_ticket_times, this);

        topLayout = (RelativeLayout) findViewById(R.id.topLayout);

        wiggleAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.wiggle);

        timeInText = (TextView) findViewById(R.id.detail);
        timeOutText = (TextView) findViewById(R.id.detail2);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        timeInClock = (ImageView) findViewById(R.id.imageTimeInClock);
        timeOutClock = (ImageView) findViewById(R.id.imageTimeOutClock);

        // Placeholder until a time is restored or picked.
        timeInText.setText(". . . .");
    }

    @Override
    public void onClick(View v) {
        if (isCurrentlyEditable()) {
            // The picker dialogs use this AppCompat light theme instead of the row's own theme.
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), com.canelmas.let.R.style.Platform_V14_AppCompat_Light);

            if (v.getId() == R.id.detail || v.getId() == R.id.imageTimeInClock) {
                DateTime defaultTime;
                // With no time yet, the picker opens at the current time.
                if (timeIn == null) {
                    defaultTime = DateTime.now();
                } else {
                    defaultTime = timeIn;
                }

                TimePickerDialog dialogPickTimeIn = new TimePickerDialog(contextThemeWrapper, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Keeps today's date and replaces only the time: picking 9:05 gives today
                        // at 09:05:00.000.
                        setTimeIn(new DateTime().withTime(hourOfDay, minute, 0, 0));
                    }
                }, defaultTime.getHourOfDay(), defaultTime.getMinuteOfHour(), true);
                dialogPickTimeIn.show();
            } else if (v.getId() == R.id.detail2 || v.getId() == R.id.imageTimeOutClock) {
                DateTime defaultTime;
                if (timeOut == null) {
                    defaultTime = DateTime.now();
                } else {
                    defaultTime = timeOut;
                }

                TimePickerDialog dialogPickTimeOut = new TimePickerDialog(contextThemeWrapper, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Like arrival, the departure is put on today's date, so the check against
                        // arrival compares times within one day.
                        setTimeOut(new DateTime().withTime(hourOfDay, minute, 0, 0));
                    }
                }, defaultTime.getHourOfDay(), defaultTime.getMinuteOfHour(), true);
                dialogPickTimeOut.show();
            }
        }
    }

    @Override
    protected Pair<Boolean, String> isRowValidForAdvancingStatus(SkipJobDisposalPhase newStatus) {
        // Checks run in order and the first failure wins: no arrival time, then a missing
        // departure outside auto mode, then departure before arrival.
        if (timeIn == null) {
            return new Pair<>(false, "The disposal site arrival time must be completed");
        }
        else if (timeOut == null && !autoOffSiteTime) {
            return new Pair<>(false, "Time leaving disposal site must be completed");
        }
        else if (!autoOffSiteTime && timeOut.isBefore(timeIn) && !timeOut.isEqual(timeIn)) {
            return new Pair<>(false, "You cannot have left before you arrived!");
        }
        return new Pair<>(true, null);
    }

    @Override
    protected void restoreFieldDataFromTicket(SkipTicket transientTicket) {
        // A ticket with no arrival time gets the current time, so the row always opens with an
        // arrival filled in.
        if (transientTicket.getDroidTimeOnDisposalSite() != null) {
            setTimeIn(new DateTime(transientTicket.getDroidTimeOnDisposalSite()));
        }
        else {
            setTimeIn(DateTime.now());
        }

        // A missing departure leaves the current field unchanged rather than clearing it.
        if (transientTicket.getDroidTimeOffDisposalSite() != null) {
            setTimeOut(new DateTime(transientTicket.getDroidTimeOffDisposalSite()));
        }
    }

    @Override
    protected SkipTicket applyFieldDataToTicket(SkipTicket transientTicket) {
        if (getTimeIn() != null) {
            transientTicket.setDroidTimeOnDisposalSite(getTimeIn().toDate());
        } else {
            transientTicket.setDroidTimeOnDisposalSite(null);
        }

        if (getTimeOut() != null) {
            transientTicket.setDroidTimeOffDisposalSite(getTimeOut().toDate());
        } else if (autoOffSiteTime) {
            transientTicket.setDroidTimeOffDisposalSite(DateTime.now().toDate());
        } else {
            transientTicket.setDroidTimeOffDisposalSite(null);
        }

        return transientTicket;
    }

    @Override
    protected void clearFieldData() {
        // Both times go back to null, so validation fails until an arrival time is set again.
        timeIn = null;
        timeOut = null;
        timeInText.setText(". . . .");
        if (autoOffSiteTime) {
            // The label shows whether departure will be stamped automatically or must still be
            // picked.
            timeOutText.setText("AUTO");
        }
        else {
            timeOutText.setText(". . . .");
        }
    }

    @Override
    protected void unlock() {

    }

    @Override
    protected void lock() {

    }

    @Override
    public void notifyUserInvalid(android.app.Activity activity, String reason) {
        // Shakes the whole row, then shows the reason anchored to it.
        wiggleAnimationSet.setTarget(topLayout);
        wiggleAnimationSet.start();

        FancyToast.go(activity, reason, topLayout);
    }

    ////////////////////////////////////////////////////
    // inner static builder class

    public static class Builder extends EditableFieldRow.Builder<SkipJobDisposalPhase, SkipTicket, DisposalTimeRow, Builder> {

        public Builder(Context context) {
            super(context);
        }

        public Builder withAutoFillOffsiteTime (boolean param) {
            // Must be set before build, which reads it to choose which views get click listeners.
            obj.autoOffSiteTime = param;
            return this;
        }

        @Override
        protected DisposalTimeRow createObj(Context ctx) {
            return new DisposalTimeRow(ctx);
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public DisposalTimeRow build() {
            // Arrival can always be picked; departure views get listeners only outside auto mode,
            // so taps on them do nothing in auto mode.
            obj.timeInClock.setOnClickListener(obj);
            obj.timeInText.setOnClickListener(obj);

            if (obj.autoOffSiteTime) {
                obj.timeOutText.setText("AUTO");
            } else {
                obj.timeOutClock.setOnClickListener(obj);
                obj.timeOutText.setOnClickListener(obj);
                obj.timeOutText.setText(". . . .");
            }

            return obj;
        }
    }
}
