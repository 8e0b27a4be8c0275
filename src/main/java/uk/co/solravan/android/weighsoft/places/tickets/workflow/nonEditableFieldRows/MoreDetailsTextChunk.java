/*
 * Builds one multi-line text block from a ticket's waste codes, disposal outlet and order details.
 * Codes and the outlet name are looked up through Weighsoft.data by the ids stored on the ticket.
 * Each labelled line is added only when its value is non-empty, and blank lines separate the
 * groups.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow.nonEditableFieldRows;

import android.content.Context;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.views.workflowElements.NonEditableFieldRow;
import uk.co.solravan.android.isysutils.IsysTicketWorkflow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.EWCCode;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Outlet;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

public class MoreDetailsTextChunk extends NonEditableFieldRow<SkipTicket> {

    private TextView detail;

    public MoreDetailsTextChunk(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        inflate(getContext(), R.layout.tablerow_skip_ticket_more, this);
        detail = (TextView) findViewById(R.id.detail);
    }

    @Override
    public void onRestore(IsysTicketWorkflow currentStatus, SkipTicket transientSkipTicket) {

        // A failed lookup gives an empty string, which concatIfNotEmpty then drops, so no EWC Code
        // or Disposal Outlet line appears.
        EWCCode ewcCode = Weighsoft.data(getContext()).findEwcCodeTypeById(transientSkipTicket.getEWCCodeId());
        String ewcCodeDescription = ewcCode == null ? "" : ewcCode.getDescription();
        Outlet disposalOutlet = Weighsoft.data(getContext()).findDisposalSiteById(transientSkipTicket.getTipOutletId());
        String disposalName = disposalOutlet == null ? "" : disposalOutlet.getName();

        // The separating newlines are added even when a whole group is empty. Example: SIC code
        // 38110 with no description gives "SIC Code: 38110\n" then "" then "\n".
        String ticketDetails =
                concatIfNotEmpty("Waste Type Code: ", Weighsoft.data(getContext()).getWasteTypeCodeFromId(transientSkipTicket.getWasteTypeId()), "\n") +

                concatIfNotEmpty("EWC Code: ", ewcCodeDescription, "\n") + "\n" +

                concatIfNotEmpty("SIC Code: ", transientSkipTicket.getSICCode(), "\n") +
                concatIfNotEmpty("(", transientSkipTicket.getSICCodeDescription(), ")\n") + "\n" +

                concatIfNotEmpty("Disposal Outlet: ", disposalName, "\n") + "\n" +

                concatIfNotEmpty("Our Order No: ", transientSkipTicket.getOurOrderNo(), "\n") +
                concatIfNotEmpty("Customer Order No:", transientSkipTicket.getCustomerOrderNo(), "\n") +
                concatIfNotEmpty("Order Made By:", transientSkipTicket.getOrderedBy(), "\n") +
                concatIfNotEmpty("Customer Mobile:", transientSkipTicket.getOrderedByTel(), "\n") + "\n";

        detail.setText(ticketDetails);
    }

    /**
     * Returns prefix, value and suffix joined, or an empty string when value is null or empty; for
     * example ("EWC Code: ", "", "\n") gives "".
     */
    private String concatIfNotEmpty(String prefix, String value, String suffix)
    {
        return (value != null && value.length() > 0 ? prefix + value + suffix : "");
    }
}
