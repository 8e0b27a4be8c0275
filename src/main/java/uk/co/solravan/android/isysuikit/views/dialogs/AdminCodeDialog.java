/*
 * Abstract dialog that asks for an administration code and runs the subclass's onCodePassed only
 * when the typed text matches AdministrationCode.generate(). The constructor stores the texts and
 * loads the wiggle animator. onCreate inflates the layout, fills in the texts and attaches one
 * shared touch listener to both buttons. Releasing yes checks the code: a match dismisses the
 * dialog and then calls onCodePassed, and a mismatch wiggles the input and shows a toast.
 * Releasing no cancels the dialog.
 */
package uk.co.solravan.android.isysuikit.views.dialogs;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.views.FancyToast;
import uk.co.solravan.android.isysutils.utilities.AdministrationCode;

/**
 * Displays a confirmation dialog that restricts entering info to certain people.  Other people
 * should be asked for these people's administration codes. They can then enter the code in here
 * so the original action can be performed
 *
 * see {@link uk.co.solravan.android.isysuikit.views.dialogs.ConfirmDialog}
 */
public abstract class AdminCodeDialog extends SingletonDialog {

    private final String restrictionMessage;
    private final String yesMessage;
    private EditText codeInput;
    /**
     * Loaded once in the constructor and retargeted at each failed attempt.
     */
    private final AnimatorSet wiggleAnimationSet;

    public AdminCodeDialog(Activity activity,
                           String restrictionMessage,
                           String yesMessage) {
        super(activity);
        this.yesMessage = yesMessage;
        this.restrictionMessage = restrictionMessage;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        wiggleAnimationSet =
                (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.wiggle);
    }

    private void wiggleInput() {
        // The target is set on every call because codeInput is only assigned in onCreate, after
        // the constructor has loaded the animator.
        wiggleAnimationSet.setTarget(codeInput);
        wiggleAnimationSet.start();
    }

    private void showFailureToast() {
        FancyToast.go(baseActivity, "Incorrect Code", codeInput);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {

        // Final, so subclasses cannot replace the layout or the button wiring; they only supply
        // onCodePassed.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_enter_admin_code);

        // wiggleInput and showFailureToast both rely on this reference; they are reached only
        // through the touch listener, which is attached after this assignment.
        codeInput = (EditText) findViewById(R.id.codeInput);

        final TextView no = (TextView) findViewById(R.id.btn_no);
        final TextView yes = (TextView) findViewById(R.id.btn_yes);
        TextView challengeText = (TextView) findViewById(R.id.message);
        yes.setText(yesMessage);
        challengeText.setText(restrictionMessage);

        no.setOnTouchListener(buttonTouchListener);
        yes.setOnTouchListener(buttonTouchListener);
    }

    /**
     * Shared by both buttons: press highlights the button, release acts on it, and cancel or
     * outside restores the normal colour.
     */
    private final View.OnTouchListener buttonTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean eventHandled = true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(
                            ContextCompat.getColor(getContext(), R.color.isys_blue_highlight));
                    break;

                case MotionEvent.ACTION_UP:
                    if (v.getId() == R.id.btn_yes) {
                        v.setBackgroundColor(
                                ContextCompat.getColor(getContext(), R.color.isys_blue));
                        // Starts empty, and the catch resets it to empty, so the comparison below
                        // always runs on a non-null string.
                        String code = "";
                        try {
                            code = codeInput.getText().toString();
                        } catch (Exception e) {
                            code = "";
                        }
                        // A fresh code is generated on each release; dismiss runs before
                        // onCodePassed, so the callback runs with the dialog already closed.
                        if (code.equals(AdministrationCode.generate())) {
                            dismiss();
                            onCodePassed();
                        } else {
                            wiggleInput();
                            showFailureToast();
                        }
                    } else {
                        // Any view other than btn_yes, which here is btn_no, cancels without
                        // calling onCodePassed.
                        cancel();
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundColor(
                            ContextCompat.getColor(getContext(), R.color.isys_blue));
                    break;

                default:
                    // Other actions, such as ACTION_MOVE, are reported as not handled.
                    eventHandled = false;
                    break;
            }
            return eventHandled;
        }
    };

    protected abstract void onCodePassed();
}
