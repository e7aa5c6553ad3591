// Stand-in for the ad SDK's reward video: shows nothing and grants no reward.
package com.garnevik.sdk.sdk;

import android.app.Activity;

public class RewardVideoAd {
    public RewardVideoAd(Activity activity, Activity listener) {
    }
}
