/*
 * Shows an untitled white dialog offering to cancel, call the office on a given number, or go to
 * the messages screen. The number is trimmed at construction. For the call button, onClick dials
 * before dismissing; for the message button, it switches the activity's screen after dismissing.
 * It then drops its activity reference.
 */
package uk.co.solravan.android.weighsoft.dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.views.dialogs.SingletonDialog;
import uk.co.solravan.android.isysutils.utilities.StringUtils;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

public class WorkingTicketDeAssignedDialog extends SingletonDialog implements View.OnClickListener {

    private MainActivity mainActivity;
    private final String phoneNumber;

    public WorkingTicketDeAssignedDialog(MainActivity mainActivity, String _phoneNumber) {
        super(mainActivity);

        this.mainActivity = mainActivity;
        // trim() is called straight away, so a null number throws here, and surrounding spaces
        // never reach the dial string.
        this.phoneNumber = _phoneNumber.trim();

        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    final protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_working_ticket_deassigned);

        TextView no = (TextView) findViewById(R.id.btn_no);
        TextView call = (TextView) findViewById(uk.co.solravan.android.isysuikit.R.id.btn_call_office);
        TextView quickMessage = (TextView) findViewById(uk.co.solravan.android.isysuikit.R.id.btn_generate_message);

        no.setOnClickListener(this);
        call.setOnClickListener(this);
        quickMessage.setOnClickListener(this);
    }

    private static final String TAG = StringUtils.Max23TagFromClass(WorkingTicketDeAssignedDialog.class);

    @Override
    public void onClick(View v){

        if(v.getId() == uk.co.solravan.android.isysuikit.R.id.btn_call_office)
            makeCall();

        dismiss();

        if(v.getId() == uk.co.solravan.android.isysuikit.R.id.btn_generate_message)
            mainActivity.switchScreens(Weighsoft.FRAGMENT_ID.MESSAGES.ordinal());

        // Clearing the activity reference after handling a tap stops the dismissed dialog from
        // holding on to the activity.
        mainActivity = null;
    }

    private void makeCall() {

        String dial = "tel:" + phoneNumber;
        // ACTION_CALL places the call directly rather than opening the dialer and needs the
        // CALL_PHONE permission; a number " 123 " becomes "tel:123".
        Intent callIntent = new Intent(Intent.ACTION_CALL,Uri.parse(dial));
        mainActivity.startActivity(callIntent);
    }
}
