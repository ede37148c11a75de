/*
 * Holds a latitude and longitude pair, with no accessors in this class.
 */
package com.fentanix.app.lzcxtestdemo.data.bean;

//司机位置
public class DriverLocation {
    private double lat;
    private double lng;
}
