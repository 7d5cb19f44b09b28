/*
 * Click handler that gives MyTimedInterstitialAd.show the activity and an OpenLteSettingsAfterAd
 * callback, so LTE settings open through the ad helper.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity
import bribelia.networkanalayzer.datausage.networkswitch.ads.MyTimedInterstitialAd

internal class ShowAdForLteSettings(private val context: MainActivity):() ->Unit
{
    override fun invoke() {
        MyTimedInterstitialAd.show(context, OpenLteSettingsAfterAd(context))
    }
}
