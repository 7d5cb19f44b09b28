// Stand-in for Google Mobile Ads' NativeAdView: the frame of a native ad layout.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var callToActionView: View? = null

    /** Registers the ad with this frame; the placeholder's clicks lead nowhere. */
    fun setNativeAd(ad: NativeAd) {}
}
