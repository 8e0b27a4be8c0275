/*
 * Each span yields its command byte arrays plus head and tail wrapper bytes.
 */
package uk.co.solravan.android.isysutils.printing.htmlPrinter;

import java.util.List;

public interface MPLSpan {
    public List<byte[]> getBytes();
    public byte[] getHeadBytes();
    public byte[] getTailBytes();
}
