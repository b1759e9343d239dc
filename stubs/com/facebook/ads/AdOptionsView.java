// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a blank ad-choices view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
