package uk.co.solravan.android.weighsoft.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.views.dialogs.SingletonDialog;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.reference.R;

/**
 * Tells the driver that the office has taken away the ticket being viewed (not the one being
 * worked), so its screen closes. The only button dismisses it.
 */
public class ViewingTicketDeAssignedDialog extends SingletonDialog implements View.OnClickListener {

    public ViewingTicketDeAssignedDialog(MainActivity mainActivity) {
        super(mainActivity);

        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    final protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_viewing_ticket_deassigned);

        TextView ok = (TextView) findViewById(R.id.btn_yes);
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
