/*
 * Posts runnables to the main looper after a delay, through one handler shared by all callers.
 */
package com.fentanix.app.lzcxtestdemo.utils;

import android.os.Handler;
import android.os.Looper;

public class CThreadPoolExecutor {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    //延时在主线程执行
    public static void runOnMainThread(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
