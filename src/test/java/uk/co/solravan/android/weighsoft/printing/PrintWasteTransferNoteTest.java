/*
 * Robolectric test that a cancelled ticket's waste transfer note prints with its status, today's
 * date and the customer and office data. The printer is off when the ticket is reopened, so Print
 * starts dimmed. The printer is then turned on and a Bluetooth state broadcast is sent, so the app
 * checks again and lights the button before the note is printed.
 */
package uk.co.solravan.android.weighsoft.printing;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import uk.co.solravan.android.host.App;
import uk.co.solravan.android.host.PrintSteps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrintWasteTransferNoteTest {
    private final App app = new App();

    @After
    public void down() {
        app.stop();
    }

    @Test
    public void theNoteOfACancelledTicketPrintsItsDataWithItsDate() throws Exception {
        File paper = PrintSteps.printerOn();
        PrintSteps.start(app, "VehicleCheckConstraint=0");
        PrintSteps.choosePrinter(app);
        PrintSteps.printerOff();
        PrintSteps.cancelAndReopen(app, "T5001 - 8YD 08:00 - 10:00 DEL", "No access to site");
        assertFalse("print button dimmed", app.view("Print").isEnabled());
        // The printer is switched on while the ticket shows; the phone's Bluetooth has the app look again.
        paper = PrintSteps.printerOn();
        app.app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        app.host.runUntil("print button lit", 10000, () -> app.view("Print").isEnabled());
        app.tap("Print");
        PrintSteps.waitForPrint(app, paper, "Vehicle:  AB12 CDE");
        String note = PrintSteps.printed(paper);
        // Today's date in the dd/MM/yyyy form the note prints, with day and month each padded to
        // two digits and a four-digit year.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        for (String line : new String[]{"WASTE TRANSFER NOTE", "Ticket:  T5001", "Status:  CANCELLED", "Date:  " + today,
                "Holt Builders Ltd", "Our order:  ORD-5001", "Office:  01632 960000", "Driver:  Sam Carter"})
            assertTrue(line + " in:\n" + note, note.contains(line));
    }
}
