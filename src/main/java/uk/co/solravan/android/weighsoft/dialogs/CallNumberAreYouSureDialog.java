/*
 * Asks the user to confirm a phone call before placing it. The trimmed number is checked against a
 * UK number pattern; if it fails, only the cancel button works and the number is blanked. A
 * confirmed call goes to MainActivity.makeCall along with the hide-caller-id checkbox state.
 * CallHome takes the office number from preferences and always hides that checkbox, while CallSite
 * takes a given number and hides it only when the number is invalid.
 */
package uk.co.solravan.android.weighsoft.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.views.dialogs.SingletonDialog;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

public abstract class CallNumberAreYouSureDialog extends SingletonDialog {

    private final String phoneNumber;

    /**
     * The number is trimmed here, so a null number throws at construction, and the regex in
     * onCreate sees no leading or trailing spaces.
     */
    CallNumberAreYouSureDialog(MainActivity mainActivity, String _phoneNumber) {
        super(mainActivity);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        baseActivity = mainActivity;
        phoneNumber = _phoneNumber.trim();
    }

    /**
     * Handles buttons by raw touch: returning true on ACTION_DOWN keeps the later events of the
     * gesture coming to this view, and the action runs on ACTION_UP, chosen by whether the view is
     * the yes button.
     */
    private final View.OnTouchListener buttonTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.isys_blue_highlight));
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.isys_blue));
                    return true;
                case MotionEvent.ACTION_UP:
                    if (v.getId() == R.id.btn_yes) {
                        makeCall();
                    } else {
                        cancel();
                    }
                    return true;
                default:
                    return false;
            }
        }
    };

    private TextView no, yes;
    private CheckBox hideCallerId;

    /**
     * Called from onCreate after the views are found; it attaches the listener only to the no
     * button and hides yes, so the call cannot be confirmed.
     */
    void onNumberInvalid() {
        ((TextView) findViewById(R.id.message)).setText(uk.co.solravan.android.isysuikit.R.string.invalid_office_number);
        ((TextView) findViewById(R.id.phoneNumber)).setText("");
        no.setOnTouchListener(buttonTouchListener);
        yes.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_are_you_sure_call_number);
        no = ((TextView) findViewById(R.id.btn_no));
        yes = ((TextView) findViewById(R.id.btn_yes));
        hideCallerId = (CheckBox) findViewById(R.id.checkBox);

        // Accepts +44 or a leading 0 with an optional bracketed area code, in 4+3+3, 3+3+4 or
        // 2+4+4 digit groups with optional single spaces, then an optional "#" and 3 or 4 digit
        // extension; for example "01234 567 890" matches 0+4 digits, then 3, then 3.
        if (phoneNumber.matches("^(((\\+44\\s?\\d{4}|\\(?0\\d{4}\\)?)\\s?\\d{3}\\s?\\d{3})|((\\+44\\s?\\d{3}|\\(?0\\d{3}\\)?)\\s?\\d{3}\\s?\\d{4})|((\\+44\\s?\\d{2}|\\(?0\\d{2}\\)?)\\s?\\d{4}\\s?\\d{4}))(\\s?#(\\d{4}|\\d{3}))?$")) {
            ((TextView) findViewById(R.id.phoneNumber)).setText(phoneNumber);
            no.setOnTouchListener(buttonTouchListener);
            yes.setOnTouchListener(buttonTouchListener);
        } else {
            onNumberInvalid();
        }

    }

    // For back and exit buttons need to set the baseActivity back to null.
    @Override
    protected void onStop() {
        super.onStop();
        baseActivity = null;
    }

    private void makeCall() {
        ((MainActivity) baseActivity).makeCall(phoneNumber, hideCallerId.isChecked());
        dismiss();
    }

    void hideCallerIdObfuscationField() {
        hideCallerId.setEnabled(false);
        hideCallerId.setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.checkBoxMessage)).setText("");
    }

    public static final class CallHome extends CallNumberAreYouSureDialog {

        public CallHome(MainActivity mainActivity) {
            // getOfficeNumber is static because it runs as an argument to the superclass
            // constructor, before this instance is initialised.
            super(mainActivity, getOfficeNumber(mainActivity));
        }

        private static String getOfficeNumber(MainActivity mainActivity) {
            final String sharedPreferencesFileName = ((Weighsoft) mainActivity.getApplicationContext()).getDefaultSharedPreferencesFileName();
            // An unset preference gives "", which fails the number pattern and sends the dialog
            // down the invalid-number path.
            String prefOfficeTel = mainActivity.getSharedPreferences(sharedPreferencesFileName, Context.MODE_PRIVATE).getString("prefcompanyphone", "");
            return prefOfficeTel.trim();
        }

        @Override
        protected final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Runs after the base onCreate has found the checkbox, so hideCallerId is not null
            // here.
            hideCallerIdObfuscationField();
        }

    }

    public static final class CallSite extends CallNumberAreYouSureDialog {

        public CallSite(MainActivity mainActivity, String _phoneNumber) {
            super(mainActivity, _phoneNumber);
        }

        @Override
        protected final void onNumberInvalid() {
            super.onNumberInvalid();
            hideCallerIdObfuscationField();
        }

    }

}
