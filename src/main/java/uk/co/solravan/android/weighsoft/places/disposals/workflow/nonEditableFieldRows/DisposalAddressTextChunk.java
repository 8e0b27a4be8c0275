/*
 * Shows a disposal site's address in a two-line row and wires two navigation buttons to it.
 * onRestore chooses which outlet applies to the ticket and passes it to resetDisposalAddress. That
 * method fills the title and detail from the joined address lines and sets both click listeners,
 * which close over the chosen outlet and the joined lines. Calling it again replaces both
 * listeners and the stored lines.
 */
package uk.co.solravan.android.weighsoft.places.disposals.workflow.nonEditableFieldRows;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.workflowElements.NonEditableFieldRow;
import uk.co.solravan.android.isysutils.IsysTicketWorkflow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Outlet;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

/**
 * Read-only row showing the disposal site's address, with Brilabex and Google navigation buttons.
 */
public class DisposalAddressTextChunk extends NonEditableFieldRow<SkipTicket> {

    private TextView title;
    private TextView detail;
    /**
     * Holds the joined address. Index 0 and index 1 fill the title and detail views and also form
     * the Google fallback query.
     */
    private String[] joinedLines;

    private ImageView brilabex;
    private ImageView google;

    public DisposalAddressTextChunk(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        inflate(getContext(), R.layout.tablerow_disposal_address, this);
        title = (TextView) findViewById(com.canelmas.let.R.id.title);
        detail = (TextView) findViewById(R.id.detail);

        brilabex = (ImageView) findViewById(R.id.imageView40);
        google = (ImageView) findViewById(R.id.imageView38);

        ImageView history = (ImageView) findViewById(R.id.imageView49);
    }

    /**
     * disposalSite must be non-null, because its getters are called at once. The first two strings
     * given to joinLines are fallback texts, followed by the name, three address lines and the
     * postcode.
     */
    public void resetDisposalAddress(final Outlet disposalSite) {

        // join the address lines
        joinedLines = joinLines(
                "No address data!",
                "No further address data",
                disposalSite.getName(),
                disposalSite.getAddress1(),
                disposalSite.getAddress2(),
                disposalSite.getAddress3(),
                disposalSite.getPostcode());

        title.setText(joinedLines[0]);
        detail.setText(joinedLines[1]);


        // Brilabex button logic
        brilabex.setAlpha(0.3f);
        // The Brilabex button is dimmed and never starts navigation. It only shows the
        // unable-to-navigate dialog, then the unlicensed dialog on confirm.
        brilabex.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new Dialogs.UnableToNavigateWithActivity((MainActivity) getContext(), "Brilabex") {
                    @Override
                    protected void onConfirm() {
                        new Dialogs.BrilabexUnlicenced((MainActivity) getContext()).show();
                    }
                }.show();
            }
        });


        // Google navigation button logic
        google.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes by the first address line and the postcode when both are present. If
                // either is null or empty, it falls back to the displayed title and detail text.
                // For example, address1 "1 Mill Road" with postcode "XY1 2ZZ" gives the query
                // "google.navigation:q=1 Mill Road XY1 2ZZ".
                if ((disposalSite.getAddress1() == null || disposalSite.getAddress1().equals("")) ||
                        (disposalSite.getPostcode() == null || disposalSite.getPostcode().equals(""))) {
                    Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + joinedLines[0] + " " + joinedLines[1]));
                    getContext().startActivity(navigation);

                }
                else {
                    Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + disposalSite.getAddress1() + " " + disposalSite.getPostcode()));
                    getContext().startActivity(navigation);
                }
            }
        });
    }

    @Override
    public void onRestore(IsysTicketWorkflow currentStatus,
                          SkipTicket transientSkipTicket) {

        //try and get the driver-tip-outlet if present (driver may have changed it
        //on the screen).
        Outlet disposalSite;

        // The edited flag alone decides which id is looked up, so the adjusted id is ignored
        // unless the flag is set.
        if(transientSkipTicket.getDroidTipOutletIdEditedByDriver())
        {
            disposalSite = Weighsoft.data(getContext()).findDisposalSiteById(transientSkipTicket.getDroidAdjustedTipOutletId());
        }
        else {
            disposalSite = Weighsoft.data(getContext()).findDisposalSiteById(
                    transientSkipTicket.getTipOutletId());
        }
        resetDisposalAddress(disposalSite);
    }

}
