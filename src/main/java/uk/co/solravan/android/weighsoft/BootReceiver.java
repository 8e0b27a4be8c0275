package uk.co.solravan.android.weighsoft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for the boot intent.
 *
 * If the intent is received, then the startService intent is broadcast.
 */
public class BootReceiver extends BroadcastReceiver
{
    /**
     * Broadcast the startService intent.
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Nothing starts directly here. Only receivers registered for the "startService" action
        // respond.
        Intent startServiceIntent = new Intent("startService");
        context.sendBroadcast(startServiceIntent);
    }
}
