/*
 * Abstract full-screen signature dialog that asks a named signee to sign, shows an optional paid
 * amount and collects a star rating. The yes button is dimmed and inert until the SignatureCanvas
 * reports a valid signature. Clicking yes plays a scale animation, then dismisses the dialog and
 * calls the subclass's onConfirm. The button with id textView12 dismisses the dialog without
 * calling onConfirm. One preference decides whether the main container is drawn upside down, and
 * getRating reports the chosen stars as a fraction of the total.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.views.SignatureCanvas;
import uk.co.solravan.android.isysutils.utilities.StringUtils;

/**
 * Shows a sign Complete for a customer.
 */
public abstract class CustomerSignDialog extends SingletonDialog implements View.OnClickListener {

    private static final String TAG = StringUtils.Max23TagFromClass(CustomerSignDialog.class);
    /**
     * May be null, in which case the amount text is left empty.
     */
    private final Double paidAmount;
    private SignatureCanvas signatureView;
    private TextView yes;
    private TextView no;
    private TextView paidAmountText;
    private TextView title;
    private String signeeName;
    private RatingBar ratingBar;

    public CustomerSignDialog(Activity activity, Double paidAmount, String signeename) {
        super(activity, R.style.IsysSmooth_Dialog);
        this.paidAmount = paidAmount;
        this.signeeName = signeename;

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
        setCancelable(false);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dialog_sign_complete_customer);

        final String sharedPreferencesFileName = getDefaultSharedPreferencesFileName();

        final SharedPreferences sharedPrefs = getContext().getSharedPreferences(sharedPreferencesFileName, Context.MODE_PRIVATE);
        // Rotation is on unless the preference is stored as false.
        final boolean prefRotateCustomerElements = sharedPrefs.getBoolean("prefRotateCustomerElements", true);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Height becomes wrap_content, replacing the MATCH_PARENT height set in the constructor,
        // while width stays full screen.
        window.setAttributes(lp);

        signatureView = (SignatureCanvas) findViewById(R.id.message);

        paidAmountText = (TextView) findViewById(R.id.textView19);
        title = (TextView) findViewById(R.id.title);
        no = (TextView) findViewById(R.id.textView12);
        // The no button is clickable at once, unlike yes, which gets its listener only after a
        // valid signature.
        no.setOnClickListener(CustomerSignDialog.this);

        final RelativeLayout mainContainer = (RelativeLayout) findViewById(R.id.main_container);
        if (prefRotateCustomerElements) {
            mainContainer.setRotation(180f);
        }

        ratingBar = (RatingBar) findViewById(R.id.ratingBar);

        if (signeeName == null) {
            // A null name becomes empty so toTitleCase and the format call receive a string.
            signeeName = "";
        }
        title.setText(String.format(getContext().getString(R.string.customer_sign_dialog_ask), StringUtils.toTitleCase(signeeName)));
        if (paidAmount == null) {
            paidAmountText.setText("");
        } else {
            // The literal prefix is kept, and up to two fraction digits are shown with trailing
            // zeros dropped: 12.5 gives "Paid: £12.5", 3.0 gives "Paid: £3", and 0.456 rounds to
            // "Paid: £.46", with no leading zero because the pattern has no required integer
            // digit.
            final DecimalFormat decim = new DecimalFormat("Paid: £##.##");
            paidAmountText.setText(decim.format(paidAmount));
        }

        yes = (TextView) findViewById(R.id.btn_yes);
        // The dimmed button has no click listener yet, so tapping it does nothing until the
        // signature is valid.
        yes.setAlpha(0.3f);

        signatureView.setOnSignatureBecomesValidListener(new SignatureCanvas.OnSignatureBecomesValidListener() {
            @Override
            public void onSignatureNowValid() {
                yes.setAlpha(1f);
                yes.setOnClickListener(CustomerSignDialog.this);
            }
        });
    }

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

        // onClick serves both buttons, so any view other than textView12 is treated as yes.
        if (v.getId() == R.id.textView12) {
            // Closes without calling onConfirm.
            dismiss();
        } else {

            final Animation animation = AnimationUtils.loadAnimation(baseActivity, R.anim.bubble_scale);
            yes.setText(R.string.thankYou);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Dismiss runs before onConfirm, so the callback runs with the dialog already
                    // closed.
                    dismiss();
                    onConfirm();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            yes.startAnimation(animation);
        }
    }

    /**
     * Presented with signee's signature.  Do something with it ...
     */
    protected abstract void onConfirm();

    public double getRating() {
        // Divides the chosen stars by the star count, giving a value from 0 to 1: for example, 3
        // of 5 stars gives 0.6, computed in float and widened to double.
        return ratingBar.getRating() / ratingBar.getNumStars();
    }
}
