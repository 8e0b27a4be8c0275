/*
 * Copies a local file, and downloads a URL into external storage on a background thread. copyFile
 * runs on the caller's thread and throws on failure. Downloader is subclassed for its three
 * callbacks: download starts a named thread that runs fetch. fetch makes the folder, checks the
 * HTTP status and streams the body to the file while it reports progress. It ends by calling
 * onError on the paths that fail and return early, or onComplete once the file is closed.
 */
package uk.co.solravan.android.isysutils.utilities;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An enum with no constants can't be instantiated, so it only holds static members.
 */
public enum FileUtils {
    ;

    /**
     * Copies source over destination, making destination's folder when it is missing.
     */
    public static void copyFile(File source, File destination) throws IOException {
        File folder = destination.getParentFile();
        // isDirectory is checked first because mkdirs returns false when the folder already
        // exists. A null parent, from a bare file name, needs no folder.
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("The folder " + folder + " could not be made.");
        }
        // The source is opened before the destination, so a missing source throws before the
        // destination is created or truncated.
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(destination);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // Closing in finally releases both files when a read or write throws, and the
                // IOException still reaches the caller.
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Downloads a URL with an HTTP GET into {@code <external storage>/download<subDirectory><fileName>}
     * (subDirectory starts and ends with "/") on a thread of its own. Progress (tenths of a
     * percent, 0 to 1000, reported when it changes and the server gives the length), errors and
     * completion are reported on that thread.
     */
    public static abstract class Downloader {

        protected abstract void reportProgress(int percentProgress);

        protected abstract void onError(String errorString);

        protected abstract void onComplete(File result);

        public void download(final String url, final String fileName, final String subDirectory) {
            // Each call starts its own thread, and every callback runs on that thread. A subclass
            // that updates views must hand the work to the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetch(url, fileName, subDirectory);
                }
            }, "Downloader").start();
        }

        private void fetch(String url, String fileName, String subDirectory) {
            // The path is joined as text, so subDirectory needs both slashes: "/maps/" gives
            // .../download/maps/ and then the file name.
            File folder = new File(Environment.getExternalStorageDirectory() + "/download" + subDirectory);
            File file = new File(folder, fileName);
            HttpURLConnection connection = null;
            try {
                if (!folder.isDirectory() && !folder.mkdirs()) {
                    onError("The folder " + folder + " could not be made.");
                    return;
                }
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Connecting may take up to 15 seconds, and each read may wait up to 10 seconds
                // for data. A timeout throws an IOException that is reported through onError
                // below.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(10000);
                // getResponseCode sends the request. Any status other than 200 ends with onError
                // before the file is opened, so no file is written.
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    onError("The download failed: HTTP " + status + " " + connection.getResponseMessage());
                    return;
                }
                // getContentLength is -1 when the length is not known, and then no progress is
                // reported at all.
                long length = connection.getContentLength();
                InputStream in = connection.getInputStream();
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long total = 0;
                        int lastTenths = -1;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            total += read;
                            if (length > 0) {
                                // For example, 500,000 of 2,000,000 bytes gives 500,000 * 1000 /
                                // 2,000,000 = 250, that is 25.0%. total is a long, so the product
                                // can't overflow for large files.
                                int tenths = (int) (total * 1000 / length);
                                // Only changes are reported, so a body read in thousands of small
                                // chunks doesn't call reportProgress with the same value again.
                                if (tenths != lastTenths) {
                                    lastTenths = tenths;
                                    reportProgress(tenths);
                                }
                            }
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                // Some IOExceptions have no message, and toString still gives the exception's
                // class. Returning here skips onComplete, while the finally below still
                // disconnects.
                onError(e.getMessage() != null ? e.getMessage() : e.toString());
                return;
            } finally {
                if (connection != null) {
                    // The finally runs on every path, including the early returns, so the
                    // connection is always released.
                    connection.disconnect();
                }
            }
            // onComplete is reached only when no return was taken, after both streams are closed,
            // so the whole body is in the file it receives.
            onComplete(file);
        }
    }
}
