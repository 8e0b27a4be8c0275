/*
 * Shows an untitled white dialog with four text buttons (no, pinpoint, current and bypass) and
 * routes every tap to this dialog's own onClick. The class is abstract and does not define
 * onClick, so a concrete subclass must supply it.
 */
package uk.co.solravan.android.weighsoft.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.views.dialogs.SingletonDialog;
import uk.co.solravan.android.isysutils.utilities.StringUtils;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.reference.R;

public abstract class EditTagDialog extends SingletonDialog implements View.OnClickListener {

    public EditTagDialog(MainActivity mainActivity) {
        super(mainActivity);
        // The window already exists once the base constructor returns, so the white background can
        // be set here, before the dialog is first shown.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private TextView no,
            pinpoint,
            current,
            ignore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because Android rejects
        // window features requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_skip_ticket_edit_tag);

        no = (TextView) findViewById(R.id.btn_no);
        pinpoint = (TextView) findViewById(R.id.btn_pinpoint);
        current = (TextView) findViewById(R.id.btn_current);
        ignore = (TextView) findViewById(R.id.btn_bypass);

        no.setOnClickListener(this);
        pinpoint.setOnClickListener(this);
        current.setOnClickListener(this);
        ignore.setOnClickListener(this);
    }

    private static final String TAG = StringUtils.Max23TagFromClass(EditTagDialog.class);
}
