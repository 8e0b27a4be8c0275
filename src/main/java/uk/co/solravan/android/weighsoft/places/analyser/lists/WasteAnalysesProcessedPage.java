/*
 * Shows completed waste analyses as a list in which each row has a pie chart of waste component
 * shares and a line of bulky items. Product codes in each ticket are turned into descriptions
 * through two static maps that buildWasteCodeMaps fills. Those maps must be built before any row
 * is bound, because the lookups dereference them directly. onStart and onRefresh replace the
 * adapter with a fresh lazy query after closing the previous list, and onStop closes the current
 * one.
 */
package uk.co.solravan.android.weighsoft.places.analyser.lists;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.greendao.query.LazyList;

import uk.co.solravan.android.isysuikit.views.listAdapters.ORMListAdapter;
import uk.co.solravan.android.isysuikit.views.pageGroup.Page;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.ProductData;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

public class WasteAnalysesProcessedPage extends RelativeLayout implements Page {

    /**
     * These map a product code to its description and are shared by every instance.
     * buildWasteCodeMaps replaces them wholesale.
     */
    private static ConcurrentHashMap<String, String> wasteComponentCodeMap;
    private static ConcurrentHashMap<String, String> bulkyItemCodeMap;
    private static ConcurrentHashMap<String, String> getBulkyItemCodeMap(){return bulkyItemCodeMap;}
    private static ConcurrentHashMap<String, String> getWasteComponentCodeMap(){return wasteComponentCodeMap;}

    /**
     * If two products share a code, the later one wins. A product with a null code or description
     * makes ConcurrentHashMap.put throw NullPointerException.
     */
    public static void buildWasteCodeMaps(Context context){
        wasteComponentCodeMap = new ConcurrentHashMap<>();
        List<ProductData> components = Weighsoft.data(context).queryWasteComponents();
        for(ProductData component : components){
            wasteComponentCodeMap.put(component.getCode(), component.getDescription());
        }
        bulkyItemCodeMap = new ConcurrentHashMap<>();
        List<ProductData> bulkyItems = Weighsoft.data(context).queryBulkyItems();
        for(ProductData bulkyItem : bulkyItems){
            bulkyItemCodeMap.put(bulkyItem.getCode(), bulkyItem.getDescription());
        }
    }

    private final RelativeLayout noSkipTicketsMessage;
    private final ListView skipTicketsListView;

    public WasteAnalysesProcessedPage(Context context) {
        super(context);
        // The list and the empty-state panel both come from this inflated layout.
        inflate(getContext(), R.layout.analyses_processed_list, this);
        skipTicketsListView = (ListView) findViewById(R.id.listView);
        noSkipTicketsMessage = (RelativeLayout) findViewById(R.id.topLayout2);
        skipTicketsListView.setItemsCanFocus(false);

        // A transparent divider with zero height leaves no visible gap between the rows.
        skipTicketsListView.setDivider(getContext().getResources().getDrawable(com.jwetherell.quick_response_code.R.color.transparent));
        skipTicketsListView.setDividerHeight(0);
    }

    private void refreshList(Context context){
        // This closes the old adapter's cursor before the adapter is replaced. The cast holds
        // because SkipTicketsAdapter is the only adapter this class sets.
        if(skipTicketsListView != null && skipTicketsListView.getAdapter() != null)
            ((ORMListAdapter<LazyList<SkipTicket>, SkipTicket>) skipTicketsListView.getAdapter()).getList().close();

        SkipTicketsAdapter skipTicketsAdapter = new SkipTicketsAdapter(context);
        skipTicketsListView.setAdapter(skipTicketsAdapter);
        // When the completed query returns no tickets, the empty-state panel is shown instead of
        // the list.
        if(skipTicketsListView.getCount() < 1){
            noSkipTicketsMessage.setVisibility(VISIBLE);
        } else {
            noSkipTicketsMessage.setVisibility(GONE);
        }
    }

    @Override
    public String getTitle() {
        return "Completed Analyses";
    }

    @Override
    public int getIconResource() {
        return uk.co.solravan.android.isysuikit.R.drawable.history;
    }

