/*
 * Full-screen, non-cancellable dialog that collects a signature and hands control to the
 * subclass's onConfirm or noos. The yes button stays dimmed and unclickable until the
 * SignatureCanvas reports a valid signature. Clicking yes plays a scale animation and, when it
 * ends, dismisses the dialog and calls onConfirm. A "no one on site" toggle, unless hidden by
 * preference, dismisses the dialog and calls noos when switched on. Two preferences decide whether
 * the containers are drawn upside down and whether the toggle is shown, and dismiss restores the
 * system UI flags set in onCreate.
 */
package uk.co.solravan.android.isysuikit.views.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zcw.togglebutton.ToggleButton;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.views.SignatureCanvas;
import uk.co.solravan.android.isysutils.utilities.StringUtils;

/**
 * Shows a sign cancel for a customer.
 * <p/>
 * Unless hidden by preference, a "no one on site" slider is also displayed.
 */
public abstract class CustomerSignCancelDialog extends SingletonDialog implements View.OnClickListener {

    private static final String TAG = StringUtils.Max23TagFromClass(CustomerSignCancelDialog.class);
    private SignatureCanvas signatureView;
    private TextView yes;

    public CustomerSignCancelDialog(Activity mainActivity) {
        super(mainActivity, R.style.IsysSmooth_Dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public String getDefaultSharedPreferencesFileName() {
        // Builds the default preferences file name from the package name: a package "a.b" gives
        // "a.b_preferences".
        return getContext().getPackageName() + "_preferences";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Together with the empty onBackPressed below, this keeps the dialog open until a button
        // or the toggle closes it.
        setCancelable(false);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_sign_cancel_customer);

        // Width stays full screen, but height becomes wrap_content, replacing the MATCH_PARENT
        // height set in the constructor.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        final View decorView = getWindow().getDecorView();

        // hide the status bar while the dialog is showing; cleared again in dismiss()
        final int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        signatureView = (SignatureCanvas) findViewById(R.id.message);
        yes = (TextView) findViewById(R.id.btn_yes);
        // The dimmed button has no click listener yet, so tapping it does nothing until a
        // signature is valid.
        yes.setAlpha(0.3f);

        signatureView.setOnSignatureBecomesValidListener(new SignatureCanvas.OnSignatureBecomesValidListener() {
            @Override
            public void onSignatureNowValid() {
                yes.setAlpha(1f);
                // The listener is attached only at this point; if validity is reported again, the
                // same listener is simply set again.
                yes.setOnClickListener(CustomerSignCancelDialog.this);
            }
        });

        final String sharedPreferencesFileName = getDefaultSharedPreferencesFileName();
        final SharedPreferences sharedPrefs = getContext().getSharedPreferences(sharedPreferencesFileName, Context.MODE_PRIVATE);
        // Defaults: the toggle is shown and the containers are rotated unless the preferences say
        // otherwise.
        final boolean prefSkipHideNoOneOnSiteButton = sharedPrefs.getBoolean("prefSkipHideNoOneOnSiteButton", false);
        final boolean prefRotateCustomerElements = sharedPrefs.getBoolean("prefRotateCustomerElements", true);

        final ToggleButton noosSlider = (ToggleButton) findViewById(R.id.noos_button);
        final RelativeLayout noosContainer = (RelativeLayout) findViewById(R.id.relativeLayout);
        final RelativeLayout mainContainer = (RelativeLayout) findViewById(R.id.main_container);

        if (prefRotateCustomerElements) {
            // Turns both containers upside down by rotating them 180 degrees.
            noosContainer.setRotation(180f);
            mainContainer.setRotation(180f);
        }

        noosSlider.setAnimate(true);
        if (prefSkipHideNoOneOnSiteButton) {
            // This is the same view as noosContainer, so the toggle disappears with it and no
            // toggle listener is attached.
            findViewById(R.id.relativeLayout).setVisibility(View.GONE);
        } else {
            noosSlider.setOnToggleChanged(
                    new ToggleButton.OnToggleChanged() {
                        @Override
                        public void onToggle(boolean checked) {
                            // Only switching on acts; dismiss runs first, so noos runs with the
                            // dialog closed.
                            if (checked) {
                                dismiss();
                                noos();
                            }
                        }
                    });
        }
    }

    /**
     * Called when the 'no one on site' slider is switched on.
     */
    protected abstract void noos();

    /**
     * Can be used to get the bitmap data representing the signature that has just been collected
     * by this dialog.
     *
     * @return the formatted signature as a collection of pixels.
     */
    public Bitmap getSignature() {
        // signatureView is assigned in onCreate, so this throws NullPointerException if called
        // before the dialog is created.
        return signatureView.getSignature();
    }

    @Override
    public void onBackPressed() {
        // You can't back out.
    }

    @Override
    public void onClick(View v) {

        // The animation is loaded on every click, and the callbacks run only when it ends, so
        // onConfirm follows the dismiss in onAnimationEnd.
        final Animation animation = AnimationUtils.loadAnimation(baseActivity, R.anim.bubble_scale);
        yes.setText(R.string.thankYou);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                dismiss();
                onConfirm();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        yes.startAnimation(animation);
    }

    /**
     * Presented with signee's signature.  Do something with it ...
     */
    protected abstract void onConfirm();

    @Override
    public void dismiss() {
        // restore the system UI visibility
        final View decorView = getWindow().getDecorView();
        // Zero clears the SYSTEM_UI_FLAG_FULLSCREEN flag set in onCreate; every close path runs
        // through here, including the toggle and the yes animation.
        final int uiOptions = 0;
        decorView.setSystemUiVisibility(uiOptions);

        super.dismiss();
    }
}
