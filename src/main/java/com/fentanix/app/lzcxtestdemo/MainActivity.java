/*
 * Home map screen: it locates the user, centres the Baidu map, and reverse-geocodes the map centre
 * after each pan to fill in the pick-up address label. Pick-up and destination data sit in public
 * static fields, written by the location, map and geocoder callbacks here. EventBus messages, told
 * apart by a numeric type, recentre the map, close the menu dialog, refresh data or log out. On
 * each resume it asks the server for a taking-passenger order and, only if there is none, for a
 * waiting-payment order, and shows a tappable banner for the newest one. Each server call is
 * skipped while no token is stored.
 */
package com.fentanix.app.lzcxtestdemo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fentanix.app.lzcxtestdemo.baseui.BaseMapActivity;
import com.fentanix.app.lzcxtestdemo.data.MBaseList;
import com.fentanix.app.lzcxtestdemo.data.MessageEvent;
import com.fentanix.app.lzcxtestdemo.data.bean.CityEntity;
import com.fentanix.app.lzcxtestdemo.data.bean.ListEntity;
import com.fentanix.app.lzcxtestdemo.networklibrary.MyConverter;
import com.fentanix.app.lzcxtestdemo.networklibrary.RxObserver;
import com.fentanix.app.lzcxtestdemo.networklibrary.ToastUtil;
import com.fentanix.app.lzcxtestdemo.ui.SearchAddressActivity;
import com.fentanix.app.lzcxtestdemo.ui.TripIngActivity;
import com.fentanix.app.lzcxtestdemo.utils.AppUtils;
import com.fentanix.app.lzcxtestdemo.utils.DialogUtils;
import com.fentanix.app.lzcxtestdemo.utils.NoDoubleClickListener;
import com.fentanix.app.lzcxtestdemo.utils.SPCompat;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.DialogLayer;

public class MainActivity extends BaseMapActivity{


    @BindView(R.id.mvLoc)
    View mvLoc;
    @BindView(R.id.mtvStartAdr)
    TextView mtvStartAdr;
    @BindView(R.id.mllInputLoc)
    LinearLayout mllInputLoc;
    @BindView(R.id.mvCenter)
    View mvCenter;
    @BindView(R.id.mcdCenter)
    CardView mcdCenter;
    @BindView(R.id.mvSafe)
    View mvSafe;
    @BindView(R.id.mflOrderIsRuning)
    FrameLayout mflOrderIsRuning;
    @BindView(R.id.tvOtherOrder)
    TextView tvOtherOrder;

    /**
     * Single geocoder reused for every reverse lookup; its result listener is set in init, and it
     * is destroyed in onDestroy.
     */
    GeoCoder mSearch = GeoCoder.newInstance();

    /**
     * Dialog returned by DialogUtils.openMainItem when the centre card is tapped; kept so EventBus
     * types 2 and 7 can dismiss it, and null until the first tap.
     */
    DialogLayer mainitem;

    /**
     * 上车地点坐标
     */
    public static int fromCityId;//起点城市   id
    public static String fromCityName;//  名称
    public static String fromAdrName;//  地址
    /**
     * Written by the map-idle listener and setLocmain, and read by EventBus type 1 and the
     * destination-search click check.
     */
    public static LatLng fromLatLng;//  坐标
    public static LatLng toLatLng;//  终点坐标
    public static String toAddress;//终点地址
    /**
     * 调度单当前状态为进行中节点
     */
    long maxTime = 0;
    /**
     * Newest order from the last order query; the banner click listener reads it at tap time to
     * start TripIngActivity.
     */
    private ListEntity entity;
    /**
     * Cities the server reports; replaced by getCityList and searched by updateCityId to turn
     * fromCityName into fromCityId.
     */
    private List<CityEntity> cityList;

    @Override
    public void initView() {
        super.initView();
        setSaveLoc();
        //定位：权限封装
        AppUtils.checkLocPermissionInfo(mContextWR, s -> initLoc());

        // Required for the @Subscribe Event handler below to receive MessageEvents.
        registerEventBus();
        // Starts empty, so updateCityId finds nothing until the city list arrives.
        cityList = new ArrayList<>();
    }

