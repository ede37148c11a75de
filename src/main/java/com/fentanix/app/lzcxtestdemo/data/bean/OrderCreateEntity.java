/*
 * Data holder exposing a single order number string, read-only.
 */
package com.fentanix.app.lzcxtestdemo.data.bean;

public class OrderCreateEntity {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
