// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a banner that shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    // Blank: takes no room, so the screen around it lays out as without an ad.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
