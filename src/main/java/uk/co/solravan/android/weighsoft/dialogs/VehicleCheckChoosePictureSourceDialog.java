/*
 * Builds an untitled white dialog with cancel, choose-from-library and take-picture buttons, plus
 * a remove-picture button whose state is fixed at construction. The constructor records whether
 * clearing is allowed and resolves both colours from resources. onCreate then uses them to style
 * the remove button and, when allowed, wire it. Taps go to an onClick that a concrete subclass
 * must provide.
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

/**
 * Dialog that lets the user choose where a picture comes from
 * (camera or library), or optionally clear the current picture.
 */
public abstract class VehicleCheckChoosePictureSourceDialog extends SingletonDialog implements View.OnClickListener {

    TextView no, choose, camera, clear;
    /**
     * Resolved once in the constructor from the activity's resources, so onCreate only has to
     * apply them.
     */
    final int enabledColor, disabledColor;
    final boolean clearOption;

    public VehicleCheckChoosePictureSourceDialog(MainActivity context, boolean includeClearOption) {
        super(context);

        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        clearOption = includeClearOption;
        enabledColor = context.getResources().getColor(R.color.isys_blue);
        disabledColor = context.getResources().getColor(uk.co.solravan.android.isysuikit.R.color.main_text_colour_alpha);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(uk.co.solravan.android.isysuikit.R.layout.dialog_choose_picture_source);

        no = (TextView) findViewById(R.id.btn_no);
        choose = (TextView) findViewById(uk.co.solravan.android.isysuikit.R.id.btn_choose_from_library);
        camera = (TextView) findViewById(uk.co.solravan.android.isysuikit.R.id.btn_take_picture);
        clear = (TextView) findViewById(uk.co.solravan.android.isysuikit.R.id.btn_remove_picture);

        no.setOnClickListener(this);
        choose.setOnClickListener(this);
        camera.setOnClickListener(this);
        // With clearOption false, the remove button is drawn in the dimmed colour and gets no
        // listener, so tapping it never reaches onClick.
        if(clearOption) {
            clear.setTextColor(enabledColor);
            clear.setOnClickListener(this);
        }
        else
            clear.setTextColor(disabledColor);
    }

    private static final String TAG = StringUtils.Max23TagFromClass(VehicleCheckChoosePictureSourceDialog.class);

}
