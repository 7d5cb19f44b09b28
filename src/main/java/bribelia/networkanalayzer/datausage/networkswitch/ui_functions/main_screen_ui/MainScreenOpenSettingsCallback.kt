/*
 * Callback that starts SettingsActivity, using the given MainActivity as the context.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import android.content.Intent
import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.SettingsActivity

internal class MainScreenOpenSettingsCallback(private val context: MainActivity) : (Boolean) -> Unit {
        /**
         * The Boolean argument is never read, so settings open whatever value the caller passes.
         */
        override fun invoke(isShown: Boolean) {
            context.startActivity(Intent(context,SettingsActivity::class.java))
        }
    }
