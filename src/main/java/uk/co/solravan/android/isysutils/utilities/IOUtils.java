package uk.co.solravan.android.isysutils.utilities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public enum IOUtils {
    ;

    /**
     * Reads the stream to its end and returns every byte read. The stream is left open.
     */
    public static byte[] readBinaryStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /**
     * Reads the stream to its end as UTF-8 text, bufSize characters at a time.
     */
    public static String slurp(InputStream in, int bufSize) throws IOException {
        StringBuilder out = new StringBuilder();
        char[] buffer = new char[bufSize];
        Reader reader = new InputStreamReader(in, "UTF-8");
        int read;
        while ((read = reader.read(buffer, 0, bufSize)) != -1) {
            out.append(buffer, 0, read);
        }
        return out.toString();
    }
}
