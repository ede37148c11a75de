/*
 * Gets one location fix, hands it to a LatLng callback and, if a city callback is set,
 * reverse-geocodes it to a city name. The constructor either replays the last known GPS or network
 * fix or subscribes every enabled provider. onLocationChanged handles only the first fix, stops
 * updates and reports it. The cached fix is posted to the main looper rather than delivered
 * inline. So if construction runs on the main thread, a setGetCityName call chained right after it
 * is still in time.
 */
package com.fentanix.app.lzcxtestdemo;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 定位一次：先取最近一次定位，没有则等GPS或网络的下一次定位；可反地理编码得到所在城市
 */
public class LocationService implements LocationListener {

    public interface GetLatLng {
        void getLatlng(LatLng latLng);
    }

    public interface GetCityName {
        void getCityName(String cityName);
    }

    private final LocationManager locationManager;
    private final GetLatLng getLatLng;
    private GetCityName getCityName;
    /**
     * Set by the first handled fix, so a later fix from the second provider or a repeat is
     * ignored.
     */
    private boolean located;

    public LocationService(Context context, GetLatLng getLatLng) {
        this.getLatLng = getLatLng;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A SecurityException from any of these calls ends the attempt silently, and getLatlng is
        // then never called.
        try {
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (last != null) {
                Location fix = last;
                // Posting lets the constructor return first. The lambda needs fix because last is
                // reassigned above and so cannot be captured.
                new Handler(Looper.getMainLooper()).post(() -> onLocationChanged(fix));
                return;
            }
            // With no cached fix, whichever enabled provider answers first wins. If neither
            // provider is enabled, nothing is requested and no callback ever fires.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    // A minimum time and distance of 0 ask for every update, delivered on the main
                    // looper.
                    locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            //没有定位权限
        }
    }

    public LocationService setGetCityName(GetCityName getCityName) {
        this.getCityName = getCityName;
        return this;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (located) {
            return;
        }
        located = true;
        locationManager.removeUpdates(this);
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        getLatLng.getLatlng(latLng);
        if (getCityName != null) {
            // A fresh GeoCoder is made for each handled fix and destroyed inside its own result
            // callback.
            GeoCoder geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // A null or failed result skips the city callback, but the coder is destroyed
                    // either way.
                    if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                        getCityName.getCityName(result.getAddressDetail().city);
                    }
                    geoCoder.destroy();
                }
            });
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        }
    }
}
