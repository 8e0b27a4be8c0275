/*
 * Shows the day's active skip tickets as a pull-to-refresh list and sends a tapped ticket into its
 * workflow. The page reads display preferences, builds a lazily loaded adapter over the day's
 * ticket query, and swaps in a fresh adapter on every refresh, closing the old adapter's list
 * first. Between onStart and onStop it listens on the default EventBus: ticket and risk change
 * events rebuild the list, and completion or error events stop the refresh spinner. A tap may be
 * blocked by a previous job's pending waste analysis, or first show a risk confirmation dialog,
 * before the ticket workflow opens.
 */
package uk.co.solravan.android.weighsoft.places.tickets.lists;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.List;

import uk.co.solravan.android.isysuikit.applicationFramework.RecyclerItemClickListener;
import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.listAdapters.LazyRecyclerAdapter;
import uk.co.solravan.android.isysuikit.views.pageGroup.Page;
import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.productAdaptors.TransactionComplete;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeTrigger;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftEvent;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Risk;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobAnalysisPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.isysutils.utilities.ImageUtils;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.TicketStatusChange;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.dialogs.ConfirmRisksDialog;
import uk.co.solravan.android.weighsoft.places.analyser.workflow.AnalysisWorkflowFragment;
import uk.co.solravan.android.weighsoft.places.tickets.workflow.SkipTicketWorkflowFragment;
import uk.co.solravan.android.weighsoft.reference.R;

public class SkipTicketsTodayPage extends RelativeLayout implements RecyclerItemClickListener.OnItemClickListener, Page {

    /**
     * The list view gets a new adapter and layout manager on each refresh, so code holding the old
     * adapter must not outlive a refresh.
     */
    public final IRecyclerView skipTicketsListView;
    private final RelativeLayout noSkipTicketsMessage;
    /**
     * Held so the previous touch listener can be removed before a new one is added; null until the
     * first refresh that finds tickets.
     */
    private RecyclerItemClickListener itemClickListener;

