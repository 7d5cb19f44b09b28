package bribelia.networkanalayzer.datausage.networkswitch.ads

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import bribelia.networkanalayzer.datausage.networkswitch.R

/**
 * The collapsible banner, loaded once when it enters composition; bannerAdCallback hears its load
 * result (callers hide the slot on onAdFailedToLoad).
 */
@Composable
fun BannerAds(modifier: Modifier, activity: Activity, bannerAdCallback: AdListener) {
    AndroidView(modifier = modifier.fillMaxWidth(), factory = {
        AdView(activity).apply {
            setAdSize(AdSize.BANNER)
            adUnitId = activity.getString(R.string.collapsible_banner_ad_id)
            adListener = bannerAdCallback
            loadAd(AdRequest.Builder().build())
        }
    })
}
