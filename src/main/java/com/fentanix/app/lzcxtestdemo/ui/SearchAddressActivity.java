/*
 * Address search screen that picks either the trip start or the destination, chosen by the boolean
 * "key" extra. Each edit of the input runs a nearby POI search around the latest location from
 * LocationService. The results are copied into mAllPoi, and the adapter shows each one by name and
 * address. Tapping a result writes its name and location into MainActivity's static fields. It
 * then posts MessageEvent(1) when picking a start, or opens StartTakeCarActivity when picking a
 * destination, and the screen finishes in both modes.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.fentanix.app.lzcxtestdemo.LocationService;
import com.fentanix.app.lzcxtestdemo.MainActivity;
import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseActivity;
import com.fentanix.app.lzcxtestdemo.data.MessageEvent;
import com.fentanix.app.lzcxtestdemo.networklibrary.ToastUtil;
import com.fentanix.app.lzcxtestdemo.utils.NoDoubleClickListener;
import com.fentanix.app.lzcxtestdemo.utils.RxDataTool;
import com.fentanix.app.lzcxtestdemo.utils.recycle.CommonAdapter;
import com.fentanix.app.lzcxtestdemo.utils.recycle.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAddressActivity extends BaseActivity {
    @BindView(R.id.mrl)
    RecyclerView mrl;
    @BindView(R.id.mtvCityName)
    TextView mtvCityName;
    @BindView(R.id.metInput)
    EditText metInput;
    @BindView(R.id.mtvChooseOnMap)
    TextView mtvChooseOnMap;
    /**
     * Stays null until LocationService reports a position, and searches are skipped until then.
     */
    private LatLng latLng;
    /**
     * True when picking the start; a missing extra defaults to false, which means destination
     * mode.
     */
    private boolean isChooseStart;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_address;
    }
    /**
     * Created in initView and released in onDestroy.
     */
    private PoiSearch mPoiSearch = null;
    /**
     * The same list instance backs the adapter, so results are swapped in place rather than
     * replaced.
     */
    private List<PoiInfo> mAllPoi=new ArrayList<>();
    @Override
    public void initView() {
        isChooseStart=getIntent().getBooleanExtra("key",false);
        // The choose-on-map entry is only shown in destination mode; in start mode its layout
        // visibility is left as it is.
        if(!isChooseStart){
            mtvChooseOnMap.setVisibility(View.VISIBLE);
            mtvChooseOnMap.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    startActivity(new Intent(mContextWR,ChooseEndOnMapActivity.class));
                }
            });
        }
        metInput.setHint(isChooseStart?"请输入你的出发地点":"请输入你的目的地");
        commonAdapter=new CommonAdapter<PoiInfo>(mContextWR,R.layout.search_item,mAllPoi) {
            @Override
            protected void convert(ViewHolder holder, PoiInfo poiInfo, int position) {
                holder.setText(R.id.mtvAdr,poiInfo.getName());
                holder.setText(R.id.mtvAdrInfo,poiInfo.getAddress());
                holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Start mode stores the pick in MainActivity's static fields before
                        // posting the event, so a receiver of the event can read them.
                        if(isChooseStart){
                            MainActivity.fromAdrName=poiInfo.getName();
                            MainActivity.fromLatLng=poiInfo.getLocation();
                            EventBus.getDefault().post(new MessageEvent<>(1));//发送消息
                            finish();
                        }else{
                            // Destination mode stores the target before launching
                            // StartTakeCarActivity.
                            MainActivity.toLatLng=poiInfo.getLocation();
                            MainActivity.toAddress=poiInfo.getName();
                            startActivity(new Intent(mContext,StartTakeCarActivity.class));
                        }
                        finish();
                    }
                });
            }
        };
        mrl.setAdapter(commonAdapter);
        mrl.setLayoutManager(new LinearLayoutManager(this));
        // The result listener is attached here, before any text change can trigger searchNearby.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Only plain POI results are handled; the detail and indoor callbacks do nothing.
                getPoiResult(poiResult);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        metInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The input is trimmed, so whitespace-only input counts as empty and starts no
                // search.
                inputSearch=metInput.getText().toString().trim();
                // Text typed before the first location fix starts no search, and it is not
                // searched again when the location arrives.
                if(latLng!=null&&!TextUtils.isEmpty(inputSearch)){
                    searchNearbyProcess(inputSearch);
                }
            }
        });
        // Each location report overwrites latLng, so searches use the most recent position.
        LocationService locationService=new LocationService(mContextWR, new LocationService.GetLatLng() {
            @Override
            public void getLatlng(LatLng mLatLng) {
                latLng=mLatLng;
            }
        });
        locationService
                .setGetCityName(new LocationService.GetCityName() {
                    @Override
                    public void getCityName(String cityName) {
                        mtvCityName.setText(cityName);
                    }
                });
        // Opens the soft keyboard on the input right away.
        RxDataTool.openKeybord(metInput,mContextWR);
    }
    String inputSearch;
    public void searchNearbyProcess(String keywords) {
        // The search asks for the first page within a 50000-metre radius of the current latLng.
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption()
                .keyword(keywords)
                .location(latLng)
                .radius(50000)
                .pageNum(0)
                .radiusLimit(false)
                .scope(2);
        // The search runs asynchronously, and its answer arrives in onGetPoiResult and then
        // getPoiResult.
        mPoiSearch.searchNearby(nearbySearchOption);
    }
    private void getPoiResult(PoiResult result) {
        // A null result or RESULT_NOT_FOUND shows a toast. Any other non-success code, or an
        // exception thrown inside, leaves the previous list on screen.
        if (result != null && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            try{
                if (result.error == SearchResult.ERRORNO.NO_ERROR){
                    List<PoiInfo> allPoi = result.getAllPoi();
                    // The list is cleared and refilled in place, then the adapter is notified,
                    // because the adapter holds this same list.
                    mAllPoi.clear();
                    mAllPoi.addAll(allPoi);
                    commonAdapter.notifyDataSetChanged();
                }
            }catch (Exception e){
            }
        } else {
            ToastUtil.showCenter("未找到结果");
        }
    }
    CommonAdapter commonAdapter;
    /**
     * Cancel closes the screen without touching MainActivity's fields.
     */
    @OnClick(R.id.mtvCancel)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the POI search instance when the activity is destroyed.
        mPoiSearch.destroy();
    }
}
