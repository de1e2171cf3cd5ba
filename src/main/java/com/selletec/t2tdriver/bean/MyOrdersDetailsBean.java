/*
 * Parsed reply for one order's money details: its identifiers, type and status, the payment
 * method, the fee breakdown, and the amounts for the order, extras, payment, coupon, platform
 * commission and driver income. FeeBean here is an empty subclass of the current-order fee
 * breakdown, so both replies share one set of fee fields and getters.
 */
package com.selletec.t2tdriver.bean;

/**
 * One order's detail: its fee, the amounts paid, the platform's commission and the driver's income.
 */
public class MyOrdersDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int order_id;
        private int order_type;
        private int car_type;
        private int status;
        /** 1 cash, else paid in the app. */
        private int pay_method;
        private FeeBean fee;
        /**
         * These six amounts are stored as sent; this class works out no relation among them.
         */
        private double order_amount;
        private double other_amount;
        private double pay_amount;
        private double coupon_amount;
        private double platform_commission;
        private double driver_income;

        public int getOrder_id() {
            return order_id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public int getCar_type() {
            return car_type;
        }

        public int getStatus() {
            return status;
        }

        public int getPay_method() {
            return pay_method;
        }

        public FeeBean getFee() {
            return fee;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public double getOther_amount() {
            return other_amount;
        }

        public double getPay_amount() {
            return pay_amount;
        }

        public double getCoupon_amount() {
            return coupon_amount;
        }

        public double getPlatform_commission() {
            return platform_commission;
        }

        public double getDriver_income() {
            return driver_income;
        }

        /**
         * The empty subclass gives this reply its own nested type while reusing every fee field of
         * the current-order breakdown.
         */
        public static class FeeBean extends CurrentOrderBean.DataBean.OrderBean.FeeBean {
        }
    }
}
