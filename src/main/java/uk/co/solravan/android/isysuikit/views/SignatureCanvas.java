package uk.co.solravan.android.isysuikit.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A signing pad: finger strokes are drawn as black lines and kept, and getSignature hands them
 * back as a bitmap on white. The signature becomes valid once a stroke has been drawn (a finger
 * put down, moved and lifted) or a saved signature has been restored; the listener hears of it
 * once each time it becomes valid.
 */
public class SignatureCanvas extends View {

    /** Told when the pad first holds a usable signature, and again after each clearCanvas. */
    public interface OnSignatureBecomesValidListener {
        void onSignatureNowValid();
    }

    private static final float STROKE_WIDTH_DP = 3f;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /** Every stroke drawn since the last clear. */
    private final Path strokes = new Path();
    /** A signature handed to restoreSignature, drawn beneath the strokes and scaled to the view. */
    private Bitmap restoredSignature;
    private boolean strokeMoved;
    private boolean valid;
    private OnSignatureBecomesValidListener listener;

    public SignatureCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(STROKE_WIDTH_DP * getResources().getDisplayMetrics().density);
    }

    public void setOnSignatureBecomesValidListener(OnSignatureBecomesValidListener listener) {
        this.listener = listener;
    }

    /** Wipes the pad; the signature is invalid until something is signed again. */
    public void clearCanvas() {
        strokes.reset();
        restoredSignature = null;
        valid = false;
        invalidate();
    }

    /**
     * Shows a signature taken earlier (from getSignature) and counts it as valid. It may be called
     * before the view is laid out: the bitmap is scaled to the view whenever it is drawn.
     */
    public void restoreSignature(Bitmap signature) {
        strokes.reset();
        restoredSignature = signature;
        invalidate();
        if (signature != null) {
            becomeValid();
        }
    }

    /**
     * The signature as the view's size in pixels, black on white. Before the view has been laid
     * out this is the restored signature, if any, or null.
     */
    public Bitmap getSignature() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return restoredSignature;
        }
        Bitmap signature = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(signature);
        canvas.drawColor(Color.WHITE);
        drawSignature(canvas);
        return signature;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSignature(canvas);
    }

    private void drawSignature(Canvas canvas) {
        if (restoredSignature != null) {
            canvas.drawBitmap(restoredSignature, null, new Rect(0, 0, getWidth(), getHeight()), bitmapPaint);
        }
        canvas.drawPath(strokes, strokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                strokes.moveTo(x, y);
                strokeMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The points batched into this event are drawn too, so fast strokes keep their shape.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    strokes.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                strokes.lineTo(x, y);
                strokeMoved = true;
                break;
            case MotionEvent.ACTION_UP:
                strokes.lineTo(x, y);
                if (strokeMoved) {
                    becomeValid();
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void becomeValid() {
        if (!valid) {
            valid = true;
            if (listener != null) {
                listener.onSignatureNowValid();
            }
        }
    }
}
