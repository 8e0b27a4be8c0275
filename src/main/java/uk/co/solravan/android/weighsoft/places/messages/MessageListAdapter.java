package uk.co.solravan.android.weighsoft.places.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.joda.time.DateTime;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysuikit.views.listAdapters.LazyRecyclerAdapter;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.DriverNotification;
import uk.co.solravan.android.weighsoft.Weighsoft;

/**
 * Recycler adapter over the combined inbound and outbound notification query. Every row inflates
 * both layouts and shows only one of them.
 */
public class MessageListAdapter extends LazyRecyclerAdapter<DriverNotification, MessageListAdapter.ViewHolder> {
    public MessageListAdapter(Context context) {
        super(context, Weighsoft.data(context).lazyQueryCombinedNotifications());
    }

    @Override
    public ViewHolder newView(Context context, DriverNotification item, ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.message_line_combined, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(ViewHolder viewHolder, Context context, DriverNotification item) {
        viewHolder.setData(context, item);
    }

    /**
     * Caches the views of one row. Holders are reused across items, so setData must set the state
     * of both layouts on every bind.
     */
    protected static final class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout outboundLayout;
        final RelativeLayout inboundLayout;

        final TextView outboundMessageText;
        final TextView inboundDateText;
        final TextView outboundDateText;
        final TextView inboundMessageText;
        final TextView readText;
        final ImageView eyecon;

        public ViewHolder(View itemView) {
            super(itemView);
            outboundLayout = (RelativeLayout) itemView.findViewById(R.id.outboundLayout);
            inboundLayout = (RelativeLayout) itemView.findViewById(R.id.inboundLayout);

            outboundMessageText = (TextView) itemView.findViewById(R.id.messageTxt);
            inboundDateText = (TextView) itemView.findViewById(R.id.base_dateTxt);
            outboundDateText = (TextView) itemView.findViewById(R.id.dateTxt);
            inboundMessageText = (TextView) itemView.findViewById(R.id.base_messageTxt);
            readText = (TextView) itemView.findViewById(R.id.base_TextView5);
            eyecon = (ImageView) itemView.findViewById(R.id.base_eyecon);
        }

        /**
         * Outbound items show only the outbound layout. Inbound items also show a seen or unseen
         * icon and a read label.
         */
        public void setData(Context context, DriverNotification item) {
            TextView textView;
            TextView dateText;
            if (item.getOutbound()) {
                outboundLayout.setVisibility(View.VISIBLE);
                inboundLayout.setVisibility(View.GONE);
                textView = outboundMessageText;
                dateText = outboundDateText;
            } else {
                outboundLayout.setVisibility(View.GONE);
                inboundLayout.setVisibility(View.VISIBLE);
                textView = inboundMessageText;
                dateText = inboundDateText;
                // A null read timestamp means unread. Tapping the text sends the read notice and
                // flips the icon and label at once, without waiting for a rebind.
                if (item.getReadTimestamp() == null) {
                    eyecon.setImageResource(R.drawable.unseen);
                    readText.setText(context.getString(R.string.driver_notification_display_unread));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Weighsoft.data(context).sendMessageRead(item);
                            eyecon.setImageResource(R.drawable.seen);
                            readText.setText(context.getString(R.string.driver_notification_display_read));
                        }
                    });
                } else {
                    eyecon.setImageResource(R.drawable.seen);
                    readText.setText(context.getString(R.string.driver_notification_display_read));
                }
            }
            // The created value is wrapped in a Joda DateTime and formatted with the pattern held
            // in a string resource.
            dateText.setText(new DateTime(item.getCreated()).toString(context.getString(R.string.driver_notification_display_date_format)));
            textView.setText(item.getContent());
        }
    }
}
