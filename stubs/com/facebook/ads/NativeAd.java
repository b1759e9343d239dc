// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a blank native ad that loads at once.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls onAdLoaded at once and never onError; the real SDK loads over the network and answers
     * later.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }
}
