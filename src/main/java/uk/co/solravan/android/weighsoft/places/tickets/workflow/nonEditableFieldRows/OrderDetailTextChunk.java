/*
 * Fills a summary row for a ticket: container description as title, ticket number, waste type,
 * payment method, planned time with job type, optional notes and a job-type icon. onRestore
 * gathers each value from the ticket, PaymentManager and Weighsoft.data, then writes them to the
 * views looked up in initialize.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow.nonEditableFieldRows;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

import uk.co.solravan.android.isysuikit.views.workflowElements.NonEditableFieldRow;
import uk.co.solravan.android.isysutils.IsysTicketWorkflow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.PaymentManager;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.ProductData;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

public class OrderDetailTextChunk extends NonEditableFieldRow<SkipTicket> {

    private TextView title;
    private TextView detail_paymentMethod;
    private TextView detail_ticketNo;
    private TextView detail_wasteType;
    private TextView detail_jobType;
    private TextView notesText;
    private ImageView jobIcon;

    public OrderDetailTextChunk(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        inflate(getContext(), R.layout.tablerow_skip_ticket_order_detail, this);
        title = (TextView) findViewById(com.canelmas.let.R.id.title);
        detail_paymentMethod = (TextView) findViewById(R.id.detail_paymentMethod);
        detail_ticketNo = (TextView) findViewById(R.id.detail_ticketNo);
        detail_wasteType = (TextView) findViewById(R.id.detail_wasteType);
        detail_jobType = (TextView) findViewById(R.id.detail_jobType);
        notesText = (TextView) findViewById(R.id.notesText);
        jobIcon = (ImageView) findViewById(R.id.jobTypeImage);
    }

    @Override
    public void onRestore(IsysTicketWorkflow currentStatus, SkipTicket transientSkipTicket) {

        // Notes stay null when there is nothing to show, which later hides the notes view; short
        // notes come first and full notes follow on a new line.
        String notes = null;

        if (transientSkipTicket.getShortNotes() != null && !transientSkipTicket.getShortNotes().equals("")) {
            notes = transientSkipTicket.getShortNotes();
        }

        if (transientSkipTicket.getNotes() != null && !transientSkipTicket.getNotes().equals("")) {
            if (notes == null)
                notes = transientSkipTicket.getNotes();
            else
                notes += "\n" + transientSkipTicket.getNotes();
        }

        // For a cash sale with zero or less remaining, "Job prepaid in full" is appended on its
        // own line, or becomes the whole note when there were no notes.
        if (transientSkipTicket.getCashSale()) {
            Double total = PaymentManager.calculateTotalRemaining(transientSkipTicket);
            if (total <= 0.0) {
                if (notes == null)
                    notes = "";
                else
                    notes += "\n";

                notes += "Job prepaid in full";
            }
        }

        // The pattern has no fixed decimals, so 12.5 due is shown after "Cash" as " - (£12.5
        // Due)".
        DecimalFormat cashFormat = new DecimalFormat(" - (£##.## Due)");
        String dueString = cashFormat.format(0.0);

        if (transientSkipTicket.getCashSale()) {
            Double due = PaymentManager.calculateTotalRemaining(transientSkipTicket);
            dueString = cashFormat.format(due);
        }

        // A non-empty planned time gets a trailing space so it reads before the job name, as in
        // "10:00 Delivery"; a null or empty one adds nothing.
        String deliveryTime = transientSkipTicket.getPlannedDeliveryTime();
        if (deliveryTime == null || deliveryTime.equals("")) {
            deliveryTime = "";
        } else {
            deliveryTime += " ";
        }

        title.setText(transientSkipTicket.getContainerDescription());
        detail_ticketNo.setText(String.valueOf(transientSkipTicket.getTicketNumber()));

        ProductData wasteType = Weighsoft.data(getContext()).findWasteType(transientSkipTicket.getWasteTypeId());

        // A missing waste type shows "Unspecified!" and reports a general exception with the id;
        // otherwise every " Waste" is removed, so "General Waste" shows as "General".
        String wasteDescription = "Unspecified!";
        if (wasteType == null)
            Weighsoft.data(getContext()).sendGeneralException("Could not find waste type assigned to ticket! ID: " + transientSkipTicket.getWasteTypeId());
        else
            wasteDescription = wasteType.getDescription().replace(" Waste", "");

        detail_wasteType.setText(wasteDescription);

        // Account tickets show "Account" with no amount.
        detail_paymentMethod.setText(transientSkipTicket.getCashSale() ? "Cash" + dueString : "Account");
        detail_jobType.setText(deliveryTime + getJobTypeText(transientSkipTicket));

        if (notes == null) {
            notesText.setVisibility(GONE);
        } else {
            notesText.setVisibility(VISIBLE);
            notesText.setText(notes);
        }

        jobIcon.setImageResource(getJobTypeImage(transientSkipTicket));
    }

    /**
     * The default label falls into the COL case, so any unknown code shows the collection icon; a
     * null job type makes the string switch throw NullPointerException.
     */
    private int getJobTypeImage(SkipTicket transientSkipTicketObject) {
        final String jobType = transientSkipTicketObject.getJobType();
        int jobImage;
        switch (jobType) {
            default:
            case "COL":
                jobImage = uk.co.solravan.android.isysuikit.R.drawable.collection;
                break;
            case "DEL":
                jobImage = uk.co.solravan.android.isysuikit.R.drawable.delivery;
                break;
            case "EXC":
                jobImage = uk.co.solravan.android.isysuikit.R.drawable.exchange;
                break;
            case "REP":
                jobImage = uk.co.solravan.android.isysuikit.R.drawable.reposition;
                break;
            case "WL":
                jobImage = uk.co.solravan.android.isysuikit.R.drawable.fill;
        }
        return jobImage;
    }

    /**
     * Gives the display name for the same codes as getJobTypeImage, and unknown codes also read as
     * Collection.
     */
    private String getJobTypeText(SkipTicket transientSkipTicketObject) {
        final String jobType = transientSkipTicketObject.getJobType();
        String jobName;
        switch (jobType) {
            default:
            case "COL":
                jobName = "Collection";
                break;
            case "DEL":
                jobName = "Delivery";
                break;
            case "EXC":
                jobName = "Exchange";
                break;
            case "REP":
                jobName = "Reposition";
                break;
            case "WL":
                jobName = "Wait & Load";
                break;
        }
        return jobName;
    }

}
