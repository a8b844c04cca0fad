/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: the reward is
 * earned while the ad shows.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        answer(loadCallback, new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Always rewards, unlike the SDK.
        actOut(() -> listener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
