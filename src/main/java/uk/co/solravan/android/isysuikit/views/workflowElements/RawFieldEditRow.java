/*
 * Binds an EditText to one String field of the ticket, which is found by name through reflection
 * on SkipTicket when the row is built. Restoring reads the field, applying writes it back and sets
 * a companion boolean field named with the "EditedByUser" suffix. A value that is present but not
 * marked as edited by the user counts as prepopulated; with uneditableIfPrepopulated, such a value
 * stays locked, skips validation and is never overwritten or cleared. Key and editor listeners
 * drop focus on Enter or Done, and a pencil hint shows whenever the field is left empty.
 */
package uk.co.solravan.android.isysuikit.views.workflowElements;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.javatuples.Pair;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.views.FancyToast;
import uk.co.solravan.android.isysutils.IsysTicketWorkflow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;

public class RawFieldEditRow<Workflow extends IsysTicketWorkflow<Ticket>, Ticket> extends EditableFieldRow<Workflow, Ticket> {

    private boolean uneditableIfPrepopulated = false;
    private boolean prepopulated = false;
    /**
     * Only takes effect in Builder.build, which applies it to the EditText.
     */
    private int inputType = 0;
    private Field fieldMapping;
    private String fieldMappingName;
    /**
     * These defaults appear unchanged if the builder never sets a prompt or warning.
     */
    private String promptMessage = "NULL!";
    private String warning = "NULL!";

    private EditText detail;
    private TextView promptTextView;

    private ImageView pencil;
    private RelativeLayout topLayout;

    private AnimatorSet wiggleAnimationSet;


    public RawFieldEditRow(Context context) {
        super(context);
        initialize();
    }

    @Override
    protected RelativeLayout getContainerLayout() {
        return topLayout;
    }

    private void initialize() {
        // Inflates the layout into this row; topLayout becomes the container that CollapsableRow
        // shrinks and restores.
        inflate(getContext(), R.layout.tablerow_raw_field_edit, this);

        topLayout = (RelativeLayout) findViewById(R.id.topLayout);

        wiggleAnimationSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.wiggle);

        detail = (EditText) findViewById(R.id.detail);
        pencil = (ImageView) findViewById(R.id.pencil);
        promptTextView = (TextView) findViewById(R.id.promptText);

