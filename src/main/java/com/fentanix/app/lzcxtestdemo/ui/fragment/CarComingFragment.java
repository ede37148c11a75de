/*
 * Shows the driver and car for an order, with a status panel in one of two modes chosen by type: 1
 * means the driver is at the pickup point and 2 means the trip is under way. newInstance stores
 * the type, the order number and the driver's phone number in the arguments. onCreate reads them
 * and takes driverInfo from the host TripIngActivity. onActivityCreated fills the driver fields
 * and sets the text for the mode. One onClick handles four actions: calling the driver after a
 * confirmation dialog, customer service, cancelling the order and raising an alarm. In mode 2 the
 * labels are moved around, and onClick moves the actions to match them.
 */
package com.fentanix.app.lzcxtestdemo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.PhoneUtils;
import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseFragment;
import com.fentanix.app.lzcxtestdemo.data.MBaseData;
import com.fentanix.app.lzcxtestdemo.data.bean.OrderStatusEntity;
import com.fentanix.app.lzcxtestdemo.networklibrary.MyConverter;
import com.fentanix.app.lzcxtestdemo.networklibrary.RxObserver;
import com.fentanix.app.lzcxtestdemo.networklibrary.ToastUtil;
import com.fentanix.app.lzcxtestdemo.ui.AKeyAlarmActivity;
import com.fentanix.app.lzcxtestdemo.ui.TripIngActivity;
import com.fentanix.app.lzcxtestdemo.ui.WebViewActivity;
import com.fentanix.app.lzcxtestdemo.utils.DialogUtils;

public class CarComingFragment extends BaseFragment {


    @BindView(R.id.mtv1)
    TextView mtv1;
    @BindView(R.id.mtv2)
    TextView mtv2;
    @BindView(R.id.mllCallToDriver)
    LinearLayout mllCallToDriver;
    @BindView(R.id.tvColor)
    TextView tvColor;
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
    @BindView(R.id.mvline)
    View mvline;
    @BindView(R.id.mv1)
    View mv1;
    @BindView(R.id.mtvbaojing)
    TextView mtvbaojing;
    @BindView(R.id.mv2)
    View mv2;
    @BindView(R.id.mtvkefu)
    TextView mtvkefu;
    @BindView(R.id.mv3)
    View mv3;
    @BindView(R.id.mtvcancelTrip)
    TextView mtvcancelTrip;

    /**
     * Mode from the arguments. onClick treats 0 and 1 alike, as the pickup mode. onActivityCreated
     * only changes the text for 1 and 2, so with 0 the layout's default text stays.
     */
    int type;
    String orderNo;
    String driverPhone;



    /**
     * Taken from the host activity in onCreate, not from the arguments.
     */
    public OrderStatusEntity.DriverInfoDTO driverInfo;


    //车辆到达
    public static CarComingFragment newInstance(int type, String orderNo, String driverPhone) {
        CarComingFragment fragment = new CarComingFragment();
        Bundle args = new Bundle();
        args.putInt("key", type);
        args.putString("ORDER_NO", orderNo);
        args.putString("DRIVER_PHONE", driverPhone);
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;

    public CarComingFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDriverInfo later needs driverInfo set here. So the fragment must have arguments and
        // be hosted by TripIngActivity, otherwise the cast below throws a ClassCastException.
        if (this.getArguments() != null) {
            type = this.getArguments().getInt("key");
            orderNo = this.getArguments().getString("ORDER_NO");
            driverPhone = this.getArguments().getString("DRIVER_PHONE");
            //司机信息
            TripIngActivity activity=(TripIngActivity)getActivity();
            driverInfo=activity.driverInfo;
        }

    }
    /**
     * Needs both bound views and a non-null driverInfo, so it runs only from onActivityCreated,
     * after onCreateView has bound the views.
     */
    private void setDriverInfo(){
        mtvcarno.setText(driverInfo.getLicense_plant_number());
        tvColor.setText(driverInfo.getCar_color());
        mtvcarbrand.setText(driverInfo.getCar_brand());
        mtvname.setText(driverInfo.getDriver_name());
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_car_coming, container, false);
        unbinder= ButterKnife.bind(this,view);
        // A clickable root takes in touches, so they do not pass through to the map or views
        // below.
        view.setClickable(true);
        return view;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setDriverInfo();
        // Mode 1 shows the arrival message and the 5-minute free-wait notice. Mode 2 hides that
        // notice and the call button, puts the contact-driver label and icon in the
        // customer-service slot, and puts the customer-service label and icon in the cancel slot.
        // Any other value leaves the layout as it is.
        switch (type) {
            //车辆到达上车点
            case 1:
                mtv1.setText("司机已到达上车点");
                mtv2.setText("司机将免费等待5分钟，超时自动计费");
                break;
            //行驶中
            case 2:
                mtv1.setText("行程进行中...");
                mtv2.setVisibility(View.GONE);
                mllCallToDriver.setVisibility(View.GONE);
                mtvkefu.setText("联系司机");
                mv2.setBackgroundResource(R.mipmap.call_driver);
                mv3.setBackgroundResource(R.mipmap.kefuicon);
                mtvcancelTrip.setText("联系客服");
                break;

        }
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * mtvbaojing is a text view, while llkefu and llcancelTrip are container ids with no field, so
     * all four are routed here by id.
     */
    @OnClick({R.id.mllCallToDriver,R.id.llkefu,R.id.llcancelTrip,R.id.mtvbaojing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mllCallToDriver:
                callDriverPhone();
                break;
            case R.id.llkefu:
                // The action follows the label set in onActivityCreated: web view for 0 and 1,
                // calling the driver for 2. Other values do nothing.
                switch (type) {
                    case 0:
                    //车辆到达上车点
                    case 1:
                        startActivity(new Intent(getActivity(), WebViewActivity.class));
                        break;
                    //行驶中
                    case 2:
                        callDriverPhone();
                        break;
                }
                break;
            case R.id.llcancelTrip:
                switch (type) {
                    case 0:
                    //车辆到达上车点
                    case 1:
                        // Cancelling needs two steps: the user confirms in the dialog, then the
                        // order is cancelled by orderNo. Only a non-null, successful response
                        // shows the toast and finishes the host. The getActivity() check covers a
                        // response that arrives after the fragment is detached. Any other result
                        // does nothing here.
                        DialogUtils.exitCarInfo(getActivity(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //取消订单
                                MyConverter.getInstacne().orderCancel(orderNo)
                                        .subscribe(new RxObserver<MBaseData>() {
                                            @Override
                                            public void onNext(MBaseData data) {
                                                super.onNext(data);
                                                if(data!=null&&data.isSuccess()){
                                                    ToastUtil.showCenter("订单取消成功");
                                                    if (getActivity() != null) getActivity().finish();
                                                }
                                            }
                                        });
                            }
                        });
                        break;
                    //行驶中
                    case 2:
                        // In mode 2 this slot is labelled customer service, so it opens the web
                        // view instead of cancelling.
                        startActivity(new Intent(getActivity(), WebViewActivity.class));
                        break;
                }
                break;
                //报警
            case R.id.mtvbaojing:
                startActivity(new Intent(getActivity(), AKeyAlarmActivity.class));
                break;
        }
    }


    /**
     * The number is dialled only from the dialog's confirm listener, so the user always confirms
     * first. driverPhone comes from the arguments.
     */
    private void callDriverPhone() {
        //拨打司机电话
        DialogUtils.callDriver(getActivity(), driverPhone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(driverPhone);
            }
        });

    }
}
