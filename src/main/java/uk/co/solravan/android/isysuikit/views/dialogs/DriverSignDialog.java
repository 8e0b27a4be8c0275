package uk.co.solravan.android.isysuikit.views.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.views.SignatureCanvas;
import uk.co.solravan.android.isysutils.utilities.StringUtils;

/** Abstract class to be extended by any context wishing to use it to assist the driver's signature */
public abstract class DriverSignDialog extends SingletonDialog implements View.OnClickListener {
    //region Class variables

    /** Tag with which to identify this class when logging and debugging */
    private static final String TAG = StringUtils.Max23TagFromClass(DriverSignDialog.class);

    /** Points to the most recent signature bitmap, when storeSignature is true */
    static Bitmap lastSignature;

    /** Stores the canvas for the driver's signature */
    private SignatureCanvas signatureView;

    /** Stores the view object, which you tap to erase the signature */
    private ImageView clearSignatureButton;

    /** Stores the TextView, which to tap to reconfirm a signed signature */
    private TextView yes;

    /** Stores the TextView, which to tap to cancel signing a signature, */
    private TextView no;

    /** Stores the driver's name */
    private final String driverName;

    /** Stores the displayed message */
    private final String message;

    /** Local Boolean that determines whether the dialog can be cancelled */
    private final boolean canCancel;

    /** Whether the signature is kept in the shared static between instances of this class */
    private boolean storeSignature;
    //endregion

    //region Constructor

    /** Resets the stored bitmap signature, which otherwise persists between dialog instances */
    public static void clearSignature() {
        // lastSignature is static, so this clears it for every instance. The next dialog built
        // with storeSignature then starts blank.
        lastSignature = null;
    }

    /**
     * Constructor
     *
     * @param activity Parent activity
     * @param driverName Name of the driver, whose signature is being requested
     * @param dialogMessage Message explaining why the request is being made
     * @param canCancel Whether the dialog will allow the user to cancel without signing
     * @param storeSignature Don't get rid of the sign once obtained
     */
    public DriverSignDialog(final Activity activity, final String driverName, final String dialogMessage, final boolean canCancel, final boolean storeSignature) {
        super(activity, R.style.IsysSmooth_Dialog);

        this.canCancel = canCancel;
        this.driverName = driverName;
        this.message = dialogMessage;
        this.storeSignature = storeSignature;

        // Ensure that the dialog fills the whole screen
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The window exists once the Dialog constructor has run, so it can be sized here before
        // onCreate. MATCH_PARENT width and height make the dialog cover the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    //endregion

    //region Activity Lifecycle

    /**
     * Creates and instantiates all necessary dialog components
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar while signing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_sign_driver);

        // Text variables concatenated to display an explanatory message and the driver's name
        TextView topText = (TextView) findViewById(R.id.textView19);
        topText.setText(message + "\n\nDriver: " + driverName);

        // Toggle the state of the accept button - can't do this until we can guarantee that the view state has been restored
        signatureView = (SignatureCanvas) findViewById(R.id.message);

        //Eraser
        clearSignatureButton = (ImageView) findViewById(R.id.eraser);
        // Reads yes, which is only assigned further down. That works because a click can only
        // happen after onCreate has finished.
        clearSignatureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clearCanvas();
                yes.setBackgroundColor(getContext().getResources().getColor(R.color.isys_dark_white)); // Grey out OK button
                yes.setOnClickListener(null); // Don't let me click this without a valid signature
            }
        });

        // OK once signed
        yes = (TextView) findViewById(R.id.btn_yes);
        // Registered before the restore below, so if restoring makes the signature valid, the yes
        // button can be enabled.
        signatureView.setOnSignatureBecomesValidListener(new SignatureCanvas.OnSignatureBecomesValidListener() {
            @Override
            public void onSignatureNowValid() {
                yes.setBackgroundColor(getContext().getResources().getColor(R.color.isys_blue));
                // The subclass's onClick receives taps from both yes and no and must tell them
                // apart by view.
                yes.setOnClickListener(DriverSignDialog.this); // Let me click this if I have a valid signature
            }
        });

        // If we wish to store the signature, and it has previously been entered by DriverSignDialog, then we add it to the new dialog
        if (storeSignature && lastSignature != null) {
            signatureView.restoreSignature(lastSignature);
        }

        // We can cancel, unless an outside agency has decreed otherwise
        no = (TextView) findViewById(R.id.btn_no);
        if (canCancel) {
            no.setOnClickListener(this);
        } else {
            // Blocks the back key as well as hiding no, so the user cannot leave by either route.
            setCancelable(false);
            no.setVisibility(View.GONE);
        }
    }
    //endregion

    //region Functions
    /**
     * Getter, to simply return the bitmap signature
     *
     * @return Bitmap signature
     */
    public Bitmap getSignature() {
        // The signature is only stored when this is called. One drawn but never fetched is not
        // kept for the next dialog. Must not be called before onCreate, while signatureView is
        // still null.
        if (storeSignature) {
            lastSignature = signatureView.getSignature();
        }

        return signatureView.getSignature();
    }
    //endregion
}
