// Stand-in for com.jaiky.imagespickers: the picker screen. With no gallery to choose in, it hands
// back the newest image files of the device's Pictures folder, at most the config's maximum, as
// "select_result", and shows them in the config's container through its ImageLoader.
package com.jaiky.imagespickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageConfig config = ImageSelector.config;
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(jpg|jpeg|png)"));
        files = files == null ? new File[0] : files;
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < Math.min(files.length, config.maxSize); i++) picked.add(files[i].getAbsolutePath());
        if (config.container != null) {
            config.container.removeAllViews();
            int size = (int) (80 * getResources().getDisplayMetrics().density);
            for (String path : picked) {
                ImageView view = new ImageView(config.container.getContext());
                config.container.addView(view, new LinearLayout.LayoutParams(size, size));
                config.imageLoader.displayImage(config.container.getContext(), path, view);
            }
        }
        setResult(picked.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        finish();
    }
}
