/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: what a load
 * answers with.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
