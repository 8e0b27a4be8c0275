/*
 * Span for td and li that indents with two ASCII spaces and ends each cell with CR LF.
 */
package uk.co.solravan.android.isysutils.printing.htmlPrinter.spans;

public class TD extends TextSpan{
    @Override
    public byte[] getHeadBytes() {
        return new byte[] {32,32};
    }

    @Override
    public byte[] getTailBytes() {
        return new byte[]{0x0d, 0x0a};
    }
}
