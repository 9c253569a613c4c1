// Stand-in for the Meta Audience Network ads SDK (no ad service here): never has an ad to show.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Banner view that stays empty: it measures 0 x 0 and loading does nothing. */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
