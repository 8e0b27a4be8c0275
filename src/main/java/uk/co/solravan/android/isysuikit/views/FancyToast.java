package uk.co.solravan.android.isysuikit.views;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysutils.utilities.ViewUtils;

/**
 * A warning toast: white bold text on the warning red, shown just below the view it is about.
 */
public class FancyToast {

    /**
     * Shows message for a long toast's time. With an anchor that is laid out, the toast sits
     * below the anchor's left edge; otherwise it takes the usual toast position.
     */
    public static void go(Activity activity, String message, View anchor) {
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);

        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextColor(ContextCompat.getColor(activity, R.color.white));
        text.setBackgroundColor(ContextCompat.getColor(activity, R.color.red));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        text.setTypeface(text.getTypeface(), Typeface.BOLD);
        int padding = ViewUtils.dpToPixels(activity, 12);
        text.setPadding(padding, padding, padding, padding);
        toast.setView(text);

        if (anchor != null && anchor.getWidth() > 0) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            toast.setGravity(Gravity.TOP | Gravity.START, location[0], location[1] + anchor.getHeight());
        }
        toast.show();
    }
}
