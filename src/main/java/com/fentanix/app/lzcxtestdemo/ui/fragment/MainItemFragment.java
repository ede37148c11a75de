/*
 * Shows the account name passed in at creation and routes taps on its rows. newInstance stores the
 * name in the arguments, onCreateView binds the views, and onActivityCreated reads the name back
 * and shows it. It also shows tvTuiChu only while a token is stored through SPUtils. Taps either
 * post an event over EventBus or open an activity, and the trip screen is gated on that same
 * stored token.
 */
package com.fentanix.app.lzcxtestdemo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseFragment;
import com.fentanix.app.lzcxtestdemo.data.MessageEvent;
import com.fentanix.app.lzcxtestdemo.networklibrary.ToastUtil;
import com.fentanix.app.lzcxtestdemo.ui.MyTripActivity;
import com.fentanix.app.lzcxtestdemo.ui.WebViewActivity;
import com.fentanix.app.lzcxtestdemo.utils.DialogUtils;
import com.fentanix.app.lzcxtestdemo.utils.SPCompat;

import org.greenrobot.eventbus.EventBus;

public class MainItemFragment extends BaseFragment {

    @BindView(R.id.mtvAccount)
    TextView mtvAccount;
    @BindView(R.id.tvTuiChu)
    TextView tvTuiChu;
    Unbinder unbinder;

    /**
     * The "USERNAME" key must match the one read in onActivityCreated.
     */
    public static MainItemFragment newInstance(String userName) {
        MainItemFragment mainFragment = new MainItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("USERNAME", userName);
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    private String userName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By the time this runs, onCreateView has already bound mtvAccount, so the text can be set
        // at once.
        userName = getArguments().getString("USERNAME");
        mtvAccount.setText(userName);
        // TextUtils.isEmpty treats both a null and an empty token as absent, which hides the view.
        tvTuiChu.setVisibility(TextUtils.isEmpty(SPUtils.getInstance().getString(SPCompat.TOKEN)) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Unbinding here nulls both bound fields; calling unbind twice throws.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.mtvAccount, R.id.mllxingcheng, R.id.mllkefu, R.id.mexit, R.id.tvTuiChu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTuiChu:
                EventBus.getDefault().post(new MessageEvent<>(7));
                break;
            case R.id.mexit:
                EventBus.getDefault().post(new MessageEvent<>(2));
                break;
            case R.id.mllkefu:
                startActivity(new Intent(getActivity(), WebViewActivity.class));
                break;
            case R.id.mllxingcheng:
                // Without a stored token, the tap shows a centered toast and returns before
                // MyTripActivity is started.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString(SPCompat.TOKEN))) {
                    ToastUtil.showCenter("请先登录");
                    return;
                }
                startActivity(new Intent(getActivity(), MyTripActivity.class));
                break;
            case R.id.mtvAccount:
                // A name containing "用户" ends the tap with no dialog and no event; any other name
                // opens the login/register dialog and then posts event 2, the same event mexit
                // posts.
                if (userName.contains("用户")) {
                    return;
                }
                DialogUtils.loginAndRegister(getActivity());
                EventBus.getDefault().post(new MessageEvent<>(2));
                break;
        }
    }
}
