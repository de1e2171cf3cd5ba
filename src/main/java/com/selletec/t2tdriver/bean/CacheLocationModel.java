/*
 * Holds a driver's cached track: the driver id and a list of points, each with a latitude, a
 * longitude and a time. Callers fill it through setters, and the only getter reads back the point
 * list.
 */
package com.selletec.t2tdriver.bean;

import java.util.List;

/**
 * A batch of track points cached during a trip (call 1047).
 */
public class CacheLocationModel {
    private int driver_id;
    private List<LocationModel> polyline;

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }

    public void setPolyline(List<LocationModel> polyline) {
        this.polyline = polyline;
    }

    public List<LocationModel> getPolyline() {
        return polyline;
    }

    /**
     * A single track point. Its time is a long, while the matching point in DriverPolylineBean
     * uses an int.
     */
    public static class LocationModel {
        private double latitude;
        private double longitude;
        /** Seconds since 1970. */
        private long time;

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
