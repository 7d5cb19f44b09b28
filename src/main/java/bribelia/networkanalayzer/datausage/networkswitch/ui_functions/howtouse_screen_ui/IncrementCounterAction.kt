/*
 * Adds one to the shared screen counter; because it is Compose state, anything reading it
 * recomposes after each call.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui

import androidx.compose.runtime.MutableIntState

internal class IncrementCounterAction(private val screenCounter: MutableIntState) : () -> Unit {
    override fun invoke() {
        screenCounter.intValue++
    }
}
