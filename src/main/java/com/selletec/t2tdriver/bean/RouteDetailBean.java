/*
 * Carries a chauffeur order's stops as data, then order_stroke, then one OrderStrokeBean per stop,
 * each with a name, an address, coordinates and a click flag. Name and address can be read and
 * written, while latitude, longitude and click can only be written.
 */
package com.selletec.t2tdriver.bean;

import java.util.List;

/**
 * A chauffeur order's stops.
 */
public class RouteDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each stop's place in this list is its order along the route.
         */
        private List<OrderStrokeBean> order_stroke;

        public List<OrderStrokeBean> getOrder_stroke() {
            return order_stroke;
        }

        public static class OrderStrokeBean {
            private String name;
            private String address;
            /**
             * Coordinates are kept as text, in the same form the server sends them.
             */
            private String latitude;
            private String longitude;
            /**
             * Starts false for every stop until setClick is called.
             */
            private boolean click;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
