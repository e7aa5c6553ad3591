// Stand-in for the ad SDK's ad ids: there are none.
package com.garnevik.sdk.utils;

public class AdsId {
    public static AdsId newCsjId() {
        return new AdsId();
    }

    public String getIns() {
        return "";
    }
}
