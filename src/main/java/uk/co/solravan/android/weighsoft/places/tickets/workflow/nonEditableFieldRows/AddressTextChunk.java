/*
 * Shows a ticket's site address as a title and a detail line and offers three navigation icons.
 * onRestore builds the two strings, keeps them in joinedLines and registers the icon listeners
 * again, so every tap works on the latest ticket. The Waze icon searches for the joined address
 * text. The Google icon navigates by coordinates, by street and postcode, or by the joined text,
 * in that order. The Brilabex icon only shows dialogs.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow.nonEditableFieldRows;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.workflowElements.NonEditableFieldRow;
import uk.co.solravan.android.isysutils.IsysTicketWorkflow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.reference.R;

public class AddressTextChunk extends NonEditableFieldRow<SkipTicket> {

    /**
     * Title and detail text from the last onRestore; the Waze query and the last Google fallback
     * reuse entries 0 and 1.
     */
    private String[] joinedLines;

    private TextView title;
    private TextView detail;
    private ImageView brilabex, google, waze;

    public AddressTextChunk(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        inflate(getContext(), R.layout.tablerow_skip_ticket_address, this);

        title = (TextView) findViewById(com.canelmas.let.R.id.title);
        detail = (TextView) findViewById(R.id.detail);

        brilabex = (ImageView) findViewById(R.id.imageView40);
        google = (ImageView) findViewById(R.id.imageView38);
        waze = (ImageView) findViewById(R.id.imageView49);
    }

    @Override
    public void onRestore(IsysTicketWorkflow currentStatus, final SkipTicket transientSkipTicket) {
        // The two leading strings are placeholder texts passed ahead of the name, three address
        // lines, town and postcode; entries 0 and 1 of the result fill the title and detail.
        joinedLines = joinLines(
                "No address data!",
                "No further address data",
                transientSkipTicket.getSiteAddressName(),
                transientSkipTicket.getSiteAddressLine1(),
                transientSkipTicket.getSiteAddressLine2(),
                transientSkipTicket.getSiteAddressLine3(),
                transientSkipTicket.getSiteAddressTown(),
                transientSkipTicket.getSiteAddressPostcode()
        );

        title.setText(joinedLines[0]);
        detail.setText(joinedLines[1]);

        // The Brilabex icon is dimmed and never starts navigation. A tap shows the unable-to-navigate
        // dialog, and confirming it opens the unlicensed dialog.
        brilabex.setAlpha(0.3f);
        // Each restore sets a new listener, which replaces the one from the previous restore.
        brilabex.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The context is cast to MainActivity, so this row must be hosted by that activity
                // or the tap throws ClassCastException.
                new Dialogs.UnableToNavigateWithActivity((MainActivity) getContext(), "Brilabex") {

                    @Override
                    protected void onConfirm() {
                        new Dialogs.BrilabexUnlicenced((MainActivity) AddressTextChunk.this.getContext()).show();
                    }

                }.show();

            }
        });

        waze.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.encode escapes spaces and punctuation, so "1 High St" goes into the q
                // parameter as "1%20High%20St"; the catch is reached only when no installed app
                // handles the waze scheme.
                try {
                    // search for the address in Waze
                    String url = "waze://?q=" + Uri.encode(joinedLines[0] + " " + joinedLines[1]);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // if Waze is not installed, offer to open it in Google Play
                    new Dialogs.UnableToNavigateWithActivity((MainActivity) getContext(), "Waze") {

                        @Override
                        protected void onConfirm() {
                            // Confirming opens the Waze page through the market scheme; if nothing
                            // handles that link, the tap does nothing.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
                            try {
                                getContext().startActivity(intent);
                            } catch (ActivityNotFoundException storeEx) {
                                // no app is available to open the store page
                            }
                        }

                    }.show();
                }

            }
        });

        google.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // prefer a specific coordinate if we have it
                // after that, prefer the street address
                // finally fall back to address supplied as text
                if (transientSkipTicket.getLatitude() != null && transientSkipTicket.getLongitude() != null) {

                    // With latitude 51.5 and longitude -0.12 the URI is
                    // google.navigation:q=51.5,-0.12.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:q="
                                    + transientSkipTicket.getLatitude() + ","
                                    + transientSkipTicket.getLongitude()));

                    getContext().startActivity(intent);

                } else if (transientSkipTicket.getSiteAddressLine1() != null && !transientSkipTicket.getSiteAddressLine1().equals("") &&
                        transientSkipTicket.getSiteAddressPostcode() != null && !transientSkipTicket.getSiteAddressPostcode().equals("")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:q="
                                    + transientSkipTicket.getSiteAddressLine1() + " "
                                    + transientSkipTicket.getSiteAddressPostcode()));

                    getContext().startActivity(intent);

                } else {

                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:q=" + joinedLines[0] + " " + joinedLines[1]));

                    getContext().startActivity(intent);
                }
            }
        });

    }

}
