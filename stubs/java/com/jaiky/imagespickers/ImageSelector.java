// Stand-in for com.jaiky.imagespickers: the gallery picker is a device, so opening it ends as if closed with no choice.
package com.jaiky.imagespickers;

import android.app.Activity;
import android.util.Log;

public class ImageSelector {

    public static void open(Activity activity, ImageConfig config) {
        Log.i("ImageSelector", "no gallery picker in this build; selection unchanged");
    }
}
