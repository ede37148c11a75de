/*
 * Screen with one button whose tap passes the number 110 to PhoneUtils.dial.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseActivity;

/**
 * 一键报警
 */
public class AKeyAlarmActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_alarm;
    }

    /**
     * Wired by the binding class, which debounces rapid repeated taps.
     */
    @OnClick(R.id.mbtnAlarm)
    public void onClick() {
        PhoneUtils.dial("110");
    }
}