        detail.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The pencil is updated only when focus is lost, and shown only for empty text.
                if (!hasFocus) {
                    if (detail.getText().toString().equals(""))
                        pencil.setVisibility(View.VISIBLE);
                    else
                        pencil.setVisibility(View.INVISIBLE);
                }

            }

        });

        detail.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down event is consumed; clearing focus triggers the pencil update
                // above.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    detail.clearFocus();
                    return true;
                }

                return false;

            }

        });

        detail.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Uses this row's window token to hide the keyboard before dropping focus.
                    imm.hideSoftInputFromWindow(RawFieldEditRow.this.getWindowToken(), 0);
                    detail.clearFocus();
                    return true;
                }

                return false;
            }
        });

    }


    String getDetail() {
        return detail.getText().toString();
    }


    @Override
    public final void notifyUserInvalid(Activity activity, String message) {
        // The shared animator set is pointed at topLayout on every call before starting.
        wiggleAnimationSet.setTarget(topLayout);
        wiggleAnimationSet.start();
        FancyToast.go(activity, message, topLayout);
    }


    @Override
    protected Pair<Boolean, String> isRowValidForAdvancingStatus(Workflow newStatus) {
        // Locked prepopulated values pass without checking their text.
        if (uneditableIfPrepopulated && prepopulated) {
            return new Pair<>(true, null);
        }

        // Only an exactly empty string fails, so text made only of spaces passes.
        if (getDetail().equals("")) {
            return new Pair<>(false, warning);
        } else {
            return new Pair<>(true, null);
        }

    }


    @Override
    protected void restoreFieldDataFromTicket(Ticket transientTicket) {

        // Reset on every restore so the state from an earlier ticket does not carry over.
        prepopulated = false;

        String restoredValue;

        try {
            // The mapped field must hold a String, or the cast throws.
            restoredValue = (String) fieldMapping.get(transientTicket);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException("Edit Row: Unable to read field \"" + fieldMappingName + "\" in Ticket!");
        }

        // A null value leaves the current text and enabled state unchanged.
        if (restoredValue != null) {

            detail.setText(restoredValue);

            try {
                // If the companion field is missing, only the stack trace is printed and the value
                // counts as not prepopulated.
                Field editedByUserField = SkipTicket.class.getDeclaredField(fieldMappingName + "EditedByUser");
                editedByUserField.setAccessible(true);
                if (!editedByUserField.getBoolean(transientTicket)) {
                    prepopulated = true;
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }


            // unlock also skips this case, so the field stays disabled for the rest of the
            // workflow.
            if (prepopulated && uneditableIfPrepopulated) {
                detail.setEnabled(false);
                pencil.setVisibility(View.INVISIBLE);
            }

        }

    }

    @Override
    protected Ticket applyFieldDataToTicket(Ticket transientTicket) {

        if (prepopulated && uneditableIfPrepopulated) {
            // prepopulated values that can't be edited are left as they are in the Ticket
            return transientTicket;
        }

        try {
            // Marking the value as user-edited means a later restore will not treat it as
            // prepopulated.
            Field editedByUserField = SkipTicket.class.getDeclaredField(fieldMappingName + "EditedByUser");
            editedByUserField.setAccessible(true);
            editedByUserField.setBoolean(transientTicket, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            // Writes the current text even when empty, so after clearFieldData the ticket field
            // becomes "".
            fieldMapping.set(transientTicket, getDetail());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException("Edit Row: Unable to set field \"" + fieldMappingName + "\" to " + getDetail() + " in Ticket!");
        }

        return transientTicket;

    }

    @Override
    protected void clearFieldData() {
        if (!(uneditableIfPrepopulated && prepopulated)) {
            detail.setText("");
        }
    }

    @Override
    protected void unlock() {
        if (!(uneditableIfPrepopulated && prepopulated)) {
            detail.setEnabled(true);
        }
    }

    @Override
    protected void lock() {
        // Unlike unlock, this disables the field in every case.
        detail.setEnabled(false);
    }

    public static class Builder<W extends IsysTicketWorkflow<N>, N> extends EditableFieldRow.Builder<W, N, RawFieldEditRow<W, N>, RawFieldEditRow.Builder<W, N>> {

        public Builder(Context context) {
            super(context);
        }

        public Builder withInputType(int inputType) {
            obj.inputType = inputType;
            return thisObj;
        }

        public Builder withPromptMessage(String promptMessage) {
            obj.promptMessage = promptMessage;
            return thisObj;
        }

        public Builder withWarning(String warning) {
            obj.warning = warning;
            return thisObj;
        }

        public Builder uneditableIfPrepopulated(boolean value) {
            obj.uneditableIfPrepopulated = value;
            return thisObj;
        }

        public Builder withFieldMapping(String fieldName) {
            // Only the name is stored here; build resolves it to a field.
            obj.fieldMappingName = fieldName;
            return thisObj;
        }

        @Override
        public RawFieldEditRow<W, N> build() {

            // getDeclaredField finds only fields declared directly on SkipTicket, not inherited
            // ones, and build throws if none matches.
            if (obj.fieldMappingName == null) {
                throw new RuntimeException("THE FIELD MAPPING WAS NOT SET FOR THIS EDIT ROW!  (set it with \"withFieldMapping()\"");
            } else {
                try {
                    obj.fieldMapping = SkipTicket.class.getDeclaredField(obj.fieldMappingName);
                    obj.fieldMapping.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                    throw new RuntimeException("Edit Row: Unable to find field \"" + obj.fieldMappingName + "\" in SkipTicket!");
                }
            }

            // The Done action is what makes the editor-action listener hide the keyboard.
            obj.detail.setImeOptions(EditorInfo.IME_ACTION_DONE);
            obj.detail.setRawInputType(obj.inputType);
            obj.promptTextView.setText(obj.promptMessage);

            return super.build();
        }

        @Override
        protected RawFieldEditRow<W, N> createObj(Context context) {
            // Called from the base builder's constructor, so obj exists before any setter runs.
            return new RawFieldEditRow<W, N>(context);
        }

        @Override
        protected RawFieldEditRow.Builder<W, N> getThis() {
            return this;
        }

    }

}
