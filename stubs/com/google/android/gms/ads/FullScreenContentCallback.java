/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: told when a
 * full-screen ad is shown, when it is closed and when it cannot be shown.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
