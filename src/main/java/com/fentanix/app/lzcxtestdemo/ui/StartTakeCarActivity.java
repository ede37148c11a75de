/*
 * Draws a driving route between the trip start and end points held in static fields of
 * MainActivity, fetches a fare estimate for the same trip, and creates an order from that
 * estimate. initView shows a progress indicator, registers the route-plan listener and then starts
 * both the driving search and the estimate request. Every path through the route callback stops
 * the progress indicator. The estimate response stores the first price's estimateId, which
 * orderCreate needs before it sends anything; a created order opens TripIngActivity with the order
 * number and address names and closes this screen.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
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
import com.fentanix.app.lzcxtestdemo.MainActivity;
import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseMapActivity;
import com.fentanix.app.lzcxtestdemo.data.MBaseData;
import com.fentanix.app.lzcxtestdemo.data.bean.EstimateEntity;
import com.fentanix.app.lzcxtestdemo.data.bean.OrderCreateEntity;
import com.fentanix.app.lzcxtestdemo.networklibrary.AppLog;
import com.fentanix.app.lzcxtestdemo.networklibrary.MyConverter;
import com.fentanix.app.lzcxtestdemo.networklibrary.RxObserver;
import com.fentanix.app.lzcxtestdemo.networklibrary.ToastUtil;
import com.fentanix.app.lzcxtestdemo.utils.AppUtils;
import com.fentanix.app.lzcxtestdemo.utils.DrivingRouteOverlay;

/**
 * 开始叫车
 */
public class StartTakeCarActivity extends BaseMapActivity {
    @BindView(R.id.mvSafe)
    View mvSafe;
    @BindView(R.id.mvLoc)
    View mvLoc;
    @BindView(R.id.mtvTripInfo)
    TextView mtvTripInfo;

