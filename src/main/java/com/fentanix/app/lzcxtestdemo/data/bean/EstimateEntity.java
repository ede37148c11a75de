/*
 * Holds a trip estimate: the driver's time and distance plus a list of priced options. Each option
 * is a PriceListDTO carrying fee parts, distances, times and type codes. Both classes have only
 * fields and accessors, so every value comes from whoever fills them. A field-name based mapper
 * such as Gson would match these exact camelCase names, so renaming a field changes which key it
 * reads.
 */
package com.fentanix.app.lzcxtestdemo.data.bean;

import java.util.List;

public class EstimateEntity {
    /**
     * Both driver figures are int, so only whole values fit; FeeDetailEntity keeps the same pair
     * as double.
     */
    private int driverMinute;
    private int driverMetre;
    /**
     * Stays null until set, so a response without prices yields null rather than an empty list;
     * check before iterating.
     */
    private List<PriceListDTO> priceList;

    public int getDriverMinute() {
        return driverMinute;
    }

    public void setDriverMinute(int driverMinute) {
        this.driverMinute = driverMinute;
    }

    public int getDriverMetre() {
        return driverMetre;
    }

    public void setDriverMetre(int driverMetre) {
        this.driverMetre = driverMetre;
    }

    public List<PriceListDTO> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceListDTO> priceList) {
        this.priceList = priceList;
    }

    /**
     * Static, so it can be created without an enclosing EstimateEntity, which reflection-based
     * mappers need when building list elements.
     */
    public static class PriceListDTO {
        /**
         * totalFee 合计
         * discountFee 补贴金额
         */

        private String estimateId;
        /**
         * Primitive fields default to 0, so a fee the source omitted reads as 0.0 and cannot be
         * told apart from a real zero.
         */
        private double capPrice;
        private double emptyDistance;
        private double normalDistance;
        /**
         * Money is held as binary double: 0.1 + 0.2 gives 0.30000000000000004, so round before
         * display or comparison.
         */
        private double totalFee;
        private double startFee;//起步价
        private double limitFee;
        private double limitPay;
        private double timeRateFee;//长途费
        private double normalFee;
        private double timeFee;//时长费
        /**
         * normalTime and startPackageTime are int, while every distance here is double.
         */
        private int normalTime;
        private double emptyFee;//空驶里程费
        private double urgentFee;
        private double discountFee;

        private double startPackageDistance;//起步里程
        private int startPackageTime;//起步价时长
        /**
         * Both type codes are plain Strings; compare them with equals, not ==.
         */
        private String orderBusinessType;//订单业务类型 普通单：GENERAL
        private String vehicleTransportType;//交通类型

        public String getOrderBusinessType() {
            return orderBusinessType;
        }

        public void setOrderBusinessType(String orderBusinessType) {
            this.orderBusinessType = orderBusinessType;
        }

        public String getVehicleTransportType() {
            return vehicleTransportType;
        }

        public void setVehicleTransportType(String vehicleTransportType) {
            this.vehicleTransportType = vehicleTransportType;
        }

        public String getEstimateId() {
            return estimateId;
        }

        public void setEstimateId(String estimateId) {
            this.estimateId = estimateId;
        }

        public double getStartFee() {
            return startFee;
        }

        public void setStartFee(double startFee) {
            this.startFee = startFee;
        }

        public double getNormalFee() {
            return normalFee;
        }

        public void setNormalFee(double normalFee) {
            this.normalFee = normalFee;
        }

        public double getTimeFee() {
            return timeFee;
        }

        public void setTimeFee(double timeFee) {
            this.timeFee = timeFee;
        }

        public double getEmptyDistance() {
            return emptyDistance;
        }

        public void setEmptyDistance(double emptyDistance) {
            this.emptyDistance = emptyDistance;
        }

        public double getNormalDistance() {
            return normalDistance;
        }

        public void setNormalDistance(double normalDistance) {
            this.normalDistance = normalDistance;
        }

        public int getNormalTime() {
            return normalTime;
        }

        public void setNormalTime(int normalTime) {
            this.normalTime = normalTime;
        }

        public double getEmptyFee() {
            return emptyFee;
        }

        public void setEmptyFee(double emptyFee) {
            this.emptyFee = emptyFee;
        }

        public double getTimeRateFee() {
            return timeRateFee;
        }

        public void setTimeRateFee(double timeRateFee) {
            this.timeRateFee = timeRateFee;
        }

        public double getUrgentFee() {
            return urgentFee;
        }

        public void setUrgentFee(double urgentFee) {
            this.urgentFee = urgentFee;
        }

        /**
         * Returns the stored total. Nothing in this class adds up startFee, normalFee, timeFee and
         * the other parts, so the total need not equal their sum.
         */
        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public double getLimitFee() {
            return limitFee;
        }

        public void setLimitFee(double limitFee) {
            this.limitFee = limitFee;
        }

        public double getLimitPay() {
            return limitPay;
        }

        public void setLimitPay(double limitPay) {
            this.limitPay = limitPay;
        }

        public double getCapPrice() {
            return capPrice;
        }

        public void setCapPrice(double capPrice) {
            this.capPrice = capPrice;
        }

        public double getDiscountFee() {
            return discountFee;
        }

        public void setDiscountFee(double discountFee) {
            this.discountFee = discountFee;
        }

        public int getStartPackageTime() {
            return startPackageTime;
        }

        public void setStartPackageTime(int startPackageTime) {
            this.startPackageTime = startPackageTime;
        }

        public double getStartPackageDistance() {
            return startPackageDistance;
        }

        public void setStartPackageDistance(double startPackageDistance) {
            this.startPackageDistance = startPackageDistance;
        }
    }
}
