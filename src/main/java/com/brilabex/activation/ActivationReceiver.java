/*
 * Forwards each received broadcast to the activation service by retargeting the same intent, so
 * its action and extras are kept.
 */
package com.brilabex.activation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActivationReceiver extends BroadcastReceiver {

   public ActivationReceiver() {}

   @Override
   public void onReceive(Context context, Intent intent) {

      intent.setClass(context, ActivationService.class);
      context.startService(intent);
   }

}
