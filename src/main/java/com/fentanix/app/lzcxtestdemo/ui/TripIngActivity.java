/*
 * Shows a ride order's progress on a map and swaps the bottom panel fragment as the order moves
 * through its states. On start it reads order data from the launching Intent and picks a first
 * panel from the passed status. For orders not yet settled it starts a 5-second Timer whose task
 * posts to a Handler, and the Handler calls getOrderStatus on the main thread. Each status reply
 * refreshes the shared fields (coordinates, addresses, driver info and location), swaps the panel
 * and asks the route search for a driving route between the two points that matter in that state.
 * The route callback joins the first route's step points and addLineToMap redraws the map: car
 * marker, bounds, polyline, and start or end markers chosen by orderStatus.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseMapActivity;
import com.fentanix.app.lzcxtestdemo.data.MBaseData;
import com.fentanix.app.lzcxtestdemo.data.MessageEvent;
import com.fentanix.app.lzcxtestdemo.data.bean.FeeDetailEntity;
import com.fentanix.app.lzcxtestdemo.data.bean.OrderStatusEntity;
import com.fentanix.app.lzcxtestdemo.networklibrary.AppLog;
import com.fentanix.app.lzcxtestdemo.networklibrary.MyConverter;
import com.fentanix.app.lzcxtestdemo.networklibrary.RxObserver;
import com.fentanix.app.lzcxtestdemo.networklibrary.ToastUtil;
import com.fentanix.app.lzcxtestdemo.ui.fragment.CancelOrderFragment;
import com.fentanix.app.lzcxtestdemo.ui.fragment.CarComingFragment;
import com.fentanix.app.lzcxtestdemo.ui.fragment.PaySuccessFragment;
import com.fentanix.app.lzcxtestdemo.ui.fragment.WaitCarFragment;
import com.fentanix.app.lzcxtestdemo.utils.AppUtils;
import com.fentanix.app.lzcxtestdemo.utils.DialogUtils;
import com.fentanix.app.lzcxtestdemo.utils.DrivingRouteOverlay;
import com.fentanix.app.lzcxtestdemo.utils.NoDoubleClickListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description :行程中的订单界面
 */
public class TripIngActivity extends BaseMapActivity {

    @BindView(R.id.mcdBack)
    CardView mcdBack;

    /**
     * Container for every panel fragment; its height also sets the bottom padding when the map is
     * fitted to a route.
     */
    @BindView(R.id.mframedialog)
    FrameLayout mframedialog;

    /**
     * Created in setPlanningRoute and destroyed in onDestroy; searchButtonProcess needs it to
     * exist.
     */
    private RoutePlanSearch routePlanSearch = null;
    private DrivingRouteResult mDrivingRouteResult = null;
    /**
     * One option object is reused: every searchButtonProcess call overwrites its from and to nodes
     * before searching.
     */
    private DrivingRoutePlanOption mDrivingRoutePlanOption;
       /**
        * Used here only as the map's marker click listener; its line colour and icons come from
        * MyDrivingRouteOverlay.
        */
       DrivingRouteOverlay overlay;
    private String orderNo;
    /**
     * Latest status from the server, set only in getOrderStatus and read by addLineToMap and
     * exitinfo; null until the first reply.
     */
    private String orderStatus;

    private double startLat;
    private double startLng;
    private double endLat;
    private double endLng;
    double angle;
    private String startAddress;
    private String endAddress;
    /**
     * Status passed by the caller, read once in initView to choose the first panel.
     */
    private String orderStatusIntent;
    /**
     * When non-null, addLineToMap draws the car here; delCarIcon sets it back to null so states
     * without a driver show no car.
     */
    LatLng driverLatLng = null;

    private long orderPushTime; //下单时间

    /**
     * timer and timerTask are set and cleared together; initTimer and stopTimer test the pair.
     */
    private Timer timer;
    private TimerTask timerTask;
    private final static int GET_ORDER_STATUS = 1;

