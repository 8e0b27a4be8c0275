/*
 * Span for br that emits carriage return and line feed after any text and children.
 */
package uk.co.solravan.android.isysutils.printing.htmlPrinter.spans;

public class LineBreak extends TextSpan {
    @Override
    public byte[] getHeadBytes() {
        return new byte[] {};
    }

    @Override
    public byte[] getTailBytes() {
        return new byte[]{0x0d, 0x0a};
    }
}
