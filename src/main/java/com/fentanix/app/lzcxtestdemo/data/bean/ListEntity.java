/*
 * One order row in a list. It holds the order number, status, business and flow names, city and
 * brand, transport type, start and destination addresses, and publish and pay times. It also holds
 * driver and passenger details. The class has only fields and accessors, so no value is checked or
 * derived here.
 */
package com.fentanix.app.lzcxtestdemo.data.bean;

public class ListEntity {

    private String no;
    /**
     * This field and the other Object fields accept any value; check the runtime type before
     * casting. When Gson fills them, a JSON string becomes a String and a JSON number a Double.
     */
    private Object driverMobilePhone;
    /**
     * status and the type and name fields are plain Strings; compare them with equals.
     */
    private String status;
    private Object driverName;
    private Object plateNo;
    private String businessType;
    private String flowName;
    private String cityName;
    private String brandName;
    private Object transportName;
    private String transportType;//交通类型
    /**
     * A long that defaults to 0 when never set, so 0 cannot be told apart from a missing time.
     */
    private long publishOrderTime;
    private Object payTime;
    private String startAddress;
    private String destinationAddress;
    private Object driverNo;
    private Object flowOrderNo;
    /**
     * passengerPhone (String) and passengerMobilePhone (Object) are separate fields; setting one
     * does not change the other.
     */
    private String passengerPhone;
    private Object passengerMobilePhone;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public Object getDriverMobilePhone() {
        return driverMobilePhone;
    }

    public void setDriverMobilePhone(Object driverMobilePhone) {
        this.driverMobilePhone = driverMobilePhone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getDriverName() {
        return driverName;
    }

    public void setDriverName(Object driverName) {
        this.driverName = driverName;
    }

    public Object getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(Object plateNo) {
        this.plateNo = plateNo;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Object getTransportName() {
        return transportName;
    }

    public void setTransportName(Object transportName) {
        this.transportName = transportName;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public long getPublishOrderTime() {
        return publishOrderTime;
    }

    public void setPublishOrderTime(long publishOrderTime) {
        this.publishOrderTime = publishOrderTime;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public Object getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(Object driverNo) {
        this.driverNo = driverNo;
    }

    public Object getFlowOrderNo() {
        return flowOrderNo;
    }

    public void setFlowOrderNo(Object flowOrderNo) {
        this.flowOrderNo = flowOrderNo;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public Object getPassengerMobilePhone() {
        return passengerMobilePhone;
    }

    public void setPassengerMobilePhone(Object passengerMobilePhone) {
        this.passengerMobilePhone = passengerMobilePhone;
    }
}
