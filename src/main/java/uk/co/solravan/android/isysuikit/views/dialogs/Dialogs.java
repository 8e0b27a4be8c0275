package uk.co.solravan.android.isysuikit.views.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysutils.utilities.StringUtils;

/**
 * A series of highly-specialised dialogs not used often enough to justify keeping current instances
 * in memory during the app's lifetime.
 */
public abstract class Dialogs {

    /** TAG with which to identify the class when logging */
    private static final String TAG = StringUtils.Max23TagFromClass(Dialogs.class);

    //region Brilabex unlicenced
    /**
     * To notify user that the Brilabex navigation is not licenced
     */
    public static final class BrilabexUnlicenced extends ConfirmDialog {

        /** Constructor */
        public BrilabexUnlicenced(Activity activity) {
            // One-button notice. The confirm label is empty, oldKinderhook is the only button text
            // and the last flag is false. Every final notice in this file follows that pattern.
            super(activity,
                    activity.getString(R.string.brilabex_unlicenced_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.navigation_inverse,
                    activity.getString(R.string.brilabex_unlicenced_dialog_large),
                    activity.getString(R.string.brilabex_unlicenced_dialog_small),
                    false);
        }

        /**
         * This override is final in a final class, so the empty body is the whole confirm
         * behaviour of this notice. The other notices here have the same shape.
         */
        @Override protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Settings updated
    /**
     * To notify user that we have just received an OTA post that has
     * resulted in updated app settings. Name designed to display correctly in logs when nested
     */
    public static final class SettingsUpdatedOTA extends ConfirmDialog {

        /** Constructor, initialising with numbers of errors and setting changes */
        public SettingsUpdatedOTA(Activity activity, int errors, int changes) {
            // The small text is built here rather than read from a string resource. For example,
            // errors 2 and changes 5 give "There were 2 errors. 5 settings were changed." The
            // counts are printed as passed and nothing here checks or adjusts them.
            super(activity,
                    activity.getString(R.string.settings_updated_ota_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.cog_inverse,
                    activity.getString(R.string.settings_updated_ota_dialog_large),
                    "There were " + errors + " errors. " + changes + " settings were changed.",
                    false);
        }

        @Override protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Settings updated, but have not been actioned
    /**
     * To notify user that following the last application start up, there are settings
     * received from the server via OTA post that have not yet been implemented */
    public static final class SettingsUpdatedLastOTA extends ConfirmDialog {

        /** Constructor, initialising with numbers of errors and setting changes */
        public SettingsUpdatedLastOTA(Activity activity, int errors, int changes) {
            // Same small-text shape as SettingsUpdatedOTA. Only the title and large text differ,
            // so keep the two wordings in step if either changes.
            super(activity,
                    activity.getString(R.string.settings_updated_last_ota_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.cog_inverse,
                    activity.getString(R.string.settings_updated_last_ota_dialog_large),
                    "There were " + errors + " errors. " + changes + " settings were changed.",
                    false);
        }

        @Override protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Too early to start job
    /**
    * To notify user that it is too early to start the job */
    public static final class TooEarlyToStartJob extends ConfirmDialog {

        /** Constructor, passing starting time in string format */
        public TooEarlyToStartJob(Activity activity, String startTime) {
            // startTime is inserted into the small text's format placeholder exactly as given. No
            // time parsing happens here, so the caller decides its format. String.format uses the
            // default locale.
            super(activity,
                    activity.getString(R.string.too_early_to_start_job_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.blocked,
                    activity.getString(R.string.too_early_to_start_job_dialog_large),
                    String.format(activity.getString(
                            R.string.too_early_to_start_job_dialog_small), startTime),
                    false);
        }

        @Override
        protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Logout warning
    /**
     * To issue the warning that we are about to attempt to log out
     */
    public static final class LogoutWarning extends ConfirmDialog {
        /** Constructor */
        public LogoutWarning(Activity activity) {
            // Title and large text only. The small text is null.
            super(activity,
                    activity.getString(R.string.logout_warning_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.attention,
                    activity.getString(R.string.logout_warning_dialog_large),
                    null,
                    false);
        }
        @Override
        protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Logout in N minutes warning
    /**
     * To issue the warning that we shall shortly attempt an enforced log out
     */
    public static final class LogoutInNMinutesWarning extends ConfirmDialog {
        /** Constructor, taking the minutes until logout and whether to show the small text */
        public LogoutInNMinutesWarning(Activity activity, int minutes, boolean expireOpen) {
            // minutes is formatted into the title, not the body. The small text is present only
            // when expireOpen is true; otherwise it is null.
            super(activity,
                    String.format(activity.getString(R.string.logout_in_n_minutes_warning_dialog_title), minutes),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.attention,
                    activity.getString(R.string.logout_in_n_minutes_warning_dialog_large),
                    expireOpen ? activity.getString(R.string.logout_in_n_minutes_warning_dialog_small) : null,
                    false);
            // Set regardless of expireOpen, so it also applies when the small text is null.
            drawSmallInRed = true;
        }
        @Override
        protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Previous tickets now unavailable
    /**
     * To warn that previous tickets are now unavailable
     */
    public static final class PreviousTicketsNowUnavailable extends ConfirmDialog {
        /** Constructor */
        public PreviousTicketsNowUnavailable(Activity activity) {
            super(activity,
                    activity.getString(R.string.previous_tickets_now_unavailable_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.attention,
                    activity.getString(R.string.previous_tickets_now_unavailable_dialog_large),
                    activity.getString(R.string.previous_tickets_now_unavailable_dialog_small),
                    false);
            // Here the large text is the one drawn in red, not the small text.
            drawLargeInRed = true;
        }
        @Override
        protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Some locations were not found
    /**
     * Warns the user that some locations were not found
     */
    public static final class SomeLocationsNotFound extends ConfirmDialog {
        /** Constructor */
        public SomeLocationsNotFound(Activity activity) {
            super(activity,
                    activity.getString(R.string.some_locations_not_found_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.bug,
                    activity.getString(R.string.some_locations_not_found_dialog_large),
                    null,
                    false);
            // Large text in red with no small text, under the bug icon.
            drawLargeInRed = true;
        }
        @Override
        protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Not enough photos warning: One component type, and it is now different to what it was
    /**
     * Warning that there are not enough photos, because the component type has changed
     */
    public static final class NotEnoughPhotosTypeChanged extends ConfirmDialog {
        /** Standard constructor */
        public NotEnoughPhotosTypeChanged(Activity activity) {
            // Shares its title and icon with NotEnoughPhotos and
            // NotEnoughPhotosForMultipleComponents. Only the large text resource tells the three
            // apart.
            super(activity,
                    activity.getString(R.string.not_enough_photos_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.blocked,
                    activity.getString(R.string.not_enough_photos_dialog_large_type_changed),
                    null,
                    false);

            /* Larger font not required */
        }
        @Override
        protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Not enough photos warning: multiple components involved
    /**
     * Warning that there are not enough photos as required, because more than one
     *  component type is involved
     */
    public static final class NotEnoughPhotosForMultipleComponents extends ConfirmDialog {
        /** Standard constructor */
        public NotEnoughPhotosForMultipleComponents(Activity activity) {
            // Differs from NotEnoughPhotosTypeChanged only in the large text resource.
            super(activity,
                    activity.getString(R.string.not_enough_photos_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.blocked,
                    activity.getString(R.string.not_enough_photos_dialog_large_multiple_items),
                    null,
                    false);

            /* Larger font not required */
        }
        @Override
        protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Payments made from office dialog
    /**
     * Dialog informing user about payments made from office
     */
    public static final class PaymentsMadeFromOffice extends ConfirmDialog {
        /** Standard constructor */
        public PaymentsMadeFromOffice(Activity activity) {
            // Single-message notice: large text only and no red flag set.
            super(activity,
                    activity.getString(R.string.payments_made_from_office_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.coins,
                    activity.getString(R.string.payments_made_from_office_dialog_large),
                    null,
                    false);
            /* Default of no large font is fine */
        }
        @Override protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Not enough photos warning
    /**
     * Warning that there are not enough photos.
     */
    public static final class NotEnoughPhotos extends ConfirmDialog {
        /** Standard constructor */
        public NotEnoughPhotos(Activity activity) {
            // The generic not-enough-photos notice. It has the same title and icon as the two
            // variants above but its own large text.
            super(activity,
                    activity.getString(R.string.not_enough_photos_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.blocked,
                    activity.getString(R.string.not_enough_photos_dialog_large),
                    null,
                    false);
            /* Default of no large font is fine */
        }
        @Override protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Too many photos warning
    /**
     * Warning that there are too many photos.
     */
    public static final class TooManyPhotos extends ConfirmDialog {
        /** Standard constructor */
        public TooManyPhotos(Activity activity) {
            // Uses the camera icon, unlike the not-enough-photos notices, which use the blocked
            // icon.
            super(activity,
                    activity.getString(R.string.too_many_photos_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.camera_inverse,
                    activity.getString(R.string.too_many_photos_dialog_large),
                    null,
                    false);
            /* Default of no large font is fine */
        }
        @Override protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Blocked, which is out of order.
    /** Dialog warning that an attempt to perform a progress stage is out of order */
    public static final class TicketBlockedOutOfOrder extends ConfirmDialog {
        /** Constructor */
        public TicketBlockedOutOfOrder(Activity activity) {
            super(activity,
                    activity.getString(R.string.progress_blocked_out_of_order_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.blocked,
                    activity.getString(R.string.progress_blocked_out_of_order_dialog_large),
                    null,
                    false);
            // The only dialog in this file that sets complainToOffice.
            complainToOffice = true;
        }
        @Override protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Ticket disposed from server
    /** Dialog warning that the ticket has been disposed of on the server */
    public static final class TicketDisposedFromServer extends ConfirmDialog {
        /** Constructor */
        public TicketDisposedFromServer(Activity activity) {
            super(activity,
                    activity.getString(R.string.ticket_disposed_from_server_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.tick_inverse,
                    activity.getString(R.string.ticket_disposed_from_server_dialog_large),
                    activity.getString(R.string.ticket_disposed_from_server_dialog_small),
                    false);
        }
        @Override protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Ticket progress BLOCKED, concurrent operation occurring
    /**
     * This dialog is displayed when ticket progress is blocked by a concurrent operation
     */
    public static final class TicketBlockedConcurrent extends ConfirmDialog {
        /* Constructor, forwarding context */
        public TicketBlockedConcurrent(Activity activity) {
            super(activity,
                    activity.getString(R.string.ticket_progress_blocked_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.blocked,
                    activity.getString(R.string.ticket_progress_blocked_dialog_large),
                    activity.getString(R.string.ticket_progress_blocked_dialog_small),
                    false);
        }
        @Override protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Fragment Blocked, non-data related
    /**
     * under normal operation, this fragment should not be blocked
     */
    public abstract static class FragmentBlocked extends ConfirmDialog {

        /** Constructor - which simply needs the message */
        public FragmentBlocked (Activity activity, String message) {
            // Abstract and without an onConfirm override, so each subclass decides what confirming
            // does. The caller's message becomes the large text verbatim, and there is no small
            // text.
            super(activity,
                    activity.getString(R.string.fragment_blocked_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),  // Is canceller necessary?
                    R.drawable.blocked,
                    message,
                    null,
                    false);
        }
    }
    //endregion

    //region There are notes for this job
    /**
     * Show notes for this job, with all necessary line spaces included
     */
    public static final class JobNotes extends ConfirmDialog {
        /** Constructor, to properly display the string. Expects that escaped characters are already processed.
         * @param activity Parent activity
         * @param notes Notes to be displayed
         */
        public JobNotes(Activity activity, String notes) {
            // notes goes straight into the large text with no trimming or length limit applied
            // here.
            super(activity,
                    activity.getString(R.string.notes_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.hot_water_bottle,
                    notes,
                    null,
                    false);
        }
        @Override protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Vehicle check items skipped
    /**
     * Warning for vehicle check items skipped.
     */
    public static final class VehicleCheckItemsSkipped extends ConfirmDialog {
        /** Standard constructor */
        public VehicleCheckItemsSkipped(Activity activity) {
            // This title resource is also used by VehicleCheckInvalidOdometer, so rewording it
            // changes both dialogs.
            super(activity,
                    activity.getString(R.string.vehicle_checks_skipped_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.blocked,
                    activity.getString(R.string.vehicle_checks_skipped_dialog_large),
                    null,
                    false);
        }
        @Override protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Tracking Diagnostics Blocked
    /**
     * Warning that tracking diagnostics are blocked
     */
    public static final class TrackingDiagnosticsBlocked extends ConfirmDialog {
        /** Standard constructor */
        public TrackingDiagnosticsBlocked(Activity activity) {
            super(activity,
                    activity.getString(R.string.tracking_diagnostics_blocked_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.blocked,
                    activity.getString(R.string.tracking_diagnostics_blocked_dialog_large),
                    null,
                    false);
        }
        @Override protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Printer unavailable
    /**
     * warning that the printer is unavailable
     */
    public static final class PrinterUnavailableWarning extends ConfirmDialog {
        /** Constructor, and that's all */
        public PrinterUnavailableWarning(Activity activity) {
            // Large and small text both come from resources. Nothing about the printer's actual
            // state is passed in.
            super(activity,
                    activity.getString(R.string.printer_unavailable_warning_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),  // Is canceller necessary?
                    R.drawable.blocked,
                    activity.getString(R.string.printer_unavailable_warning_dialog_large),
                    activity.getString(R.string.printer_unavailable_warning_dialog_small),
                    false);
        }
        @Override protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Notifications read help
    /** Dialog to explain how to read the notifications, with a check box */
    public static final class NotificationsReadHelp extends ConfirmDialog {
        /** Constructor */
        public NotificationsReadHelp(Activity activity) {
            super(activity,
                    activity.getString(R.string.notifications_read_help_dialog_title),
                    "",
                    activity.getString(R.string.gotIt),
                    R.drawable.notification_inverse_cropped,
                    activity.getString(R.string.notifications_read_help_dialog_large),
                    activity.getString(R.string.notifications_read_help_dialog_small),
                    false);
            // The only dialog in this file that turns on the check box.
            showCheckBox = true;
        }
        @Override protected final void onConfirm() {
            /* Default of dismiss is fine */
        }
    }
    //endregion

    //region Printer busy warning
    /** Warning that the printer appears to be busy */
    public static final class PrinterBusyWarning extends ConfirmDialog {
        /** Constructor */
        public PrinterBusyWarning(Activity activity) {
            super(activity,
                    activity.getString(R.string.printer_busy_warning_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),  // Is canceller necessary?
                    R.drawable.print,
                    activity.getString(R.string.printer_busy_warning_dialog_large),
                    activity.getString(R.string.printer_busy_warning_dialog_small),
                    false);
        }

        /** Nothing to do */
        @Override protected final void onConfirm() {
            // Do nothing
        }
    }
    //endregion

    // Google API Warning
    /** Dialog to display a Google API warning */
    public static final class GoogleAPIWarning extends ConfirmDialog {
        /** Constructor */
        public GoogleAPIWarning(Activity activity) {
            // The message is fixed. No API status or error detail is passed in.
            super(activity,
                    activity.getString(R.string.google_api_warning_dialog_title),
                    "",
                    activity.getString(R.string.oldKinderhook),  // Is canceller necessary?
                    R.drawable.world,
                    activity.getString(R.string.google_api_warning_dialog_large),
                    activity.getString(R.string.google_api_warning_dialog_small),
                    false);
        }

        /** Nothing to do */
        @Override protected final void onConfirm() {
            // Do nothing
        }
    }

    //region Blocked by pending analysis
    /**
     * User is blocked by a pending analysis.
     * Option is simply to stay, or to analyse now
     */
    public abstract static class BlockedByPendingAnalysis extends ConfirmDialog {

        /** Constructor, which needs the number of the pending analysis ticket */
        public BlockedByPendingAnalysis(Activity activity, String previousTicketNumber) {
            // Two-button question: the confirm label is analyseNow and the final flag is true, as
            // for every abstract question below. previousTicketNumber is formatted into the large
            // text, not the title.
            super(activity,
                    activity.getString(R.string.blocked_by_pending_analysis_dialog_title),
                    activity.getString(R.string.analyseNow),
                    activity.getString(R.string.oldKinderhook),
                    R.drawable.blocked,
                    String.format(activity.getString(R.string.blocked_by_pending_analysis_dialog_large), previousTicketNumber),
                    null,
                    true);
        }
    }
    //endregion

    //region Whether to go to analysis, when mandated
    /**
     * Asks whether to go to the analysis now, or later
     */
    public abstract static class WhetherGoToAnalysisWhenMandated
            extends ConfirmDialog implements DialogInterface.OnCancelListener {
        /**
         * This class declares OnCancelListener without implementing onCancel. A concrete subclass
         * must therefore supply both onCancel and onConfirm.
         */
        public WhetherGoToAnalysisWhenMandated(Activity activity) {
            super(activity,
                    activity.getString(R.string.whether_to_go_to_analysis_dialog_title),
                    activity.getString(R.string.confirm),
                    activity.getString(R.string.later),
                    R.drawable.graph_icon,
                    activity.getString(R.string.whether_to_go_to_analysis_dialog_large),
                    activity.getString(R.string.whether_to_go_to_analysis_dialog_small),
                    true);
            drawLargeInRed = true;
            // Registers this instance as its own cancel listener, so a back-key cancel or any
            // cancel() call reaches the subclass's onCancel.
            setOnCancelListener(this);
        }
    }
    //endregion

    //region Reset Workflow from Paying
    /**
     * Confirms resetting the workflow from the paying step, warning about payment data
     */
    public abstract static class ResetWorkflowFromPaying extends ConfirmDialog {

        /** Normal constructor */
        public ResetWorkflowFromPaying(Activity activity) {
            // Same title and buttons as ResetWorkflow. The difference is the payment data warning
            // as small text.
            super(activity,
                    activity.getString(R.string.reset_workflow_dialog_title),
                    activity.getString(R.string.reset_workflow_yes_button),
                    activity.getString(R.string.cancel),
                    R.drawable.reset_inverse,
                    activity.getString(R.string.reset_workflow_dialog_large),
                    activity.getString(R.string.payment_data_warning),
                    true);
            // Draws that payment warning in red.
            drawSmallInRed = true;
        }
    }
    //endregion

    //region Reset Workflow
    /**
     * Confirms resetting the workflow
     */
    public abstract static class ResetWorkflow extends ConfirmDialog {

        /** Normal constructor */
        public ResetWorkflow(Activity activity) {
            // Plain variant with no small text and no red flag set.
            super(activity,
                    activity.getString(R.string.reset_workflow_dialog_title),
                    activity.getString(R.string.reset_workflow_yes_button),
                    activity.getString(R.string.cancel),
                    R.drawable.reset_inverse,
                    activity.getString(R.string.reset_workflow_dialog_large),
                    null,
                    true);
        }
    }
    //endregion

    //region Retreat Workflow at Paying Step, en-route
    /**
     * User is on paying step and is trying to return to en route.
     * Payment data entered at this point would be lost.
     */
    public abstract static class RetreatWorkflowEnRouteFromPaying extends ConfirmDialog {

        /** Constructor */
        public RetreatWorkflowEnRouteFromPaying(Activity activity) {
            // Same title and large text as RetreatWorkflowEnroute, plus the payment data warning
            // in red. It pairs the same way ResetWorkflowFromPaying pairs with ResetWorkflow.
            super(activity,
                    activity.getString(R.string.retreat_workflow_enroute_warning_dialog_title),
                    activity.getString(R.string.confirm),
                    activity.getString(R.string.cancel),
                    R.drawable.arrow_left_inverse,
                    activity.getString(R.string.retreat_workflow_enroute_warning_dialog_large),
                    activity.getString(R.string.payment_data_warning),
                    true);
            drawSmallInRed = true;
        }

    }
    //endregion

    //region Unable to navigate, due to activity required not being accessible
    /**
     * If the named navigation app is not accessible, unable to navigate
     */
    public abstract static class UnableToNavigateWithActivity extends ConfirmDialog {

        /** Constructor */
        public UnableToNavigateWithActivity(Activity activity, String appName) {
            // appName is formatted into the large text, so the app named in the message is
            // whatever the caller passes.
            super(activity,
                    activity.getString(R.string.unable_to_navigate_with_activity_title),
                    activity.getString(R.string.unable_to_navigate_with_activity_yes_button),
                    activity.getString(R.string.cancel),
                    R.drawable.world,
                    String.format(activity.getString(R.string.unable_to_navigate_with_activity_large), appName),
                    null,
                    true);
        }

    }
    //endregion

    //region Retreat workflow, returning en-route
    /**
     * User is trying to return to en route.
     */
    public abstract static class RetreatWorkflowEnroute extends ConfirmDialog {

        /** Constructor */
        public RetreatWorkflowEnroute(Activity activity) {
            super(activity,
                    activity.getString(R.string.retreat_workflow_enroute_warning_dialog_title),
                    activity.getString(R.string.confirm),
                    activity.getString(R.string.cancel),
                    R.drawable.arrow_left_inverse,
                    activity.getString(R.string.retreat_workflow_enroute_warning_dialog_large),
                    null,
                    true);
        }

    }
    //endregion

    //region Invalid odometer reading
    /** Warning that an invalid odometer reading has been entered.
     *  Callback cancelled = alter reading
     */
    public abstract static class VehicleCheckInvalidOdometer
            extends ConfirmDialog implements DialogInterface.OnCancelListener{
        /* Constructor */
        public VehicleCheckInvalidOdometer(Activity activity) {
            // The cancel side is labelled adjust and, per the class comment, means altering the
            // reading. The subclass handles that in onCancel.
            super(activity,
                    activity.getString(R.string.vehicle_checks_skipped_dialog_title),
                    activity.getString(R.string.confirm),
                    activity.getString(R.string.adjust),
                    R.drawable.vehicle_check_inverse,
                    activity.getString(R.string.vehicle_checks_invalid_odometer_dialog_large),
                    activity.getString(R.string.vehicle_checks_invalid_odometer_dialog_small),
                    true);
            drawLargeInRed = true;
            // Same self-registration as WhetherGoToAnalysisWhenMandated, so the subclass must
            // implement onCancel.
            setOnCancelListener(this);
        }
    }
    //endregion

    //region Confirm logoff
    /**
     * Asks the user to confirm logging off
     */
    public abstract static class ConfirmLogoff extends ConfirmDialog {
        /** Everything we need */
        public ConfirmLogoff(Activity activity) {
            // Title and buttons only: both the large and small texts are null.
            super(activity,
                    activity.getString(R.string.confirm_logoff_dialog_title),
                    activity.getString(R.string.confirm_logoff_yes_button),
                    activity.getString(R.string.cancel),
                    R.drawable.user_icon_centered,
                    null,
                    null,
                    true);
        }
    }
    //endregion

    //region Pre-login disclaimer
    /**
     * Pre-login disclaimer, to be accepted or declined
     */
    public abstract static class PreLoginDisclaimer
            extends ConfirmDialog implements DialogInterface.OnCancelListener {
        /** Everything we need */
        public PreLoginDisclaimer(Activity activity) {
            // decline is the cancel label, so declining arrives through the onCancel registered
            // below.
            super(activity,
                    activity.getString(R.string.login_disclaimer_dialog_title),
                    activity.getString(R.string.accept),
                    activity.getString(R.string.decline),
                    R.drawable.warning,
                    activity.getString(R.string.login_disclaimer_dialog_large),
                    activity.getString(R.string.login_disclaimer_dialog_small),
                    true);
            drawLargeInRed = true;
            // The concrete subclass must implement onCancel, which also receives a back-key
            // cancel.
            setOnCancelListener(this);
        }
    }
    //endregion

}