    /**
     * The type matches the status switch: 0 for ON_THE_WAY, 1 for WAITING_PASSENGER, 2 for
     * TAKING_PASSENGER and WAITING_SEND_BILLING. It reads the phone number from the driverInfo of
     * the latest reply, and commitAllowingStateLoss lets it run from a network callback.
     */
    private void setFragment(int type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mframedialog, CarComingFragment.newInstance(type, orderNo, driverInfo.getDriver_phone()));
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initView() {
        super.initView();
        orderNo = getIntent().getStringExtra("ORDER_NO");
        startAddress = getIntent().getStringExtra("START_ADDRESS");
        endAddress = getIntent().getStringExtra("END_ADDRESS");
        // Each value falls back to 0 when the extra is missing; the first status reply replaces
        // all four with server values.
        startLat = getIntent().getLongExtra("START_LAT", 0);
        startLng = getIntent().getLongExtra("START_LNG", 0);
        endLat = getIntent().getLongExtra("END_LAT", 0);
        endLng = getIntent().getLongExtra("END_LNG", 0);

        orderPushTime = getIntent().getLongExtra("ORDER_PUSH_TIME", 0);

        orderStatusIntent = getIntent().getStringExtra("ORDER_STATUS");

        // The handler must exist before initTimer runs, because the timer task posts to it.
        myHandler = new MyHandler(this);

        // Needs the inherited mBaiduMap, so it runs after super.initView.
        overlay = new MyDrivingRouteOverlay(mBaiduMap);

        setLoc();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // WAITING_PAYMENT opens the pay dialog and sets waitingPayment so the first reply does not
        // open it again. PAID fetches the fees, and CLOSED and GRAB_FAIL show the cancel panel;
        // these three make one status query with no polling. Any other status, or none, shows the
        // waiting panel and starts polling.
        if (!TextUtils.isEmpty(orderStatusIntent)) {
            switch (orderStatusIntent) {
                case "WAITING_PAYMENT":
                    waitingPayment = true;
                    jumpToPayActivity();
                    getOrderStatus();
                    break;
                case "PAID":
                    getOrderFeeDetail();
                    getOrderStatus();
                    break;
                case "CLOSED":
                case "GRAB_FAIL":
                    transaction.replace(R.id.mframedialog, CancelOrderFragment.newInstance(orderPushTime, startAddress, endAddress));
                    transaction.commitAllowingStateLoss();
                    getOrderStatus();
                    break;
                default:
                    transaction.replace(R.id.mframedialog, WaitCarFragment.newInstance(orderNo, startAddress, endAddress));
                    transaction.commitAllowingStateLoss();
                    initTimer();
                    break;
            }
        } else {
            transaction.replace(R.id.mframedialog, WaitCarFragment.newInstance(orderNo, startAddress, endAddress));
            transaction.commitAllowingStateLoss();
            initTimer();
        }

        // Must run before any status reply reaches searchButtonProcess, which uses routePlanSearch
        // and mDrivingRoutePlanOption.
        setPlanningRoute();

        // Needed for Event to receive the payment result.
        registerEventBus();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_triping;
    }

