/*
 * Item content for a lazy list: it draws the entry at index as a DataUsageCarding, using the
 * shared text color.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import bribelia.networkanalayzer.datausage.networkswitch.network_utils.UsagesData

internal class UsageItemContent(
    private val items:List<*>,
    private val textColor:Color
) :@Composable (LazyItemScope, Int) -> Unit{

    @Composable
    override fun invoke(scope:LazyItemScope,index:Int) {
        // The cast throws ClassCastException if items holds anything other than UsagesData.
        DataUsageCarding(items[index] as UsagesData,textColor)
    }
}
