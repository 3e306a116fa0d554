/*
 * Lets a caller ask a listener to move to a given page position.
 */
package com.jg.car;

public interface TestCarCallBack {

    void snapToScreen(int position);
}
