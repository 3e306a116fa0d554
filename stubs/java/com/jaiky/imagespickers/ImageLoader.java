// Stand-in for com.jaiky.imagespickers: draws an image path into an ImageView (the app implements it, e.g. GlideLoader).
package com.jaiky.imagespickers;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
