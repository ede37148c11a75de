/*
 * Fee detail for a trip: a status, the driver's distance and time, the driver's car and contact
 * data, and itemised price lines. The outer class and both nested classes implement Serializable,
 * so the whole object can go into an Intent or Bundle as one value. The nested classes are static,
 * so they serialize without an outer reference and can be built on their own. The snake_case field
 * names are what a field-name based mapper would look up.
 */
package com.fentanix.app.lzcxtestdemo.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding or
 * changing fields makes earlier serialized forms unreadable.
 */
public class FeeDetailEntity implements Serializable{

    /**
     * A bare String with no checks here; compare it with equals.
     */
    private String status;
    /**
     * driver_metre and driver_minute are double here, while EstimateEntity holds the same pair as
     * int.
     */
    private double driver_metre;
    private double driver_minute;
    /**
     * driver_info and price_list stay null until set, and their types must stay Serializable for
     * the whole object to serialize.
     */
    private DriverInfoDTO driver_info;
    private List<PriceListDTO> price_list;

    public double getDriver_minute() {
        return driver_minute;
    }

    public void setDriver_minute(double driver_minute) {
        this.driver_minute = driver_minute;
    }

    public double getDriver_metre() {
        return driver_metre;
    }

    public void setDriver_metre(double driver_metre) {
        this.driver_metre = driver_metre;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PriceListDTO> getPrice_list() {
        return price_list;
    }

    public void setPrice_list(List<PriceListDTO> price_list) {
        this.price_list = price_list;
    }

    public DriverInfoDTO getDriver_info() {
        return driver_info;
    }

    public void setDriver_info(DriverInfoDTO driver_info) {
        this.driver_info = driver_info;
    }

    public static class PriceListDTO implements Serializable{

        private double start_fee;
        private double normal_fee;
        private double time_fee;
        /**
         * Distances are int here, unlike EstimateEntity.PriceListDTO, so fractional distances do
         * not fit.
         */
        private int normal_distance;
        private int normal_time;
        private double empty_fee;
        private int empty_distance;
        /**
         * time_rate_fee, urgent_fee and other_fee are int while the other fees are double, so a
         * value such as 12.5 cannot be held in them.
         */
        private int time_rate_fee;
        private int urgent_fee;
        /**
         * The bridge, park and highway fees exist only in this class, not in
         * EstimateEntity.PriceListDTO.
         */
        private double bridge_fee;
        private double park_fee;
        private int other_fee;
        private double highway_fee;
        /**
         * total_fee is stored as given; nothing here adds up the line items, so it need not match
         * their sum.
         */
        private double total_fee;
        private double limit_fee;
        private double limit_pay;

        public double getStart_fee() {
            return start_fee;
        }

        public void setStart_fee(double start_fee) {
            this.start_fee = start_fee;
        }

        public double getNormal_fee() {
            return normal_fee;
        }

        public void setNormal_fee(double normal_fee) {
            this.normal_fee = normal_fee;
        }

        public double getTime_fee() {
            return time_fee;
        }

        public void setTime_fee(double time_fee) {
            this.time_fee = time_fee;
        }

        public int getNormal_distance() {
            return normal_distance;
        }

        public void setNormal_distance(int normal_distance) {
            this.normal_distance = normal_distance;
        }

        public int getNormal_time() {
            return normal_time;
        }

        public void setNormal_time(int normal_time) {
            this.normal_time = normal_time;
        }

        public double getEmpty_fee() {
            return empty_fee;
        }

        public void setEmpty_fee(double empty_fee) {
            this.empty_fee = empty_fee;
        }

        public int getEmpty_distance() {
            return empty_distance;
        }

        public void setEmpty_distance(int empty_distance) {
            this.empty_distance = empty_distance;
        }

        public int getTime_rate_fee() {
            return time_rate_fee;
        }

        public void setTime_rate_fee(int time_rate_fee) {
            this.time_rate_fee = time_rate_fee;
        }

        public int getUrgent_fee() {
            return urgent_fee;
        }

        public void setUrgent_fee(int urgent_fee) {
            this.urgent_fee = urgent_fee;
        }

        public double getBridge_fee() {
            return bridge_fee;
        }

        public void setBridge_fee(double bridge_fee) {
            this.bridge_fee = bridge_fee;
        }

        public double getPark_fee() {
            return park_fee;
        }

        public void setPark_fee(double park_fee) {
            this.park_fee = park_fee;
        }

        public int getOther_fee() {
            return other_fee;
        }

        public void setOther_fee(int other_fee) {
            this.other_fee = other_fee;
        }

        public double getHighway_fee() {
            return highway_fee;
        }

        public void setHighway_fee(double highway_fee) {
            this.highway_fee = highway_fee;
        }

        public double getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(double total_fee) {
            this.total_fee = total_fee;
        }

        public double getLimit_fee() {
            return limit_fee;
        }

        public void setLimit_fee(double limit_fee) {
            this.limit_fee = limit_fee;
        }

        public double getLimit_pay() {
            return limit_pay;
        }

        public void setLimit_pay(double limit_pay) {
            this.limit_pay = limit_pay;
        }
    }

    public static class DriverInfoDTO implements Serializable{

        private String car_brand;
        private String car_color;
        private String license_plant_number;
        private String driver_name;
        private String driver_phone;
        /**
         * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
         */
        private int driver_evaluation_star;
        /**
         * Declared Object, so it holds whatever the source supplied. Serializing the outer object
         * fails with NotSerializableException if the held value is not Serializable.
         */
        private Object bind_time;
        private String ride_type;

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
