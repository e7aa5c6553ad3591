// Stand-in for the ad SDK's banner: shows nothing.
package com.garnevik.sdk.sdk;

import android.app.Activity;
import android.view.ViewGroup;

public class BannerAd {
    public BannerAd(Activity activity, ViewGroup container, Activity listener) {
    }
}
