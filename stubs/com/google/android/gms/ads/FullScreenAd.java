/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: what the
 * interstitial, rewarded and app-open ads share. A load answers on the main looper with an ad, and
 * show acts out one watched to its end, logging it under the tag "Ads". An ad shows once: showing it
 * again fails.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };
    private boolean shown;

    protected static <AdT> void answer(AdLoadCallback<AdT> loadCallback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Dismissal fires within this call, unlike the SDK, where it waits for the user.
     */
    protected void actOut(Runnable whileShown) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError());
            return;
        }
        shown = true;
        Log.i("Ads", getClass().getSimpleName() + " shown");
        callback.onAdShowedFullScreenContent();
        whileShown.run();
        callback.onAdDismissedFullScreenContent();
    }
}