    public SkipTicketsTodayPage(Context context) {
        super(context);
        inflate(getContext(), R.layout.skip_tickets_today_page, this);

        skipTicketsListView = (IRecyclerView) findViewById(R.id.ticketsTodayRecycler);
        noSkipTicketsMessage = (RelativeLayout) findViewById(R.id.topLayout2);

        // The pull gesture does not reload the list itself; it only posts a bridge trigger. The
        // spinner is stopped later by a TransactionComplete or RemoteError event, and any ticket
        // changes arrive as events that rebuild the list.
        skipTicketsListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                EventBus.getDefault().post(new MQBridgeTrigger());
            }
        });
    }

    @Override
    public void onStart() {
        // Registration must be paired with the unregister in onStop; onEvent methods below only
        // receive events while the page is registered.
        EventBus.getDefault().register(this);
        refreshList(getContext());
    }

    /**
     * Events may be posted from a background thread, so the spinner update is handed to a Handler
     * on the main looper, which runs it on the UI thread.
     */
    public void onEvent(TransactionComplete transactionComplete) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                skipTicketsListView.setRefreshing(false);
            }
        });
    }

    public void onEvent(FleetEyeAndWeighsoftEvent fleetEyeAndWeighsoftEvent) {
        // The integer event code is used as an index into the enum's declared order, so a code at
        // or beyond the number of constants throws ArrayIndexOutOfBoundsException. Codes not
        // listed below match no case and leave the list as it is.
        switch (FleetEyeAndWeighsoftEvent.EventCodes.values()[fleetEyeAndWeighsoftEvent.getEventCode()]) {
            case RISKS_CHANGED:
            case TICKETS_REORDERED:
            case TICKET_DEASSIGNED_NOT_CURRENT:
            case TICKET_IN_PROGRESS_DEASSIGNED:
            case TICKET_DELETED:
            case NEW_TICKET:
                // The rebuild touches views and runs a database query for the adapter, so it is
                // moved onto the UI thread like the other handlers.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        refreshList(getContext());
                    }
                });
        }
    }

    public void onEvent(TicketStatusChange ticketStatusChange) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                refreshList(getContext());
            }
        });
    }

    /**
     * A failed transfer ends the pull-to-refresh just as a completed one does, so the spinner
     * never stays on after either outcome.
     */
    public void onEvent(RemoteError errorEvent) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                skipTicketsListView.setRefreshing(false);
            }
        });
    }

    /**
     * Rebuilds the list from scratch: reads the preferences, closes the current adapter's lazy
     * list, installs a vertical layout manager and a new adapter, then shows either the empty
     * message or the tickets with a click listener.
     */
    public void refreshList(final Context context) {
        String sharedPreferencesFileName = ((Weighsoft) context.getApplicationContext()).getDefaultSharedPreferencesFileName();
        SharedPreferences sharedPrefs = context.getSharedPreferences(sharedPreferencesFileName, 0);
        // Defaults when unset are zero hours of early display and expiry of open tickets switched
        // on; both are passed straight into the day's ticket query.
        int prefShowTicketHoursEarly = sharedPrefs.getInt("prefShowTicketsHoursEarly", 0);
        boolean prefExpireOpenTickets = sharedPrefs.getBoolean("prefExpireOpenTickets", true);
        // The old adapter's lazy list is closed before it is replaced, since nothing else keeps a
        // reference to it once setIAdapter swaps it out.
        if(skipTicketsListView != null && skipTicketsListView.getAdapter() != null)
            ((LazyRecyclerAdapter)skipTicketsListView.getIAdapter()).getLazyList().close();

        // can switch between grid and linear layout here
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        skipTicketsListView.setLayoutManager(llm);
        skipTicketsListView.setIAdapter(new SkipTicketsAdapter(context, prefShowTicketHoursEarly, prefExpireOpenTickets));

        // An empty query shows the no-tickets message; the click listener is only replaced when
        // there is at least one ticket to tap.
        if(skipTicketsListView.getIAdapter().getItemCount() < 1) {
            noSkipTicketsMessage.setVisibility(VISIBLE);
        } else {
            noSkipTicketsMessage.setVisibility(GONE);
            // keep a single click listener across refreshes
            if (itemClickListener != null)
                skipTicketsListView.removeOnItemTouchListener(itemClickListener);
            itemClickListener = new RecyclerItemClickListener(getContext(), skipTicketsListView, this);
            skipTicketsListView.addOnItemTouchListener(itemClickListener);
        }
    }

    @Override
    public String getTitle() {
        return "Outstanding Tickets";
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {
        // Unregistering stops the event handlers from rebuilding the list while the page is
        // stopped, and the adapter's lazy list is closed here as in refreshList.
        EventBus.getDefault().unregister(this);
        if(skipTicketsListView != null && skipTicketsListView.getAdapter() != null)
            ((LazyRecyclerAdapter)skipTicketsListView.getIAdapter()).getLazyList().close();
    }

    @Override
    public int getIconResource() {
        return uk.co.solravan.android.isysuikit.R.drawable.skip_inverse_large;
    }

    /**
     * Unlike the pull gesture, this Page callback reloads the list directly from local data
     * without posting a bridge trigger.
     */
    @Override
    public void onRefresh() {
        refreshList(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
        // The list view places two rows ahead of the tickets, so the raw position is shifted: a
        // tap at position 2 selects ticket 0, and taps at positions 0 or 1 return early.
        position -= 2;
        if(position < 0) return;
        // Guards against a position past the adapter's last item, which getItem would otherwise be
        // asked for.
        if(position >= ((LazyRecyclerAdapter)skipTicketsListView.getIAdapter()).getItemCount()) return;
        final SkipTicket ticket = (SkipTicket)((LazyRecyclerAdapter)skipTicketsListView.getIAdapter()).getItem(position);

        String sharedPreferencesFileName = ((Weighsoft) getContext().getApplicationContext()).getDefaultSharedPreferencesFileName();
        SharedPreferences sharedPrefs = getContext().getSharedPreferences(sharedPreferencesFileName, 0);
        boolean prefAlwaysDoWasteAnalysisOnASkipJob = sharedPrefs.getBoolean("prefAlwaysDoWasteAnalysisOnASkipJob", true);
        // Analysis is always required only when both preferences are true, each defaulting to
        // true; if either is false, a ticket can still require it through
        // doesSkipTicketMandateAnalysis below.
        prefAlwaysDoWasteAnalysisOnASkipJob = prefAlwaysDoWasteAnalysisOnASkipJob & sharedPrefs.getBoolean("prefWasteAnalyserEnabled", true);
        final SkipTicket previousTicket = Weighsoft.data(getContext()).getPreviousSkipTicket();

        // The tap is blocked only if every condition holds: a previous ticket exists, it is
        // analysable, its work phase is COMPLETE, analysis is required by preference or by the
        // ticket, and its analysis phase is not yet completed. For example, with both preferences
        // off, a completed previous job whose ticket mandates analysis and has not been analysed
        // still blocks the tap.
        if( previousTicket != null
                && Weighsoft.data(getContext()).isSkipTicketAnalysable(previousTicket)
                && SkipJobWorkPhase.getJobStatusFromSkipTicket(previousTicket) == SkipJobWorkPhase.COMPLETE
                && (prefAlwaysDoWasteAnalysisOnASkipJob || Weighsoft.data(getContext()).doesSkipTicketMandateAnalysis(previousTicket))
                && !SkipJobAnalysisPhase.getJobStatusFromSkipTicket(previousTicket).hasBeenCompleted() ) {

            //analysis for a previous skip job is pending, present dialog to go to analysis workflow
            new Dialogs.BlockedByPendingAnalysis((MainActivity) getContext(), previousTicket.getTicketNumber()) {
                @Override
                protected void onConfirm() {
                    // Confirming opens the analysis workflow for the previous ticket's job, not
                    // the one tapped; the tapped ticket is not opened.
                    AnalysisWorkflowFragment.showWorkflowFragment((Activity) SkipTicketsTodayPage.this.getContext(), previousTicket.getSkipJobId());
                }
            }.show();
            return ;
        } else {
            long ticketId = ticket.getSkipJobId();
            List<Risk> risks = Weighsoft.data(getContext()).queryRisksAssociatedWithTicket(ticketId);
            // A null or empty risk list skips the dialog and opens the workflow at once.
            if (risks != null && risks.size() > 0) {

                //launch the risks dialog
                ConfirmRisksDialog risksDialog = new ConfirmRisksDialog((MainActivity) getContext(), risks);
                // The workflow opens on dismissal, so it starts however the dialog is closed, not
                // only on a confirm action.
                risksDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        //launch workflow on dismiss
                        SkipTicketWorkflowFragment.showWorkflowFragment((Activity) getContext(), ticket.getSkipJobId());
                    }
                });
                risksDialog.show();

            } else {
                //launch workflow
                SkipTicketWorkflowFragment.showWorkflowFragment((Activity) getContext(), ticket.getSkipJobId());
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * Binds each row lazily from the active-tickets query; the query runs once when the adapter is
     * built, which is why refreshList creates a new adapter rather than updating this one.
     */
    private static final class SkipTicketsAdapter extends LazyRecyclerAdapter<SkipTicket, SkipTicketsAdapter.ViewHolder> {

        public SkipTicketsAdapter(Context context, int prefShowTicketHoursEarly, boolean prefExpireOpenTickets) {
            super(context, Weighsoft.data(context)
                    .lazyQueryActiveSkipTicketsToday(prefShowTicketHoursEarly, prefExpireOpenTickets));
        }

        @Override
        public SkipTicketsAdapter.ViewHolder newView(Context context, SkipTicket item, ViewGroup parent) {
            // Inflating with the parent but without attaching lets the row take its layout
            // parameters from the RecyclerView while the RecyclerView itself attaches it.
            View convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.skip_ticket, parent, false);
            return new ViewHolder(convertView);
        }

        @Override
        public void bindView(SkipTicketsAdapter.ViewHolder viewHolder, Context context, SkipTicket item) {
            viewHolder.setData(context, item);
        }

        /**
         * Caches the row's views once per inflated row so setData can update them on each bind
         * without further lookups.
         */
        protected static final class ViewHolder extends RecyclerView.ViewHolder {

            final TextView title;
            final TextView summary;
            final TextView status;
            final ImageView jobIcon;
            final ImageView goButton;
            final ImageView cashIcon;
            final LinearLayout bottomBar;
            final ImageView risk1;
            final ImageView risk2;
            final ImageView risk3;
            final ImageView risk4;
            final TextView moreRisksTopText;
            final TextView moreRisksBottomText;

            public ViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.textView8);
                summary = (TextView) itemView.findViewById(R.id.textView9);
                status = (TextView) itemView.findViewById(R.id.textView34);
                jobIcon = (ImageView) itemView.findViewById(R.id.jobIcon);
                goButton = (ImageView) itemView.findViewById(R.id.goButton);
                cashIcon = (ImageView) itemView.findViewById(R.id.cashIcon);
                bottomBar = (LinearLayout) itemView.findViewById(R.id.bottomBar);
                risk1 = (ImageView) itemView.findViewById(R.id.imageView53);
                risk2 = (ImageView) itemView.findViewById(R.id.imageView54);
                risk3 = (ImageView) itemView.findViewById(R.id.imageView55);
                risk4 = (ImageView) itemView.findViewById(R.id.imageView56);
                moreRisksTopText = (TextView) itemView.findViewById(R.id.textView36);
                moreRisksBottomText = (TextView) itemView.findViewById(R.id.textView35);
            }

            /**
             * Queries the ticket's risks on every bind, then fills the row's risk icons, job icon,
             * text and cash marker.
             */
            public void setData(Context context, SkipTicket ticket) {
                List<Risk> risks = Weighsoft.data(context).queryRisksAssociatedWithTicket(ticket.getSkipJobId());
                // Rows are recycled, so all risk slots and the overflow text are hidden first;
                // otherwise a row reused from a ticket with more risks would keep stale icons.
                risk1.setVisibility(GONE);
                risk2.setVisibility(GONE);
                risk3.setVisibility(GONE);
                risk4.setVisibility(GONE);
                moreRisksBottomText.setVisibility(GONE);
                moreRisksTopText.setVisibility(GONE);

                if(risks!=null)
                {
                    if(risks.size()>0)
                    {
                        // Each risk's stored image data is decoded to a bitmap for its slot; the
                        // first three slots fill in list order whenever that many risks exist.
                        risk1.setImageBitmap(ImageUtils.blobToBitmap(risks.get(0).getDroidResizedImageData()));
                        risk1.setVisibility(VISIBLE);
                    }
                    if(risks.size()>1)
                    {
                        risk2.setImageBitmap(ImageUtils.blobToBitmap(risks.get(1).getDroidResizedImageData()));
                        risk2.setVisibility(VISIBLE);
                    }
                    if(risks.size()>2)
                    {
                        risk3.setImageBitmap(ImageUtils.blobToBitmap(risks.get(2).getDroidResizedImageData()));
                        risk3.setVisibility(VISIBLE);
                    }
                    // There are four slots. Up to four risks each get an icon. With more than
                    // four, the fourth slot shows a count of the risks not shown instead; for
                    // example, six risks show three icons and the text "3".
                    if(risks.size()>4)
                    {
                        moreRisksBottomText.setVisibility(VISIBLE);
                        moreRisksTopText.setVisibility(VISIBLE);
                        moreRisksTopText.setText(""+ (risks.size()-3));
                    }
                    else if(risks.size()>3)
                    {
                        // With exactly four risks the last slot shows the fourth risk's image;
                        // with more, it stays hidden and the count text takes its place.
                        risk4.setImageBitmap(ImageUtils.blobToBitmap(risks.get(3).getDroidResizedImageData()));
                        risk4.setVisibility(VISIBLE);
                    }
                }

                // The bottom bar is set to the same colour on every bind, whatever the ticket's
                // state.
                bottomBar.setBackgroundColor(context.getResources().getColor(uk.co.solravan.android.weighsoft.reference.R.color.isys_blue));

                switch(ticket.getJobType()) {
                    case "DEL":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.delivery);
                        break;
                    case "EXC":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.exchange);
                        break;
                    case "WL":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.fill);
                        break;
                    case "REP":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.reposition);
                        break;
                    case "COL":
                    // "COL" and any unrecognised job type share the collection icon, so a new job
                    // code still gets an icon.
                    default:
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.collection);
                        break;
                }

                // Joins ticket number, container code, planned time and job type; a ticket 123
                // with container 8YD at 09:00 of type DEL reads "123 - 8YD 09:00 DEL".
                title.setText(ticket.getTicketNumber() + " - " + ticket.getContainerCode() + " " + ticket.getPlannedDeliveryTime() + " " + ticket.getJobType());
                // Account, site contact, first address line and postcode each go on their own line
                // of the summary.
                summary.setText(ticket.getAccountName() + "\n" + ticket.getSiteContactName() + "\n" + ticket.getSiteAddressLine1() + "\n" + ticket.getSiteAddressPostcode());
                status.setText(ticket.getJobStatus());

                if (ticket.getCashSale()) {
                    cashIcon.setVisibility(VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so row layout does not
                    // shift between cash and non-cash tickets.
                    cashIcon.setVisibility(INVISIBLE);
                }
            }
        }

    }
}
