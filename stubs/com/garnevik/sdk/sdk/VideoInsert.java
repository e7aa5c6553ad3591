// Stand-in for the ad SDK's interstitial video: shows nothing.
package com.garnevik.sdk.sdk;

import android.app.Activity;

public class VideoInsert {
    public VideoInsert(Activity activity, String id, Activity listener) {
    }
}
