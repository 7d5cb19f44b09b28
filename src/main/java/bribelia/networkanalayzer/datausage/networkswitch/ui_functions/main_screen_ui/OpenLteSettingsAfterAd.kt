/*
 * Callback that ShowAdForLteSettings passes to MyTimedInterstitialAd.show. It starts
 * LteSettingsActivity from MainActivity whatever Boolean it receives.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import android.content.Intent
import bribelia.networkanalayzer.datausage.networkswitch.activities.LteSettingsActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity

internal class OpenLteSettingsAfterAd(private val context: MainActivity):(Boolean) -> Unit
{
    override fun invoke(isShown: Boolean) {
        context.startActivity(Intent(context, LteSettingsActivity::class.java))
    }
}
