/*
 * Keeps the User Messaging Platform consent state in one process-wide instance. gatherConsent
 * first refreshes the consent information. When a form is available, it loads the form and shows
 * it only if consent is still required. Each branch, success or error, ends in a single call to
 * the caller's listener with either the FormError or null. canRequestAds reads the same
 * ConsentInformation, so callers check it after the listener fires to see the outcome.
 */
package seldevan.babygirlphotoeditor;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class GoogleMobileAdsConsentManager {

    private static final String TAG = "GoogleMobileAdsConsentManager";
    private final ConsentInformation consentInformation;
    /**
     * Created lazily by getInstance and static, so one instance lives for the whole process.
     */
    private static GoogleMobileAdsConsentManager instance;

    private GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * This is synchronized so two threads calling it first cannot create two instances. The
     * application context is passed so the singleton holds no activity.
     */
    public static synchronized GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The activity is used both for the update request and for loading and showing the form.
     * Errors from any step are logged and then passed to the listener, and null means no error
     * occurred.
     */
    public void gatherConsent(final Activity activity, final OnConsentGatheringCompleteListener listener) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> {
                    // The consent information state was successfully updated
                    if (consentInformation.isConsentFormAvailable()) {
                        // The form is loaded only after the update succeeded, because form
                        // availability comes from the refreshed state.
                        UserMessagingPlatform.loadConsentForm(
                                activity,
                                consentForm -> {
                                    // A loaded form is shown only while the status is REQUIRED;
                                    // for any other status gathering ends without showing it.
                                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                                        consentForm.show(
                                                activity,
                                                formError -> {
                                                    // Handle the form dismissal
                                                    if (formError != null) {
                                                        Log.w(TAG, "Consent form error: " + formError.getErrorCode() + " - " + formError.getMessage());
                                                    }
                                                    // Notify the listener that gathering is complete
                                                    listener.onConsentGatheringComplete(formError);
                                                });
                                    } else {
                                        // Notify the listener that gathering is complete
                                        listener.onConsentGatheringComplete(null);
                                    }
                                },
                                formError -> {
                                    Log.w(TAG, "Consent form load error: " + formError.getErrorCode() + " - " + formError.getMessage());
                                    // Notify the listener in case of form loading error
                                    listener.onConsentGatheringComplete(formError);
                                });
                    } else {
                        // Notify the listener that gathering is complete if form is not available
                        listener.onConsentGatheringComplete(null);
                    }
                },
                formError -> {
                    Log.w(TAG, "Consent info update error: " + formError.getErrorCode() + " - " + formError.getMessage());
                    // Notify the listener in case of consent info update error
                    listener.onConsentGatheringComplete(formError);
                });
    }

    /**
     * Reads the stored consent state, so ask after the listener has fired to get the result of
     * gatherConsent.
     */
    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * Called once per gatherConsent branch; formError is null when no error occurred, including
     * when no form was needed.
     */
    public interface OnConsentGatheringCompleteListener {
        void onConsentGatheringComplete(FormError formError);
    }
}
