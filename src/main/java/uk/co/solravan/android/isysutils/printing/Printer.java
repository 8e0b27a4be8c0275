package uk.co.solravan.android.isysutils.printing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.common.util.concurrent.Uninterruptibles;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.stario.StarPrinterStatus;

import de.greenrobot.event.EventBus;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The StarIO printer named by its port (e.g. "BT:..."). One printer thread makes every port call
 * and runs every print job, in the order asked. Whether the printer was reachable the last time
 * it was tried is cached; each refresh posts PrinterReady or PrinterUnavailable on EventBus.
 */
public enum Printer {
    ;

    private static final String TAG = "printing";
    /** The settings the print jobs open the port with (HtmlPrintout passes the same). */
    private static final String PORT_SETTINGS = "portable;escpos;1";
    /** Milliseconds a port may take to open. */
    private static final int PORT_TIMEOUT = 10000;
    /** Milliseconds a caller waits for the printer thread to take up its job before refusing it as busy. */
    private static final long TAKE_UP_WAIT = 1000;

    private static final ExecutorService printerThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "Printer");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** False until a check or a print has reached the printer. */
    private static volatile boolean available;

    public static boolean isPrinterAvailable() {
        return available;
    }

    /**
     * Runs the worker on the printer thread with the given context.
     *
     * @throws PrinterUnavailableException when the printer was not reachable when last tried
     * @throws PrinterBusyException        when another job holds the printer, or the printer thread
     *                                     does not take the job up within a second
     */
    public static void executeOnPrinterThread(Context context, final PrinterWorker worker)
            throws PrinterUnavailableException, PrinterBusyException {
        if (!available) {
            throw new PrinterUnavailableException();
        }
        worker.setContext(context);
        final AtomicBoolean takenUp = new AtomicBoolean(false);
        final AtomicBoolean acquired = new AtomicBoolean(false);
        final CountDownLatch answered = new CountDownLatch(1);
        printerThread.execute(new Runnable() {
            @Override
            public void run() {
                if (!takenUp.compareAndSet(false, true)) {
                    return; // the caller has given up on this job
                }
                // PrinterWorker.run unlocks the worker lock, and only the thread holding it may,
                // so the lock is taken here on the printer thread.
                acquired.set(worker.acquire());
                answered.countDown();
                if (acquired.get()) {
                    worker.run();
                }
            }
        });
        if (!Uninterruptibles.awaitUninterruptibly(answered, TAKE_UP_WAIT, TimeUnit.MILLISECONDS)
                && takenUp.compareAndSet(false, true)) {
            throw new PrinterBusyException();
        }
        // Taken up, if only just as the wait ended: the answer comes at once.
        Uninterruptibles.awaitUninterruptibly(answered);
        if (!acquired.get()) {
            throw new PrinterBusyException();
        }
    }

    /** Tries the printer on the printer thread, refreshing the cached availability. */
    public static void quietCheckStatus(final String portName) {
        printerThread.execute(new Runnable() {
            @Override
            public void run() {
                refresh(portName);
            }
        });
    }

    /** As quietCheckStatus, then shows the user what the printer reported. */
    public static void checkStatus(final Activity activity, final String portName) {
        printerThread.execute(new Runnable() {
            @Override
            public void run() {
                String problem = refresh(portName);
                tell(activity, "Printer status", problem == null ? "The printer " + portName + " is ready." : problem);
            }
        });
    }

    /** Prints a test page on the printer thread and shows the user whether it was printed. */
    public static void testPrint(final Activity activity, final String portName) {
        printerThread.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<byte[]> page = new ArrayList<>();
                page.add(new byte[]{0x1B, 0x40});
                page.add(("Test print\n" + portName + "\n\n\n").getBytes(Charset.forName("UTF-8")));
                String problem = send(portName, PORT_SETTINGS, page);
                setAvailable(problem == null);
                tell(activity, "Test print", problem == null ? "A test page was sent to the printer " + portName + "." : problem);
            }
        });
    }

    /**
     * Writes the commands to the printer's port, in order, and refreshes the cached availability.
     * Called on the printer thread.
     */
    public static void sendCommand(Context context, String portName, String portSettings, ArrayList<byte[]> commands) {
        String problem = send(portName, portSettings, commands);
        if (problem != null) {
            Log.w(TAG, "Not printed: " + problem);
        }
        setAvailable(problem == null);
    }

    /** @return null when the printer is ready, else what is wrong, for the user */
    private static String refresh(String portName) {
        String problem = null;
        StarIOPort port = null;
        try {
            port = StarIOPort.getPort(checkChosen(portName), PORT_SETTINGS, PORT_TIMEOUT);
            problem = problemOf(port.retreiveStatus());
        } catch (StarIOPortException e) {
            problem = unreachable(portName, e);
        } finally {
            release(port);
        }
        setAvailable(problem == null);
        return problem;
    }

    /** @return null when every command was written, else what is wrong, for the user */
    private static String send(String portName, String portSettings, ArrayList<byte[]> commands) {
        StarIOPort port = null;
        try {
            port = StarIOPort.getPort(checkChosen(portName), portSettings, PORT_TIMEOUT);
            String problem = problemOf(port.beginCheckedBlock());
            if (problem != null) {
                return problem;
            }
            for (byte[] command : commands) {
                port.writePort(command, 0, command.length);
            }
            return problemOf(port.endCheckedBlock());
        } catch (StarIOPortException e) {
            return unreachable(portName, e);
        } finally {
            release(port);
        }
    }

    private static String checkChosen(String portName) throws StarIOPortException {
        if (portName == null || portName.isEmpty()) {
            throw new StarIOPortException("No printer chosen");
        }
        return portName;
    }

    private static String unreachable(String portName, StarIOPortException e) {
        Log.w(TAG, "Printer " + portName + ": " + e.getMessage());
        if (portName == null || portName.isEmpty()) {
            return "No printer has been chosen in the settings.";
        }
        return "The printer " + portName + " cannot be reached. Check that it is switched on and in range.";
    }

    private static String problemOf(StarPrinterStatus status) {
        if (status.coverOpen) {
            return "The printer's cover is open.";
        }
        if (status.receiptPaperEmpty) {
            return "The printer is out of paper.";
        }
        if (status.offline) {
            return "The printer is offline.";
        }
        return null;
    }

    private static void release(StarIOPort port) {
        if (port != null) {
            try {
                StarIOPort.releasePort(port);
            } catch (StarIOPortException e) {
                Log.w(TAG, "Port not released: " + e.getMessage());
            }
        }
    }

    private static void setAvailable(boolean value) {
        available = value;
        EventBus.getDefault().post(value ? new PrinterReady() : new PrinterUnavailable());
    }

    /** Shows the message in a dialog over the activity, on the main thread. */
    private static void tell(final Activity activity, final String title, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            }
        });
    }
}
