package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.Color
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.DataUsageViewModel

class DataUsageListContent(
    private val viewModel: DataUsageViewModel,
    private val textColor:   Long
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn : LazyListScope) {
        // Read on every invocation, so the current list is used.
        val dataUsageList = viewModel.dataUsageList

        // Each entry renders through DataUsageCarding with the same textColor. An empty list emits
        // no rows.
        lazyColumn.items(dataUsageList) { item ->
            DataUsageCarding(item, Color(textColor))
        }
    }
}
