/*
 * Starts an update-check task for the given context, doing nothing when the context is null.
 */
package com.jg.update;

import android.content.Context;

public class UpdateChecker {
    public static void checkForDialog(Context context) {
        if (context != null){
            new CheckUpdateTask(context,1,true);
        }
    }
}
