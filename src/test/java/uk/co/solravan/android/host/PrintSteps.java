package uk.co.solravan.android.host;

import android.app.Dialog;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.starmicronics.stario.StarIOPort;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowDialog;

import uk.co.solravan.android.isysuikit.R;

/** Steps for the printing jobs: the printer device, list rows, the drawer. */
public final class PrintSteps {
    public static final String PORT = "BT:Printer1";

    private PrintSteps() {
    }

    /** The host's part: a Bluetooth printer named PORT is switched on and in range; its paper is a fresh file. */
    public static File printerOn() throws Exception {
        File dir = Files.createTempDirectory("printer").toFile();
        System.setProperty(StarIOPort.OUTPUT_DIR_PROPERTY, dir.getPath());
        System.setProperty(StarIOPort.PRINTERS_PROPERTY, PORT);
        return StarIOPort.getOutputFile(PORT);
    }

    /**
     * Starts the app with the office's settings changed as "Key=value" (e.g. "VehicleCheckConstraint=0": no
     * start-of-shift check), and logs in Sam Carter on AB12 CDE (today's 4 tickets).
     */
    public static App start(App app, String... officeSettings) throws Exception {
        return app.start(officeSettings).login("Sam Carter", "AB12 CDE");
    }

    /** The host's part: the printer is switched off. */
    public static void printerOff() {
        System.setProperty(StarIOPort.PRINTERS_PROPERTY, "");
    }

    /** What the printer has printed so far, as text. */
    public static String printed(File paper) throws Exception {
        return paper.exists() ? new String(Files.readAllBytes(paper.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Runs the app until the printer has printed the text. */
    public static void waitForPrint(App app, File paper, String text) throws Exception {
        app.host.runUntil("'" + text + "' printed", 30000, () -> printed(paper).contains(text));
    }

    /** Touches the view's centre through its window, as a finger does (lists and gestures see it too). */
    public static void touch(App app, View view) throws Exception {
        app.touch(view).host.run(200);
    }

    /** Touches the row of a list (drawer, settings, a dialog's list) that shows the text, scrolling to it first. */
    public static void tapRow(App app, String text) throws Exception {
        touch(app, scrollTo(app, text));
    }

    /** Scrolls the list on top, as a person would, until a row shows the text. */
    private static View scrollTo(App app, String text) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return app.view(text);
            } catch (AssertionError notShown) {
                AbsListView list = firstList(app.activity().getWindow().getDecorView());
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) list = firstList(dialog.getWindow().getDecorView());
                if (list == null || i > 20) throw notShown;
                list.scrollListBy(list.getHeight() / 2);
                app.host.run(100);
            }
        }
    }

    private static AbsListView firstList(View view) {
        if (!view.isShown()) return null;
        if (view instanceof AbsListView && !(view.getParent() instanceof DrawerLayout)) return (AbsListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AbsListView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Chooses the printer in Settings, as a person does: Printer address, the printer found, OK. */
    public static void choosePrinter(App app) throws Exception {
        app.menu("Settings");
        tapRow(app, "Printer address");
        tapRow(app, PORT);
        app.tap("OK");
    }

    /**
     * Cancels the ticket (its list row's text) through its Cancel button: the reason, then "no one on site";
     * then opens it again from the processed tickets, where its waste transfer note can be printed.
     */
    public static void cancelAndReopen(App app, String row, String reason) throws Exception {
        app.menu("Skip Tickets");
        app.waitFor(row);
        tapRow(app, row);
        app.waitFor("Job notes").tap("OK");
        app.tap("Cancel job").pick(uk.co.solravan.android.weighsoft.reference.R.id.reason, reason).tap("Confirm");
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.noos_button));
        app.host.run(2000);
        touch(app, app.view("Right page"));
        tapRow(app, row);
        app.waitFor("Job notes").tap("OK");
    }

    /**
     * Works the ticket (its row in today's list) to COMPLETE: go, arrive, GPS tag ignored, waste type confirmed,
     * "no one on site", the driver's signature. Needs the office settings AutoFillOffSiteTime=true and
     * RequireBinNumbers=false.
     */
    public static void complete(App app, String row) throws Exception {
        tapRow(app, row);
        app.waitFor("Job notes").tap("OK");
        app.tap("Next step").tap("Confirm").tap("Next step").tap("Confirm");
        app.tap("GPS tag").tap("Ignore GPS tag");
        View wasteType = app.view("Confirm Waste Type");
        while (wasteType.findViewById(uk.co.solravan.android.weighsoft.reference.R.id.addButton) == null) wasteType = (View) wasteType.getParent();
        app.tap(wasteType.findViewById(uk.co.solravan.android.weighsoft.reference.R.id.addButton)).tap("Confirm");
        app.tap("Next step");
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.noos_button));
        app.host.run(1500);
        app.sign().tap("OK");
        app.host.run(3000);
    }

    /** The host's part: the printer takes its data only when fed (the paper becomes a pipe that feed() reads). */
    public static void slowPaper(File paper) throws Exception {
        if (new ProcessBuilder("mkfifo", paper.getPath()).start().waitFor() != 0) throw new IllegalStateException("no mkfifo");
    }

    /** The host's part: the slow printer takes what it is sent from now on; the buffer fills with it. */
    public static StringBuffer feed(File paper) {
        StringBuffer printed = new StringBuffer();
        Thread printer = new Thread(() -> {
            byte[] buffer = new byte[4096];
            // The printer keeps the pipe open at its end too, so the app's port may open and close as it writes.
            try (java.io.FileInputStream in = new java.io.FileInputStream(paper);
                 java.io.FileOutputStream keep = new java.io.FileOutputStream(paper)) {
                for (int n; (n = in.read(buffer)) > 0; ) printed.append(new String(buffer, 0, n, StandardCharsets.ISO_8859_1));
            } catch (java.io.IOException e) {
                printed.append(e);
            }
        }, "printer");
        printer.setDaemon(true);
        printer.start();
        return printed;
    }
}
