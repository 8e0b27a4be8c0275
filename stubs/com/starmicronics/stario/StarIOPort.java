/*
 * Stand-in for StarIO's com.starmicronics.stario.StarIOPort (Star Micronics' Bluetooth printer
 * SDK), which needs a printer. No Bluetooth is used:
 * - The printers that exist are named by the Java system property "stario.printers": port names
 *   separated by commas, e.g. "BT:Printer1,BT:Printer2" (none when it is unset). It is read on
 *   every call, so a test or the start command can set or change it at any time.
 * - searchPrinter(target) lists those whose name starts with target (case ignored), e.g. "BT:".
 * - getPort opens one of them; a name not listed fails as a printer that is off or out of reach.
 * - What is written to a port is appended to one file per port, getOutputFile(portName): in the
 *   folder named by the system property "stario.output.dir" (default: java.io.tmpdir), named after
 *   the port with every character other than letters, digits, '.', '-' and '_' made '_', plus
 *   ".prn" (e.g. "BT_Printer1.prn"). The bytes are kept as sent (ESC/POS), so a print can be read.
 * - retreiveStatus (and the checked-block calls) report all clear while the printer is listed and
 *   offline once it is not; writing to a port whose printer is no longer listed, or to a released
 *   port, fails.
 */
package com.starmicronics.stario;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StarIOPort {

    public static final String PRINTERS_PROPERTY = "stario.printers";
    public static final String OUTPUT_DIR_PROPERTY = "stario.output.dir";

    private final String portName;
    private boolean released;

    private StarIOPort(String portName) {
        this.portName = portName;
    }

    public static List<PortInfo> searchPrinter(String target) throws StarIOPortException {
        List<PortInfo> found = new ArrayList<>();
        String prefix = target == null ? "" : target.toUpperCase(Locale.ROOT);
        for (String name : listedPrinters()) {
            if (name.toUpperCase(Locale.ROOT).startsWith(prefix)) {
                found.add(new PortInfo(name, "", ""));
            }
        }
        return found;
    }

    /** Opens the named printer's port; portSettings and the timeout (ms) change nothing here. */
    public static StarIOPort getPort(String portName, String portSettings, int timeoutMillis) throws StarIOPortException {
        if (!isListed(portName)) {
            throw new StarIOPortException("Failed to open port " + portName);
        }
        return new StarIOPort(portName);
    }

    public static void releasePort(StarIOPort port) throws StarIOPortException {
        if (port != null) {
            port.released = true;
        }
    }

    /** The file that what is written to the named port is appended to. */
    public static File getOutputFile(String portName) {
        String dir = System.getProperty(OUTPUT_DIR_PROPERTY, System.getProperty("java.io.tmpdir"));
        return new File(dir, portName.replaceAll("[^A-Za-z0-9._-]", "_") + ".prn");
    }

    public String getPortName() {
        return portName;
    }

    public void writePort(byte[] data, int offset, int size) throws StarIOPortException {
        checkOpen();
        if (!isListed(portName)) {
            throw new StarIOPortException("Printer " + portName + " is not connected");
        }
        File file = getOutputFile(portName);
        synchronized (StarIOPort.class) {
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                out.write(data, offset, size);
            } catch (IOException e) {
                throw new StarIOPortException("Failed to write to " + file + ": " + e.getMessage());
            }
        }
    }

    public StarPrinterStatus retreiveStatus() throws StarIOPortException {
        checkOpen();
        StarPrinterStatus status = new StarPrinterStatus();
        status.offline = !isListed(portName);
        return status;
    }

    /** Status before a block of writes whose printing is to be checked. */
    public StarPrinterStatus beginCheckedBlock() throws StarIOPortException {
        return retreiveStatus();
    }

    /** Status after the block: the stand-in prints everything written at once. */
    public StarPrinterStatus endCheckedBlock() throws StarIOPortException {
        return retreiveStatus();
    }

    private void checkOpen() throws StarIOPortException {
        if (released) {
            throw new StarIOPortException("Port " + portName + " has been released");
        }
    }

    private static boolean isListed(String portName) {
        for (String name : listedPrinters()) {
            if (name.equalsIgnoreCase(portName)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> listedPrinters() {
        List<String> names = new ArrayList<>();
        for (String name : System.getProperty(PRINTERS_PROPERTY, "").split(",")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        return names;
    }
}
