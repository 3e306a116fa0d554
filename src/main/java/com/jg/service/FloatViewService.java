/*
 * A service that cannot be bound: onBind returns null, and it has no other code.
 */
package com.jg.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FloatViewService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
