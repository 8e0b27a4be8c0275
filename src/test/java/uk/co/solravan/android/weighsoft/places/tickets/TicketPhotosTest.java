/*
 * Robolectric test of a skip ticket's photos. Five are taken, a sixth is refused with a "Too many
 * photos" dialog, and removing one sends a delete call to the server. It then checks that the kept
 * photos are still there after leaving and reopening the ticket.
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SkipTicketSteps.SCREEN)
public class TicketPhotosTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void fivePhotosAtMostAndARemovedOneIsDeletedAtTheServer() throws Exception {
        SkipTicketSteps steps = new SkipTicketSteps(app).start().open("T5001");
        for (int i = 0; i < 5; i++) app.tap("Photo").takePhoto();
        app.tap("Photo");
        assertTrue(app.screen(), app.screen().contains("Too many photos"));
        app.tap("OK");
        app.tap("Remove picture");
        // Waits until the stub server has received five photo uploads and one delete before their
        // bodies are read.
        steps.serverGets("Weighsoft_Mobile_SendPhoto", 5).serverGets("Weighsoft_Mobile_DeletePhoto", 1);
        String deleted = app.host.receivedBodies("Weighsoft_Mobile_DeletePhoto").get(0);
        // the first photo's row was removed
        assertEquals(SkipTicketSteps.field(app.host.receivedBodies("Weighsoft_Mobile_SendPhoto").get(0), "guid"), SkipTicketSteps.field(deleted, "guid"));

        app.tap("Back").waitFor("Outstanding Tickets");
        steps.open("T5001");
        // the ticket opened again shows the four photos kept
        assertEquals(app.screen(), 4, app.screen().split("Remove picture", -1).length - 1);
    }
}
