/*
 * Shows the signal-strength screen by placing SignalStrengthContentScreen in a column and passing
 * it the same view model; this screen keeps no state of its own.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.signal_strength_screen_ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SignalStrengthViewModel

@Composable
fun SignalStrengthMainScreen(viewModel: SignalStrengthViewModel) {
    // A bare Modifier sets no size, so the column only wraps its child.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SignalStrengthContentScreen(viewModel)

    }
}
