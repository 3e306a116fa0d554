/*
 * Singleton bus that sends intents within the process. Receivers register with one filter each;
 * sendBroadcast matches every filter while holding the lock, then posts each onReceive to the main
 * looper. Delivery is therefore always later, even when the send comes from the main thread, and
 * the return value only says whether any receiver matched.
 */
package com.jg.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 进程内广播：只发给用本类注册的接收者，在主线程回调
 */
public class LocalBroadcastManager {
    private static LocalBroadcastManager mInstance;

    private final Context mAppContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by receiver, so registering again replaces that receiver's filter; each receiver has
     * exactly one filter.
     */
    private final Map<BroadcastReceiver, IntentFilter> mReceivers = new HashMap<>();

    private LocalBroadcastManager(Context context) {
        mAppContext = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (mInstance == null) {
            // Keeps the application context, so the singleton holds no activity.
            mInstance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (mReceivers) {
            mReceivers.put(receiver, filter);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (mReceivers) {
            mReceivers.remove(receiver);
        }
    }

    public boolean sendBroadcast(final Intent intent) {
        // Targets are collected under the lock and called outside it. A receiver unregistered
        // after the send but before its post runs still gets the intent.
        final List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (mReceivers) {
            for (Map.Entry<BroadcastReceiver, IntentFilter> entry : mReceivers.entrySet()) {
                // match returns a negative code when the intent doesn't match; any result of zero
                // or more counts as a match.
                if (entry.getValue().match(mAppContext.getContentResolver(), intent, false, "LocalBroadcastManager") >= 0) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (final BroadcastReceiver receiver : targets) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    receiver.onReceive(mAppContext, intent);
                }
            });
        }
        // True when at least one receiver matched, even though none has run yet.
        return !targets.isEmpty();
    }
}
