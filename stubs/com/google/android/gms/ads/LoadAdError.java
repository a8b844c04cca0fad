/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: loads never
 * fail, so no error is made.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
