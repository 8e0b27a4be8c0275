/*
 * Starts MQBridgeService whenever any broadcast reaches this receiver; the incoming intent is not
 * inspected and the start intent carries no extras.
 */
package uk.co.solravan.android.mqbridgeservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class StartService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("startService", "onReceive START SERVICE");
        context.startService(new Intent(context, MQBridgeService.class));
    }

}
