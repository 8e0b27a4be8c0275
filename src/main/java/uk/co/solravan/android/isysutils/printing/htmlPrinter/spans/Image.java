/*
 * Turns an img element's base64 image data into one ESC/POS raster command. HtmlPrintout calls
 * setSourceFromBase64 after stripping the PNG data-URI prefix. Later, getBytes flattens the bitmap
 * onto white, resizes it and encodes it with StarBitmap as a single command entry.
 */
package uk.co.solravan.android.isysutils.printing.htmlPrinter.spans;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import com.starmicronics.stario.StarIOPortException;

import java.util.ArrayList;
import java.util.List;

import uk.co.solravan.android.isysutils.printing.StarBitmap;
import uk.co.solravan.android.isysutils.printing.htmlPrinter.MPLSpan;
import uk.co.solravan.android.isysutils.utilities.ImageUtils;

public class Image implements MPLSpan {

    private Bitmap source;

    /**
     * Must run before getBytes, which reads source. Decodes with Base64.DEFAULT and builds the
     * bitmap through ImageUtils.blobToBitmap.
     */
    public void setSourceFromBase64(String base64) {
        byte[] imageAsBytes = android.util.Base64.decode(base64, Base64.DEFAULT);
        this.source = ImageUtils.blobToBitmap(imageAsBytes);
    }

    @Override
    public byte[] getHeadBytes() {
        return new byte[] {};
    }

    @Override
    public byte[] getTailBytes() {
        return new byte[] {};
    }

    @Override
    public List<byte[]> getBytes() {
        List<byte[]> commandList = new ArrayList<>();
        StarBitmap starBitmap = new StarBitmap(convert(source), false, 607);
        // If encoding throws StarIOPortException, the trace is printed and an empty list is
        // returned, so this image contributes no bytes.
        try {
            commandList.add(starBitmap.getImageEscPosDataForPrinting(true, true));
        } catch (StarIOPortException e) {
            e.printStackTrace();
        }
        return commandList;
    }

    private Bitmap convert(Bitmap b) {
        Bitmap bitmappible = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888); //create a new bitmap
        Canvas canvas = new Canvas(bitmappible); //canvas to draw to the bitmap
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Filling white first and drawing the image over it makes transparent areas white before
        // the copy is resized with the same 607 value given to StarBitmap.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(b, 0f, 0f, paint);
        return ImageUtils.resizeBitmap(bitmappible, 607, null);
    }
}
