/*
 * Shows the disposal skip tickets from local data as a pull-to-refresh list, with a message view
 * in their place when there are none. Pulling to refresh only posts an MQ bridge trigger on the
 * event bus. The list itself is rebuilt by refreshList on start, on the page's refresh call and
 * when an internal-disposal-notified event arrives. Transaction-complete and remote-error events
 * stop the refresh spinner. onStart registers with the event bus and onStop unregisters and closes
 * the adapter's lazy list, so the two must stay paired. Tapping a row opens the disposal workflow
 * for that ticket's skip job id.
 */
package uk.co.solravan.android.weighsoft.places.disposals.lists;

import android.app.Activity;
import android.content.Context;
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

import uk.co.solravan.android.isysuikit.applicationFramework.RecyclerItemClickListener;
import uk.co.solravan.android.isysuikit.views.listAdapters.LazyRecyclerAdapter;
import uk.co.solravan.android.isysuikit.views.pageGroup.Page;
import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.productAdaptors.TransactionComplete;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeTrigger;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftEvent;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.places.disposals.workflow.DisposalWorkflowFragment;
import uk.co.solravan.android.weighsoft.reference.R;

public class DisposalsTodayPage extends RelativeLayout implements RecyclerItemClickListener.OnItemClickListener, Page {

    private final IRecyclerView skipTicketsListView;
    private final RelativeLayout noSkipTicketsMessage;
    /**
     * Created the first time the list has items and then kept, so the touch listener is added to
     * the recycler only once however often the list is rebuilt.
     */
    private RecyclerItemClickListener itemClickListener;

