/*
 * Shows a spinner of all waste types so the operator can confirm or change the scheduled one. The
 * constructor resolves the scheduled type by id and, for a free type container, a pre-adjusted
 * type by code, recording each failed lookup in one of two flags. onCreate fills the spinner from
 * a lazy query, pre-selects the resolved type and registers this class as click listener on both
 * buttons, leaving onClick to subclasses. The flags disable the yes button and choose the toast
 * shown in superShow, and callers read the result through wasWasteTypeAdjusted and
 * getAdjustedWasteType.
 */
package uk.co.solravan.android.weighsoft.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import org.greenrobot.greendao.query.LazyList;

import uk.co.solravan.android.isysuikit.views.FancyToast;
import uk.co.solravan.android.isysuikit.views.TypefaceTextView;
import uk.co.solravan.android.isysuikit.views.dialogs.SingletonDialog;
import uk.co.solravan.android.isysuikit.views.listAdapters.ORMListAdapter;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.ProductData;
import uk.co.solravan.android.isysutils.utilities.StringUtils;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

@SuppressWarnings("ConstantConditions")
public abstract class ConfirmWasteTypeDialog extends SingletonDialog implements View.OnClickListener {
	private static final String TAG = StringUtils.Max23TagFromClass(ConfirmWasteTypeDialog.class);
	private ORMListAdapter<LazyList<ProductData>, ProductData> wasteTypeAdaptor;
	private Spinner wasteTypeListView;
	private TextView yes;

	/**
	 * Set when the scheduled type is not found by id, or when pre-selecting it in onCreate throws;
	 * onCreate then disables the yes button.
	 */
	private boolean showNoWasteTypeFoundWarning = false;
	/**
	 * Set when a free type code was given but no waste type matches it.
	 */
	private boolean showNoAdjustedWasteTypeFoundWarning = false;
	/**
	 * Stays null when the id lookup fails, which wasWasteTypeAdjusted reports as adjusted.
	 */
	private ProductData originalWasteType;
	/**
	 * Starts as the adjusted type if found, otherwise the scheduled one, and follows the spinner
	 * once the user picks an item.
	 */
	private ProductData selectedWasteType;


	public ConfirmWasteTypeDialog(MainActivity activity, long currentWasteTypeId, String predeterminedFreeTypeWasteTypeCode) {
		super(activity);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));


		// Find originalWasteType id.
		ProductData tryToFindWasteType = Weighsoft.data(getContext()).findWasteType(currentWasteTypeId);
		if (tryToFindWasteType == null) {
			showNoWasteTypeFoundWarning = true;
		} else {
			// If this is a free type container, try to find the waste type, inserted at already-adjusted state.
			if (predeterminedFreeTypeWasteTypeCode != null && !predeterminedFreeTypeWasteTypeCode.equals("")) {
				ProductData tryToFindAlreadyAdjustedWasteType = Weighsoft.data(getContext()).findWasteType(predeterminedFreeTypeWasteTypeCode);
				if (tryToFindAlreadyAdjustedWasteType != null) {
					selectedWasteType = tryToFindAlreadyAdjustedWasteType;
				} else {
					// Fall back to the original waste type, to pre-populate, if the adjusted one is not found.
					showNoAdjustedWasteTypeFoundWarning = true;
					selectedWasteType = tryToFindWasteType;
				}
				originalWasteType = tryToFindWasteType;

			} else {
				originalWasteType = tryToFindWasteType;
				selectedWasteType = tryToFindWasteType;
			}
		}
	}

	/**
	 * Returns true when there was no scheduled type at all; otherwise it compares product ids, so
	 * original 7 with selected 9 gives true, both 7 gives false, and a null selection gives false.
	 */
	public boolean wasWasteTypeAdjusted() {
		if (originalWasteType == null) {
			return true;
		} else {
			return (selectedWasteType != null && !originalWasteType.getProductId().equals(selectedWasteType.getProductId()));
		}
	}

	public ProductData getAdjustedWasteType() {
		return selectedWasteType;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_confirm_waste_type);

		wasteTypeAdaptor = new ORMListAdapter<LazyList<ProductData>, ProductData>(this.getContext(), Weighsoft.data(getContext()).lazyQueryWasteTypes()) {
			@Override
			public View newView(Context context, ProductData cursor, ViewGroup parent) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				return inflater.inflate(uk.co.solravan.android.isysuikit.R.layout.spinner_row_on_line, parent, false);
			}

			@Override
			public void bindView(View view, Context context, ProductData model) {
				TypefaceTextView label = (TypefaceTextView) view.findViewById(R.id.spinnerText);
				label.setText(model.getDescription());
			}
		};

		wasteTypeListView = (Spinner) findViewById(R.id.waste_type);
		wasteTypeListView.setAdapter(wasteTypeAdaptor);

		// Counts up from -1 until a code matches, so a match on the second item leaves i at 1 and
		// selects it; codes are compared here, not product ids.
		try {
			if (selectedWasteType != null) {
				int i = -1;
				for (ProductData productData : wasteTypeAdaptor.getList()) {
					i += 1;
					if (productData.getCode().equals(selectedWasteType.getCode())) {
						break;
					}
				}

				wasteTypeListView.setSelection(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
			showNoWasteTypeFoundWarning = true;
		}


		// Picking any item records it for getAdjustedWasteType and makes yes usable again, even if
		// it was disabled by a warning.
		wasteTypeListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				selectedWasteType = wasteTypeAdaptor.getItem(position);
				yes.setAlpha(1.0F);
				yes.setEnabled(true);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});


		TextView no = (TextView) findViewById(R.id.btn_no);
		yes = (TextView) findViewById(R.id.btn_yes);

		if (showNoWasteTypeFoundWarning) {
			yes.setAlpha(0.2F);
			yes.setEnabled(false);
		}
		no.setOnClickListener(this);
		yes.setOnClickListener(this);
	}

	@Override
	public void superShow() {
		super.superShow();
		// Picks one of three messages: both flags set, only the id-lookup flag, or only the free
		// type flag; with neither set no toast appears.
		if (showNoWasteTypeFoundWarning) {
			if (showNoAdjustedWasteTypeFoundWarning) {
				FancyToast.go(baseActivity, "Unable to find original waste type or adjusted waste type!", wasteTypeListView);
			} else {
				FancyToast.go(baseActivity, "Scheduled waste type unspecified!", wasteTypeListView);
			}
		} else if (showNoAdjustedWasteTypeFoundWarning) {
			FancyToast.go(baseActivity, "Unable to find adjusted waste type!", wasteTypeListView);
		}
	}

	@Override
	public void dismiss() {
		// The LazyList keeps a database cursor open while the spinner reads from it, so it is
		// closed before the dialog goes away.
		wasteTypeAdaptor.getList().close();
		super.dismiss();
	}


}
