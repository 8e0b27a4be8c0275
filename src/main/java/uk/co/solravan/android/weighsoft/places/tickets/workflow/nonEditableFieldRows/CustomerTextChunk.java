/*
 * Shows the site contact's name and, when the ticket has a telephone number, that number with a
 * button that opens a CallSite dialog for it. The phone section is shown or hidden again on every
 * restore.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow.nonEditableFieldRows;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.views.workflowElements.NonEditableFieldRow;
import uk.co.solravan.android.isysutils.IsysTicketWorkflow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.dialogs.CallNumberAreYouSureDialog;
import uk.co.solravan.android.weighsoft.reference.R;

public class CustomerTextChunk extends NonEditableFieldRow<SkipTicket> {


    private TextView title;
    private RelativeLayout phoneLayout;

    public CustomerTextChunk(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        inflate(getContext(), R.layout.tablerow_skip_ticket_customer, this);

        title = (TextView) findViewById(com.canelmas.let.R.id.title);
        phoneLayout = (RelativeLayout) findViewById(R.id.topLayout2);

    }

    @Override
    public void onRestore(IsysTicketWorkflow currentStatus, SkipTicket transientSkipTicket) {

        // Only entry 0 of the joined result is shown, as the title; the number goes into its own
        // view below.
        String[] joinedLines = joinLines(
                "No site contact data",
                "No further contact data",
                transientSkipTicket.getSiteContactName(),
                transientSkipTicket.getSiteContactTelephone()
        );

        title.setText(joinedLines[0]);

        final String siteTel = transientSkipTicket.getSiteContactTelephone();
        // A null or empty number hides the whole phone layout, so neither the number nor the
        // button appears.
        if (siteTel == null || siteTel.equals("")) {
            phoneLayout.setVisibility(GONE);
        } else {
            phoneLayout.setVisibility(VISIBLE);
            TextView numbertextView = (TextView) findViewById(R.id.detail);
            numbertextView.setText(siteTel);

            // The listener captures siteTel, and the cast needs the row to be hosted by
            // MainActivity.
            findViewById(R.id.phoneSiteButton).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CallNumberAreYouSureDialog.CallSite((MainActivity) getContext(), siteTel).show();
                }
            });
        }

        // Requests a fresh layout pass, since the phone layout's visibility may have just changed.
        forceLayout();
    }


}
