/*
 * Starts the app and checks that the login screen's driver and vehicle lists hold the server's
 * sample names.
 */
package uk.co.solravan.android.weighsoft;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void theAppStartsOnTheLoginScreenWithTheServersDriversAndVehicles() throws Exception {
        app.start().waitFor("Log on");
        // assertEquals on lists is order-sensitive, so the entries must also appear in this order.
        assertEquals(Arrays.asList("Jo Baker", "Sam Carter"), app.entries(R.id.driver));
        assertEquals(Arrays.asList("AB12 CDE", "XY65 FGH"), app.entries(R.id.vehicle));
    }
}
