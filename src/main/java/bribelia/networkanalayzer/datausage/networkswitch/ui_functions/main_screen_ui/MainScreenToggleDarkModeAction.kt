/*
 * Action that flips the stored dark mode flag and then rebuilds the activity.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity

internal class MainScreenToggleDarkModeAction(private val context: MainActivity) : () -> Unit {
        override fun invoke() {
            // The new value is saved before recreate() runs so that the rebuilt activity reads the
            // updated flag.
            context.sharedPreferences.setDarkModeEnabled(!context.sharedPreferences.isDarkModeEnabled())
            context.recreate()
        }
    }
