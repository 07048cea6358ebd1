/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry here serves: only the members
 * that the app calls, with no network. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The banner: a plain strip in place of the ad. */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x40808080);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    /**
     * Does nothing, where the SDK's AdView fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
