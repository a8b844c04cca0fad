package seldevan.babygirlphotoeditor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;

/**
 * Holds the app open ad that SplashActivity loads once ads are initialized and shows when its
 * countdown ends.
 */
public class MyApplication extends Application {
    private AppOpenAd appOpenAd;
    /**
     * These flags stop a second load while one is in flight and a second show while an ad is on
     * screen.
     */
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Does nothing while an ad is loading or one is already held.
     */
    public void loadAd(Context context) {
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, context.getString(R.string.app_open_ad), new AdRequest.Builder().build(),
                new AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        // The ad is kept until it is shown once. After that it is dropped and a
                        // new one is loaded.
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves no ad, so the next show tells its listener at once
                        // and tries to load again.
                        isLoadingAd = false;
                    }
                });
    }

    /**
     * Without a loaded ad the listener is told at once and a new load starts; otherwise it is told
     * when the ad is dismissed or fails to show, and the used ad is replaced by a new load.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        // A caller arriving while an ad is on screen is dropped, and its listener is never told.
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            onShowAdCompleteListener.onShowAdComplete();
            loadAd(activity);
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Both fields are cleared before the listener runs, so the listener may load or
                // show again.
                appOpenAd = null;
                isShowingAd = false;
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // A failure to show counts as a dismissal: the listener is still told and a new
                // load starts.
                onAdDismissedFullScreenContent();
            }
        });
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}
