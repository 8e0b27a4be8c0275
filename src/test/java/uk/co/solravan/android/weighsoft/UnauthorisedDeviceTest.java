/*
 * Starts the server at the app's connection URL, then lists some other device as the only
 * authorised one before launch. The app must show its device ID and a QR code image.
 */
package uk.co.solravan.android.weighsoft;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.weighsoft.reference.R;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnauthorisedDeviceTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void aDeviceTheServerDoesNotListGetsItsDeviceIdAndQrCode() throws Exception {
        // The server is started on its own, not through app.start, so the authorised list can be
        // written before the app first launches.
        app.host.startServer(app.app.getString(R.string.connection_url));
        Files.write(app.host.data.resolve("authorised.txt"), "DROIDsome-other-device\n".getBytes("UTF-8"));
        app.launch().waitFor("Device ID: DROID");
        ImageView qr = (ImageView) app.activity().findViewById(uk.co.solravan.android.isysuikit.R.id.qrPlaceholder);
        // Being shown with a BitmapDrawable confirms an image was put in the placeholder, not just
        // that the view is visible.
        assertTrue(qr.isShown() && qr.getDrawable() instanceof BitmapDrawable);
    }
}
