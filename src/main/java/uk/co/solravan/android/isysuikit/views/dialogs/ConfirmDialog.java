/*
 * Abstract yes/no dialog whose layout and colouring are chosen in onCreate from the constructor
 * values and from package-private flags. With no messages it uses the plain layout. With a message
 * it uses either the complain layout or the message layout, and the message layout carries an
 * optional checkbox. Release of yes dismisses the dialog and then calls the subclass's onConfirm,
 * and release of no cancels it. When canCancel is false the yes button is hidden and the dialog is
 * made non-cancellable.
 */
package uk.co.solravan.android.isysuikit.views.dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysutils.utilities.StringUtils;

/**
 * Displays a confirmation dialog.
 */
public abstract class ConfirmDialog extends SingletonDialog {
    private static final String TAG = StringUtils.Max23TagFromClass(ConfirmDialog.class);
    private final String yesText;
    private final String noText;
    private final int iconResource;
    private final String title;
    private final boolean canCancel;
    /**
     * Assigned only when the message layout without complainToOffice is inflated, so
     * isCheckBoxChecked must not be called before onCreate or with the other two layouts, where
     * this stays null.
     */
    private CheckBox checkBox;
    private String largerMessage;
    private String smallerMessage;
    /**
     * These flags are read only in onCreate, so they must be set before the dialog is first shown
     * to take effect.
     */
    boolean complainToOffice = false;
    boolean showCheckBox;
    boolean drawLargeInRed;
    boolean drawSmallInRed;

    public ConfirmDialog(Activity activity,
                         String _title,
                         String _yesText,
                         String _noText,
                         int _iconResource,
                         String _largerMessage,
                         String _smallerMessage,
                         boolean _canCancel) {
        super(activity);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        yesText = _yesText;
        noText = _noText;
        title = _title;
        iconResource = _iconResource;
        largerMessage = _largerMessage;
        smallerMessage = _smallerMessage;
        canCancel = _canCancel;
    }

    /**
     * If the showCheckBox flag was set, you can check it out.
     *
     * @return the state of the checkbox
     */
    public boolean isCheckBoxChecked() {
        return checkBox.isChecked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // For example, both messages null gives the plain layout; if only one is null, the message
        // layout is used and the null one shows as empty text.
        if (smallerMessage == null && largerMessage == null) {
            setContentView(R.layout.dialog_confirm);
        } else {
            if (complainToOffice) {
                setContentView(R.layout.dialog_confirm_complain);
            } else {

                setContentView(R.layout.dialog_confirm_with_message);
                // The checkbox is only looked up in this layout, which is why the field is null in
                // the other two cases.
                checkBox = (CheckBox) findViewById(R.id.checkBox2);
                if (!showCheckBox) {
                    // checkbox not wanted: collapse and disable it
                    checkBox.setWidth(0);
                    checkBox.setEnabled(false);
                }
            }

            // Nulls are replaced here, after the layout choice, so one missing message still shows
            // as empty text beside the other.
            if (largerMessage == null) largerMessage = "";
            if (smallerMessage == null) smallerMessage = "";

            TextView messageText = (TextView) findViewById(R.id.message);
            messageText.setText(largerMessage);
            if (drawLargeInRed) {
                messageText.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            }

            TextView subMessageText = (TextView) findViewById(R.id.message_note);
            subMessageText.setText(smallerMessage);
            if (drawSmallInRed) {
                subMessageText.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            }
        }


        // These ids are looked up whichever of the three layouts was inflated, so each layout must
        // contain them.
        final TextView yes = (TextView) findViewById(R.id.btn_yes);
        final TextView no = (TextView) findViewById(R.id.btn_no);
        no.setText(noText);
        ImageView icon = (ImageView) findViewById(R.id.imageView8);
        // iconResource must name a drawable; ContextCompat.getDrawable throws for an unknown
        // resource id.
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), iconResource));
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText(title);

        // this dialog style can be used when intent is to just put up an
        // informational message.
        if (canCancel) {
            yes.setText(yesText);
            yes.setOnTouchListener(buttonTouchListener);
        } else {
            // With canCancel false, only the no button remains, and its release calls cancel(), so
            // onConfirm can never be reached from this dialog.
            yes.setVisibility(View.GONE);
            setCancelable(false);
        }
        no.setOnTouchListener(buttonTouchListener);
    }

    /**
     * Called on release of yes, after dismiss has already run.
     */
    abstract protected void onConfirm();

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
                        // Dismiss runs first, so onConfirm runs with the dialog already closed.
                        dismiss();
                        onConfirm();
                    } else {
                        // Any button other than btn_yes cancels the dialog without calling
                        // onConfirm.
                        cancel();
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundColor(
                            ContextCompat.getColor(getContext(), R.color.isys_blue));
                    break;

                default:
                    eventHandled = false;
                    break;
            }
            return eventHandled;
        }
    };
}
