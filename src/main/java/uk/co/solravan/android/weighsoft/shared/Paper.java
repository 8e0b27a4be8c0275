/*
 * A WebView that records the default display's size when constructed and, on each layout pass,
 * forces its own layout params to that display width and a height of 9000 px, with plain Chrome
 * and view clients installed so pages render inside it.
 */
package uk.co.solravan.android.weighsoft.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Paper extends WebView {
    private int width;
    private int height;

    public Paper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public Paper(Context context) {
        super(context);
        initialize();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Resized on a layout pass, when the size differs, to the full display width taken at
        // construction, not the parent's width, and to a fixed height of 9000 px.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(this.width, 9000);
        } else if (params.width == this.width && params.height == 9000) {
            // Returning when the params already match stops setLayoutParams from requesting yet
            // another layout pass, which would otherwise repeat without end.
            return;
        }
        params.width = this.width;
        params.height = 9000;

        this.setLayoutParams(params);
    }

    private void initialize() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        setWebChromeClient(new WebChromeClient() {
        });
        // A default WebViewClient keeps link navigation inside this view rather than handing URLs
        // to another app.
        setWebViewClient(new WebViewClient());
    }
}
