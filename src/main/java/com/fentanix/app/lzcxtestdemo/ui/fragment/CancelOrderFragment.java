/*
 * Shows an order's start address, end address and push time in a fragment, with links to a web
 * view and an alarm screen. newInstance puts the three values into the arguments, onCreateView
 * inflates the layout and binds the views with ButterKnife, and onActivityCreated reads the
 * arguments and fills the views. The views are only available between the bind in onCreateView and
 * the unbind in onDestroy, so they must be filled in that span. Clicks on the complaint,
 * customer-service and safety views all arrive at one onClick, which switches on the view id.
 */
package com.fentanix.app.lzcxtestdemo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseFragment;
import com.fentanix.app.lzcxtestdemo.ui.AKeyAlarmActivity;
import com.fentanix.app.lzcxtestdemo.ui.WebViewActivity;

public class CancelOrderFragment extends BaseFragment {

    @BindView(R.id.mtvTime)
    TextView mtvTime;

    @BindView(R.id.mtvStartAdr)
    TextView mtvStartAdr;
    @BindView(R.id.mtvEndAdr)
    TextView mtvEndAdr;



    private long time;
    private String startAddr;
    private String endAddr;

    /**
     * pushTime is epoch milliseconds, because it is later formatted with TimeUtils.millis2String.
     * The keys must match the ones read in onActivityCreated.
     */
    public static CancelOrderFragment newInstance(long pushTime,String startAddr,String endAddr) {
        CancelOrderFragment fragment = new CancelOrderFragment();
        Bundle args = new Bundle();
        args.putString("START_ADDRESS", startAddr);
        args.putString("END_ADDRESS", endAddr);
        args.putLong("ORDER_PUSH_TIME",pushTime);
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;

    public CancelOrderFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_cancel_order, container, false);
        // A clickable root takes in touches, so taps on empty parts of this fragment do not reach
        // views underneath it.
        view.setClickable(true);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the fragment was created through newInstance, because getArguments() is used
        // here without a null check.
        time=getArguments().getLong("ORDER_PUSH_TIME");
        startAddr=getArguments().getString("START_ADDRESS");
        endAddr=getArguments().getString("END_ADDRESS");


        // The time shown below uses the pattern yyyy-MM-dd HH:mm, so it is only precise to the
        // minute.
        mtvStartAdr.setText(startAddr);
        mtvEndAdr.setText(endAddr);
        //设置时间
        mtvTime.setText(TimeUtils.millis2String(time,"yyyy-MM-dd HH:mm"));
    }


    /**
     * The complaint and customer-service ids fall through to the same WebViewActivity. The safety
     * view opens AKeyAlarmActivity.
     */
    @OnClick({R.id.llTouSu,R.id.llkefu,R.id.mvSafe})
    public void onClick(View view) {
        int id=view.getId();
        switch (id){
            case R.id.llTouSu:
            case R.id.llkefu:
                startActivity(new Intent(getActivity(),WebViewActivity.class));
                break;
            case R.id.mvSafe:
                startActivity(new Intent(getActivity(),AKeyAlarmActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
       // Releases the views bound in onCreateView. The binding throws if it is unbound twice.
       unbinder.unbind();
        super.onDestroy();
    }
}
