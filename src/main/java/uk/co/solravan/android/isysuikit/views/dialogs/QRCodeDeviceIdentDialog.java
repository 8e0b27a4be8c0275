package uk.co.solravan.android.isysuikit.views.dialogs;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.jwetherell.quick_response_code.qrcode.QRCodeEncoder;

import uk.co.solravan.android.isysuikit.R;

/**
 * Dialog showing the device Id as text and as a QR code, with buttons to copy it to the
 * clipboard or to cancel. The buttons are handled with a shared touch listener.
 */
public class QRCodeDeviceIdentDialog extends SingletonDialog {

    //region Class variables

    /** Our enclosed copy button */
    private TextView copyTextView;

    /** The device Id that we are storing */
    private final String deviceId;

    /** The touch listener that is shared by the copy and cancel buttons */
    private final View.OnTouchListener buttonTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            boolean isHandled = false;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this
                    // listener; without it ACTION_UP would never arrive.
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.isys_blue_highlight));
                    isHandled = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // Any view other than btn_no counts as the copy button.
                    if (view.getId() == R.id.btn_no) {
                        QRCodeDeviceIdentDialog.this.cancel();
                    } else {
                        copyToClipboard();
                    }
                    isHandled = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                // The normal colour is restored only when the gesture is abandoned. ACTION_MOVE is
                // not handled and returns false.
                case MotionEvent.ACTION_OUTSIDE:
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.isys_blue));
                    isHandled = true;
                    break;
            }

            return isHandled;
        }
    };
    //endregion

    //region Constructor

    /** Constructor */
    public QRCodeDeviceIdentDialog(Activity activity, String deviceId) {
        super(activity);

        this.deviceId = deviceId;

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
    //endregion

    //region Activity Lifecycle

    /**
     * Recover all views, and set text as appropriate
     *
     * @param savedInstanceState Any previously recorded settings
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_qr_code_device_id);
        TextView deviceIdText = (TextView) findViewById(R.id.message);
        TextView no = (TextView) findViewById(R.id.btn_no);
        copyTextView = (TextView) findViewById(R.id.btn_copy);
        final ImageView qrImageView = (ImageView) findViewById(R.id.qr_code_view);

        /* Show QR Code of our device Id */
        Bitmap bitmap;
        // Encodes deviceId as plain text. 200 is the requested dimension of the generated code.
        QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(deviceId, null, "TEXT_TYPE",  BarcodeFormat.QR_CODE.toString(), 200);
        try {
            bitmap = qrCodeEncoder.encodeAsBitmap();
            qrImageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, the image stays empty but the Id text is still shown.
            e.printStackTrace();
        }

        deviceIdText.setText(deviceId);

        /* Will require on-touch events handled                    */
        copyTextView.setOnTouchListener(buttonTouchListener);
        no.setOnTouchListener(buttonTouchListener);
    }
    //endregion

    //region Functions

    /** Copies the device Id to the clipboard */
    private void copyToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Device Id", deviceId);
        clipboard.setPrimaryClip(clip);

        // The label stays "Copied" for the rest of this dialog's life. Further copies just set it
        // again.
        copyTextView.setText("Copied");
    }
    //endregion
}
