/*
 * Gzip-compresses and decompresses whole byte arrays in memory; decompression reads the stream
 * through IOUtils.
 */
package uk.co.solravan.android.isysutils.utilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public enum Compression {
    ;

    public static byte[] compress(byte[] input) {

        ByteArrayOutputStream os = new ByteArrayOutputStream(input.length);
        byte[] compressed = null;
        try {
            try {
                GZIPOutputStream gos = new GZIPOutputStream(os);
                gos.write(input);
                // Closing writes the gzip trailer, so it must happen before toByteArray or the
                // output is truncated.
                gos.close();
                compressed = os.toByteArray();


            } catch (IOException e) {
                // On failure compressed stays null, so callers get null rather than an exception.
                e.printStackTrace();

            }
        } finally {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }

        return compressed;
    }

    public static byte[] decompress(byte[] compressed) throws IOException {

        // TODO streaming decompression into an output stream would be better

        ByteArrayInputStream is = new ByteArrayInputStream(compressed);
        // 32 bytes is the inflater's input buffer size; it sets read chunking, not a limit on the
        // output.
        GZIPInputStream gis = new GZIPInputStream(is, 32 /* Buffer size */);

        byte[] out = IOUtils.readBinaryStream(gis);

        gis.close();
        is.close();

        return out;

    }
}
