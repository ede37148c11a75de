/*
 * Retrofit service interface that declares the passenger endpoints, each returning an RxJava
 * Observable. Each annotation gives the HTTP verb and a path relative to the Retrofit base URL.
 * Most POST calls take their parameters as a Map written into the request body. orderList instead
 * sends its status as a query parameter, and getUrlinfo takes a full URL and returns the raw
 * ResponseBody. MyConverter builds the maps and applies the threading.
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

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MyApiServer {
    /**
     * Fields declared in an interface are implicitly public static final, so obuType is a constant
     * 1 shared by every implementor.
     */
    public int obuType = 1;

    @GET("client/user/login-qrcode")//后台登录二维码
    Observable<MBaseData<String>> loginQrcode();

    @POST("passenger/phone-code")//发送验证码
    Observable<MBaseData> sendPhoneCode(@Body Map<String, Object> mapString);

    @POST("passenger/mobile-login")//验证码登录
    Observable<MBaseData<VerifyEntity>> verifyCode(@Body Map<String, Object> mapString);


    @POST("order/list")//获取订单列表
    Observable<MBaseList<ListEntity>> orderList(@Query("passengerOrderStatus") String passengerOrderStatus);

    @POST("order/estimated")//获取价格预估信息
    Observable<MBaseData<EstimateEntity>> orderEstimated(@Body Map<String, Object> mapString);

    @POST("order/create")//创建订单
    Observable<MBaseData<OrderCreateEntity>> orderCreate(@Body Map<String, Object> mapString);

    @POST("order/cancel")//取消订单
    Observable<MBaseData> orderCancel(@Body Map<String, Object> mapString);

    @POST("order/fee-detail")//获取费用明细
    Observable<MBaseData<FeeDetailEntity>> orderFeeDetail(@Body Map<String, Object> mapString);

    @POST("order/location")//获取司机位置信息
    Observable<MBaseData<DriverLocation>> orderLocation(@Body Map<String, Object> mapString);

    @POST("order/pay")//订单支付
    Observable<MBaseData> orderPay(@Body Map<String, Object> mapString);

    @POST("order/status")//根据订单号获取订单状态
    Observable<MBaseData<OrderStatusEntity>> orderStatus(@Body Map<String, Object> mapString);

    @GET("passenger/opened-city-combo")//获取开通城市下拉列表
    Observable<MBaseList<CityEntity>> getCityList();

    @Headers({"notapp:true"})
    @GET
    Observable<ResponseBody> getUrlinfo(@Url String url);
}
