/*
 * Shows processed skip tickets from the last configured number of days, or an empty-state message
 * when there are none, and opens a ticket's workflow when its row is tapped. onStart subscribes to
 * the event bus and builds the list, and onStop unsubscribes and closes the list's lazy query. In
 * between, reorder and new-ticket events and onRefresh each rebuild the adapter from a fresh
 * query. The adapter's view holder fills each row with an icon, colours, text and a cash marker.
 */
package uk.co.solravan.android.weighsoft.places.tickets.lists;

import android.app.Activity;
import android.content.Context;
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

import de.greenrobot.event.EventBus;

import uk.co.solravan.android.isysuikit.applicationFramework.RecyclerItemClickListener;
import uk.co.solravan.android.isysuikit.views.listAdapters.LazyRecyclerAdapter;
import uk.co.solravan.android.isysuikit.views.pageGroup.Page;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftEvent;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.places.tickets.workflow.SkipTicketWorkflowFragment;
import uk.co.solravan.android.weighsoft.reference.R;

/**
 * Lists the skip tickets processed over the last few days. Clicking a ticket opens its workflow.
 */

public class SkipTicketsProcessedPage extends RelativeLayout implements RecyclerItemClickListener.OnItemClickListener, Page {

    /**
     * Both views are looked up once in the constructor and reused by every refresh.
     */
    private final RecyclerView skipTicketsListView;
    private final RelativeLayout noSkipTicketsMessage;
    /**
     * Created on the first refresh that finds tickets and then kept, so the touch listener is
     * attached to the recycler only once.
     */
    private RecyclerItemClickListener itemClickListener;

    public SkipTicketsProcessedPage(Context context) {
        super(context);

        inflate(getContext(), R.layout.skip_tickets_processed_page, this);
        skipTicketsListView = (RecyclerView) findViewById(R.id.processedTicketsRecycler);
        noSkipTicketsMessage = (RelativeLayout) findViewById(R.id.topLayout2);
    }

