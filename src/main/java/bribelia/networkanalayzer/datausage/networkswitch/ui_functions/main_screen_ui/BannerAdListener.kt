/*
 * Hides the banner when its ad fails to load, by setting the shared Compose state flag to false.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(private val showBanner: MutableState<Boolean>): AdListener()
{
    override fun onAdFailedToLoad(adError: LoadAdError) {
        showBanner.value =false        }
}