    private void initTimer() {
        // The guard keeps a second timer from being started while one runs.
        if (timer == null && timerTask ==null) {


        timer = new Timer();
        //定时查询订单状态
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread; the handler was built in initView, so
                // the poll itself runs on the main thread.
                myHandler.sendEmptyMessage(GET_ORDER_STATUS);
            }
        };
        //间隔
        timer.schedule(timerTask, 0, 5000);
    }
    }

    /**
     * Nulling both fields lets initTimer start polling again later; it does nothing when no timer
     * runs. It is called on settled states and in onDestroy.
     */
    private void stopTimer() {
        if (timer != null && timerTask != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
    }

    private void getOrderStatus() {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        MyConverter.getInstacne()
                .orderStatus(orderNo)
                .subscribe(new RxObserver<MBaseData<OrderStatusEntity>>() {
                    @Override
                    public void onNext(MBaseData<OrderStatusEntity> data) {
                        super.onNext(data);
                        if (data != null && data.getData() != null) {
                            // Every branch below sends a new route search; the result arrives
                            // later in the route listener.
                            orderStatus = data.getData().getOrderStatus();

                            // Driver info and location are replaced only when present, so the last
                            // known values stay otherwise.
                            if (data.getData().getDriverInfo() != null) {
                                driverInfo = data.getData().getDriverInfo();
                            }
                            if (data.getData().getDriverLocation() != null) {
                                driverLocationDTO = data.getData().getDriverLocation();
                            }

                            // Coordinates and addresses are overwritten on each reply, replacing
                            // the Intent values.
                            startLat = data.getData().getFromLat();
                            startLng = data.getData().getFromLng();
                            endLat = data.getData().getToLat();
                            endLng = data.getData().getToLng();

                            startAddress = data.getData().getStartAddress();
                            endAddress = data.getData().getDestinationAddress();
                            orderPushTime = data.getData().getPublishOrderTime();

                            // ON_THE_WAY routes from driver to pickup, TAKING_PASSENGER and
                            // WAITING_SEND_BILLING from driver to destination, and the rest from
                            // pickup to destination. WAITING_PAYMENT, PAID, CLOSED and GRAB_FAIL
                            // stop polling; DISPATCHER_PROGRESS keeps it running. Any status not
                            // listed only updates the stored fields.
                            switch (orderStatus) {
                                case "ON_THE_WAY": //司机在去接你路上
                                    setFragment(0);
                                    // If the activity is finishing, the panel still changes but no
                                    // map work starts.
                                    if (!isFinishing()) {
                                        driverLatLng = new LatLng(driverLocationDTO.getLat(), driverLocationDTO.getLng());
                                        driverLat = driverLatLng.latitude;
                                        driverLng = driverLatLng.longitude;
                                        searchButtonProcess(new LatLng(driverLat, driverLng), new LatLng(startLat, startLng));
                                    }
                                    break;
                                case "WAITING_PASSENGER": //司机等待乘客上车
                                    setFragment(1);
                                    if (!isFinishing()) {
                                        driverLatLng = new LatLng(driverLocationDTO.getLat(), driverLocationDTO.getLng());
                                        driverLat = driverLatLng.latitude;
                                        driverLng = driverLatLng.longitude;
                                        // The driver position is still stored, so the car is drawn
                                        // even though this route runs pickup to destination.
                                        searchButtonProcess(new LatLng(startLat, startLng), new LatLng(endLat, endLng));
                                    }
                                    break;
                                case "TAKING_PASSENGER": //乘客已上车(行程中)
                                case "WAITING_SEND_BILLING": //乘客到达目的地后，等待司机发送计费
                                    setFragment(2);
                                    if (!isFinishing()) {
                                        driverLatLng = new LatLng(driverLocationDTO.getLat(), driverLocationDTO.getLng());
                                        driverLat = driverLatLng.latitude;
                                        driverLng = driverLatLng.longitude;
                                        searchButtonProcess(new LatLng(driverLat, driverLng), new LatLng(endLat, endLng));
                                    }
                                    break;
                                case "WAITING_PAYMENT": //等待支付
                                    // Polling stops on this branch, so the pay dialog opens at
                                    // most once from here.
                                    if (!waitingPayment) {
                                        jumpToPayActivity();
                                    }
                                    delCarIcon();
                                    searchButtonProcess(new LatLng(startLat, startLng), new LatLng(endLat, endLng));
                                    stopTimer();
                                    break;
                                case "PAID": // 已支付
                                    // The fee reply shows PaySuccessFragment in place of the
                                    // current panel.
                                    getOrderFeeDetail();
                                    delCarIcon();
                                    searchButtonProcess(new LatLng(startLat, startLng), new LatLng(endLat, endLng));
                                    stopTimer();
                                    break;
                                case "GRAB_FAIL":
                                case "CLOSED":  //取消订单
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.mframedialog, CancelOrderFragment.newInstance(orderPushTime, startAddress, endAddress));
                                    transaction.commitAllowingStateLoss();
                                    delCarIcon();
                                    searchButtonProcess(new LatLng(startLat, startLng), new LatLng(endLat, endLng));
                                    stopTimer();
                                    break;
                                // The route is drawn without a car, and polling goes on so later
                                // replies can move to ON_THE_WAY.
                                case "DISPATCHER_PROGRESS":
                                    //order_status 当为DISPATCHER_PROGRESS 代表司机抢单了
                                    delCarIcon();
                                    searchButtonProcess(new LatLng(startLat, startLng), new LatLng(endLat, endLng));
                                    break;
                            }

                        }
                    }
                });
    }

    private void getOrderFeeDetail() {
        MyConverter.getInstacne()
                .orderFeeDetail(orderNo)
                .subscribe(new RxObserver<MBaseData<FeeDetailEntity>>() {
                    @Override
                    public void onNext(MBaseData<FeeDetailEntity> data) {
                        super.onNext(data);
                        if (data != null && data.getData() != null) {
                            FeeDetailEntity fee = data.getData();
                            showPaySuccess(fee);
                        }
                    }
                });
    }

    /**
     * Runs on the main thread; only type 4, whose model is cast to FeeDetailEntity, is handled,
     * and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        //支付结果
        if (event.getType() == 4) {
            FeeDetailEntity fee = (FeeDetailEntity) event.getModel();
            showPaySuccess(fee);
        }
    }

    private void showPaySuccess(FeeDetailEntity fee) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mframedialog, PaySuccessFragment.newInstance(fee));
        transaction.commitAllowingStateLoss();
    }


    private void setPlanningRoute() {
        // 路径规划选项
        mDrivingRoutePlanOption = new DrivingRoutePlanOption();
        // Only driving searches are used; the walking, transit, indoor and biking callbacks stay
        // empty.
        mDrivingRoutePlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST);

        // 初始化搜索模块，注册事件监听
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {

                // This test checks result itself for null, so it can come before the null test
                // below.
                if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    // 起终点或途经点地址有岐义，通过以下接口获取建议查询信息 result.getSuggestAddrInfo();
                    ToastUtil.show("没有找到路径规划");
                    AppLog.sout("没有找到路径规划问题是：" + GsonUtils.toJson(result.getSuggestAddrInfo()));
                    return;
                }
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    ToastUtil.show("抱歉，未找到结果");
                    return;
                }

                // Any error other than the ones tested above falls through and draws nothing.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    int num = result.getRouteLines().size();
                    if (num > 0) {
                        try {
                            mDrivingRouteResult = result;

                            mBaiduMap.setOnMarkerClickListener(overlay);

                            // Only the first route line is drawn.
                            DrivingRouteLine route = mDrivingRouteResult.getRouteLines().get(0);
                            List<DrivingRouteLine.DrivingStep> allStep = route.getAllStep();


                            int size = allStep.size();

                            List<LatLng> latLngList1 = new ArrayList<>();

                            // 拼接各路段的点，去掉与下一段重复的末点
                            for (int i = 0; i < size; i++) {
                                // Each step but the last drops its final point, which is the next
                                // step's first. Steps [A,B,C] and [C,D] give [A,B,C,D]. An empty
                                // step list makes subList throw, the catch takes it, and nothing
                                // is drawn.
                                if (i == size - 1) {
                                    latLngList1.addAll(allStep.get(i).getWayPoints());
                                } else {
                                    latLngList1.addAll(allStep.get(i).getWayPoints().subList(0, allStep.get(i).getWayPoints().size() - 1));
                                }
                            }

                            addLineToMap(latLngList1);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.d("route result", "结果数<0");
                        return;
                    }
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            }
        });
    }


    /**
     * Because the option is shared, each call replaces the endpoints of the one before.
     */
    public void searchButtonProcess(LatLng from, LatLng to) {
        // 设置起终点信息，发起驾车路线规划
        routePlanSearch.drivingSearch(mDrivingRoutePlanOption.from(PlanNode.withLocation(from)).to(PlanNode.withLocation(to)));
    }

    private void jumpToPayActivity() {
        // Opens DialogActivity with only the order number.
        Intent intent = new Intent(mContextWR, DialogActivity.class);
        intent.putExtra("ORDER_NO", orderNo);
        startActivity(intent);
    }


    // 行车路线  点  起点 途经点  终点

    private void addLineToMap(List<LatLng> list) {
        // Logs the value AppUtils.mathJuli returns for the point list.
        AppLog.sout("距离是：" + AppUtils.mathJuli(list));
        if (mBaiduMap == null) {
            return;
        }
        // Removes every overlay, including the previous car and route, so each route reply redraws
        // from scratch.
        mBaiduMap.clear();

        //先添加车，再设置中心点。不然展示不全
        if (driverLatLng != null)
            addCarIcon(driverLatLng);

        // Bottom padding is the panel height plus 200, so the route is not hidden under the panel;
        // a 600 px panel gives 800.
        setBounds(list, mframedialog.getHeight());

        PolylineOptions mPolyline = new PolylineOptions().width(15).color(Color.parseColor("#17BDB0")).points(list);

        mBaiduMap.addOverlay(mPolyline);
        MarkerOptions mMarkerA;
        MarkerOptions mMarkerB;
        // ON_THE_WAY routes end at pickup, so only a start icon goes on the last point.
        // TAKING_PASSENGER and WAITING_SEND_BILLING end at the destination and get an end icon.
        // Other states, including WAITING_PASSENGER, get both icons.
        switch (orderStatus) {
            case "ON_THE_WAY":
                mMarkerB = new MarkerOptions().position(list.get(list.size() - 1)).icon(bpd_start);
                mBaiduMap.addOverlay(mMarkerB);
                break;
            case "TAKING_PASSENGER":
            case "WAITING_SEND_BILLING":
                mMarkerB = new MarkerOptions().position(list.get(list.size() - 1)).icon(bpd_end);
                mBaiduMap.addOverlay(mMarkerB);
                break;
            default:
                mMarkerA = new MarkerOptions().position(list.get(0)).icon(bpd_start);
                mBaiduMap.addOverlay(mMarkerA);
                mMarkerB = new MarkerOptions().position(list.get(list.size() - 1)).icon(bpd_end);
                mBaiduMap.addOverlay(mMarkerB);

                break;
        }
    }

    /**
     * 根据controlPoints 地图上显示完整的路径
     * y轴namepadding
     */
    private void setBounds(List<LatLng> controlPoints, int namePadding) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(controlPoints);
        LatLngBounds latlngBounds = builder.build();
        // Padding is 200 px on the left, top and right, and namePadding plus 200 at the bottom.
        MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLngBounds(latlngBounds, 200, 200, 200, namePadding + 200);
        mBaiduMap.setMapStatus(u1);
    }

    /**
     * Previous car position, kept to work out the heading of the next one.
     */
    LatLng lastlaln; //上一条记录点
    BitmapDescriptor carBitmap = null;
    Marker caroverlay = null;

    private void addCarIcon(LatLng targetLatlng) {
        if (carBitmap == null) {
            // Decoded and scaled to 23 by 46 dp once, then cached for every later call.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.car_icon);
            //-- 压缩合并图片
            carBitmap = BitmapDescriptorFactory.fromBitmap(AppUtils.zoomBitmap(bitmap, SizeUtils.dp2px(23), SizeUtils.dp2px(46)));
        }


        //移除上一个车辆 marker
        if (caroverlay != null) {
            deleteMarkOne(caroverlay);
        }

        //准备 marker的图片
        MarkerOptions markerOptionA = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(targetLatlng)
                .icon(carBitmap);

        //获取添加的 marker 这样便于后续的操作
        caroverlay = (Marker) mBaiduMap.addOverlay(markerOptionA);

        //旋转角度 angle 是由两个相邻点的经纬度判断的
        if (lastlaln != null) {
            // The heading comes from the previous to the new position and is negated for
            // setRotate. The first call has no previous point, so no rotation is set.
            angle = AppUtils.getAngleForLaLo(lastlaln.latitude, lastlaln.longitude, targetLatlng.latitude, targetLatlng.longitude);
            caroverlay.setRotate((float) (0 - angle));
            AppLog.sout("角度", "" + (float) (0 - angle));
        }
        lastlaln = targetLatlng;

        //添加 marker 到 list 中
        overlays.add(caroverlay);
    }

    /**
     * lastlaln is kept, so a car drawn later is still rotated against its last position.
     */
    private void delCarIcon() {
        driverLatLng = null;
        if (caroverlay != null) {
            deleteMarkOne(caroverlay);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is never assigned in this class, so this cancel only acts if something
        // else sets it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        stopTimer();
        if (myHandler != null) {
            // A null token removes every pending message, so no queued poll reaches a destroyed
            // activity.
            myHandler.removeCallbacksAndMessages(null);
        }
        myHandler = null;
        routePlanSearch.destroy();
    }

    /**
     * Serializable pair of la and lo doubles with plain getters and setters.
     */
    private static class MapBean implements Serializable {

        private double la;
        private double lo;

        public double getLo() {
            return lo;
        }

        public void setLo(double lo) {
            this.lo = lo;
        }

        public double getLa() {
            return la;
        }

        public void setLa(double la) {
            this.la = la;
        }
    }


    /**
     * 自定义驾车路线的颜色和起终点图标
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        private MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public int getLineColor() {
            return Color.parseColor("#17BDB0");
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return bpd_start;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return bpd_end;
        }
    }

    private MyHandler myHandler;

    /**
     * Static with a weak reference so a queued message does not keep the activity in memory;
     * GET_ORDER_STATUS is the only message it handles.
     */
    static class MyHandler extends Handler {

        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            TripIngActivity activity = (TripIngActivity) mActivityReference.get();

            switch (msg.what) {
                case GET_ORDER_STATUS:
                    activity.getOrderStatus();
                    break;
            }
        }
    }

    CountDownTimer countDownTimer;


    public OrderStatusEntity.DriverInfoDTO driverInfo;

    public OrderStatusEntity.DriverLocationDTO driverLocationDTO;

    private double driverLat;
    private double driverLng;

    /**
     * Set only in initView when the first status is WAITING_PAYMENT.
     */
    private boolean waitingPayment = false;



    @OnClick(R.id.mcdBack)
    public void onClick() {

        exitinfo();
    }

    /**
     * Back is sent to exitinfo and false is returned without calling super, so the default back
     * action does not close the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitinfo();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void exitinfo() {
        // The constant comes first, so a null orderStatus just takes the else branch. While
        // payment is due, a dialog asks first, and only a view tagged 2 closes the screen.
        if ("WAITING_PAYMENT".equals(orderStatus)) {
            DialogUtils.noPayInfo(mContextWR, new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if ((int) view.getTag() == 2) {
                        finish();
                    }
                }
            });
        } else {
            finish();
        }
    }

}
