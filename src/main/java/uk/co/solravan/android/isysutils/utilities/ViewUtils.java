package uk.co.solravan.android.isysutils.utilities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public enum ViewUtils {
    ;

    public static int dpToPixels(Activity activity, int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the view and animates its layout height from its present height (0 when it is GONE)
     * to targetHeight pixels. A negative targetHeight (WRAP_CONTENT or MATCH_PARENT) animates to
     * the height the view measures and leaves that layout value set at the end.
     */
    public static void expand(View view, int targetHeight) {
        int endHeight = targetHeight;
        if (targetHeight < 0) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            if (view.getParent() instanceof View && ((View) view.getParent()).getWidth() > 0) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
            }
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            endHeight = view.getMeasuredHeight();
        }
        int startHeight = view.getVisibility() == View.GONE ? 0 : view.getHeight();

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = startHeight;
        view.setLayoutParams(lp);
        view.setVisibility(View.VISIBLE);

        animateHeight(view, startHeight, endHeight, targetHeight, View.VISIBLE);
    }

    /**
     * Animates the view's layout height down to 1 pixel and then makes it INVISIBLE, the collapsed
     * state that CollapsableRow also sets without animation.
     */
    public static void collapse(View view) {
        animateHeight(view, view.getHeight(), 1, 1, View.INVISIBLE);
    }

    /** Runs at one pixel per density unit and millisecond, so short distances take short times. */
    private static void animateHeight(final View view, int from, int to, final int finalHeight, final int finalVisibility) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        float density = view.getResources().getDisplayMetrics().density;
        animator.setDuration(Math.max(1L, (long) (Math.abs(to - from) / density)));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = finalHeight;
                view.setLayoutParams(lp);
                view.setVisibility(finalVisibility);
            }
        });
        animator.start();
    }
}
