/*
 * Tests office events on a ticket the driver is viewing but has not started. A de-assign for T5002
 * closes it and removes it from the list. A new ticket, T5005, is then built by copying the first
 * stored ticket and changing its ids and time. The new ticket must appear in the list and raise a
 * system notification.
 */
package uk.co.solravan.android.weighsoft.places.tickets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.SkipTicketSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import android.app.NotificationManager;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SkipTicketSteps.SCREEN)
public class OfficeEventsOnViewedTicketTest {
    /**
     * A fresh App per test, so no state carries over between tests.
     */
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void theViewedTicketTakenAwayClosesItAndANewTicketIsAnnouncedAndListed() throws Exception {
        new SkipTicketSteps(app).start().open("T5002");
        // De-assigns T5002 while its details are open.
        app.host.drop("d2.xml", "<Weighsoft_WeighsoftLiveSkip_Server_DeAssign><hostId>5002</hostId><ticketNo>T5002</ticketNo>"
                + "<timestamp>{TODAY}T09:15:00</timestamp><vehicleRegistration>AB12 CDE</vehicleRegistration><createdBy>Office</createdBy>"
                + "</Weighsoft_WeighsoftLiveSkip_Server_DeAssign>");
        app.waitFor("Ticket de-assigned");
        app.tap("OK");
        // "T5002 - " no longer appears, so its row has left the list.
        assertFalse(app.screen(), app.screen().contains("T5002 - "));
        // Reads the stored copy of today's ticket list, to reuse one ticket's XML.
        String today = new String(java.nio.file.Files.readAllBytes(app.host.data.resolve("tickets/101/today.xml")), "UTF-8");
        // Takes the first ticket element. The +10 is the length of "</tickets>", so the closing
        // tag is included.
        String first = today.substring(today.indexOf("<tickets>"), today.indexOf("</tickets>") + 10);
        // Each "5001" becomes "5005" and 08:00:00 becomes 15:00:00, giving a distinct ticket T5005
        // later in the day.
        app.host.drop("t5.xml", "<Weighsoft_WeighsoftLiveSkip_Server_TicketListV2>" + first.replace("5001", "5005").replace("08:00:00", "15:00:00")
                + "</Weighsoft_WeighsoftLiveSkip_Server_TicketListV2>");
        // T5005 appears in the list.
        app.waitFor("T5005 - ");
        NotificationManager notifications = (NotificationManager) app.app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // At least one notification must have been posted.
        assertFalse(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
