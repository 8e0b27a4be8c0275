/*
 * Adds no wrapping bytes; HtmlPrintout uses it for text nodes and the root span.
 */
package uk.co.solravan.android.isysutils.printing.htmlPrinter.spans;

public class Default extends TextSpan {
    @Override
    public byte[] getHeadBytes() {
        return new byte[] {};
    }
    @Override
    public byte[] getTailBytes() {
        return new byte[] {};
    }
}
