package uk.co.solravan.android.isysutils.printing.htmlPrinter.spans;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import uk.co.solravan.android.isysutils.printing.htmlPrinter.MPLSpan;

/**
 * Base class for different elements. All derived classes must implement getHeadBytes and getTailBytes.
 * Determines which characters wrap the text.
 */

public abstract class TextSpan implements MPLSpan {
    public enum Alignment {LEFT, RIGHT, CENTER}

    private static byte[] alignmentCommand = {};
    protected Alignment alignment;
    List<MPLSpan> spanList = new ArrayList<>();
    private String text = "";

    public void setAlignment(Alignment alignement) {
        this.alignment = alignement;
    }

    /**
     * The text value of the object
     * @param value From an html node
     */
    public void setText(String value) { //TODO: May need to sanitise this to ensure no non-supported characters are output
        this.text = value;
    }

    /**
     * Adds an MPL span object to the inner list
     */
    public void addSpan(MPLSpan span) {
        spanList.add(span);
    }

    public byte[] getText() {
        byte[] rawData;
        try {
            rawData = text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            rawData = text.getBytes();
        }
        return rawData;
    }

    /**
     * Returns the list of byte arrays for this object
     * @return A list that contains all the instructions for this element
     */
    @Override
    public List<byte[]> getBytes() {
        List<byte[]> commandList = new ArrayList<>();

        if (this.alignment == Alignment.CENTER) {
            commandList.add(alignmentCommand);
        }
        commandList.add(getHeadBytes());
        commandList.add(getText());
        for (MPLSpan span : spanList) {
            commandList.addAll(span.getBytes());
        }
        commandList.add(getTailBytes());

        if (this.alignment == Alignment.CENTER) {
            commandList.add(alignmentCommand);
        }
        return commandList;
    }
}
