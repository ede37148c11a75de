/*
 * Splash screen: initView makes the window full screen and, after a 2000 ms delay through
 * AppUtils.delayedTime, starts MainActivity and finishes itself so that back does not return here.
 */
package com.fentanix.app.lzcxtestdemo;

import android.content.Intent;
import android.view.WindowManager;

import com.fentanix.app.lzcxtestdemo.baseui.BaseActivity;
import com.fentanix.app.lzcxtestdemo.utils.AppUtils;

public class WelcomActivity extends BaseActivity{

    @Override
    public void initView() {
        //不显示系统手的头的东西
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AppUtils.delayedTime(mContextWR,2000,s -> {
            startActivity(new Intent(mContextWR,MainActivity.class));
            finish();
        });


    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_welcom;
    }
}
