package uk.co.solravan.android.weighsoft.logout;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.TimeZone;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.DriverSteps;
import uk.co.solravan.android.host.TrackingSteps;

import static org.junit.Assert.assertEquals;

/**
 * The service logs out at the next local midnight (prefLogoutMidnightOffsetHours unset) and warns 40 and 10
 * minutes before, on its polls. The device's time zone is set so that midnight is near; switching the
 * setting off and on has the service work the time out again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class AutoLogoutTest {
    private final App app = new App();
    private final DriverSteps driver = new DriverSteps(app);

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void theServiceWarnsFortyAndTenMinutesBeforeMidnightAndThenLogsTheDriverOut() throws Exception {
        TrackingSteps.trackingOn(app, 2);
        app.start("VehicleCheckConstraint=0");
        app.login("Sam Carter", "AB12 CDE").waitFor("T5001");
        driver.menu("Settings");
        driver.adminSettings();

        midnightIn(35 * 60000);
        app.waitFor("Logging out in 40 minutes").tap("OK");
        midnightIn(5 * 60000);
        app.waitFor("Logging out in 10 minutes").tap("OK");
        midnightIn(15000);
        app.waitFor("You have been logged out automatically.").tap("OK");
        app.waitFor("Log on");
        int made = app.data().queryTrackingReportsBackToEarliestTime(1L).size();
        TrackingSteps.fix(app, 51.5, -0.12, 0, 0);
        app.host.run(3000);
        assertEquals(made, app.data().queryTrackingReportsBackToEarliestTime(1L).size());
    }

    /** Sets the device's time zone so that the next midnight is the given time away, and has the service work out its logout time again. */
    private void midnightIn(long millis) throws Exception {
        long day = 86400000L, now = System.currentTimeMillis();
        int offset = (int) (((day - millis - now % day) % day + day) % day);
        DateTimeZone.setDefault(DateTimeZone.forOffsetMillis(offset));
        TimeZone.setDefault(DateTimeZone.getDefault().toTimeZone());
        driver.item("Log out automatically at the end of the day").item("Log out automatically at the end of the day");
    }
}
