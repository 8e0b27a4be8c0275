/*
 * Shows a read-only list of risks, each with its name, description and an icon decoded from its
 * stored image data, and closes when the user taps the single confirm button. The list is passed
 * in by the caller, so this dialog does no database query and has nothing to close on dismiss.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import uk.co.solravan.android.isysuikit.views.TypefaceTextView;
import uk.co.solravan.android.isysuikit.views.dialogs.SingletonDialog;
import uk.co.solravan.android.isysuikit.views.listAdapters.ORMListAdapter;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Risk;
import uk.co.solravan.android.isysutils.utilities.ImageUtils;
import uk.co.solravan.android.isysutils.utilities.StringUtils;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.reference.R;

public class ConfirmRisksDialog extends SingletonDialog implements View.OnClickListener {

    private static final String TAG = StringUtils.Max23TagFromClass(ConfirmRisksDialog.class);

    private final List<Risk> risks;

    public ConfirmRisksDialog(MainActivity mainActivity, List<Risk> risks) {
        super(mainActivity);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        this.risks = risks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_risks);

        // The adapter wraps the caller's plain List, not a LazyList, so dismiss needs no close
        // step here.
        ORMListAdapter<List<Risk>, Risk> riskAdaptor = new ORMListAdapter<List<Risk>, Risk>(getContext(), risks) {
            @Override
            public View newView(Context context, Risk item, ViewGroup parent) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                return inflater.inflate(R.layout.skip_ticket_risk_item, parent, false);
            }

            @Override
            public void bindView(View view, Context context, Risk item) {
                TypefaceTextView label = ((TypefaceTextView) view.findViewById(R.id.textView8));
                TypefaceTextView description = ((TypefaceTextView) view.findViewById(R.id.textView9));
                ImageView icon = ((ImageView) view.findViewById(R.id.riskIcon));
                label.setText(item.getName());
                description.setText(item.getDescription());
                // The icon blob is decoded into a new Bitmap every time a row is bound, including
                // when a recycled row is reused while scrolling.
                icon.setImageBitmap(ImageUtils.blobToBitmap(item.getDroidResizedImageData()));
            }
        };
        ListView riskListView = ((ListView) findViewById(R.id.listView2));
        riskListView.setAdapter(riskAdaptor);

        TextView yes = (TextView) findViewById(R.id.btn_yes);
        yes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

}