    /**
     * One option object is reused; searchButtonProcess sets its start and end nodes on each call.
     */
    private DrivingRoutePlanOption mDrivingRoutePlanOption;
    private RoutePlanSearch routePlanSearch = null;
    /**
     * Assigned only when a search returns NO_ERROR with at least one route line, just before
     * drawing it.
     */
    private DrivingRouteResult mDrivingRouteResult = null;
    /**
     * Stays empty until an estimate with a non-empty price list arrives; orderCreate refuses to
     * send while it is empty.
     */
    private String estimateId = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_takecar;
    }

    @Override
    public void initView() {
        super.initView();
        // Only the route callback and onDestroy stop this indicator; the estimate request never
        // does.
        AppUtils.startprogess(mContextWR);

        mBaiduMap = mapview.getMap();
        mapview.showZoomControls(false);// 去除百度地图默认增减缩放按钮

        // setLoc is passed in as the callback for the permission check rather than called here
        // directly.
        AppUtils.checkLocPermissionInfo(mContextWR, view -> setLoc());

        mDrivingRoutePlanOption = new DrivingRoutePlanOption();
        mDrivingRoutePlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST);// 时间优先

        // 初始化搜索模块，注册事件监听
        routePlanSearch = RoutePlanSearch.newInstance();
        // The listener must be registered before searchButtonProcess runs below, or the driving
        // result would have no receiver.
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
                // The null check is part of this condition, so an ambiguous start, end or waypoint
                // address ends the search with a toast and logs the suggested addresses as JSON.
                if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    //起终点或途经点地址有岐义，通过 result.getSuggestAddrInfo() 获取建议查询信息
                    ToastUtil.show("没有找到路径规划");
                    AppLog.sout("没有找到路径规划问题是：" + GsonUtils.toJson(result.getSuggestAddrInfo()));
                    AppUtils.stopprogess();
                    return;
                }
                // A null result or RESULT_NOT_FOUND ends here; any other error code falls past the
                // NO_ERROR block and still reaches stopprogess at the end.
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    ToastUtil.show("抱歉，未找到结果");
                    AppUtils.stopprogess();
                    return;
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (result.getRouteLines().size() > 0) {
                        try {
                            mDrivingRouteResult = result;
                            // Only the first route line is drawn, and the overlay also becomes the
                            // map's marker click listener.
                            DrivingRouteOverlay routeOverlay = new MyDrivingRouteOverlay(mBaiduMap);
                            mBaiduMap.setOnMarkerClickListener(routeOverlay);
                            routeOverlay.setData(mDrivingRouteResult.getRouteLines().get(0));
                            routeOverlay.addToMap();// 将所有的overlay添加到地图上
                            routeOverlay.zoomToSpan();
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppUtils.stopprogess();
                            return;
                        }
                        try {
                            // The distance is computed from the static
                            // DrivingRouteOverlay.allLocs; it is only logged, so any failure here
                            // is ignored.
                            AppLog.sout("估算的距离为", AppUtils.mathJuli(DrivingRouteOverlay.allLocs));
                        } catch (Exception e) {

                        }
                    } else {
                        Log.d("route result", "结果数<0");
                    }
                }
                AppUtils.stopprogess();
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult result) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult result) {

            }
        });


        searchButtonProcess();


        getEstimated();


    }

    private void getEstimated() {
        // Start and end values are read from MainActivity's static fields, the same ones the
        // driving search uses.
        MyConverter.getInstacne().orderEstimated(
                MainActivity.fromCityId,
                MainActivity.fromAdrName,
                MainActivity.fromLatLng.latitude,
                MainActivity.fromLatLng.longitude,
                MainActivity.toAddress,
                MainActivity.toLatLng.latitude,
                MainActivity.toLatLng.longitude
        ).subscribe(new RxObserver<MBaseData<EstimateEntity>>() {
            @Override
            public void onNext(MBaseData<EstimateEntity> data) {
                super.onNext(data);
                if (data != null) {
                    // Needs non-null data and at least one price; otherwise estimateId and the
                    // trip text keep their previous values.
                    if (data.getData()!=null&&data.getData().getPriceList()!=null&&data.getData().getPriceList().size() > 0) {
                        //只取第一个价格
                        estimateId = data.getData().getPriceList().get(0).getEstimateId();

                        // Builds two lines: distance and driving time from the converters, then
                        // the first price's total fee in yuan.
                        mtvTripInfo.setText("全程" + AppUtils.metreConversion(data.getData().getDriverMetre()) + ",约行驶" + AppUtils.timeConversion(data.getData().getDriverMinute())
                                + "\n预估" + data.getData().getPriceList().get(0).getTotalFee() + "元");
                    }
                }
            }
        });


    }

    /**
     * 发起路线规划搜索
     */
    public void searchButtonProcess() {
        // Each call overwrites the start and end on the shared option and starts a new
        // asynchronous search; the result arrives in the listener set in initView.
        routePlanSearch.drivingSearch(mDrivingRoutePlanOption.from(PlanNode.withLocation(MainActivity.fromLatLng)).to(PlanNode.withLocation(MainActivity.toLatLng)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.stopprogess();
        // routePlanSearch is created in initView, so it is present here; destroying it releases
        // the search instance.
        routePlanSearch.destroy();
    }

    @OnClick({R.id.mvSafe, R.id.mvLoc,
            R.id.mbtnStart, R.id.mcdBack,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mcdBack:
                finish();
                break;
            case R.id.mvSafe:
                break;
            case R.id.mvLoc:
                setLoc();
                setZoom();
                break;
            case R.id.mbtnStart:
                orderCreate();
                break;
        }
    }

    private void orderCreate() {
        // Blocks ordering until an estimate has supplied an id, for example when the Start button
        // is tapped before the estimate returns.
        if (TextUtils.isEmpty(estimateId)) {
            ToastUtil.showCenter("创建订单失败");
            return;
        }
        MyConverter.getInstacne().orderCreate(estimateId)
                .subscribe(new RxObserver<MBaseData<OrderCreateEntity>>() {
                    @Override
                    public void onNext(MBaseData<OrderCreateEntity> orderCreateEntityMBaseData) {
                        // If the response or its data is null, nothing happens and the user stays
                        // on this screen.
                        if (orderCreateEntityMBaseData != null && orderCreateEntityMBaseData.getData() != null) {
                            String orderNo = orderCreateEntityMBaseData.getData().getOrderNo();
                            Intent intent = new Intent(mContextWR, TripIngActivity.class);
                            // The order number and both address names are handed to
                            // TripIngActivity under these extra keys.
                            intent.putExtra("ORDER_NO",orderNo);
                            intent.putExtra("START_ADDRESS",MainActivity.fromAdrName);
                            intent.putExtra("END_ADDRESS",MainActivity.toAddress);
                            startActivity(intent);
                            // Finishing after starting the trip screen removes this screen from
                            // the back stack.
                            finish();
                        }
                    }
                });



    }

    // 定制RouteOverly
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        private MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        /**
         * Uses the base class's start and end descriptors in place of the overlay's own markers.
         */
        @Override
        public BitmapDescriptor getStartMarker() {
            return bpd_start;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return bpd_end;
        }
    }
}
