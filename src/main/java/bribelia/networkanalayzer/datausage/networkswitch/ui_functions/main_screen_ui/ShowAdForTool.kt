/*
 * Card click handler built by IndexedGridItemContent. It passes the activity and an
 * OpenToolAfterAd for its grid index to MyTimedInterstitialAd.show.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity
import bribelia.networkanalayzer.datausage.networkswitch.ads.MyTimedInterstitialAd

internal class ShowAdForTool(private val context: MainActivity, private val index: Int):() -> Unit
{
    override fun invoke() {
        MyTimedInterstitialAd.show(context, OpenToolAfterAd(index, context))
    }
}
