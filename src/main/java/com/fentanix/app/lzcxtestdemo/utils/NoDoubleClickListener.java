/*
 * Click listener base that drops clicks within 800 ms of the last accepted one.
 */
package com.fentanix.app.lzcxtestdemo.utils;

import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    private final int MIN_CLICK_DELAY_TIME = 800;

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Per instance: accepted at 1000, a click at 1700 is dropped, one at 1900 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }
}
