package uk.co.solravan.android.isysutils.printing.htmlPrinter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to hold the list of ESC/POS commands.
 * Commands are added as they are parsed and pulled out when complete.
 * Currently just adds the standard reset and new line characters.
 */

public class MPL {
    private ArrayList<byte[]> list = new ArrayList<>();
    boolean finished;

    public MPL() {
        list.add(new byte[]{0x1B, 0x40});
    }

    /**
     * Adds a command to the list
     * @param span The span whose commands are added.
     * @see MPLSpan
     */
    public final void addSpan(MPLSpan span) {
        if (finished) {
            throw new RuntimeException("Spans were added after the command list was finished!");
        }

        List<byte[]> bytes = span.getBytes();

        if (null != bytes) {
            list.addAll(bytes);
        }
    }

    /**
     * Flags the list as finished and adds a precautionary new line character and new line char
     */
    public void finishCommandList() {
        try {
            list.add("\n\n".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (!finished) {
            finished = true;
            list.add(new byte[]{0x0a});
        }
    }

    /**
     * Returns the list of commands
     * @return The list of commands generated when parsing HTML
     */
    public ArrayList<byte[]> getCommands() {
        if (!finished) {
            throw new RuntimeException("The command list was requested before it was finished!");
        }
        return list;
    }
}
