package uk.co.solravan.android.isysutils.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Bitmaps to and from the bytes stored in the database and sent to the server, and scaling. A null
 * bitmap or blob gives null, so a missing image stays missing through a chain of calls.
 */
public enum ImageUtils {
    ;

    /**
     * PNG: lossless, and it keeps the transparency of a signature.
     */
    public static byte[] bitmapToBlob(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Decodes PNG, JPEG or any other format BitmapFactory reads; bytes it cannot decode give null.
     */
    public static Bitmap blobToBitmap(byte[] blob) {
        if (blob == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(blob, 0, blob.length);
    }

    /**
     * Scales the bitmap to the given width. A null height keeps the bitmap's proportions, for
     * example 800x600 scaled to width 200 gives 200x150.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, Integer height) {
        if (bitmap == null) {
            return null;
        }
        int newHeight = height != null
                ? height
                : Math.max(1, Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, newHeight, true);
    }

    /**
     * Reads an image file scaled to the given width, keeping its proportions. The file is decoded
     * at the largest power-of-two reduction that is still at least that wide, so a large camera
     * picture never has to fit in memory at full size. A file that is no image gives null.
     */
    public static Bitmap getScaledImageFromFile(File file, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        int sampleSize = 1;
        while (width > 0 && options.outWidth / (sampleSize * 2) >= width) {
            sampleSize *= 2;
        }

        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return resizeBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options), width, null);
    }
}
