/*
 * Lists today's pending waste-analysis tickets in a RecyclerView, drawn from the same query that
 * the menu badge counts. Tapping a row opens the analysis workflow for that ticket's skip job.
 * onStart and onRefresh rebuild the layout manager and adapter after closing the previous lazy
 * list, and onStop closes the current one. The click listener is attached once, on the first
 * refresh that finds at least one ticket.
 */
package uk.co.solravan.android.weighsoft.places.analyser.lists;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uk.co.solravan.android.isysuikit.applicationFramework.RecyclerItemClickListener;
import uk.co.solravan.android.isysuikit.views.listAdapters.LazyRecyclerAdapter;
import uk.co.solravan.android.isysuikit.views.pageGroup.Page;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.places.analyser.workflow.AnalysisWorkflowFragment;
import uk.co.solravan.android.weighsoft.reference.R;

public class WasteAnalysesTodayPage extends RelativeLayout implements RecyclerItemClickListener.OnItemClickListener, Page {

    private final RecyclerView skipTicketsListView;
    private final RelativeLayout noSkipTicketsMessage;
    private RecyclerItemClickListener itemClickListener;

    public WasteAnalysesTodayPage(Context context) {
        super(context);
        inflate(getContext(), R.layout.analyses_today_list, this);
        skipTicketsListView = (RecyclerView) findViewById(R.id.pendingAnalysesRecycler);
        noSkipTicketsMessage = (RelativeLayout) findViewById(R.id.topLayout2);
    }

    private void refreshList(Context context){
        // This releases the previous adapter's cursor before a new adapter replaces it.
        if(skipTicketsListView != null && skipTicketsListView.getAdapter() != null)
            ((LazyRecyclerAdapter<SkipTicket, SkipTicketsAdapter.ViewHolder>) skipTicketsListView.getAdapter()).getLazyList().close();

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        skipTicketsListView.setLayoutManager(llm);
        SkipTicketsAdapter skipTicketsAdapter = new SkipTicketsAdapter(context);
        skipTicketsListView.setAdapter(skipTicketsAdapter);
        // An empty result shows the empty-state panel and leaves the click listener unattached.
        if(skipTicketsListView.getAdapter().getItemCount() < 1){
            noSkipTicketsMessage.setVisibility(VISIBLE);
        } else {
            // The null check stops each refresh from stacking another touch listener on the same
            // RecyclerView.
            if (itemClickListener == null) {
                itemClickListener = new RecyclerItemClickListener(getContext(), skipTicketsListView, this);
                skipTicketsListView.addOnItemTouchListener(itemClickListener);
            }
            noSkipTicketsMessage.setVisibility(GONE);
        }
    }

    private final static class SkipTicketsAdapter extends LazyRecyclerAdapter<SkipTicket, SkipTicketsAdapter.ViewHolder> {

        public SkipTicketsAdapter(Context context) {
            // The adapter owns this lazy list, which getLazyList later returns so the page can
            // close it.
            super(context, Weighsoft.data(context).lazyQueryWasteAnalysisSkipTickets());
        }

        @Override
        public ViewHolder newView(Context context, SkipTicket item, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView = inflater.inflate(R.layout.analyse_ticket_list_item, parent, false);
            return new ViewHolder(convertView);
        }

        @Override
        public void bindView(ViewHolder viewHolder, Context context, SkipTicket item) {
            viewHolder.setData(context, item);
        }

        protected final static class ViewHolder extends RecyclerView.ViewHolder {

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

            public void setData(Context context, SkipTicket ticket){
                bottomBar.setBackgroundColor(context.getResources().getColor(R.color.isys_blue));
                title.setText(ticket.getTicketNumber() + " - " + ticket.getContainerCode() + " " + ticket.getPlannedDeliveryTime() + " " + ticket.getJobType());
                // The summary runs over three lines: contact name, first address line and
                // postcode.
                summary.setText(ticket.getSiteContactName() + "\n" + ticket.getSiteAddressLine1() + "\n" + ticket.getSiteAddressPostcode());
                if(ticket.getCashSale()){
                    cashIcon.setVisibility(VISIBLE);
                } else {
                    // INVISIBLE keeps the icon's space so that rows stay aligned whether or not
                    // the ticket is a cash sale.
                    cashIcon.setVisibility(INVISIBLE);
                }
            }
        }
    }

    @Override
    public String getTitle() {
        return "Pending Analysis";
    }

    @Override
    public int getIconResource() {
        return uk.co.solravan.android.isysuikit.R.drawable.graph_icon_inverse;
    }

    @Override
    public void onStop() {
        // The adapter stays attached after its list is closed, and the next onStart replaces it.
        if(skipTicketsListView != null && skipTicketsListView.getAdapter() != null)
            ((LazyRecyclerAdapter<SkipTicket, SkipTicketsAdapter.ViewHolder>) skipTicketsListView.getAdapter()).getLazyList().close();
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
        refreshList(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the current adapter's lazy list, so the ticket is read from the
        // list built by the latest refresh.
        SkipTicket ticket = ((LazyRecyclerAdapter<SkipTicket, SkipTicketsAdapter.ViewHolder>) skipTicketsListView.getAdapter()).getItem(position);
        // The cast needs the page to be built with an Activity context, which AnalysesListsGroup
        // provides through getActivity().
        AnalysisWorkflowFragment.showWorkflowFragment((Activity) getContext(), ticket.getSkipJobId());
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
