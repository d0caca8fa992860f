// Stand-in for Play services' location request: how often updates are wanted.
package com.google.android.gms.location;

public class LocationRequest {
    public long interval;
    public long fastestInterval;
    public int priority;

    public LocationRequest A(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest z(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    public LocationRequest B(int priority) {
        this.priority = priority;
        return this;
    }
}
