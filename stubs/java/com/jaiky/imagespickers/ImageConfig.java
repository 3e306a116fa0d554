// Stand-in for com.jaiky.imagespickers: the gallery picker's settings (plain: the stand-in picker shows no gallery).
package com.jaiky.imagespickers;

import android.view.ViewGroup;

import java.util.ArrayList;

public class ImageConfig {

    public static class Builder {

        public Builder(ImageLoader imageLoader) {
        }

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
            return this;
        }

        public Builder setContainer(ViewGroup container, int rowImageCount, boolean isDelete) {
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
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig();
        }
    }
}
