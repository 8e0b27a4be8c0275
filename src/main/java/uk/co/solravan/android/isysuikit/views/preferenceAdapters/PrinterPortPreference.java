/*
 * Lets a setting hold a printer port name, chosen in a dialog that lists Bluetooth printers found
 * by a StarIO search or typed in by hand. onCreateDialogView runs the search and builds the list
 * and text field. onBindDialogView then fills the field with the stored value, and onDialogClosed
 * saves the field's text. Tapping a row copies its port name into the field, so the field's text
 * is what gets saved. setValue keeps the value in memory and also persists it as a string.
 */
package uk.co.solravan.android.isysuikit.views.preferenceAdapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;

import java.util.ArrayList;
import java.util.List;

import uk.co.solravan.android.isysuikit.R;

public class PrinterPortPreference extends DialogPreference {
	
	String value;
	/**
	 * Display rows for the list, index-aligned with discoveredPorts because each discovered port
	 * adds exactly one row.
	 */
	private ArrayList<String> arrayPortName;
	private ArrayList<PortInfo> discoveredPorts;

	private EditText manualPortEntry;
	
	public PrinterPortPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PrinterPortPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View onCreateDialogView() {
		
		// Search for BT printers and add them to the discovered ports list.
		discoveredPorts = new ArrayList<PortInfo>();

        arrayPortName = new ArrayList<String>();

        try {
            List<PortInfo> tempPortList;
            // A fresh search runs each time the dialog view is built. If it throws, the list shows
            // whatever rows were added before the failure, possibly none, and manual entry still
            // works.
            tempPortList = StarIOPort.searchPrinter("BT:");

            for(PortInfo portInfo : tempPortList)
            {
                discoveredPorts.add(portInfo);
            }

            for (PortInfo p : discoveredPorts)
            {
                String str = p.getPortName();

                // The model line is added only when a MAC line is, so a port with name P, MAC M
                // and model N shows as "P\n - M\n - N", and a port with no MAC shows just P.
                if (!p.getMacAddress().equals("")) {
                    str = str + "\n - " + p.getMacAddress();
                    if (!p.getModelName().equals("")) {
                        str = str + "\n - " + p.getModelName();
                    }

                }
                arrayPortName.add(str);
            }
        } catch (StarIOPortException e ) {
            e.printStackTrace();
        }

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;

		// Create a manual entry field
		manualPortEntry = new EditText (getContext());
		manualPortEntry.setLayoutParams(layoutParams);

		// Create a list using the discovered ports
		ListView choiceList = new ListView(getContext());
		choiceList.setLayoutParams(layoutParams);
		
		// Populate the list with the port descriptions
		choiceList.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_row, R.id.spinnerText, arrayPortName));
		choiceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Only the port name, before the MAC address and model lines
				manualPortEntry.setText(arrayPortName.get(position).split("\\n\\s-\\s")[0]);
			}
		});

		// Create a layout to put the list and field on
		LinearLayout dialogView = new LinearLayout(getContext());

		dialogView.setOrientation(LinearLayout.VERTICAL);
		dialogView.addView(choiceList);
		dialogView.addView(manualPortEntry);

		return dialogView;
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		
		// onCreateDialogView runs before this, so the field already exists; the stored value
		// replaces any text in it.
		manualPortEntry.setText(getValue());
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		String textValue = manualPortEntry.getText().toString();

		// Only OK keeps the text, and a change listener can veto it, in which case the stored
		// value is left unchanged.
		if(positiveResult && callChangeListener(textValue)) {
			setValue(textValue);
		}
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getString(index);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// When restoring, this uses the persisted string, or an empty string if nothing was saved;
		// otherwise it uses the default read by onGetDefaultValue.
		setValue(restoreValue? getPersistedString(""):(String)defaultValue);
	}

	public void setValue(String newValue) {
		value = newValue;
		persistString(value);
	}

	public String getValue() {
		return value;
	}

}
