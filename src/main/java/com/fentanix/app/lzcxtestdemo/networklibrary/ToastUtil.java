/*
 * Shows toast messages through a custom layout centered on screen. show and showLong both just
 * call showCenter, and each method catches Exception, so a failed toast does not propagate one to
 * the caller.
 */
package com.fentanix.app.lzcxtestdemo.networklibrary;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.fentanix.app.lzcxtestdemo.R;

public final class ToastUtil {
    public static void show(String msg) {
        try {
            showCenter(msg);
        } catch (Exception ex) {

        }
    }

    /**
     * Inflates with the application context from Utils.getApp() and no parent, so no Activity is
     * needed.
     */
    private static View getView(int layout) {
        LayoutInflater inflate = (LayoutInflater) Utils.getApp().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(layout, null);
        return v;
    }

    public static void showCenter(String msg) {
        try {
            // Sets center gravity on the library's default maker before every show.
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            View view = getView(R.layout.toast_view);
            TextView tvToastContent = view.findViewById(R.id.orderTex);
            tvToastContent.setText(msg);
            ToastUtils.getDefaultMaker().show(view);
        } catch (Exception ex) {

        }
    }

    public static void showLong(String msg) {
        try {
            showCenter(msg);
        } catch (Exception ex) {

        }
    }

}
