/*
 * Opens DialogUtils.driveingEnd for the ORDER_NO extra. The screen finishes itself when an
 * EventBus event of type 3 or 4 arrives.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseActivity;
import com.fentanix.app.lzcxtestdemo.data.MessageEvent;
import com.fentanix.app.lzcxtestdemo.utils.DialogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待支付弹窗页
 */
public class DialogActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_dialog;
    }

    @Override
    public void initView() {
        // Registering before the dialog opens ensures close or paid events posted while it shows
        // reach this screen; BaseActivity unregisters on destroy.
        registerEventBus();
        DialogUtils.driveingEnd(this, getIntent().getStringExtra("ORDER_NO"));
    }

    /**
     * Delivered on the main thread, so finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        //3：关闭  4：支付成功
        if (event.getType() == 3 || event.getType() == 4) {
            finish();
        }
    }
}
