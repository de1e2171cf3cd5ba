/*
 * Parsed reply for one chauffeur order, which the amount screen reads through Gson. data holds the
 * order's identifiers and status, the booked quantity with its time unit and the amount already
 * served, the passenger count, the phone number inside user, and the departure with its
 * coordinates. It also holds the remark, the list of stops and one amount entry per day. The stop
 * type subclasses the route stop type so that it fits the generic stop adapter's bound on T.
 */
package com.selletec.t2tdriver.bean;

import java.util.List;

/**
 * A chauffeur ("director") order: its route, its booked length and one dir_order entry a day (one
 * in all for an order booked in hours).
 */
public class DirectorDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int order_id;
        private int car_type;
        private int status;
        private int finish_service_qty;
        private int passengers_num;
        /**
         * service_qty is read together with time_unit; for example, 4 with time_unit 1 means 4
         * hours.
         */
        private int service_qty;
        /** 1 hours, else days. */
        private int time_unit;
        private String appoint_time;
        private String departure;
        private String departure_name;
        private double dep_latitude;
        private double dep_longitude;
        private String remark;
        /**
         * This is the order-level amount. The amount screen does not read it and sums the per-day
         * entries instead.
         */
        private double order_amount;
        private UserBean user;
        /**
         * The stop list, which is shown through the generic stop adapter.
         */
        private List<OrderStrokeBean> order_stroke;
        /**
         * The amount screen loops over this list without a null check, so a successful reply must
         * include it.
         */
        private List<DirOrderBean> dir_order;

        public int getOrder_id() {
            return order_id;
        }

        public int getCar_type() {
            return car_type;
        }

        public int getStatus() {
            return status;
        }

        public int getFinish_service_qty() {
            return finish_service_qty;
        }

        public int getPassengers_num() {
            return passengers_num;
        }

        public int getService_qty() {
            return service_qty;
        }

        public int getTime_unit() {
            return time_unit;
        }

        public String getAppoint_time() {
            return appoint_time;
        }

        public String getDeparture() {
            return departure;
        }

        public String getDeparture_name() {
            return departure_name;
        }

        public double getDep_latitude() {
            return dep_latitude;
        }

        public double getDep_longitude() {
            return dep_longitude;
        }

        public String getRemark() {
            return remark;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public UserBean getUser() {
            return user;
        }

        public List<OrderStrokeBean> getOrder_stroke() {
            return order_stroke;
        }

        public List<DirOrderBean> getDir_order() {
            return dir_order;
        }

        public static class UserBean {
            private String tel;

            public String getTel() {
                return tel;
            }
        }

        /**
         * This empty subclass adds nothing; it inherits the name and address getters from the
         * route stop bean.
         */
        public static class OrderStrokeBean extends RouteDetailBean.DataBean.OrderStrokeBean {
        }

        /** One day of service; times in seconds, overtime in hours. */
        public static class DirOrderBean {
            private int status;
            private String departure_time;
            /**
             * These four amounts are the ones the amount screen adds into its total for each day.
             */
            private double order_amount;
            private double over_time;
            private double over_time_fee;
            private double over_night_fee;
            private double other_amount;

            public int getStatus() {
                return status;
            }

            public String getDeparture_time() {
                return departure_time;
            }

            public double getOrder_amount() {
                return order_amount;
            }

            public double getOver_time() {
                return over_time;
            }

            public double getOver_time_fee() {
                return over_time_fee;
            }

            public double getOver_night_fee() {
                return over_night_fee;
            }

            public double getOther_amount() {
                return other_amount;
            }
        }
    }
}
