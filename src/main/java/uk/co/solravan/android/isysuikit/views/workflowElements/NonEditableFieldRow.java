/*
 * Defines a table row that only displays ticket data: subclasses fill it in onRestore and can use
 * joinLines to turn a set of optional lines into a title and a detail text.
 */
package uk.co.solravan.android.isysuikit.views.workflowElements;

import android.content.Context;
import android.widget.TableRow;

import uk.co.solravan.android.isysutils.IsysTicketWorkflow;

public abstract class NonEditableFieldRow<Ticket> extends TableRow {
    public NonEditableFieldRow(Context context) {
        super(context);
    }
    public abstract void onRestore(IsysTicketWorkflow startingStatus, Ticket transientTicket);

    /**
     * Returns a two-element array: the first non-empty line is the title and the remaining
     * non-empty lines, each followed by a newline, form the detail, so ("A", null, "B", "C") gives
     * ["A", "B\nC\n"]. With no non-empty line the result is [emptyTitleMessage, null]; with one it
     * is [line, emptyDetailMessage].
     */
    protected static String[] joinLines(String emptyTitleMessage, String emptyDetailMessage, String... lines) {

        String[] out = null;

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < lines.length; i++) {
            if (lines[i] != null && lines[i].length() > 0) {
                if (out == null) {
                    out = new String[2];
                    out[0] = lines[i];
                } else {
                    sb.append(lines[i]).append('\n');
                }
            }
        }

        if (out == null) {
            out = new String[2];
            out[0] = emptyTitleMessage;
        } else {
            if (sb.toString().length() < 1) {
                out[1] = emptyDetailMessage;
            } else {
                out[1] = sb.toString();
            }
        }

        return out;

    }

}
