// Stand-in for the Umeng share SDK's device config: the context the SDK was started with (none here).
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
