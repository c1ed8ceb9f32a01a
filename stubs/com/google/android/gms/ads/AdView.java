// Stand-in for the Google Mobile Ads SDK's banner view (no served version has the API the app
// calls, RewardedAd.load etc.): a plain view a layout can hold; it loads and shows nothing and
// takes no room unless the layout gives it an exact size.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows nothing: there is no ad to load here. */
    public void loadAd(AdRequest adRequest) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