    @Override
    public void onStop() {
        // The adapter stays attached after its list is closed, and the next onStart replaces it.
        if(skipTicketsListView != null && skipTicketsListView.getAdapter() != null)
            ((ORMListAdapter<LazyList<SkipTicket>, SkipTicket>) skipTicketsListView.getAdapter()).getList().close();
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

    /**
     * This parses the allocation as "code$value" pairs separated by semicolons. For example,
     * "A$60;B$40" gives entries (60, index 0) and (40, index 1). The labels come from the
     * component map, so a description such as "Paper Waste" becomes "Paper". An empty allocation
     * splits to a single empty string and yields no slices.
     */
    private static PieData generateDataPie(SkipTicket ticket) {

        String[] valuePairs = ticket.getDroidWasteAllocation().split(";");

        ArrayList<String> componentNames = new ArrayList<>();
        ArrayList<Entry> entries = new ArrayList<>();

        int i=0;

        for(String valuePair : valuePairs){
            // This stops at the first empty pair, so anything after ";;" is ignored.
            if(valuePair.equals(""))
                break;
            String[] code = valuePair.split("\\$");
            String name = getWasteComponentCodeMap().get(code[0]);
            if(name == null)
                name = "Waste Type Missing";
            else
                name = name.replace(" Waste", "");

            // The index i pairs each entry with the label at the same position in componentNames.
            // A value that is not an integer makes parseInt throw, and a pair with no "$" fails on
            // code[1].
            entries.add(new Entry(Integer.parseInt(code[1]), i++));
            componentNames.add(name);
        }

        PieDataSet d = new PieDataSet(entries, "");

        // space between slices
        d.setSliceSpace(2f);
        // With no shift and no highlight, a touched slice does not pop out of the pie.
        d.setSelectionShift(0f);
        d.setHighlightEnabled(false);
        d.setColors(ColorTemplate.COLORFUL_COLORS);

        return new PieData(componentNames, d);
    }

    /**
     * This uses the same pair format as the allocation. If "B" and "C" map to X and Y, then
     * "B$2;C$1" gives "2x X   1x Y   ". The count after "$" is copied as text and is not parsed. A
     * missing code is shown as "Bulky Item Missing".
     */
    private static String generateBulkyItemsString(SkipTicket ticket){
        String s = "No Bulky Items";
        String[] valuePairs;
        try {
            valuePairs = ticket.getDroidBulkyItems().split(";");
        } catch (Exception e){
            return s;
        }
        StringBuilder sb = new StringBuilder();
        for(String valuePair : valuePairs){
            if(valuePair.equals(""))
                break;
            String[] code = valuePair.split("\\$");
            String name = getBulkyItemCodeMap().get(code[0]);
            if(name == null)
                name = "Bulky Item Missing";

            sb.append(code[1]).append("x ").append(name).append("   ");
        }

        // When no pairs are appended, the result falls back to the default text.
        s = sb.toString().equals("") ? "No Bulky Items" : sb.toString();

        return s;
    }

    @Override
    public void onStart() {
        refreshList(getContext());
    }

    private final static class SkipTicketsAdapter extends ORMListAdapter<LazyList<SkipTicket>, SkipTicket> {


        /**
         * The bold face is used for the chart centre text and the light face for the slice values.
         * Both are loaded once for each adapter.
         */
        private final Typeface mTf;
        private final Typeface mTl;
        /**
         * This counts down with each bind. Only the first two binds after each refresh animate,
         * because a refresh builds a new adapter.
         */
        short animateFirstTwoOnly;

        public SkipTicketsAdapter(Context context) {
            // The adapter owns this lazy list of completed tickets, which the page closes on
            // refresh and on stop.
            super(context, Weighsoft.data(context).lazyQueryCompletedWasteAnalysisSkipTickets());
            mTf = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Bold.ttf");
            mTl = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Light.ttf");
            animateFirstTwoOnly = 2;
        }

        @Override
        public View newView(Context context, SkipTicket item, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView = inflater.inflate(R.layout.list_item_piechart, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.textView8);
            viewHolder.jobIcon = (ImageView) convertView.findViewById(R.id.jobIcon);
            viewHolder.cashIcon = (ImageView) convertView.findViewById(R.id.cashIcon);
            viewHolder.chart = (PieChart) convertView.findViewById(R.id.chart);
            viewHolder.bulkyText = (TextView) convertView.findViewById(R.id.bulkyItemsText);


            // The holder is stored on the row so that bindView can reuse the views it looked up.
            convertView.setTag(viewHolder);
            return convertView;
        }

        @Override
        public void bindView(View view, Context context, SkipTicket item) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            viewHolder.setData(context, item);
        }

        private final class ViewHolder {

            TextView title;
            TextView bulkyText;
            ImageView jobIcon;
            ImageView cashIcon;
            PieChart chart;
            private ChartData<?> mChartData;

            public void setData(Context context, SkipTicket ticket){

                // "COL" and any unrecognised job type fall to the collection icon. A null job type
                // makes the string switch throw NullPointerException.
                switch (ticket.getJobType()){
                    case "DEL":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.delivery);
                        break;
                    case "WL":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.fill);
                        break;
                    case"EXC":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.exchange);
                        break;
                    case "REP":
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.reposition);
                        break;
                    case "COL":
                    default:
                        jobIcon.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.collection);

                }

                title.setText(ticket.getTicketNumber() + " - " + ticket.getContainerCode() + " " + ticket.getPlannedDeliveryTime() + " " + ticket.getJobType());
                if(ticket.getCashSale()){
                    cashIcon.setVisibility(VISIBLE);
                } else {
                    cashIcon.setVisibility(GONE);
                }
                chart.setCenterText("");
                chart.setDescription("");
                chart.setHoleRadius(8f);
                chart.setTransparentCircleRadius(18f);
                chart.setCenterTextTypeface(mTf);
                chart.setCenterTextSize(18f);
                chart.setCenterTextColor(context.getResources().getColor(R.color.isys_blue));

                // Slices show each value's share of the total. With IntegerFormatter, values 1 and
                // 2 appear as "33%" and "66%" because it truncates rather than rounds.
                chart.setUsePercentValues(true);
                chart.setRotationEnabled(false);
                chart.setHoleColor(context.getResources().getColor(R.color.isys_blue));

                //Legend
                Legend l = chart.getLegend();
                l.setEnabled(false);

                // This relies on the component map that buildWasteCodeMaps built.
                mChartData = generateDataPie(ticket);
                mChartData.setValueFormatter(new IntegerFormatter());
                mChartData.setValueTypeface(mTl);
                mChartData.setValueTextSize(15f);
                mChartData.setValueTextColor(context.getResources().getColor(uk.co.solravan.android.isysuikit.R.color.white));
                chart.setData((PieData) mChartData);

                if(animateFirstTwoOnly>0){
                    animateFirstTwoOnly--;
                    chart.animateY(800, Easing.EasingOption.EaseInOutQuad);
                }
                String bulkyItemsString = generateBulkyItemsString(ticket);
                bulkyText.setText(bulkyItemsString);
                // The invalidate call forces a redraw so that the new data appears on a recycled
                // row.
                chart.invalidate();
            }
        }
    }

    private static class IntegerFormatter implements ValueFormatter {

        @Override
        public String getFormattedValue(float v) {
            // The cast truncates toward zero, so 49.9 becomes "49%".
            return ((int)v)+"%";
        }
    }
}
