// Stand-in for AdColony's AdColonyZone.
package com.adcolony.sdk;

public class AdColonyZone {

    private final String mZoneID;

    AdColonyZone(String zoneID) {
        mZoneID = zoneID;
    }

    public String getZoneID() {
        return mZoneID;
    }
}
