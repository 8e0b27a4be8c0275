/*
 * Lets the user record an on-site and an off-site time of day for a skip ticket, each picked in a
 * 24-hour time picker and shown as HH:mm. The Builder creates the row and wires the tap listeners,
 * onClick opens a picker, and the private setters store the chosen DateTime and refresh its label
 * together. restoreFieldDataFromTicket and applyFieldDataToTicket copy both times between the
 * ticket and the row, and isRowValidForAdvancingStatus checks them before the status may advance.
 * With auto off-site time on, the off-site time cannot be picked by tap and its label shows AUTO.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow.editableFieldRows;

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
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.reference.R;

public final class WorkTimeRow extends EditableFieldRow<SkipJobWorkPhase, SkipTicket> implements View.OnClickListener {
    /**
     * Call withAutoFillOffsiteTime before build, because build reads the flag to decide which
     * views get tap listeners.
     */
    public static class Builder extends EditableFieldRow.Builder<SkipJobWorkPhase, SkipTicket, WorkTimeRow, Builder> {

        public Builder(Context context) {
            super(context);
        }

        public Builder withAutoFillOffsiteTime(boolean value) {
            obj.autoOffSiteTime = value;
            return getThis();
        }
        
        @Override
        protected WorkTimeRow createObj(Context context) {
            return new WorkTimeRow(context);
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        /**
         * The on-site label and clock icon always get this row as click listener; the off-site
         * pair gets it only when auto-fill is off, so in auto mode the off-site label shows AUTO
         * and ignores taps.
         */
        @Override
        public WorkTimeRow build() {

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

    /**
     * 24-hour hour:minute format shared by both labels, so 9:05 pm shows as 21:05.
     */
    private final DateFormat df = new SimpleDateFormat("HH:mm",  java.util.Locale.ENGLISH);

    /**
     * Null until picked, restored or set; a picked time always carries the current date with
     * seconds and millis zeroed.
     */
    private DateTime timeIn;
    private DateTime timeOut;
    private boolean autoOffSiteTime = false;
    private TextView timeInText;
    private TextView timeOutText;
    private ImageView timeInClock;
    private ImageView timeOutClock;
    private RelativeLayout topLayout;
    private AnimatorSet wiggleAnimationSet;

    private DateTime getTimeIn() {
        return timeIn;
    }

    /**
     * The argument must be non-null, because it is formatted into the label straight away.
     */
    private void setTimeIn(DateTime timeIn) {
        this.timeIn = timeIn;
        timeInText.setText(df.format(this.timeIn.toDate()));
    }

    private DateTime getTimeOut() {
        return timeOut;
    }

    private void setTimeOut(DateTime timeOut) {
        this.timeOut = timeOut;
        timeOutText.setText(df.format(this.timeOut.toDate()));
    }

    @Override
    protected RelativeLayout getContainerLayout() {
        return topLayout;
    }

    private WorkTimeRow(Context context) {
        super(context);
        initialize();
    }

    /**
     * Inflates the row layout into this view, then looks up the labels, clock icons, container and
     * the wiggle animator used by notifyUserInvalid.
     */
    private void initialize() {
        inflate(getContext(), R.layout.tablerow_skip_ticket_times, this);

        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        wiggleAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.wiggle);

        timeInText = (TextView) findViewById(R.id.detail);
        timeOutText = (TextView) findViewById(R.id.detail2);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        timeInClock = (ImageView) findViewById(R.id.imageTimeInClock);
        timeOutClock = (ImageView) findViewById(R.id.imageTimeOutClock);

        timeInText.setText(". . . .");
    }

    @Override
    public void onClick(View v) {

        // While the row is not editable, taps open no picker.
        if (!isCurrentlyEditable()) return;

        Context applyingContext = new ContextThemeWrapper(getContext(), com.canelmas.let.R.style.Platform_V14_AppCompat_Light);

        if (v.getId() == R.id.detail ||
                v.getId() == R.id.imageTimeInClock) {

            // The picker opens on the stored time, or on the current time when none is set yet.
            DateTime defaultTime = timeIn == null ? DateTime.now() : timeIn;

            TimePickerDialog dialogPickTimeIn = new TimePickerDialog(
                    applyingContext,
                    new TimePickerDialog.OnTimeSetListener() {
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // Only hour and minute come from the picker and the date is today's,
                            // so picking 14:30 gives today at 14:30:00.000.
                            setTimeIn(new DateTime().withTime(hourOfDay, minute, 0, 0));
                        }
                    },
                    defaultTime.getHourOfDay(),
                    defaultTime.getMinuteOfHour(),
                    true);

            dialogPickTimeIn.show();

        } else if (v.getId() == R.id.detail2 ||
                v.getId() == R.id.imageTimeOutClock) {

            // Same as the on-site branch, reached only when the off-site views have listeners,
            // that is when auto-fill is off.
            DateTime defaultTime = timeOut == null ? DateTime.now() : timeOut;
            TimePickerDialog dialogPickTimeOut = new TimePickerDialog(
                    applyingContext,
                    new TimePickerDialog.OnTimeSetListener() {
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            setTimeOut(new DateTime().withTime(hourOfDay, minute, 0, 0));
                        }
                    },
                    defaultTime.getHourOfDay(),
                    defaultTime.getMinuteOfHour(),
                    true);

            dialogPickTimeOut.show();
        }
    }

    /**
     * Checks run in order and the first failure is returned with its message. The ordering check
     * runs only with auto-fill off, and by then timeOut is non-null because the second check
     * caught that case. Example: on site 14:30 and off site 14:00 fails, while 14:30 and 14:30
     * passes, as equal times are allowed.
     */
    @Override
    protected Pair<Boolean, String> isRowValidForAdvancingStatus(SkipJobWorkPhase newStatus) {
        if (timeIn == null)
            return new Pair<>(false, "The On Site time must be completed");
        else if (timeOut == null && !autoOffSiteTime)
            return new Pair<>(false, "The Off Site time must be completed");
        else if (!autoOffSiteTime && timeOut.isBefore(timeIn) && !timeOut.isEqual(timeIn))
            return new Pair<>(false, "You cannot have left before you arrived!");

        return new Pair<>(true, null);
    }

    /**
     * A missing on-site time defaults to now, while a missing off-site time leaves the row's
     * current off-site value and label as they were.
     */
    @Override
    protected void restoreFieldDataFromTicket(SkipTicket transientTicket) {
        if (transientTicket.getDroidTimeOnSite() != null)
            setTimeIn(new DateTime(transientTicket.getDroidTimeOnSite()));
        else
            setTimeIn(DateTime.now());

        if (transientTicket.getDroidTimeStop() != null)
            setTimeOut(new DateTime(transientTicket.getDroidTimeStop()));
    }

    /**
     * Writes both times back as Date values, or null for any time not set, so with auto-fill on
     * and no off-site time the ticket's stop time becomes null.
     */
    @Override
    protected SkipTicket applyFieldDataToTicket(SkipTicket transientTicket) {

        if (getTimeIn() != null)
            transientTicket.setDroidTimeOnSite(getTimeIn().toDate());
        else
            transientTicket.setDroidTimeOnSite(null);

        if (getTimeOut() != null)
            transientTicket.setDroidTimeStop(getTimeOut().toDate());
        else
            transientTicket.setDroidTimeStop(null);

        return transientTicket;
    }

    /**
     * Restores the placeholder labels, keeping AUTO on the off-site label in auto-fill mode.
     */
    @Override
    protected void clearFieldData() {
        timeIn = null;
        timeOut = null;
        timeInText.setText(". . . .");

        if (autoOffSiteTime)
            timeOutText.setText("AUTO");
        else
            timeOutText.setText(". . . .");
    }

    @Override
    protected void unlock() {

    }

    @Override
    protected void lock() {

    }

    /**
     * Shakes the row's container with the wiggle animation and shows the message in a toast
     * anchored to that layout.
     */
    @Override
    public void notifyUserInvalid(Activity activity, String message) {
        wiggleAnimationSet.setTarget(topLayout);
        wiggleAnimationSet.start();
        FancyToast.go(activity, message, topLayout);
    }
}
