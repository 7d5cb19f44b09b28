// Stand-in for Google Mobile Ads' AdListener: the load events of banners and native ads.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
