// Stand-in for the JPush push service SDK: no push service here, the alias is only logged.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
        Log.d("JPushInterface", "setAlias sequence=" + sequence + " alias=" + alias);
    }
}
