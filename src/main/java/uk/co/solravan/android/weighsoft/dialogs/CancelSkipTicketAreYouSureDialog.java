/*
 * Confirms cancelling a skip ticket: the user picks a cancellation reason from a lazily loaded
 * database list and may attach a photo taken with the camera or picked from the gallery. Photo
 * capture is handed to MainActivity, which reports back through onPictureReturned; the remove
 * button clears the photo again. Confirming dismisses the dialog and then passes the photo, its
 * file and the chosen reason to the subclass's onConfirm. Both buttons go through dismiss, which
 * closes the lazy list.
 */
package uk.co.solravan.android.weighsoft.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;

import org.greenrobot.greendao.query.LazyList;

import uk.co.solravan.android.isysuikit.views.TypefaceTextView;
import uk.co.solravan.android.isysuikit.views.dialogs.SingletonDialog;
import uk.co.solravan.android.isysuikit.views.listAdapters.ORMListAdapter;
import uk.co.solravan.android.isysutils.photos.PictureCallback;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.CancellationType;
import uk.co.solravan.android.isysutils.utilities.StringUtils;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

public abstract class CancelSkipTicketAreYouSureDialog extends SingletonDialog<MainActivity> implements View.OnClickListener, PictureCallback {

    private static final String TAG = StringUtils.Max23TagFromClass(CancelSkipTicketAreYouSureDialog.class);

    public CancelSkipTicketAreYouSureDialog(MainActivity mainActivity) {
        super(mainActivity);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The colours are resolved once in the constructor and reused whenever the remove-picture
        // button is enabled or disabled.
        enabledColor = ContextCompat.getColor(getContext(), R.color.isys_blue);
        disabledColor =  ContextCompat.getColor(getContext(), uk.co.solravan.android.isysuikit.R.color.main_text_colour_alpha);
    }

    private Spinner cancellationReasonSpinner;
    /**
     * Wraps a LazyList taken from the data manager; it is closed in dismiss.
     */
    private ORMListAdapter<LazyList<CancellationType>, CancellationType> cancellationReasonAdaptor;

    // Optional picture attached to the cancellation: its thumbnail and the full-size file.
    private Bitmap picture;
    private File actualPictureFile;

    private final int enabledColor;
    private final int disabledColor;

    private TextView clear;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_new_cancel_ticket);

        cancellationReasonSpinner = (Spinner) findViewById(R.id.reason);
            // Each spinner row shows only the reason's description; the CancellationType object
            // itself is what getSelectedItem returns on confirm.
            cancellationReasonAdaptor = new ORMListAdapter<LazyList<CancellationType>, CancellationType>(getContext(), Weighsoft.data(getContext()).lazyQueryCancellationTypes()) {
                @Override
                public View newView(Context context, CancellationType item, ViewGroup parent) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    return inflater.inflate(uk.co.solravan.android.isysuikit.R.layout.spinner_row_on_line, parent, false);
                }
                @Override
                public void bindView(View view, Context context, CancellationType item) {
                    TypefaceTextView label = (TypefaceTextView) view.findViewById(R.id.spinnerText);
                    label.setText(item.getDescription());
                }
            };
        cancellationReasonSpinner.setAdapter(cancellationReasonAdaptor);

        TextView yes = (TextView) findViewById(R.id.btn_yes);
        yes.setOnClickListener(this);
        TextView no = (TextView) findViewById(R.id.btn_no);
        TextView choose = (TextView) findViewById(uk.co.solravan.android.isysuikit.R.id.btn_choose_from_library);
        TextView camera = (TextView) findViewById(uk.co.solravan.android.isysuikit.R.id.btn_take_picture);
        clear = (TextView) findViewById(uk.co.solravan.android.isysuikit.R.id.btn_remove_picture);
        no.setOnClickListener(this);
        choose.setOnClickListener(this);
        camera.setOnClickListener(this);
        // The remove button starts greyed and disabled because no picture is attached yet;
        // onPictureReturned enables it.
        clear.setTextColor(disabledColor);
        clear.setOnClickListener(this);
        clear.setEnabled(false);
    }

    @Override
    public final void dismiss() {
        // Closing the LazyList releases its database resources, which is why every exit path in
        // onClick calls dismiss.
        cancellationReasonAdaptor.getList().close();
        super.dismiss();
    }

    /**
     * Callback giving us the picture the user supplied, as a thumbnail and
     * the file it came from. Enables the remove-picture button.
     */
    @Override
    public void onPictureReturned(Bitmap thumbnail, File actualFile) {
        // Only the latest picture is kept, so a second picture replaces the first.
        picture = thumbnail;
        actualPictureFile = actualFile;
        clear.setTextColor(enabledColor);
        clear.setEnabled(true);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == uk.co.solravan.android.isysuikit.R.id.btn_take_picture) {
            // The dialog passes itself as the PictureCallback, so the result comes back to
            // onPictureReturned.
            baseActivity.dispatchTakePictureIntent(this);
        } else if (v.getId() == uk.co.solravan.android.isysuikit.R.id.btn_choose_from_library) {
            baseActivity.dispatchFromGalleryIntent(this);
        } else if (v.getId() == uk.co.solravan.android.isysuikit.R.id.btn_remove_picture) {
            // Clears both the thumbnail and the file, so a later onConfirm gets null for each.
            picture = null;
            actualPictureFile = null;
            clear.setTextColor(disabledColor);
            clear.setEnabled(false);
        } else if (v.getId() == R.id.btn_yes) {
            dismiss();
            // picture and actualPictureFile are both null when no photo was attached or it was
            // removed.
            onConfirm(picture,actualPictureFile, (CancellationType) cancellationReasonSpinner.getSelectedItem());
        } else {
            dismiss();
        }
    }

    protected abstract void onConfirm(Bitmap picture, File actualPictureFile, CancellationType cancellationType);

}
