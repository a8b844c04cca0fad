/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: why a full-screen
 * ad could not be shown.
 */
package com.google.android.gms.ads;

public class AdError {
}
