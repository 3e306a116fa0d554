// Stand-in for the JPush push service SDK: no push service here, the alias is only logged.
// A pushed custom message comes as the broadcast ACTION_MESSAGE_RECEIVED with EXTRA_MESSAGE and EXTRA_EXTRA.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setAlias(Context context, int sequence, String alias) {
        Log.d("JPushInterface", "setAlias sequence=" + sequence + " alias=" + alias);
    }
}
