/*
 * Base screen. Subclasses supply a layout id, and onCreate inflates it, binds annotated fields
 * with ButterKnife, then calls initView, so initView can use the bound views. EventBus
 * registration is opt-in via registerEventBus; onDestroy unregisters and releases the bindings.
 */
package com.fentanix.app.lzcxtestdemo.baseui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Context mContextWR;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        mContext = mContextWR = this;
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void initView() {
    }

    public abstract int getContentViewId();

    //注册EventBus
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
