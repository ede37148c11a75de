/*
 * Key names for values kept with SPUtils; DialogUtils writes PHONE and TOKEN after a successful
 * code check and reads PHONE for the menu header.
 */
package com.fentanix.app.lzcxtestdemo.utils;

public interface SPCompat {
    static final String PHONE = "PHONE";//登录手机号
    static final String USER_NAME = "USERNAME";//登录用户名

    static final String CITY_LIST = "CITY_LIST";//城市列表集合
    static final String START_ADDR_NAME = "START_ADDR_NAME";//出发地名称

    static final String START_LAT = "START_LAT";//出发地坐标
    static final String START_LNG = "START_LNG";//出发地坐标
    static final String END_LAT = "END_LAT";//目的地坐标
    static final String END_LNG = "END_LNG";//目的地坐标
    static final String START_ADDRESS = "START_ADDRESS";//出发地
    static final String END_ADDRESS = "END_ADDRESS";//目的地


    static final String START_LATLNG = "START_LATLNG";
    static final String LATLNG = "LATLNG";
    static final String ORDER_NO = "ORDER_NO";
    static final String DRIVER_PHONE = "DRIVER_PHONE";
    static final String FEE_DETAIL = "FEE_DETAIL";
    static final String ORDER_PUSH_TIME = "ORDER_PUSH_TIME";
    /**
     * Interface fields are implicitly public static final, so these two are constants just like
     * those declared with modifiers.
     */
    String ORDER_STATUS = "ORDER_STATUS";
    String TOKEN = "TOKEN";

}
