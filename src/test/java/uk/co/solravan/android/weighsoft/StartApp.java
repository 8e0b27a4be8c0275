package uk.co.solravan.android.weighsoft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.weighsoft.reference.R;

/**
 * The start command (README): starts the stand-in server with its sample data, launches the app from its
 * launcher under Robolectric and prints what is on screen as it changes, until the login screen shows.
 * Not part of the test run: mvn -q test -Dtest=StartApp -Dtest.quiet=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        App app = new App();
        try {
            app.start();
            final String[] shown = {""};
            app.host.runUntil("the login screen", 120000, () -> {
                String now = app.screen();
                if (!now.equals(shown[0])) System.out.println("==== on screen ====\n" + (shown[0] = now));
                return app.activity().findViewById(R.id.logon) != null && app.activity().findViewById(R.id.logon).isShown();
            });
        } finally {
            app.stop();
        }
    }
}
