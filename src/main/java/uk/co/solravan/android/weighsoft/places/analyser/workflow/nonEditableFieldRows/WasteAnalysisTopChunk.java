/*
 * Fills a read-only header row with a skip ticket's summary: the container description, the
 * on-site time, the ticket number, the waste type and an icon for the job type. The constructor
 * inflates the layout once and caches its child views. onRestore then writes the ticket's values
 * into those cached views, so it depends on initialize having run first. The waste type is looked
 * up by id through the application data rather than read from the ticket.
 */
package uk.co.solravan.android.weighsoft.places.analyser.workflow.nonEditableFieldRows;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.joda.time.DateTime;

import uk.co.solravan.android.isysuikit.views.workflowElements.NonEditableFieldRow;
import uk.co.solravan.android.isysutils.IsysTicketWorkflow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.ProductData;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

public class WasteAnalysisTopChunk extends NonEditableFieldRow <SkipTicket> {

    private TextView title;
    private TextView detail_completedDate;
    private TextView detail_ticketNo;
    private TextView detail_wasteType;
    private ImageView jobIcon;

    /**
     * Keeps only the hour and minute in 24-hour form, so a time on site of 14:05 on any day shows
     * as "14:05". Locale.ENGLISH keeps the output the same whatever the device locale is.
     */
    private final DateFormat df = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

    public WasteAnalysisTopChunk(Context context){
        super(context);

        initialize();

    }

    /**
     * The views can only be found after inflate has attached the layout's children to this row;
     * onRestore uses these fields without checking them for null.
     */
    private void initialize(){
        //First inflate this layout....
        inflate(getContext(), R.layout.analyse_detail, this);

        title= (TextView) findViewById(com.canelmas.let.R.id.title);
        detail_completedDate= (TextView) findViewById(R.id.detail_completedDate);
        detail_ticketNo= (TextView) findViewById(R.id.detail_ticketNo);
        detail_wasteType= (TextView) findViewById(R.id.detail_wasteType);

        jobIcon= (ImageView) findViewById(R.id.jobTypeImage);

    }

    @Override
    public void onRestore(IsysTicketWorkflow currentStatus, SkipTicket transientSkipTicket) {

        title.setText(transientSkipTicket.getContainerDescription());
        // The on-site value goes through a Joda DateTime and then a java.util.Date, because the
        // DateFormat above only accepts a Date.
        detail_completedDate.setText(df.format(new DateTime(transientSkipTicket.getDroidTimeOnSite()).toDate()));
        detail_ticketNo.setText(String.valueOf(transientSkipTicket.getTicketNumber()));

        // The lookup can return null when no waste type matches the ticket's id; that case is
        // handled just below.
        ProductData wasteType = Weighsoft.data(getContext()).findWasteType(transientSkipTicket.getWasteTypeId());

        String wasteDescription;

        if (wasteType==null){
            wasteDescription = "Unspecified!";
        } else {
            // Removes every occurrence of " Waste", so "General Waste" is shown as "General".
            wasteDescription = wasteType.getDescription().replace(" Waste","");
        }

        detail_wasteType.setText(wasteDescription);

        jobIcon.setImageResource(getJobTypeImage(transientSkipTicket));

    }

    /**
     * Maps the ticket's job type code to an icon. Any code not listed here gets the collection
     * icon, the same as "COL". Because the switch is on a String, a null job type throws a
     * NullPointerException.
     */
    private int getJobTypeImage(SkipTicket transientSkipTicketObject){

        int drawableId;

        switch (transientSkipTicketObject.getJobType()){
            case "COL":
                drawableId= uk.co.solravan.android.isysuikit.R.drawable.collection;
                break;
            case "DEL":
                drawableId= uk.co.solravan.android.isysuikit.R.drawable.delivery;
                break;
            case "EXC":
                drawableId= uk.co.solravan.android.isysuikit.R.drawable.exchange;
                break;
            case "WL":
                drawableId= uk.co.solravan.android.isysuikit.R.drawable.fill;
                break;
            case "REP":
                drawableId= uk.co.solravan.android.isysuikit.R.drawable.reposition;
                break;
            default:
                drawableId= uk.co.solravan.android.isysuikit.R.drawable.collection;
                break;
        }


        return drawableId;
    }
}
