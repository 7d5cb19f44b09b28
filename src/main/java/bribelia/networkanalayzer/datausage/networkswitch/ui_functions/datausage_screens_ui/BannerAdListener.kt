package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Only load failures are handled. Other callbacks keep their AdListener defaults and leave
 * showBanner unchanged.
 */
class BannerAdListener(
    private val showBanner: MutableState<Boolean>
) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        showBanner.value = false   // hide the banner when the ad fails to load
    }
}
