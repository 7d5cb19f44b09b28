/*
 * Callback that ShowAdForTool passes to MyTimedInterstitialAd.show. It opens the tool screen that
 * matches a grid position, using the index captured when the card was built. The Boolean argument
 * has no effect on which screen opens.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import android.content.Intent
import bribelia.networkanalayzer.datausage.networkswitch.activities.DataUsageActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.SignalStrengthActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.SimInfoActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.SpeedTestActivity

internal class OpenToolAfterAd(private val index: Int, private val context: MainActivity):(Boolean) -> Unit
{
    override fun invoke(isShown: Boolean) {
        // Index 0 opens SpeedTestActivity and index 3 opens SimInfoActivity. Any other index, such
        // as 4, matches no branch and starts nothing.
        when (index) {
            0 -> context.startActivity(Intent(context, SpeedTestActivity::class.java))
            1 -> context.startActivity(Intent(context, DataUsageActivity::class.java))
            2 -> {
                context.startActivity(Intent(context, SignalStrengthActivity::class.java))
            }

            3 -> context.startActivity(Intent(context, SimInfoActivity::class.java))

        }
    }
}
