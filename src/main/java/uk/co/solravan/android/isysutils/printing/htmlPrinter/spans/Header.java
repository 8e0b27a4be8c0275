/*
 * Span for h1 to h3 with no wrapping bytes; its CENTER alignment makes TextSpan.getBytes add its
 * alignment command around the output.
 */
package uk.co.solravan.android.isysutils.printing.htmlPrinter.spans;

public class Header extends TextSpan{
    public Header() {
        alignment = Alignment.CENTER;
    }

    @Override
    public byte[] getHeadBytes() {
        return new byte[] {};
    }

    @Override
    public byte[] getTailBytes() {
        return new byte[] {};
    }
}
