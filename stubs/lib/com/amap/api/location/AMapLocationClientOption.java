/*
 * Stand-in for AMap location (the served jar never delivers under Robolectric and needs a key; none is made):
 * the mode and the interval between fixes.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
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
