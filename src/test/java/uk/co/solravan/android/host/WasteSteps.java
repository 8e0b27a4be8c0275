package uk.co.solravan.android.host;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import uk.co.solravan.android.weighsoft.reference.R;

/** Steps of the waste analysis and disposal jobs, on top of App and TicketSteps. */
public final class WasteSteps {
    private WasteSteps() {
    }

    /**
     * Starts the app with the office's settings list asking no sign-on check of this fleet, plus the given
     * "Key=value" settings, and logs Sam Carter into AB12 CDE (today's 4 tickets).
     */
    public static App start(App app, String... officeSettings) throws Exception {
        String[] settings = new String[officeSettings.length + 1];
        settings[0] = "VehicleCheckConstraint=0";
        System.arraycopy(officeSettings, 0, settings, 1, officeSettings.length);
        app.start(settings);
        return app.login("Sam Carter", "AB12 CDE");
    }

    /**
     * The office hands AB12 CDE one more ticket (number T + id) in the given state: a 6 yard collection
     * of wood for Reeve Landscapes, tipped at the given outlet.
     */
    public static void handOut(App app, long id, String jobStatus, long outlet) throws Exception {
        int echoes = Collections.frequency(app.host.received(), ECHO);
        app.host.drop("ticket-" + id + ".xml", "<Weighsoft_WeighsoftLiveSkip_Server_TicketListV2><tickets>"
                + "<skipJobId>" + id + "</skipJobId><vehicleId>101</vehicleId><vehicleRegistration>AB12 CDE</vehicleRegistration>"
                + "<ticketNumber>T" + id + "</ticketNumber><ticketDate>{TODAY}T07:00:00</ticketDate><vehicleScheduleOrder>0</vehicleScheduleOrder>"
                + "<jobStatus>" + jobStatus + "</jobStatus><jobType>COL</jobType><ourOrderNo>ORD-" + id + "</ourOrderNo>"
                + "<siteAddressName>Reeve Landscapes</siteAddressName><siteAddressLine1>3 Orchard Close</siteAddressLine1>"
                + "<siteAddressTown>Northfield</siteAddressTown><siteAddressPostcode>NF2 7HJ</siteAddressPostcode>"
                + "<siteContactName>Dana Reeve</siteContactName><latitude>53.3902</latitude><longitude>-1.4553</longitude>"
                + "<accountCode>REEV01</accountCode><accountName>Reeve Landscapes</accountName>"
                + "<tipOutletId>" + outlet + "</tipOutletId><cashSale>false</cashSale><wasteAnalysisRequired>true</wasteAnalysisRequired>"
                + "<containerCode>6YD</containerCode><containerDescription>6 yard skip</containerDescription><permitRequired>false</permitRequired>"
                + "<plannedDeliveryTime>AM</plannedDeliveryTime><wasteTypeId>303</wasteTypeId><eWCCodeId>503</eWCCodeId>"
                + "<waitingTimeChargeable>false</waitingTimeChargeable><consignmentNoteNoRequired>false</consignmentNoteNoRequired>"
                + "</tickets></Weighsoft_WeighsoftLiveSkip_Server_TicketListV2>");
        // The app stores each ticket it receives and reports it back to the office.
        app.host.runUntil("ticket " + id + " at the app", 30000, () -> Collections.frequency(app.host.received(), ECHO) > echoes);
    }

    private static final String ECHO = "Weighsoft_WeighsoftLiveSkip_Mobile_SaveStatusData";

    /** Taps the button (by its description: "More", "Less") of the last row on screen whose title starts with the text. */
    public static void press(App app, String row, String button, int times) throws Exception {
        List<View> titles = Screen.startingWith(app.activity().getWindow().getDecorView(), row);
        View field = titles.get(titles.size() - 1);
        while (Screen.find(field, button).isEmpty()) field = (View) field.getParent();
        for (int i = 0; i < times; i++) app.tap(Screen.find(field, button).get(0));
    }

    /**
     * Works T5003 (an exchange tipped at Eastbrook Landfill, external) from Go to sign-off with no one on
     * site, on the ticket screens; the office's settings (see start) ask no bin numbers, parking or waste
     * type check. Ends back on the ticket, its analysis offered and put off.
     */
    public static void completeExchange(App app) throws Exception {
        complete(app, "T5003", "Report to the site office before lifting", 53.401, -1.4302, "CN-7781");
        app.waitFor("Waste analysis").tap("Later");
    }

    /**
     * Works one of today's tickets (the notes it shows on opening, its site at the given place) from Go to
     * sign-off with no one on site, filling in the consignment note number when one is given.
     */
    public static void complete(App app, String ticket, String notes, double latitude, double longitude, String conNo) throws Exception {
        app.menu("Skip Tickets");
        TicketSteps.open(app, ticket);
        app.waitFor(notes).tap("OK");
        TicketSteps.go(app);
        app.host.fix(latitude, longitude, 0, 0);
        TicketSteps.arrive(app);
        app.waitFor("GPS tag obtained");
        // Left site a minute later (the arrival time keeps its seconds, the picked time has none).
        app.tap("Time off site");
        java.util.Calendar later = java.util.Calendar.getInstance();
        later.add(java.util.Calendar.MINUTE, 1);
        ((android.app.TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(later.get(java.util.Calendar.HOUR_OF_DAY), later.get(java.util.Calendar.MINUTE));
        app.tap("OK");
        if (conNo != null) ((EditText) TicketSteps.inRow(app, "Con No:", R.id.detail)).setText(conNo);
        // Sign-off with no one on site: the slider, then the driver's signature.
        for (int i = 0; i < 3 && !signeeAsked(); i++) {
            app.host.run(1000);
            app.tap("Next step").host.run(2000);
        }
        app.tap(TicketSteps.inDialog(R.id.noos_button)).host.run(1000);
        app.sign();
        app.tap("OK").host.run(1000);
    }

    /** Taps the title bar of a page group over its left (1), middle (2) or right (3) page's third. */
    public static void page(App app, int third) throws Exception {
        app.pressAt(app.activity().findViewById(uk.co.solravan.android.isysuikit.R.id.topBar), (third - 0.5f) / 3f);
    }

    private static boolean signeeAsked() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.noos_button) != null;
    }

    /** Settings for start that keep the ticket screens to what completeExchange fills in. */
    public static final String[] QUICK_TICKETS = {"EnforceWorkOrder=0", "AlwaysDoWasteAnalysisOnASkipJob=0",
            "RequireBinNumbers=0", "ShowParkingTicketField=0", "WasteTypeIsReadOnly=true"};

}
