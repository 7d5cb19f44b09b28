// Stand-in for Google Mobile Ads' AdView (banner): a load shows a placeholder text of the banner's height.
package com.google.android.gms.ads

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    private var adSize = AdSize.BANNER

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) {
        post {
            val height = (adSize.height * resources.displayMetrics.density).toInt()
            addView(TextView(context).apply { text = "Test banner ad"; gravity = Gravity.CENTER }, LayoutParams(LayoutParams.MATCH_PARENT, height))
            adListener?.onAdLoaded()
        }
    }
}
