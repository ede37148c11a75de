/*
 * Shows the start and end addresses of an order that is waiting to be taken and lets the user
 * cancel it. newInstance puts the order number and both addresses into the arguments; onCreateView
 * binds the views and wires the cancel button, and onActivityCreated writes the addresses. The
 * cancel button opens a confirmation dialog whose confirm callback calls cancelOrder, which sends
 * the cancel request and finishes the host activity when the server reports success.
 */
package com.fentanix.app.lzcxtestdemo.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseFragment;
import com.fentanix.app.lzcxtestdemo.data.MBaseData;
import com.fentanix.app.lzcxtestdemo.networklibrary.MyConverter;
import com.fentanix.app.lzcxtestdemo.networklibrary.RxObserver;
import com.fentanix.app.lzcxtestdemo.networklibrary.ToastUtil;
import com.fentanix.app.lzcxtestdemo.utils.DialogUtils;

/**
 * 等待接单页
 */
public class WaitCarFragment extends BaseFragment {
    /**
     * Holds the binding from onCreateView so onDestroy can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.mtvStartAdr)
    TextView mtvStartAdr;
    @BindView(R.id.mtvEndAdr)
    TextView mtvEndAdr;

    /**
     * All three values travel in the arguments bundle, so they are restored with the fragment;
     * cancelOrder and onActivityCreated read them back by these keys.
     */
    public static WaitCarFragment newInstance(String orderNo, String s_adr, String e_adr) {
        WaitCarFragment fragment = new WaitCarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_NO", orderNo);
        bundle.putString("START_ADDRESS", s_adr);
        bundle.putString("END_ADDRESS", e_adr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wait_car, container, false);
        // Makes the root consume touches on its empty areas so they do not reach views behind it.
        root.setClickable(true);
        unbinder = ButterKnife.bind(this, root);
        // Set after ButterKnife.bind because tvCancel is null until then.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取消行程弹窗
                DialogUtils.exitCallCarInfo(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOrder();
                    }
                });
            }
        });
        return root;
    }

    private void cancelOrder() {
        // Read when the cancel is confirmed; a null or empty order number shows a failure toast
        // and sends no request.
        String orderNo = getArguments().getString("ORDER_NO");
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtil.showCenter("订单取消失败！");
            return;
        }
        // Only onNext is handled here; a response that is null or not successful leaves the screen
        // as it is.
        MyConverter.getInstacne().orderCancel(orderNo).subscribe(new RxObserver<MBaseData>() {
            @Override
            public void onNext(MBaseData data) {
                super.onNext(data);
                if (data != null && data.isSuccess()) {
                    // The response can arrive after the fragment has left its activity, when
                    // getActivity returns null, so finish is skipped then.
                    if (getActivity() != null) getActivity().finish();
                    ToastUtil.showCenter("订单取消成功！");
                }

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound mtvStartAdr and mtvEndAdr.
        mtvEndAdr.setText(getArguments().getString("END_ADDRESS"));
        mtvStartAdr.setText(getArguments().getString("START_ADDRESS"));
    }

    @Override
    public void onDestroy() {
        // Clears tvCancel and both address fields.
        unbinder.unbind();
        super.onDestroy();
    }


}
