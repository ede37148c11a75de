/*
 * Application subclass that initializes the blankj utility library once, when the process starts.
 */
package com.fentanix.app.lzcxtestdemo;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        //工具类初始化（库的清单未合并，需手动初始化）
        Utils.init(this);
    }
}
