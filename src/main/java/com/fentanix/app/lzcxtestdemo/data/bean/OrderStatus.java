package com.fentanix.app.lzcxtestdemo.data.bean;

/**
 * Order status codes paired with their display labels. Each code X has an X_VALUE constant holding
 * its Chinese label. The pairing is by name only, so a code added without a matching _VALUE has no
 * label. Interface fields are implicitly public static final. Codes are plain strings, so match
 * them with equals.
 */
public interface OrderStatus {

    //新建行程	NEW
    public static final String NEW = "NEW";
    //公司线上垫付	IN_ADVANCE
    public static final String IN_ADVANCE = "IN_ADVANCE";
    //新建行程	NEW
    public static final String NEW_VALUE = "新建行程";
    //公司线上垫付	IN_ADVANCE
    public static final String IN_ADVANCE_VALUE = "平台垫付";

    //待服务 TO_BE_SERVED
    public static final String TO_BE_SERVED = "TO_BE_SERVED";
    //抢单失败 GRAB_FAIL
    public static final String GRAB_FAIL = "GRAB_FAIL";
    //待服务 TO_BE_SERVED
    public static final String TO_BE_SERVED_VALUE = "待服务";
    //抢单失败 GRAB_FAIL
    public static final String GRAB_FAIL_VALUE = "抢单失败";

    //创建订单失败 FAILED_TO_CREATE
    public static final String FAILED_TO_CREATE = "FAILED_TO_CREATE";
    //司机到达 WAITING_PASSENGER
    public static final String WAITING_PASSENGER = "WAITING_PASSENGER";
    //创建订单失败 FAILED_TO_CREATE
    public static final String FAILED_TO_CREATE_VALUE = "创建订单失败";
    //司机到达 WAITING_PASSENGER
    public static final String WAITING_PASSENGER_VALUE = "司机到达";

    //待发起收款 WAITING_SEND_BILLING
    public static final String WAITING_SEND_BILLING = "WAITING_SEND_BILLING";
    //待乘客支付 WAITING_PAYMENT
    public static final String WAITING_PAYMENT = "WAITING_PAYMENT";
    //待发起收款 WAITING_SEND_BILLING
    public static final String WAITING_SEND_BILLING_VALUE = "待发起收款";
    //待乘客支付 WAITING_PAYMENT
    public static final String WAITING_PAYMENT_VALUE = "待乘客支付";

    //已支付 PAID
    public static final String PAID = "PAID";
    //已支付 PAID
    public static final String PAID_VALUE = "已支付";

    //司机已接单 ON_THE_WAY
    public static final String ON_THE_WAY = "ON_THE_WAY";
    //派单中 DISPATCHER_PROGRESS
    public static final String DISPATCHER_PROGRESS = "DISPATCHER_PROGRESS";
    //司机已接单 ON_THE_WAY
    public static final String ON_THE_WAY_VALUE = "司机已接单";
    //派单中 DISPATCHER_PROGRESS
    public static final String DISPATCHER_PROGRESS_VALUE = "派单中";

    //行程中 TAKING_PASSENGER
    public static final String TAKING_PASSENGER = "TAKING_PASSENGER";
    //行程中 TAKING_PASSENGER
    public static final String TAKING_PASSENGER_VALUE = "行程中";

    //订单关闭 CLOSED
    public static final String CLOSED = "CLOSED";
    //订单关闭 CLOSED
    public static final String CLOSED_VALUE = "订单关闭";
}
