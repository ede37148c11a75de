/*
 * Lets the user pick a destination by panning the map under a fixed centre marker. Each time the
 * map settles, its centre is reverse-geocoded. A non-empty address updates the label and the
 * pending centerLatLng/centerAddress pair. Confirming copies that pair into MainActivity's static
 * destination fields and opens StartTakeCarActivity. The map first animates to
 * MainActivity.fromLatLng, the chosen start.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.fentanix.app.lzcxtestdemo.MainActivity;
import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseMapActivity;
import com.fentanix.app.lzcxtestdemo.utils.AppUtils;

/**
 * 在地图上选择终点：地图中心点即终点
 */
public class ChooseEndOnMapActivity extends BaseMapActivity {
    @BindView(R.id.mvCenter)
    View mvCenter;
    @BindView(R.id.mtvEndAdr)
    TextView mtvEndAdr;

    /**
     * One coder serves every centre query for the life of the activity and is destroyed in
     * onDestroy.
     */
    GeoCoder mSearch = GeoCoder.newInstance();
    /**
     * Null until the first non-empty geocode answer. Each answer replaces this and centerAddress
     * together, so the point and the address always belong to the same result.
     */
    private LatLng centerLatLng;
    private String centerAddress;

    @Override
    public int getContentViewId() {
        return R.layout.activity_choose_end;
    }

    @Override
    public void initView() {
        super.initView();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                String s = reverseGeoCodeResult.getAddress();
                // An empty address leaves the previous choice and label in place, so panning to an
                // unnamed spot keeps the last valid destination.
                if (!TextUtils.isEmpty(s)) {
                    centerLatLng = reverseGeoCodeResult.getLocation();
                    centerAddress = s;
                    mtvEndAdr.setText(s);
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
                //地图中心点改变后，查询中心点地址
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
                AppUtils.movenAnim(mvCenter);
            }
        });
        //从上车地点开始选择
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(MainActivity.fromLatLng));
    }

    @OnClick(R.id.mbtnStart)
    public void onClick() {
        if (centerLatLng == null) return;//中心点地址未返回
        MainActivity.toLatLng = centerLatLng;
        MainActivity.toAddress = centerAddress;
        startActivity(new Intent(mContextWR, StartTakeCarActivity.class));
        // Finishing removes the picker, so going back from the car-call screen does not return
        // here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSearch.destroy();
    }
}