    public void onEvent(FleetEyeAndWeighsoftEvent event) {
        // The integer code is used as an index into the enum's declaration order, so code 0 maps
        // to the first constant. A code outside that range throws ArrayIndexOutOfBoundsException.
        FleetEyeAndWeighsoftEvent.EventCodes code = FleetEyeAndWeighsoftEvent.EventCodes.values()[event.getEventCode()];
        switch (code) {
            case TICKETS_REORDERED:
            case NEW_TICKET:
                // This EventBus style of onEvent runs on whichever thread posted the event, so the
                // rebuild is posted to the main looper, where views may be changed. All other
                // event codes are ignored.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshList(getContext());
                    }
                });
                break;
        }
    }

    /**
     * Rebuilds rather than updating in place: it reads preferences, releases the old query,
     * installs a new adapter, then toggles the empty message.
     */
    private void refreshList(Context context) {

        String sharedPrefsName = ((Weighsoft)getContext().getApplicationContext()).getDefaultSharedPreferencesFileName();
        SharedPreferences prefs = getContext().getSharedPreferences(sharedPrefsName, 0);

        // The stored value is passed negated as the adapter's filter flag, so the default true
        // keeps cancelled tickets and false filters them out.
        boolean bShowUnprocessedSkipTickets = prefs.getBoolean("prefShowCancelledTickets",  true);
        // If the preference has never been set, seven days of history are shown.
        int nHistoryDays = prefs.getInt("prefShowTicketsFromPreviousDays", 7);
        // The previous adapter's lazy list is closed before being replaced so its cursor is not
        // left open. On the first refresh there is no adapter, so this is skipped.
        if (null != skipTicketsListView && null != skipTicketsListView.getAdapter()) {
            LazyRecyclerAdapter<?, ?> adapter = (LazyRecyclerAdapter<?, ?>) skipTicketsListView.getAdapter();
            adapter.getLazyList().close();
        }

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        skipTicketsListView.setLayoutManager(llm);
        skipTicketsListView.setAdapter(new SkipTicketsAdapter(context, nHistoryDays, !bShowUnprocessedSkipTickets));
        // The count is taken after setAdapter, so it reflects the new query. An empty result shows
        // the message and leaves any existing click listener attached.
        if (skipTicketsListView.getAdapter().getItemCount() < 1) {
            noSkipTicketsMessage.setVisibility(RelativeLayout.VISIBLE);
        } else {
            noSkipTicketsMessage.setVisibility(RelativeLayout.GONE);
            if (null == itemClickListener) {
                itemClickListener = new RecyclerItemClickListener(this.getContext(), skipTicketsListView, this);
                skipTicketsListView.addOnItemTouchListener(itemClickListener);
            }
        }
    }

    @Override
    public String getTitle() {
        return "Processed Tickets";
    }

    @Override
    public int getIconResource() {
        return uk.co.solravan.android.isysuikit.R.drawable.history;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // The position from the click listener is looked up in the adapter's current lazy query.
        LazyRecyclerAdapter<SkipTicket, ?> adapter = (LazyRecyclerAdapter<SkipTicket, ?>) skipTicketsListView.getAdapter();
        SkipTicket item =  adapter.getItem(pos);
        // Casting the context to Activity requires the page to be built with an activity context,
        // as the group fragment does with getActivity().
        SkipTicketWorkflowFragment.showWorkflowFragment((Activity) getContext(), item.getSkipJobId());
     }

    @Override
    public void onItemLongClick(View view, int position) {}

    /**
     * Each instance wraps one lazy query of processed tickets for the given number of days,
     * optionally without cancelled ones. refreshList and onStop close that query.
     */
    private static final class SkipTicketsAdapter extends LazyRecyclerAdapter<SkipTicket, SkipTicketsAdapter.ViewHolder> {

        public SkipTicketsAdapter(Context context, int nHistoryDays, boolean filterOutCancelled) {
            super(context,  Weighsoft.data(context).lazyQueryProcessedSkipTicketsForLastNDays(nHistoryDays, filterOutCancelled));
        }

        @Override
        public ViewHolder newView(Context context, SkipTicket item, ViewGroup parent) {

            final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // but leaves attaching to the recycler.
            final View rowView =  layoutInflater.inflate(R.layout.previous_skip_ticket, parent, false);

            ViewHolder vh = new ViewHolder(rowView);
            return vh;
        }

        @Override
        public void bindView(ViewHolder holder, Context context, SkipTicket view) {
            holder.setData(context, view);
        }

        /**
         * Caches the row's child views once per inflated row, so rebinding a recycled row needs no
         * further lookups.
         */
        protected static final class ViewHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView summary;
            final TextView status;
            final ImageView jobIcon;
            final ImageView goButton;
            final ImageView cashIcon;
            final LinearLayout bottomBar;

            public ViewHolder(View rowView) {
                super(rowView);
                this.title = (TextView) rowView.findViewById(R.id.textView8);
                this.summary = (TextView) rowView.findViewById(R.id.textView9);
                this.status = (TextView) rowView.findViewById(R.id.textView34);

                this.jobIcon = (ImageView) rowView.findViewById(R.id.jobIcon);
                this.goButton = (ImageView) rowView.findViewById(R.id.goButton);
                this.cashIcon = (ImageView) rowView.findViewById(R.id.cashIcon);

                this.bottomBar = (LinearLayout) rowView.findViewById(R.id.bottomBar);
            }

            public void setData(Context context, SkipTicket ticket) {

                // Unrecognised job types fall through, like "COL", to the collection icon. A null
                // job type throws NullPointerException, because a String switch calls hashCode.
                switch (ticket.getJobType()) {
                    case "WL":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.fill);
                        break;
                    case "DEL":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.delivery);
                        break;
                    case "EXC":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.exchange);
                        break;
                    case "REP":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.reposition);
                        break;
                    case "COL":
                    default:
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.collection);
                        break;
                }

                // The background colour shows the derived work phase: complete, cancelled and
                // deassigned each have their own highlight, and any other phase gets the default
                // colour.
                SkipJobWorkPhase jobStatus = SkipJobWorkPhase.getJobStatusFromSkipTicket(ticket);
                switch (jobStatus) {
                    case COMPLETE:
                        jobIcon.setBackgroundResource(uk.co.solravan.android.isysuikit.R.color.job_done_green_highlight);
                        break;
                    case CANCELLED:
                        jobIcon.setBackgroundResource(uk.co.solravan.android.isysuikit.R.color.job_cancelled_red_highlight);
                        break;
                    case DEASSIGNED:
                        jobIcon.setBackgroundResource(uk.co.solravan.android.isysuikit.R.color.job_deassigned_orange_highlight);
                        break;
                    default:
                        jobIcon.setBackgroundResource(uk.co.solravan.android.isysuikit.R.color.light_text_colour_more_blue);
                        break;
                }

                // String concatenation prints a null field as the text null. For example, a
                // missing container code gives "1234 - null ...".
                title.setText(ticket.getTicketNumber() + " - " + ticket.getContainerCode() + " " + ticket.getPlannedDeliveryTime() + " " + ticket.getJobType());
                summary.setText(ticket.getSiteContactName() + "\n" + ticket.getSiteAddressLine1() + "\n" + ticket.getSiteAddressPostcode());
                status.setText(ticket.getJobStatus());

                if (ticket.getCashSale()) {
                    cashIcon.setVisibility(ImageView.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so non-cash rows keep the
                    // same spacing.
                    cashIcon.setVisibility(ImageView.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Pairs with the register in onStart. Registering the same subscriber twice without
        // unregistering makes this EventBus throw.
        EventBus.getDefault().unregister(this);

        if (null != skipTicketsListView && null != skipTicketsListView.getAdapter()) {
            LazyRecyclerAdapter<?, ?> adapter = (LazyRecyclerAdapter<?, ?>) skipTicketsListView.getAdapter();
            adapter.getLazyList().close();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
        // Registration comes before the first build, so later ticket events trigger a rebuild.
        EventBus.getDefault().register(this);
        refreshList(getContext());
    }

    @Override
    public void onRefresh() {
        // A manual refresh takes the same path as events, replacing both the adapter and its
        // query.
        refreshList(getContext());
    }


}
