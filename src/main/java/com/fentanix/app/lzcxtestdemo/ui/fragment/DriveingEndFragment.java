/*
 * Shows the fare and driver for one finished order and lets the rider pay it. newInstance stores
 * the order number in the arguments, onCreateView reads it back and binds the views, and
 * onActivityCreated then requests the fee detail. That response fills the price and driver views
 * and is kept in feeDetailEntity. The saved entity is later handed to CostQuestionActivity and
 * sent with the event posted after a successful payment, so both depend on the detail request
 * having answered first. Taps go through onClick, which posts an event, opens the cost
 * explanation, pays, or switches the visible payment-choice marker.
 */
package com.fentanix.app.lzcxtestdemo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseFragment;
import com.fentanix.app.lzcxtestdemo.data.MBaseData;
import com.fentanix.app.lzcxtestdemo.data.MessageEvent;
import com.fentanix.app.lzcxtestdemo.data.bean.FeeDetailEntity;
import com.fentanix.app.lzcxtestdemo.networklibrary.MyConverter;
import com.fentanix.app.lzcxtestdemo.networklibrary.RxObserver;
import com.fentanix.app.lzcxtestdemo.ui.CostQuestionActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DriveingEndFragment extends BaseFragment {
    @BindView(R.id.mtv1)
    TextView mtv1;
    @BindView(R.id.mvexit)
    View mvexit;
    @BindView(R.id.mvheard)
    View mvheard;
    @BindView(R.id.mtvcarno)
    TextView mtvcarno;
    @BindView(R.id.mtvcarbrand)
    TextView mtvcarbrand;
    @BindView(R.id.mtvname)
    TextView mtvname;
    @BindView(R.id.mvstart)
    View mvstart;
    @BindView(R.id.mtvsocre)
    TextView mtvsocre;
    @BindView(R.id.mvline1)
    View mvline1;
    @BindView(R.id.mtvtitle1)
    TextView mtvtitle1;
    @BindView(R.id.mtvMoney)
    TextView mtvMoney;
    @BindView(R.id.mtvtitle2)
    TextView mtvtitle2;
    @BindView(R.id.mtvyouhui)
    TextView mtvyouhui;
    @BindView(R.id.mllmoney)
    LinearLayout mllmoney;
    @BindView(R.id.mtvWhy)
    TextView mtvWhy;
    @BindView(R.id.mvline2)
    View mvline2;
    @BindView(R.id.mvchoose1)
    View mvchoose1;
    @BindView(R.id.mvchoose2)
    View mvchoose2;
    @BindView(R.id.mllpaytype)
    LinearLayout mllpaytype;
    @BindView(R.id.mbtnStart)
    Button mbtnStart;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.tvTotalFee)
    TextView tvTotalFee;
    Unbinder unbinder;
    /**
     * Set from the arguments in onCreateView, before onActivityCreated sends the first request
     * that uses it.
     */
    private String orderNo;
    /**
     * Null until the fee-detail response arrives; it is read by the cost-question tap and by the
     * payment-success event.
     */
    private FeeDetailEntity feeDetailEntity;

    /**
     * Puts the order number in the arguments bundle under the same "ORDER_NO" key that
     * onCreateView reads, so the value survives the system recreating the fragment.
     */
    public static DriveingEndFragment newInstance(String orderNo) {
        DriveingEndFragment mainFragment = new DriveingEndFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_NO",orderNo);
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_pay, container, false);
        // A clickable root consumes touches, so taps on empty areas do not fall through to views
        // behind this fragment.
        view.setClickable(true);
        orderNo = getArguments().getString("ORDER_NO");
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so orderNo and the bound views are ready by the time the
        // response fills them.
        getOrderFeeDetail();
    }

    private void getOrderFeeDetail() {
        MyConverter.getInstacne().orderFeeDetail(orderNo)
                .subscribe(new RxObserver<MBaseData<FeeDetailEntity>>() {
                    @Override
                    public void onNext(MBaseData<FeeDetailEntity> result) {
                        super.onNext(result);
                        // The entity is stored even when one part is missing, while the price list
                        // and the driver info are each applied only when present, so a partial
                        // response leaves the other views as laid out.
                        if (result != null && result.getData() != null) {
                            feeDetailEntity = result.getData();
                            if (result.getData().getPrice_list() != null) {
                                setFeeDetail(result.getData().getPrice_list());
                            }
                            if (result.getData().getDriver_info() != null) {
                                setDriverInfo(result.getData().getDriver_info());
                            }
                        }
                    }
                });
    }

    private void setDriverInfo(FeeDetailEntity.DriverInfoDTO info) {
        mtvcarno.setText(info.getLicense_plant_number());
        tvColor.setText(info.getCar_color());
        mtvcarbrand.setText(info.getCar_brand());
        mtvname.setText(info.getDriver_name());
        // Concatenating with "" always hands setText a string, whatever the rating's type; a bare
        // int would be taken as a string-resource id.
        mtvsocre.setText("" + info.getDriver_evaluation_star());
    }

    //价格详情
    private void setFeeDetail(List<FeeDetailEntity.PriceListDTO> list) {
        // Only the first price entry is shown, and the list must hold at least one, since get(0)
        // throws on an empty list. With a total fee of 25, the money view reads "25元", the total
        // view "25" and the button "确认支付25元".
        mtvMoney.setText(list.get(0).getTotal_fee() + "元");
        tvTotalFee.setText("" + list.get(0).getTotal_fee());
        mbtnStart.setText("确认支付" + list.get(0).getTotal_fee() + "元");
    }

    @Override
    public void onDestroy() {
        // Clears every bound view field and click listener; a second unbind call throws
        // IllegalStateException.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * mllAlipay and mllWechat have no bound fields here; they are wired only as click sources.
     */
    @OnClick({R.id.mvexit, R.id.mbtnStart, R.id.mllAlipay, R.id.mllWechat, R.id.mtvWhy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mvexit:
                EventBus.getDefault().post(new MessageEvent<>(3));
                break;
            case R.id.mtvWhy:
                //费用详情
                Intent intent = new Intent(getActivity(), CostQuestionActivity.class);
                // Passes the saved entity as a Serializable extra; if the detail request has not
                // answered yet, the extra is null.
                Bundle bundle = new Bundle();
                bundle.putSerializable("FEE_DETAIL", feeDetailEntity);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.mbtnStart:
                pay();
                break;
            case R.id.mllAlipay:
                // The two markers are kept mutually exclusive, so after either row is tapped
                // exactly one payment choice shows as selected.
                mvchoose1.setVisibility(View.VISIBLE);
                mvchoose2.setVisibility(View.GONE);
                break;
            case R.id.mllWechat:
                mvchoose2.setVisibility(View.VISIBLE);
                mvchoose1.setVisibility(View.GONE);
                break;
        }
    }

    private void pay() {
        MyConverter.getInstacne().orderPay(orderNo)
                .subscribe(new RxObserver<MBaseData>() {
                    @Override
                    public void onNext(MBaseData data) {
                        super.onNext(data);
                        // The event is posted only when a response exists and reports success;
                        // otherwise nothing on this screen changes.
                        if (data != null && data.isSuccess()) {
                            // Carries the entity saved from the fee-detail response, which is null
                            // if that response never came.
                            EventBus.getDefault().post(new MessageEvent<>(4, feeDetailEntity));
                        }
                    }
                });
    }
}
