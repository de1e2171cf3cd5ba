/*
 * Stand-in for AMap location (the served jar never delivers under Robolectric and needs a key; none is made):
 * the mode and the interval between fixes.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    private long interval = 2000;

    /** Every fix comes from GPS here, whatever the mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
