/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: told when a
 * full-screen ad is shown and when it is closed.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
