// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a full-screen ad that shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        boolean wasLoaded = loaded;
        loaded = false;
        return wasLoaded;
    }
}
