// Stand-in for com.jaiky.imagespickers: the gallery picker's settings that the stand-in picker uses
// (the loader and container that show the picks, the most it hands back, the request code).
package com.jaiky.imagespickers;

import android.view.ViewGroup;

import java.util.ArrayList;

public class ImageConfig {

    ImageLoader imageLoader;
    ViewGroup container;
    int maxSize = 9;
    int requestCode;

    public static class Builder {

        private final ImageConfig config = new ImageConfig();

        public Builder(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
        }

        /**
         * Here the colour setters, mutiSelect, pathList, filePath and showCamera store nothing,
         * and setContainer keeps only the container, though the library uses all of them to shape
         * the picker.
         */
        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder mutiSelect() {
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setContainer(ViewGroup container, int rowImageCount, boolean isDelete) {
            config.container = container;
            return this;
        }

        public Builder pathList(ArrayList<String> pathList) {
            return this;
        }

        public Builder filePath(String filePath) {
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        public Builder requestCode(int requestCode) {
            config.requestCode = requestCode;
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }
}
