/*
 * Robolectric test that an in-progress skip ticket stays the driver's current one across a
 * same-day restart, but is locked with an "Earlier tickets locked" dialog when the app restarts
 * after midnight. The clock is moved through a Joda DateTimeUtils offset. The teardown must
 * therefore put the system clock back before stopping the app, or later tests would run in the
 * next day.
 */
package uk.co.solravan.android.weighsoft.places.tickets;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.SkipTicketSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SkipTicketSteps.SCREEN)
public class TicketLockAtMidnightTest {
    private final App app = new App();

    @After
    public void down() {
        DateTimeUtils.setCurrentMillisSystem();
        app.stop();
    }

    @Test
    public void aTicketLeftInProgressPastMidnightIsLockedWithAWarningAtTheNextRestart() throws Exception {
        new SkipTicketSteps(app).start().open("T5001").go();
        assertEquals("T5001", app.data().getCurrentSkipTicket().getTicketNumber());

        // Restarted the same day: the ticket is still the driver's current one, with no warning.
        app.main.pause().stop().destroy();
        app.launch().waitFor("T5001 - ");
        assertFalse(app.screen(), app.screen().contains("Earlier tickets locked"));
        assertEquals("T5001", app.data().getCurrentSkipTicket().getTicketNumber());

        // Half past midnight (the app reads joda's clock), then restarted: the open ticket of yesterday is locked.
        DateTime now = DateTime.now();
        // The offset is tomorrow's 00:30 minus now. Run at 14:00, it is 10h30m ahead, so every
        // Joda reading in the app lands at half past midnight of the next day.
        DateTimeUtils.setCurrentMillisOffset(now.plusDays(1).withMillisOfDay(0).plusMinutes(30).getMillis() - now.getMillis());
        app.main.pause().stop().destroy();
        app.launch().waitFor("Earlier tickets locked").tap("OK");
        assertNull(app.data().getCurrentSkipTicket());
        assertFalse(app.screen(), app.screen().contains("T5001 - "));
    }
}
