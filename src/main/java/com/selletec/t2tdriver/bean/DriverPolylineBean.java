/*
 * Holds the driver's current position and a list of track points, each with a latitude, a
 * longitude and an int time. Callers set every field, and the only getter reads back the point
 * list.
 */
package com.selletec.t2tdriver.bean;

import java.util.List;

/**
 * The driver's position and the track points not yet accepted by the server (call 1023).
 */
public class DriverPolylineBean {
    private int driver_id;
    private double latitude;
    private double longitude;
    /**
     * Only the track points can be read back, through getPolyline; the id and position have
     * setters alone.
     */
    private List<PolylineBean> polyline;

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<PolylineBean> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<PolylineBean> polyline) {
        this.polyline = polyline;
    }

    /**
     * It has the same fields as CacheLocationModel's point, but the time is an int rather than a
     * long.
     */
    public static class PolylineBean {
        private double latitude;
        private double longitude;
        /** Seconds since 1970. */
        private int time;

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
