/*
 * Asks for a signee name in an untitled white dialog and hands a non-empty entry to the subclass's
 * onConfirm, or takes the slider route to noos(). onCreate reads a shared preference to decide
 * whether the slider is shown, pre-fills the field from a static last-entered name, and wires both
 * buttons to onClick. onClick validates through validateSigneeName, which shakes the field and
 * shows a toast on failure. Only a successful confirm updates the remembered name.
 */
package uk.co.solravan.android.weighsoft.dialogs;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zcw.togglebutton.ToggleButton;

import uk.co.solravan.android.isysuikit.views.FancyToast;
import uk.co.solravan.android.isysuikit.views.dialogs.SingletonDialog;
import uk.co.solravan.android.isysutils.utilities.StringUtils;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

/**
 * A dialog that prompts for and confirms either a signee name or 'No one on site'.
 */
public abstract class EnterSigneeNameDialog extends SingletonDialog implements View.OnClickListener {

    private EditText name;

    AnimatorSet wiggleAnimationSet;
    private final MainActivity activity;
    protected abstract void onConfirm(String _name);

    public static void clearLastEnteredName() { lastEnteredName = null; }
    /**
     * Shared by every instance, so a name confirmed in one dialog pre-fills the next until
     * clearLastEnteredName resets it to null.
     */
    private static String lastEnteredName = null;

    public EnterSigneeNameDialog(MainActivity _activity) {
        super(_activity);
        activity = _activity;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String COMMON_PREF_FILE = ((Weighsoft)activity.getApplicationContext()).getDefaultSharedPreferencesFileName();
        SharedPreferences sharedPreferences = activity.getSharedPreferences(COMMON_PREF_FILE, Context.MODE_PRIVATE);

        // A missing key reads as false, so the slider row stays visible unless the preference is
        // set.
        boolean prefSkipHideNoOneOnSiteButton = sharedPreferences.getBoolean("prefSkipHideNoOneOnSiteButton", false);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_enter_customer_name);

        name = (EditText) findViewById(R.id.customer_name);
        ToggleButton noosSlider = (ToggleButton) findViewById(R.id.noos_button);
        noosSlider.setAnimate(true);

        if(lastEnteredName != null)
            name.setText(lastEnteredName);

        TextView no = (TextView) findViewById(R.id.btn_no);
        TextView yes = (TextView) findViewById(R.id.btn_yes);

        no.setOnClickListener(this);
        yes.setOnClickListener(this);

        // When the row is hidden, no toggle listener is attached, so noos() cannot be reached from
        // this dialog.
        if(prefSkipHideNoOneOnSiteButton)
            findViewById(R.id.relativeLayout).setVisibility(View.GONE);
        else {

            noosSlider.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(boolean b) {
                    // Only switching the slider on acts, and the dialog is dismissed before noos()
                    // runs; switching it off does nothing.
                    if (b) {
                        dismiss();
                        noos();
                    }
                }
            });
        }

        // Loaded last in onCreate, and validateSigneeName aims this set at the field, so
        // validation depends on onCreate having run.
        wiggleAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.wiggle);
    }

    private String getSigneeName(){ return name.getText().toString(); }

    protected abstract void noos();
    private boolean validateSigneeName(){
        // Only an exactly empty string fails; for example, a name of two spaces is not equal to ""
        // and passes.
        boolean valid = name.getText() != null && !getSigneeName().equals("");
        if(!valid){
            wiggleAnimationSet.setTarget(name);
            wiggleAnimationSet.start();
            FancyToast.go(activity, "You must enter a signee name", name);
        }
        return valid;
    }

    private static final String TAG = StringUtils.Max23TagFromClass(EnterSigneeNameDialog.class);

    @Override
    public void onClick(View v){

        // Any view other than btn_no is treated as yes, which holds because only these two buttons
        // are registered.
        if(v.getId() == R.id.btn_no)
            cancel();
        else {
            if (validateSigneeName()) {
                String name = getSigneeName();
                // The name is read and remembered before dismiss and then passed on, so onConfirm
                // receives the value that was validated.
                lastEnteredName = name;
                dismiss();
                onConfirm(name);
            }
        }
    }
}
