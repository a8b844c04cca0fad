package seldevan.babygirlphotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Splash screen that gathers ad consent, initializes the Mobile Ads SDK and shows an app open ad
 * before starting MainActivity.
 */
public class SplashActivity extends AppCompatActivity {
    private static final String LOG_TAG = "SplashActivity";

    // How long the loading screen is shown, in milliseconds.
    private static final long COUNTER_TIME_MILLISECONDS = 5000;

    // Flag to ensure we only start the main activity once.
    private boolean hasStartedMainActivity = false;

    // Number of ad load retries so far.
    private int adRetryCount = 0;
    /**
     * With adRetryCount starting at 0, at most three retries run, each after a two-second delay,
     * before the main activity starts.
     */
    private static final int MAX_AD_RETRY_COUNT = 3;

    // Ensures the Mobile Ads SDK is initialized only once.
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    // Counter to track the number of seconds remaining.
    private long secondsRemaining;

    // A reference to the consent manager class that will manage the consent form and information
    // for users in applicable locations.
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        gatherConsentAndInitializeAds();
        // The timer runs at the same time as consent gathering, so an ad shows only if it has
        // loaded by the time the five seconds are up.
        createTimer(COUNTER_TIME_MILLISECONDS);
    }

    /**
     * Gather consent and initialize ads, or start the main activity if ads can't be requested.
     */
    private void gatherConsentAndInitializeAds() {
        // Consent errors are only logged. What runs next depends only on canRequestAds(), so a
        // cached earlier consent can still allow ads.
        googleMobileAdsConsentManager.gatherConsent(this, consentError -> {
            if (consentError != null) {
                // Consent not obtained in current session.
                Log.w(
                        LOG_TAG,
                        "Consent Error: " + consentError.getErrorCode() + " - " + consentError.getMessage());
            }

            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeMobileAdsSdk();
            } else {
                startMainActivity();
            }
        });
    }

    /**
     * Create the countdown timer.
     *
     * @param time Timer length in milliseconds.
     */
    private void createTimer(long time) {
        CountDownTimer countDownTimer =
                new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Adds one so the count reads 5, 4, 3, 2, 1 rather than dropping to 0
                        // before onFinish runs.
                        secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
                    }

                    @Override
                    public void onFinish() {
                        secondsRemaining = 0;

                        // Show the app open ad.
                        showAdOrStartMainActivity();
                    }
                };
        countDownTimer.start();
    }

    /**
     * Shows the app open ad or starts the MainActivity if the ad fails to load or shows.
     */
    private void showAdOrStartMainActivity() {
        // The cast requires the manifest to declare MyApplication as the application class, or a
        // ClassCastException is thrown here.
        MyApplication application = (MyApplication) getApplication();

        // Show the app open ad with a completion listener.
        application.showAdIfAvailable(
                SplashActivity.this,
                new MyApplication.OnShowAdCompleteListener() {
                    // This also runs after an ad has shown and been dismissed, not only on
                    // failure, so consent plus spare retries can start another load and show
                    // cycle.
                    @Override
                    public void onShowAdComplete() {
                        // Check if we can retry loading the ad.
                        if (googleMobileAdsConsentManager.canRequestAds() && adRetryCount < MAX_AD_RETRY_COUNT) {
                            retryAdLoading();
                        } else {
                            // Max retries reached or no consent, start the main activity.
                            startMainActivity();
                        }
                    }
                });
    }

    /**
     * Initialize the Mobile Ads SDK.
     */
    private void initializeMobileAdsSdk() {
        // getAndSet makes the check and the set one atomic step, so a retry or a second consent
        // callback cannot initialize the SDK or call loadAd again.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {
            Log.d(LOG_TAG, "AdMob SDK initialized.");

            // Load ads after SDK initialization.
            MyApplication application = (MyApplication) getApplication();
            application.loadAd(this);
        });
    }


    /**
     * Handles the retry logic for ad loading.
     */
    private void retryAdLoading() {
        // The count rises before the delayed check, so the third retry arrives with the count at 3
        // and falls through to startMainActivity.
        adRetryCount++;
        // Wait 2 seconds between retries.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adRetryCount < MAX_AD_RETRY_COUNT && googleMobileAdsConsentManager.canRequestAds()) {
                initializeMobileAdsSdk();
                showAdOrStartMainActivity();
            } else {
                startMainActivity(); // Max retries reached or no consent
            }
        }, 2000); // Delay in milliseconds (2 seconds)
    }

    /**
     * Start the MainActivity if it hasn't already been started.
     */
    private synchronized void startMainActivity() {
        // Both the consent callback and the ad retry path can reach here. The flag keeps a second
        // MainActivity from starting and finish from being called twice.
        if (hasStartedMainActivity) {
            return;
        }
        hasStartedMainActivity = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