    /**
     * 获取可用的城市列表
     */
    private void getCityList() {
        // With no stored token the request is never sent; the same guard opens each server query
        // in this class.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(SPCompat.TOKEN))) {
            return;
        }
        MyConverter.getInstacne().getCityList().subscribe(new RxObserver<MBaseList<CityEntity>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MBaseList<CityEntity> cityMBaseList) {
                // An invalid-token reply shows a toast and leaves both the cached list and
                // cityList untouched.
                if (cityMBaseList.getMessage().contains("token无效") || cityMBaseList.getCode().equals("0108002")) {
                    ToastUtil.showCenter("获取城市列表失败");
                    return;
                }
                // Only a non-empty list is cached as JSON under CITY_LIST and adopted;
                // updateCityId then resolves the current city's id against it.
                if (cityMBaseList != null && cityMBaseList.getData() != null && cityMBaseList.getData().size() > 0) {
                    SPUtils.getInstance().put(SPCompat.CITY_LIST, GsonUtils.toJson(cityMBaseList.getData()));
                    cityList = cityMBaseList.getData();
                    updateCityId();
                }
            }
        });
    }

    /**
     * 在进行中 返回进行中的列表
     */
    private void getTAKING_PASSENGEROrder() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(SPCompat.TOKEN))) {
            return;
        }
        MyConverter.getInstacne().orderList("TAKING_PASSENGER").subscribe(new RxObserver<MBaseList<ListEntity>>() {
            @Override
            public void onNext(MBaseList<ListEntity> entityMBaseList) {
                // A missing or empty result falls through to the waiting-payment query, so a
                // taking-passenger order takes precedence in the banner.
                if (entityMBaseList != null && entityMBaseList.getData() != null && entityMBaseList.getData().size() > 0) {
                    List<ListEntity> list = entityMBaseList.getData();
                    // Reset before the scan so the newest order in this response wins, e.g.
                    // publish times 100, 300, 200 leave maxTime 300 and entity the second order;
                    // with equal times the first one is kept because the test is strict.
                    maxTime = 0;
                    if (list != null && list.size() > 0) {
                        mflOrderIsRuning.setVisibility(View.VISIBLE);
                        for (int i = 0; i < list.size(); i++) {
                            if (maxTime < list.get(i).getPublishOrderTime()) {
                                maxTime = list.get(i).getPublishOrderTime();
                                entity = list.get(i);
                            }
                        }
                        tvOtherOrder.setText("你有一个订单正在进行中");
                        if (mflOrderIsRuning.getVisibility() == View.VISIBLE) {
                            // The listener reads entity when tapped, so it opens whichever order
                            // the most recent query picked.
                            mflOrderIsRuning.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    Intent intent = new Intent(mContextWR, TripIngActivity.class);
                                    intent.putExtra("ORDER_NO", entity.getNo());
                                    intent.putExtra("START_ADDRESS", entity.getStartAddress());
                                    intent.putExtra("END_ADDRESS", entity.getDestinationAddress());
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        getWAITING_PAYMENTOrder();
                    }
                } else {
                    getWAITING_PAYMENTOrder();
                }
            }
        });
    }

    /**
     * 获取待付款 正在进行中的节点
     */
    private void getWAITING_PAYMENTOrder() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(SPCompat.TOKEN))) {
            return;
        }
        MyConverter.getInstacne().orderList("WAITING_PAYMENT").subscribe(new RxObserver<MBaseList<ListEntity>>() {
            @Override
            public void onNext(MBaseList<ListEntity> entityMBaseList) {
                if (entityMBaseList != null && entityMBaseList.getData() != null && entityMBaseList.getData().size() > 0) {
                    List<ListEntity> list = entityMBaseList.getData();
                    // Same newest-order scan as the taking-passenger query.
                    maxTime = 0;
                    if (list != null && list.size() > 0) {
                        mflOrderIsRuning.setVisibility(View.VISIBLE);
                        for (int i = 0; i < list.size(); i++) {
                            if (maxTime < list.get(i).getPublishOrderTime()) {
                                maxTime = list.get(i).getPublishOrderTime();
                                entity = list.get(i);
                            }
                        }
                        tvOtherOrder.setText("你有一个订单等待支付");
                    } else {
                        mflOrderIsRuning.setVisibility(View.INVISIBLE);
                    }
                    if (mflOrderIsRuning.getVisibility() == View.VISIBLE) {
                        mflOrderIsRuning.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View view) {
                                Intent intent = new Intent(mContextWR, TripIngActivity.class);
                                intent.putExtra("ORDER_NO", entity.getNo());
                                intent.putExtra("START_ADDRESS", entity.getStartAddress());
                                intent.putExtra("END_ADDRESS", entity.getDestinationAddress());
                                startActivity(intent);
                            }
                        });
                    }
                } else {
                    // No waiting-payment order either, so the banner is hidden.
                    mflOrderIsRuning.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Copies the id of the city whose name equals fromCityName into fromCityId. It does nothing
     * until both a name and a non-empty list exist, which is why it is called from both the
     * city-list reply and each reverse-geocode result. With duplicate names the last match wins;
     * with no match fromCityId keeps its earlier value.
     */
    public void updateCityId() {
        if (TextUtils.isEmpty(fromCityName)) {
            return;
        }
        if (cityList == null || cityList.size() <= 0) {
            return;
        }
        for (int j = 0; j < cityList.size(); j++) {
            if (fromCityName.equals(cityList.get(j).getName())) {
                fromCityId = cityList.get(j).getId();
            }
        }
    }

    //定位
    private void initLoc() {

        // After a 500 ms delay, init wires the geocoder and map listeners; the LocationService fix
        // is then cached as JSON under LATLNG, centred on the map and marked, and the login prompt
        // follows if needed.
        AppUtils.delayedTime(mContextWR, 500, s -> {
            init();
            new LocationService(getApplicationContext(), lng -> {
                SPUtils.getInstance().put(SPCompat.LATLNG, GsonUtils.toJson(lng));
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(lng);
                mBaiduMap.animateMapStatus(u);
                addMark(lng);
                showLoginDialog();
            })
                    .setGetCityName(fromCityName -> {
                        MainActivity.fromCityName = fromCityName;
                        getCityList();
                    });
        });


    }

    /**
     * Opens the login dialog only when no token is stored and the LOGIN_REGISTER_SHOW flag is not
     * set.
     */
    private void showLoginDialog() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(SPCompat.TOKEN)) && !DialogUtils.LOGIN_REGISTER_SHOW)
            DialogUtils.loginAndRegister(mContextWR);
    }

    /**
     * Each resume re-queries active orders, so the banner is refreshed when this screen comes back
     * to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //查询是否存在进行中的订单
        getTAKING_PASSENGEROrder();
    }

    /**
     * Registers the geocoder result listener and the map status-change listener; it runs again on
     * each relocate, setting them anew.
     */
    private void init() {
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Any exception here, including one from a null result, is swallowed and the
                // address label stays as it was.
                try {
                    String s = reverseGeoCodeResult.getAddress();
                    // Empty addresses are ignored; otherwise the label, fromAdrName and the city
                    // id are all updated.
                    if (!TextUtils.isEmpty(s)) {
                        mtvStartAdr.setText(s);
                        fromAdrName = s;
                        updateCityId();
                    }

                } catch (Exception e) {
                }

            }
        });

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // When panning or zooming stops, the new centre becomes the pick-up point and is
                // reverse-geocoded; the answer arrives in the listener above.
                fromLatLng = mapStatus.target;
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(fromLatLng));

                // Skips the centre-marker animation when the marker view is null.
                if (mvCenter == null) {
                    return;
                }
                //地图中心点坐标改变的监听
                AppUtils.movenAnim(mvCenter);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Type 1 recentres on fromLatLng and restores the address label, 2 closes the main-item
        // dialog, 6 refreshes cities and orders, and 7 logs out; other types are ignored.
        switch (event.getType()) {
            case 1:
                // fromLatLng has to be set by then, since it is passed straight to the map update.
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(fromLatLng);
                mBaiduMap.animateMapStatus(u);
                if (fromAdrName != null)
                    mtvStartAdr.setText(fromAdrName);
                setZoom();
                break;
            case 2:
                //接收到该消息 关闭dialog
                if (mainitem != null) {
                    mainitem.dismiss();
                }
                break;
            case 6:
                getCityList();
                getTAKING_PASSENGEROrder();
                break;
            case 7:
                if (mainitem != null) {
                    mainitem.dismiss();
                }
                DialogUtils.loginAndRegister(MainActivity.this);
                mflOrderIsRuning.setVisibility(View.INVISIBLE);
                // Clearing the default store removes the token too, so server queries here are
                // skipped until a new login stores one.
                SPUtils.getInstance().clear();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the screen is left only through the double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long firstTime = 0;

    /**
     * Needs two back presses within 2000 ms. For example, a press at t=10000 toasts and sets
     * firstTime; a second at 11500 (gap 1500) finishes and ends the process, while one at 12500
     * just toasts again. Because firstTime starts at 0, the first press always toasts.
     */
    private void exit() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - firstTime) > 2000) {
            ToastUtil.showCenter("在点击一次退出程序");
            firstTime = currentTime;
        } else {
            finish();
            System.exit(0);
        }
    }

    @OnClick({R.id.mcdCenter, R.id.mllInputLoc, R.id.mtvStartAdr, R.id.mvLoc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mcdCenter:
                // Kept so EventBus messages can dismiss the dialog later.
                mainitem = DialogUtils.openMainItem(mContextWR);
                break;
            case R.id.mllInputLoc:
                // Destination search needs a pick-up point and a stored token; without a token the
                // login dialog opens instead, unless it is already flagged as showing.
                if (fromLatLng == null) {
                    ToastUtil.showCenter("请先选择出发地点");
                    return;
                }
                if (TextUtils.isEmpty(SPUtils.getInstance().getString(SPCompat.TOKEN))) {
                    if (!DialogUtils.LOGIN_REGISTER_SHOW)
                        DialogUtils.loginAndRegister(mContextWR);
                    return;
                }
                ActivityUtils.startActivity(SearchAddressActivity.class);
                break;
            case R.id.mtvStartAdr:
                // Clearing fromAdrName stops EventBus type 1 from restoring the old label;
                // SearchAddressActivity is opened with the boolean extra "key" set.
                fromAdrName = null;
                Intent i = new Intent(mContextWR, SearchAddressActivity.class);
                i.putExtra("key", true);
                startActivity(i);
                break;
            case R.id.mvLoc:

                //再次定位当前位置
                AppUtils.checkLocPermissionInfo(mContextWR, s -> AppUtils.delayedTime(mContextWR, 500, s2 -> {
                    // As in initLoc, listeners are rewired and the fix is cached, centred and
                    // marked, but no login prompt follows.
                    init();
                    new LocationService(getApplicationContext(), lng -> {
                        SPUtils.getInstance().put(SPCompat.LATLNG, GsonUtils.toJson(lng));
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(lng);
                        mBaiduMap.animateMapStatus(u);
                        addMark(lng);
                    }).setGetCityName(fromCityName -> {
                        MainActivity.fromCityName = fromCityName;
                        getCityList();
                    });
                }));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the geocoder after the base teardown.
        mSearch.destroy();
    }

    /**
     * Unlike the other location paths, this one stores the fix in fromLatLng and does no caching
     * or city lookup.
     */
    private void setLocmain() {
        new LocationService(getApplicationContext(), fromLatLng -> {
            MainActivity.fromLatLng = fromLatLng;
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(fromLatLng);
            mBaiduMap.animateMapStatus(u);
            addMark(fromLatLng);
        });
    }
}
