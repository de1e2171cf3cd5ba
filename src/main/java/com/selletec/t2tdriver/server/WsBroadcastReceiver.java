/*
 * Accepts broadcasts for whatever filter registers it and does nothing with them.
 */
package com.selletec.t2tdriver.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WsBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
