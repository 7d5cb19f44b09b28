/*
 * Implements the top-level speed test composable, which shows either the result screen or the
 * content screen inside a top-start column.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SpeedTestViewModel

@Composable
fun SpeedTestMainScreen(viewModel: SpeedTestViewModel){

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The flag is read on each composition. True shows the result screen and false shows the
        // content screen, and both screens receive the same view model.
        if (viewModel.speedTestResultMode.value) {
            SpeedTestResultScreen(viewModel)
        } else {
            SpeedTestContentScreen(viewModel)
        }
    }
}
