/*
 * Wraps the history content in a column anchored at the top and start edge, handing the given view
 * model straight down to HistoryContentScreen.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.history_screen_ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.HistoryViewModel

@Composable
fun HistoryMainScreen(viewModel: HistoryViewModel) {
    // Start rather than Left lets the content follow layout direction, so right-to-left locales
    // align it on the right.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        HistoryContentScreen(viewModel)
    }
}
