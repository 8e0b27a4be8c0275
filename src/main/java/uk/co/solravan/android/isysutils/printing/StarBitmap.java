package uk.co.solravan.android.isysutils.printing;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.starmicronics.stario.StarIOPortException;

/**
 * A picture made ready for an ESC/POS printer: one bit per dot, black where the picture is dark,
 * sent as a GS v 0 raster image.
 */
public class StarBitmap {

    private final Bitmap picture;

    /**
     * @param picture    the picture; transparent parts print as white
     * @param dithering  not used: every picture is thresholded (the only caller passes false)
     * @param maxWidth   width in dots that a wider picture is scaled down to, keeping its aspect
     */
    public StarBitmap(Bitmap picture, boolean dithering, int maxWidth) {
        if (picture.getWidth() > maxWidth) {
            int height = Math.max(1, Math.round((float) picture.getHeight() * maxWidth / picture.getWidth()));
            picture = Bitmap.createScaledBitmap(picture, maxWidth, height, true);
        }
        this.picture = picture;
    }

    /**
     * The GS v 0 command printing the picture: 1D 76 30 00, bytes per row and rows (each low byte
     * first), then the rows, eight dots a byte, leftmost dot in the high bit.
     *
     * @param compress not used: GS v 0 has no compressed form
     * @param pageMode not used: the raster image prints the same in either mode
     * @throws StarIOPortException when the picture has more rows than the command can carry
     */
    public byte[] getImageEscPosDataForPrinting(boolean compress, boolean pageMode) throws StarIOPortException {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int bytesPerRow = (width + 7) / 8;
        if (height > 0xFFFF) {
            throw new StarIOPortException("Picture too tall to print: " + height + " rows");
        }

        byte[] data = new byte[8 + bytesPerRow * height];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        data[4] = (byte) (bytesPerRow & 0xFF);
        data[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        data[6] = (byte) (height & 0xFF);
        data[7] = (byte) ((height >> 8) & 0xFF);

        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            picture.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (isDark(row[x])) {
                    data[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }

    /** Luminance of the colour laid over white, below half prints black. */
    private static boolean isDark(int argb) {
        int alpha = Color.alpha(argb);
        int white = 255 * (255 - alpha);
        int r = (Color.red(argb) * alpha + white) / 255;
        int g = (Color.green(argb) * alpha + white) / 255;
        int b = (Color.blue(argb) * alpha + white) / 255;
        return (r * 299 + g * 587 + b * 114) / 1000 < 128;
    }
}
