/*
 * Holds the result of one order-status query as a mutable bean: the start and end coordinates, two
 * address strings, a status code and message, a publish time, and two nested records for the
 * driver's position and the driver's details. MyApiServer.orderStatus declares it as the payload
 * inside MBaseData, so an instance is filled by whatever converter builds that response and is
 * then read through the getters. Every accessor just stores or returns its field with no check or
 * conversion. Unset numbers therefore read as zero and unset references as null.
 */
package com.fentanix.app.lzcxtestdemo.data.bean;

public class OrderStatusEntity {

    /**
     * The four coordinates are plain doubles with a default of 0.0, so a coordinate that was never
     * set cannot be told apart from a real 0.0 value.
     */
    private double fromLat;
    private double fromLng;
    private double toLat;
    private double toLng;
    private String orderStatusMsg;
    /**
     * The status is a String rather than a number or enum, so code that branches on it must
     * compare with equals, not ==.
     */
    private String orderStatus;
    private long publishOrderTime;//订单发布时间
    private String startAddress;
    private String destinationAddress;
    /**
     * Both nested objects stay null until a setter or the converter fills them, so callers must
     * null-check getDriverLocation() and getDriverInfo() before reading through them.
     */
    private DriverLocationDTO driverLocation;
    private DriverInfoDTO driverInfo;

    public String getOrderStatusMsg() {
        return orderStatusMsg;
    }

    public void setOrderStatusMsg(String orderStatusMsg) {
        this.orderStatusMsg = orderStatusMsg;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public DriverLocationDTO getDriverLocation() {
        return driverLocation;
    }

    public void setDriverLocation(DriverLocationDTO driverLocation) {
        this.driverLocation = driverLocation;
    }

    public DriverInfoDTO getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfoDTO driverInfo) {
        this.driverInfo = driverInfo;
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

    public double getFromLat() {
        return fromLat;
    }

    public void setFromLat(double fromLat) {
        this.fromLat = fromLat;
    }

    public double getFromLng() {
        return fromLng;
    }

    public void setFromLng(double fromLng) {
        this.fromLng = fromLng;
    }

    public double getToLng() {
        return toLng;
    }

    public void setToLng(double toLng) {
        this.toLng = toLng;
    }

    public double getToLat() {
        return toLat;
    }

    public void setToLat(double toLat) {
        this.toLat = toLat;
    }

    public long getPublishOrderTime() {
        return publishOrderTime;
    }

    public void setPublishOrderTime(long publishOrderTime) {
        this.publishOrderTime = publishOrderTime;
    }

    /**
     * One timestamped driver position: the driver number, a long timestamp, and lat/lng as
     * doubles, plus three fields typed Object whose runtime type is whatever was assigned.
     */
    public static class DriverLocationDTO {

        private String driverNo;
        private long timestampms;
        private double lat;
        private double lng;
        /**
         * altitude, accuracy and loc_type are declared as Object, so a reader gets no type
         * guarantee and must test with instanceof before casting, and must also allow for null.
         */
        private Object altitude;
        private Object accuracy;
        private Object loc_type;

        public String getDriverNo() {
            return driverNo;
        }

        public void setDriverNo(String driverNo) {
            this.driverNo = driverNo;
        }

        public long getTimestampms() {
            return timestampms;
        }

        public void setTimestampms(long timestampms) {
            this.timestampms = timestampms;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public Object getAltitude() {
            return altitude;
        }

        public void setAltitude(Object altitude) {
            this.altitude = altitude;
        }

        public Object getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(Object accuracy) {
            this.accuracy = accuracy;
        }

        public Object getLoc_type() {
            return loc_type;
        }

        public void setLoc_type(Object loc_type) {
            this.loc_type = loc_type;
        }
    }

    /**
     * Describes the assigned driver and car. Every field is a String except the int star rating
     * and bind_time, which is typed Object and so needs the same instanceof check before use.
     */
    public static class DriverInfoDTO {

        private String car_color;
        private String license_plant_number;
        private String driver_name;
        private String driver_phone;
        /**
         * An int, so a rating that was never set reads as 0, not null.
         */
        private int driver_evaluation_star;
        private Object bind_time;
        private String ride_type;
        private String car_brand;

        public String getCar_color() {
            return car_color;
        }

        public void setCar_color(String car_color) {
            this.car_color = car_color;
        }

        public String getLicense_plant_number() {
            return license_plant_number;
        }

        public void setLicense_plant_number(String license_plant_number) {
            this.license_plant_number = license_plant_number;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getDriver_phone() {
            return driver_phone;
        }

        public void setDriver_phone(String driver_phone) {
            this.driver_phone = driver_phone;
        }

        public int getDriver_evaluation_star() {
            return driver_evaluation_star;
        }

        public void setDriver_evaluation_star(int driver_evaluation_star) {
            this.driver_evaluation_star = driver_evaluation_star;
        }

        public Object getBind_time() {
            return bind_time;
        }

        public void setBind_time(Object bind_time) {
            this.bind_time = bind_time;
        }

        public String getRide_type() {
            return ride_type;
        }

        public void setRide_type(String ride_type) {
            this.ride_type = ride_type;
        }

        public String getCar_brand() {
            return car_brand;
        }

        public void setCar_brand(String car_brand) {
            this.car_brand = car_brand;
        }
    }

}
