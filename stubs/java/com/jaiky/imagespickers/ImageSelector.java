// Stand-in for com.jaiky.imagespickers: the gallery picker is a device; opening it starts the
// stand-in picker screen (ImageSelectorActivity), whose result comes back to the caller's
// onActivityResult under the config's request code.
package com.jaiky.imagespickers;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {

    static ImageConfig config;

    public static void open(Activity activity, ImageConfig config) {
        ImageSelector.config = config;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), config.requestCode);
    }
}
