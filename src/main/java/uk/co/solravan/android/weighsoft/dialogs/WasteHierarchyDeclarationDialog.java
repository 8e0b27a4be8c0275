/*
 * Shows a full-screen declaration dialog whose text comes from shared preferences and whose yes
 * and no buttons respond to raw touch events rather than clicks. onCreate loads the text and a
 * rotation flag, then attaches one shared touch listener to both buttons. That listener highlights
 * a button on press and restores its colour on cancel. On release it dismisses the dialog and
 * either calls the subclass's onConfirm or cancels.
 */
package uk.co.solravan.android.weighsoft.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.views.dialogs.SingletonDialog;
import uk.co.solravan.android.isysutils.utilities.StringUtils;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

public abstract class WasteHierarchyDeclarationDialog extends SingletonDialog {

    private final Activity activity;

    public WasteHierarchyDeclarationDialog(MainActivity _mainActivity) {
        super(_mainActivity, R.style.IsysSmooth_Dialog);
        activity = _mainActivity;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Setting both dimensions to MATCH_PARENT makes the dialog window fill the screen instead
        // of wrapping its content.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected abstract void onConfirm();

    private TextView no, yes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_waste_heirachy);

        String COMMON_PREF_FILE = ((Weighsoft)activity.getApplicationContext()).getDefaultSharedPreferencesFileName();
        SharedPreferences sharedPreferences = activity.getSharedPreferences(COMMON_PREF_FILE, Context.MODE_PRIVATE);
        // If no declaration text is stored, the dialog shows the fallback error string in its
        // place.
        String largerMessage = sharedPreferences.getString("prefDeclarationText", "Error: Customer declaration text missing!");
        boolean prefRotateCustomerElements = sharedPreferences.getBoolean("prefRotateCustomerElements", true);

        TextView largeText = (TextView) findViewById(R.id.message);
        largeText.setText(largerMessage);

        RelativeLayout mainContainer = (RelativeLayout) findViewById(R.id.main_container);
        // The flag defaults to true when unset, so the whole container is turned 180 degrees
        // unless the preference is explicitly false.
        if(prefRotateCustomerElements) {
            mainContainer.setRotation(180);
        }

        yes = (TextView) findViewById(R.id.btn_yes);
        no = (TextView) findViewById(R.id.btn_no);

        no.setOnTouchListener(buttonTouchListener);
        yes.setOnTouchListener(buttonTouchListener);
    }

    /**
     * As a field initializer, this runs when the dialog is constructed, so it is already set when
     * onCreate attaches it, even though it is declared below.
     */
    private final View.OnTouchListener buttonTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            boolean consumed = false;

            switch(motionEvent.getAction()){
                // Returning true for ACTION_DOWN is what makes Android deliver the later events of
                // the same gesture to this listener.
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundColor(getContext().getResources().getColor(R.color.isys_blue_highlight));
                    consumed = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    view.setBackgroundColor(getContext().getResources().getColor(R.color.isys_blue));
                    consumed = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // The dialog is dismissed first; yes then calls onConfirm, while no goes
                    // through cancel().
                    dismiss();
                    if(view.getId() == R.id.btn_yes)
                        onConfirm();
                    else
                        cancel();
                    consumed = true;
                    break;
            }

            // Actions not listed, such as ACTION_MOVE, leave consumed false.
            return consumed;
        }
    };

    private static final String TAG = StringUtils.Max23TagFromClass(WasteHierarchyDeclarationDialog.class);

}
