/*
 * Stand-in for betterpickers' com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder (not
 * served in a version with this API). It takes the framework FragmentManager, as the callers pass
 * it, and shows a NumberPickerDialogFragment with what was set on it.
 */
package com.codetroopers.betterpickers.numberpicker;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Show throws when no FragmentManager was set; betterpickers' builder instead logs an error and
 * returns without showing anything.
 */
public class NumberPickerBuilder {

    private static final String TAG = "number_dialog";

    private FragmentManager manager;
    private int styleResId;
    private int decimalVisibility = View.VISIBLE;
    private int plusMinusVisibility = View.VISIBLE;
    private String labelText;
    private Integer minNumber;
    private Integer maxNumber;
    private Double currentNumber;
    private final List<NumberPickerDialogFragment.NumberPickerDialogHandler> handlers = new ArrayList<>();

    public NumberPickerBuilder setFragmentManager(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    public NumberPickerBuilder setStyleResId(int styleResId) {
        this.styleResId = styleResId;
        return this;
    }

    /** View.VISIBLE lets a decimal point be typed. */
    public NumberPickerBuilder setDecimalVisibility(int visibility) {
        decimalVisibility = visibility;
        return this;
    }

    /** View.VISIBLE lets a minus sign be typed. */
    public NumberPickerBuilder setPlusMinusVisibility(int visibility) {
        plusMinusVisibility = visibility;
        return this;
    }

    public NumberPickerBuilder setLabelText(String labelText) {
        this.labelText = labelText;
        return this;
    }

    public NumberPickerBuilder setMinNumber(int minNumber) {
        this.minNumber = minNumber;
        return this;
    }

    public NumberPickerBuilder setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        return this;
    }

    public NumberPickerBuilder setCurrentNumber(Integer number) {
        currentNumber = number == null ? null : number.doubleValue();
        return this;
    }

    public NumberPickerBuilder setCurrentNumber(Double number) {
        currentNumber = number;
        return this;
    }

    public NumberPickerBuilder addNumberPickerDialogHandler(NumberPickerDialogFragment.NumberPickerDialogHandler handler) {
        handlers.add(handler);
        return this;
    }

    public void show() {
        if (manager == null) {
            throw new IllegalStateException("setFragmentManager must be called before show()");
        }
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment previous = manager.findFragmentByTag(TAG);
        if (previous != null) {
            transaction.remove(previous);
        }
        // The reference handed to the handlers is always -1 here, as this builder has no
        // setReference, unlike betterpickers' builder.
        NumberPickerDialogFragment fragment = NumberPickerDialogFragment.newInstance(-1, styleResId,
                decimalVisibility == View.VISIBLE, plusMinusVisibility == View.VISIBLE, labelText,
                minNumber, maxNumber, currentNumber);
        fragment.setNumberPickerDialogHandlers(handlers);
        fragment.show(transaction, TAG);
    }
}
