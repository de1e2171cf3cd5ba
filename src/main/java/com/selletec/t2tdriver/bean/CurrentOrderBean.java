/*
 * Parsed reply for the driver's current order. It nests as data.order, and the order carries the
 * car type, the departure and destination as addresses and names, the destination coordinates, a
 * distance and a fee breakdown. The fields have no setters, so only reflection-based parsing such
 * as Gson can fill them, matching field names to reply keys. The names must therefore stay exactly
 * as the keys are spelled.
 */
package com.selletec.t2tdriver.bean;

/**
 * The driver's state with the current order: route, planned distance and the fare so far.
 */
public class CurrentOrderBean extends BaseBean {
    /**
     * This object carries only data; code and msg come from BaseBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        /**
         * The order holds coordinates only for the destination, while the departure has just its
         * address and name.
         */
        public static class OrderBean {
            private int car_type;
            private String departure;
            private String departure_name;
            private String destination;
            private String destination_name;
            /**
             * Latitude and longitude are stored as separate doubles.
             */
            private double des_latitude;
            private double des_longitude;
            private double distance;
            private FeeBean fee;

            public int getCar_type() {
                return car_type;
            }

            public String getDeparture() {
                return departure;
            }

            public String getDeparture_name() {
                return departure_name;
            }

            public String getDestination() {
                return destination;
            }

            public String getDestination_name() {
                return destination_name;
            }

            public double getDes_latitude() {
                return des_latitude;
            }

            public double getDes_longitude() {
                return des_longitude;
            }

            public double getDistance() {
                return distance;
            }

            public FeeBean getFee() {
                return fee;
            }

            /** The fare's parts; distance in km, time in minutes. */
            public static class FeeBean {
                /**
                 * The order's fee breakdown is also reused by MyOrdersDetailsBean through an empty
                 * subclass. Renaming or removing a field here changes what both replies can read.
                 */
                private double starting_fee;
                private double mileage_fee;
                private double timer_fee;
                private double tip_fee;
                private double remote_fee;
                private double night_fee;
                /**
                 * The total cost, distance and time arrive as sent and are not computed from the
                 * other parts in this class.
                 */
                private double total_cost;
                private double total_distance;
                private double total_time;

                public double getStarting_fee() {
                    return starting_fee;
                }

                public double getMileage_fee() {
                    return mileage_fee;
                }

                public double getTimer_fee() {
                    return timer_fee;
                }

                public double getTip_fee() {
                    return tip_fee;
                }

                public double getRemote_fee() {
                    return remote_fee;
                }

                public double getNight_fee() {
                    return night_fee;
                }

                public double getTotal_cost() {
                    return total_cost;
                }

                public double getTotal_distance() {
                    return total_distance;
                }

                public double getTotal_time() {
                    return total_time;
                }
            }
        }
    }
}
