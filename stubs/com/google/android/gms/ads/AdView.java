/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: a banner that
 * shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
