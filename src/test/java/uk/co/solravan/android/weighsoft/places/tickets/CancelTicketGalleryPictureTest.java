/*
 * Cancels ticket T5002 with a photo taken from the gallery and checks that both the cancellation
 * and the photo reach the server. SkipTicketSteps opens the ticket and counts what the server
 * received.
 */
package uk.co.solravan.android.weighsoft.places.tickets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.SkipTicketSteps;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SkipTicketSteps.SCREEN)
public class CancelTicketGalleryPictureTest {
    /**
     * A fresh App per test, so no state carries over between tests.
     */
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void aCancelWithAPictureFromTheGalleryReachesTheServer() throws Exception {
        // Logs in and opens ticket T5002.
        SkipTicketSteps steps = new SkipTicketSteps(app).start().open("T5002");
        // The photo comes from the library instead of the camera, and Confirm then goes on to the
        // signature.
        app.tap("Cancel job").tap("Choose from library").pickPhoto().tap("Confirm");
        app.sign();
        app.tap("OK");
        // Exactly one cancellation and one photo message must arrive.
        steps.serverGets("Weighsoft_WeighsoftLiveSkip_Mobile_CancelTicket", 1).serverGets("Weighsoft_Mobile_SendPhoto", 1);
        // The photo is sent tagged as a cancellation picture.
        assertTrue(app.host.receivedBodies("Weighsoft_Mobile_SendPhoto").get(0).contains("Cancellation"));
    }
}
