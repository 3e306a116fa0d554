/*
 * Passes on push custom messages: when one arrives while MainActivity is in the foreground, its
 * message and extras are forwarded on MainActivity's action through the in-process
 * LocalBroadcastManager.
 */
package com.jg.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jg.activity.MainActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的自定义消息：主界面在前台时，用本地广播转给 MainActivity.MessageReceiver
 */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Other actions, intents with no extras, and messages that arrive while MainActivity isn't
        // in the foreground are dropped here.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) && bundle != null && MainActivity.isForeground) {
            Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(MainActivity.KEY_MESSAGE, bundle.getString(JPushInterface.EXTRA_MESSAGE));
            msgIntent.putExtra(MainActivity.KEY_EXTRAS, bundle.getString(JPushInterface.EXTRA_EXTRA));
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
