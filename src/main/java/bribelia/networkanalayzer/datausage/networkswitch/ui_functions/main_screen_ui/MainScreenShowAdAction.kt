/*
 * Action that asks MyTimedInterstitialAd to show from MainActivity and hands it a
 * MainScreenOpenSettingsCallback, through which the settings screen gets opened.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity
import bribelia.networkanalayzer.datausage.networkswitch.ads.MyTimedInterstitialAd

internal class MainScreenShowAdAction(private val context: MainActivity) : () -> Unit {
        override fun invoke() {
            MyTimedInterstitialAd.show(context,MainScreenOpenSettingsCallback(context))
        }
    }
