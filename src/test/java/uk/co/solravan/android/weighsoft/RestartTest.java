package uk.co.solravan.android.weighsoft;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.solravan.android.host.App;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RestartTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void aRestartWithTheUserStillLoggedInGoesStraightToTheStartScreen() throws Exception {
        app.start().login("Sam Carter", "AB12 CDE").waitFor("AB12 CDE Checklist");
        app.main.pause().stop().destroy();
        app.launch().waitFor("AB12 CDE Checklist");
        assertFalse(app.screen().contains("Log on"));
    }
}
