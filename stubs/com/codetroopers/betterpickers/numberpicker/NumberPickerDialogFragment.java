/*
 * Stand-in for betterpickers' com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment
 * (a framework DialogFragment): a field to type a number in, with its label, and Cancel and OK. On
 * OK a number outside the minimum or maximum is refused with a message; otherwise each handler gets
 * onDialogNumberSet(reference, whole part, fractional part, negative?, full number) and the dialog
 * closes. An empty field counts as 0.
 */
package com.codetroopers.betterpickers.numberpicker;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NumberPickerDialogFragment extends DialogFragment {

    public interface NumberPickerDialogHandler {
        void onDialogNumberSet(int reference, int number, double decimal, boolean isNegative, double fullNumber);
    }

    private static final String REFERENCE = "reference";
    private static final String STYLE = "style";
    private static final String DECIMAL = "decimal";
    private static final String SIGNED = "signed";
    private static final String LABEL = "label";
    private static final String MIN = "min";
    private static final String MAX = "max";
    private static final String CURRENT = "current";

    private final List<NumberPickerDialogHandler> handlers = new ArrayList<>();
    private EditText input;
    private TextView error;

    static NumberPickerDialogFragment newInstance(int reference, int styleResId, boolean decimal, boolean signed,
                                                  String label, Integer min, Integer max, Double current) {
        Bundle args = new Bundle();
        args.putInt(REFERENCE, reference);
        args.putInt(STYLE, styleResId);
        args.putBoolean(DECIMAL, decimal);
        args.putBoolean(SIGNED, signed);
        args.putString(LABEL, label);
        if (min != null) {
            args.putInt(MIN, min);
        }
        if (max != null) {
            args.putInt(MAX, max);
        }
        if (current != null) {
            args.putDouble(CURRENT, current);
        }
        NumberPickerDialogFragment fragment = new NumberPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    void setNumberPickerDialogHandlers(List<NumberPickerDialogHandler> handlers) {
        this.handlers.clear();
        this.handlers.addAll(handlers);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = getArguments().getInt(STYLE);
        if (style != 0) {
            setStyle(STYLE_NORMAL, style);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        Context context = inflater.getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout entry = new LinearLayout(context);
        entry.setOrientation(LinearLayout.HORIZONTAL);
        // The number is typed into a plain EditText. Betterpickers instead shows its own keypad of
        // digit buttons with its own number display.
        input = new EditText(context);
        int type = InputType.TYPE_CLASS_NUMBER;
        if (args.getBoolean(DECIMAL)) {
            type |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        if (args.getBoolean(SIGNED)) {
            type |= InputType.TYPE_NUMBER_FLAG_SIGNED;
        }
        input.setInputType(type);
        if (args.containsKey(CURRENT)) {
            input.setText(BigDecimal.valueOf(args.getDouble(CURRENT)).stripTrailingZeros().toPlainString());
        }
        entry.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView label = new TextView(context);
        label.setText(args.getString(LABEL));
        entry.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(entry);

        error = new TextView(context);
        error.setVisibility(View.GONE);
        root.addView(error);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk(args);
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        return root;
    }

    private void onOk(Bundle args) {
        String text = input.getText().toString().trim();
        double full;
        try {
            full = text.isEmpty() || text.equals("-") || text.equals(".") ? 0d : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            showError("Not a number");
            return;
        }
        if (args.containsKey(MIN) && full < args.getInt(MIN)) {
            showError("The number must be at least " + args.getInt(MIN));
            return;
        }
        if (args.containsKey(MAX) && full > args.getInt(MAX)) {
            showError("The number must be at most " + args.getInt(MAX));
            return;
        }
        int number = (int) full;
        // Only the handlers passed to setNumberPickerDialogHandlers are called. Betterpickers also
        // calls the hosting activity or the target fragment when it implements
        // NumberPickerDialogHandler.
        for (NumberPickerDialogHandler handler : handlers) {
            handler.onDialogNumberSet(args.getInt(REFERENCE), number, full - number, full < 0, full);
        }
        dismiss();
    }

    private void showError(String message) {
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }
}