    public DisposalsTodayPage(Context context) {
        super(context);

        inflate(getContext(), R.layout.disposals_today_list, this);

        skipTicketsListView = (IRecyclerView) findViewById(R.id.pendingDisposalsRecycler);
        noSkipTicketsMessage = (RelativeLayout) findViewById(R.id.topLayout2);

        // This does not reload the list; the spinner keeps running until a TransactionComplete or
        // RemoteError event turns it off.
        skipTicketsListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //load from MQ
                EventBus.getDefault().post(new MQBridgeTrigger());
            }
        });

    }

    /**
     * Rebuilds the list from a fresh query each time: the previous adapter's lazy list is closed
     * first so its query result is released, then a new layout manager and adapter are set. With
     * zero items the empty message is shown; otherwise it is hidden and the click listener is
     * attached if not yet present.
     */
    private void refreshList(Context context) {
        if (skipTicketsListView != null && skipTicketsListView.getAdapter() != null) {
            ((LazyRecyclerAdapter<?, ?>) skipTicketsListView.getIAdapter()).getLazyList().close();
        }

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        skipTicketsListView.setLayoutManager(llm);
        skipTicketsListView.setIAdapter(new SkipTicketsAdapter(context));
        int count = skipTicketsListView.getIAdapter().getItemCount();
        if (count < 1) {
            //show no stuff message
            noSkipTicketsMessage.setVisibility(VISIBLE);
        } else {
            if (itemClickListener == null) {
                itemClickListener = new RecyclerItemClickListener(getContext(), skipTicketsListView, this);
                skipTicketsListView.addOnItemTouchListener(itemClickListener);
            }

            noSkipTicketsMessage.setVisibility(GONE);
        }

    }


    @Override
    public String getTitle() {
        return "Pending Disposal";
    }

    @Override
    public int getIconResource() {
        return uk.co.solravan.android.isysuikit.R.drawable.recycle_inverse;
    }

    public void onEvent(TransactionComplete event) {

        // Event bus callbacks can arrive off the main thread, so the view change is posted to the
        // main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                skipTicketsListView.setRefreshing(false);
            }
        });

    }

    public void onEvent(final FleetEyeAndWeighsoftEvent event) {

        // The event code is used as an index into the EventCodes values, so it must be a valid
        // ordinal; every code other than internal-disposal-notified falls to the default branch
        // and is ignored.
        switch (FleetEyeAndWeighsoftEvent.EventCodes.values()[event.getEventCode()]) {
            case INTERNAL_DISPOSAL_NOTIFIED:
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        refreshList(getContext());
                    }
                });
                break;
            default:
                break;
        }


    }

    public void onEvent(RemoteError event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                skipTicketsListView.setRefreshing(false);
            }
        });
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        // Closing here pairs with the lazy query opened when the current adapter was built.
        if (skipTicketsListView != null && skipTicketsListView.getIAdapter() != null) {
            ((LazyRecyclerAdapter<?, ?>) skipTicketsListView.getIAdapter()).getLazyList().close();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onRefresh() {
        refreshList(getContext());
    }

    @Override
    public void onStart() {
        // Registers for the onEvent callbacks above, which onStop removes, then loads the list.
        EventBus.getDefault().register(DisposalsTodayPage.this);
        refreshList(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Offset for the two rows the recycler view places ahead of the items
        int i = position - 2;
        // For example a tap at position 2 maps to item 0; positions 0 and 1, or any past the last
        // item, are ignored.
        if (i >= 0 && i < ((LazyRecyclerAdapter<?, ?>) skipTicketsListView.getIAdapter()).getItemCount()) {
            SkipTicket ticket = (SkipTicket) ((LazyRecyclerAdapter<?, ?>) skipTicketsListView.getIAdapter()).getItem(i);
            // The workflow fragment receives the ticket's skip job id, not its position in the
            // list.
            DisposalWorkflowFragment.showWorkflowFragment((Activity) getContext(), ticket.getSkipJobId());

        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }


    /**
     * Binds skip tickets from the lazy disposal query to list rows; the adapter holds that lazy
     * list, which the page closes before replacing the adapter and on stop.
     */
    private static final class SkipTicketsAdapter extends LazyRecyclerAdapter<SkipTicket, SkipTicketsAdapter.ViewHolder> {

        public SkipTicketsAdapter(Context context) {
            super(context, Weighsoft.data(context).lazyQueryDisposalSkipTickets());
        }

        @Override
        public ViewHolder newView(Context context, SkipTicket item, ViewGroup parent) {
            final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View convertView = layoutInflater.inflate(R.layout.dispose_ticket_list_item, parent, false);
            return new ViewHolder(convertView);

        }

        @Override
        public void bindView(ViewHolder viewHolder, Context context, SkipTicket item) {
            viewHolder.setData(context, item);
        }

        protected static final class ViewHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView summary;
            final ImageView goButton;
            final ImageView cashIcon;
            final LinearLayout bottomBar;


            public ViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.textView8);
                summary = (TextView) itemView.findViewById(R.id.textView9);
                goButton = (ImageView) itemView.findViewById(R.id.goButton);
                cashIcon = (ImageView) itemView.findViewById(R.id.cashIcon);
                bottomBar = (LinearLayout) itemView.findViewById(R.id.bottomBar);
            }

            /**
             * Fills a row: the title reads ticket number, a dash, then container code, planned
             * delivery time and job type separated by spaces; the summary puts site contact name,
             * first address line and postcode on three lines.
             */
            public void setData(Context context, SkipTicket ticket) {

                bottomBar.setBackgroundColor(context.getResources().getColor(R.color.isys_blue));

                title.setText(ticket.getTicketNumber() + " - "
                        + ticket.getContainerCode() + " "
                        + ticket.getPlannedDeliveryTime() + " "
                        + ticket.getJobType());

                summary.setText(ticket.getSiteContactName() + "\n"
                        + ticket.getSiteAddressLine1() + "\n"
                        + ticket.getSiteAddressPostcode()
                );

                // INVISIBLE rather than GONE keeps the icon's space in the layout, so cash and
                // non-cash rows keep the same layout.
                if (ticket.getCashSale()) {
                    cashIcon.setVisibility(VISIBLE);

                } else {
                    cashIcon.setVisibility(INVISIBLE);
                }

            }
        }
    }
}
