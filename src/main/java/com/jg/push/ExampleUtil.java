/*
 * Holds helpers for the push code: a device id and a blank-string check.
 */
package com.jg.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.jg.App;

import java.util.UUID;

public class ExampleUtil {

    /**
     * 设备标识：ANDROID_ID，取不到时用首次生成并保存的 UUID
     */
    public static String getDeviceId() {
        Context context = App.gainContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be empty. In that case a random UUID without dashes (32 hex characters)
        // is made once and saved, so later calls return the same value.
        if (TextUtils.isEmpty(id)) {
            SharedPreferences sp = context.getSharedPreferences("push_device", Context.MODE_PRIVATE);
            id = sp.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("device_id", id).apply();
            }
        }
        return id;
    }

    public static boolean isEmpty(String s) {
        // A string of only whitespace counts as empty.
        return s == null || s.trim().length() == 0;
    }
}
