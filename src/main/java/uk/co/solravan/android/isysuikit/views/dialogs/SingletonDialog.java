/*
 * Shows at most one dialog of this kind at a time, and lays a blurred snapshot of the owning
 * activity's window behind it. show() goes through a static slot that stays taken until onStop
 * clears it. superShow displays the dialog and schedules a blur job, which blurs the decor root
 * with RenderScript and hands the bitmap to the activity's overlay image on the main thread. A
 * shared flag lets onStop cancel a blur that has not finished.
 */
package uk.co.solravan.android.isysuikit.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.concurrent.atomic.AtomicBoolean;

import uk.co.solravan.android.isysuikit.applicationFramework.DecorOverlayActivity;

/**
 * An alternative custom alert dialog that can only be shown once at a time.
 */
public abstract class SingletonDialog<BaseActivity extends Activity & DecorOverlayActivity> extends Dialog {

    private AtomicBoolean isBackgroundBlurred = new AtomicBoolean(false);
    private ImageView overlayImage;
    private Bitmap blurredBackground;
    /**
     * Holds the dialog currently showing; while it is non-null, show() on any other instance does
     * nothing until onStop sets it back to null.
     */
    private static volatile SingletonDialog instance = null;
    private Handler threadHandler = new Handler();
    /**
     * Created once from the first dialog's activity and then reused by every later dialog.
     */
    private static RenderScript renderScript;
    protected BaseActivity baseActivity;

    public SingletonDialog(BaseActivity context) {
        super(context);
        baseActivity = context;
    }

    @SuppressWarnings("unused")
    public SingletonDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
        baseActivity = context;
    }

    /**
     * Returns true when the given dialog took the slot and was shown, and false when another
     * dialog already holds it; show() drops this result.
     */
    private static <T extends SingletonDialog> boolean showSingleton(T singletonInstance) {
        if (instance == null){
            synchronized (SingletonDialog.class){
                instance = singletonInstance;
                if (renderScript == null) { renderScript = RenderScript.create(instance.baseActivity); }
                instance.superShow();
                return true;
            }
        }
        return false;
    }

    @Override
    final public void show() { showSingleton(this); }

    @Override
    protected void onStop() {
        // Clearing the flag first makes a pending blur job, or its pending main-thread post, skip
        // its work.
        isBackgroundBlurred.set(false);
        ViewGroup decorRoot = baseActivity.getDecorRoot();
        decorRoot.destroyDrawingCache();
        decorRoot.setDrawingCacheEnabled(false);
        blurredBackground = null;
        overlayImage.setImageResource(0);
        overlayImage.setVisibility(View.GONE);
        super.onStop();
        baseActivity = null;
        // Freeing the slot here is what lets the next show() call succeed.
        instance = null;
    }

    @SuppressWarnings("unchecked")
    protected void superShow() {
        // Falls back to the owner activity when an earlier onStop cleared the field, so the same
        // dialog can be shown again.
        if (baseActivity == null) { baseActivity = (BaseActivity) getOwnerActivity(); }
        super.show();
        overlayImage = baseActivity.getDecorOverlay();
        // getAndSet stops a second show before onStop from scheduling another blur.
        if (!isBackgroundBlurred.getAndSet(true)) {
            threadHandler.postDelayed(blurBackground, 43);
        }
    }

    private final Runnable blurBackground = new Runnable() {
        @Override
        public void run() {
            if (isBackgroundBlurred.get() && baseActivity != null) {
                final ViewGroup decor = baseActivity.getDecorRoot();
                decor.setDrawingCacheEnabled(true);
                blurredBackground = null;
                decor.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                // The snapshot is taken before the cache is switched off and destroyed just below.
                blurredBackground = Bitmap.createBitmap(decor.getDrawingCache());
                decor.setDrawingCacheEnabled(false);
                decor.destroyDrawingCache();

                Allocation input = Allocation.createFromBitmap(renderScript, blurredBackground);
                Allocation output = Allocation.createTyped(renderScript, input.getType());
                ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

                script.setRadius(18f);
                script.setInput(input);
                script.forEach(output);
                // The blurred pixels overwrite the snapshot bitmap, and then the allocations and
                // the script are released.
                output.copyTo(blurredBackground);
                input.destroy();
                output.destroy();
                script.destroy();

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because onStop may have run between posting this and
                        // running it.
                        if (isBackgroundBlurred.get() && baseActivity != null) {
                            overlayImage.setImageBitmap(blurredBackground);
                            overlayImage.setVisibility(View.VISIBLE);
                        }
                        decor.invalidate();
                    }
                });
            }
        }
    };

}
