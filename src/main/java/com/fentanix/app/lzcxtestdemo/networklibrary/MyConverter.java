/*
 * Lazily created singleton that wraps the Retrofit MyApiServer in methods taking plain arguments.
 * Each method packs its arguments into a HashMap under the keys the endpoint reads, calls the
 * matching service method, subscribes on the io scheduler, and delivers results on the Android
 * main thread. Only loginQrcode and sendPhoneCode add ApiHelper.checkApiResult, so those two emit
 * Optional and turn an unsuccessful response into an error. The others hand back the raw envelope
 * for the caller to inspect. As with Retrofit's RxJava calls, nothing is sent until something
 * subscribes.
 */
package com.fentanix.app.lzcxtestdemo.networklibrary;

import com.fentanix.app.lzcxtestdemo.data.MBaseData;
import com.fentanix.app.lzcxtestdemo.data.MBaseList;
import com.fentanix.app.lzcxtestdemo.data.bean.CityEntity;
import com.fentanix.app.lzcxtestdemo.data.bean.DriverLocation;
import com.fentanix.app.lzcxtestdemo.data.bean.EstimateEntity;
import com.fentanix.app.lzcxtestdemo.data.bean.FeeDetailEntity;
import com.fentanix.app.lzcxtestdemo.data.bean.ListEntity;
import com.fentanix.app.lzcxtestdemo.data.bean.OrderCreateEntity;
import com.fentanix.app.lzcxtestdemo.data.bean.OrderStatusEntity;
import com.fentanix.app.lzcxtestdemo.data.bean.VerifyEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MyConverter {

    /**
     * Static, but assigned in the constructor, so each new MyConverter replaces the service that
     * all instances share. getInstacne keeps that to a single construction in normal use.
     */
    private static MyApiServer converterService;
    /**
     * volatile so that the double-checked locking in getInstacne never lets another thread see a
     * partly constructed instance.
     */
    private static volatile MyConverter instance = null;

    public static int pushKey = 1;
    public static String mainhost = "https://api.ride-service.example/passenger-api/";
    /**
     * The unlocked null test skips locking once the instance exists. The second test inside the
     * lock stops two threads that both saw null from each building an instance.
     */
    public static MyConverter getInstacne() {
        if (instance == null) {
            synchronized (MyConverter.class) {
                if (instance == null) {
                    instance = new MyConverter();
                }
            }
        }
        return instance;
    }

    public MyConverter() {
        converterService = WrapperRetrofit.getInstacne().create(MyApiServer.class);
    }

    /**
     * Callback pairing a method that receives a result string with one that receives an error
     * string.
     */
    public interface GetInfo {
        void getInfo(String str);

        void error(String str);
    }

    public Observable<Optional> loginQrcode() {
        return converterService.loginQrcode().compose(ApiHelper.checkApiResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Declared as a raw Observable, but after checkApiResult it emits Optional, or fails with
     * MHttpException when the response is not successful. The phone number goes under the key
     * mobilePhone.
     */
    public Observable sendPhoneCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobilePhone", phone);
        return converterService.sendPhoneCode(map).compose(ApiHelper.checkApiResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MBaseData<VerifyEntity>> verifyCode(String phone, String verifyCode) {
        Map<String, Object> map = new HashMap<>();
        // This endpoint reads the number under phone, not the mobilePhone key used by
        // sendPhoneCode, so each map key must match its own endpoint.
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        return converterService.verifyCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MBaseList<ListEntity>> orderList(String orderStatus) {
        // The status string is passed through unchanged as the query parameter, and no map is
        // built.
        return converterService.orderList(orderStatus).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MBaseData<EstimateEntity>> orderEstimated(int cityId, String fromAddress, double fromLat, double fromLng, String toAddress, double toLat, double toLng) {
        Map<String, Object> map = new HashMap<>();
        // The int cityId and the double coordinates are autoboxed into the map as Integer and
        // Double values next to the two address strings.
        map.put("cityId", cityId);
        map.put("fromAddress", fromAddress);
        map.put("fromLat", fromLat);
        map.put("fromLng", fromLng);
        map.put("toAddress", toAddress);
        map.put("toLat", toLat);
        map.put("toLng", toLng);
        return converterService.orderEstimated(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MBaseData<OrderCreateEntity>> orderCreate(String estimateId) {
        //下单
        Map<String, Object> map = new HashMap<>();
        map.put("estimateId", estimateId);
        return converterService.orderCreate(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MBaseData> orderCancel(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        // Cancel, fee detail, location, pay and status all send the same single-key body, orderNo,
        // and differ only in the endpoint called and the payload type.
        map.put("orderNo", orderNo);
        return converterService.orderCancel(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MBaseData<FeeDetailEntity>> orderFeeDetail(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        return converterService.orderFeeDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MBaseData<DriverLocation>> orderLocation(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        return converterService.orderLocation(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MBaseData> orderPay(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        return converterService.orderPay(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MBaseData<OrderStatusEntity>> orderStatus(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        return converterService.orderStatus(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MBaseList<CityEntity>> getCityList() {
        return converterService.getCityList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
