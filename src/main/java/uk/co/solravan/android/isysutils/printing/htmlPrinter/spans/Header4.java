/*
 * Span for h4, centred like Header, but ending with carriage return and line feed so following
 * content starts a new line.
 */
package uk.co.solravan.android.isysutils.printing.htmlPrinter.spans;

public class Header4 extends TextSpan{
    public Header4() {
        alignment = Alignment.CENTER;
    }

    @Override
    public byte[] getHeadBytes() {
        return new byte[]{};
    }

    @Override
    public byte[] getTailBytes() {
        return new byte[]{13, 10};
    }
}
