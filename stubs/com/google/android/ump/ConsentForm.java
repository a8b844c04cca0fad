/*
 * Stand-in for Google's User Messaging Platform, a consent service that is not rebuilt here: no
 * form is ever loaded, so none is shown.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
