// Stand-in for Google Mobile Ads' NativeAd: a placeholder with text only (no icon, images or media).
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MediaContent

class NativeAd(val headline: String?, val body: String?, val callToAction: String?) {
    val icon: Image? = null
    val images: List<Image> = emptyList()
    val mediaContent: MediaContent? = null

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}
