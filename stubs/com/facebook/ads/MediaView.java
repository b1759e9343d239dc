// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a blank ad media view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Blank: takes no room, so the screen around it lays out as without an ad.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
