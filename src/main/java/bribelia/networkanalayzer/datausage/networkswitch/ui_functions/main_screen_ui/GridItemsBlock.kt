/*
 * Fills a lazy grid with one card per home item. It builds one IndexedGridItemContent and has the
 * grid call it for each index from 0 to list.size - 1.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.graphics.Color
import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity
import bribelia.networkanalayzer.datausage.networkswitch.models.HomeItemModel

internal class GridItemsBlock(
    private val list:List<HomeItemModel>,private val cardColor: Color,
    private val textColor: Color,private val context: MainActivity
):(LazyGridScope) -> Unit
{
    override fun invoke(scope: LazyGridScope) {
        val itemContent = IndexedGridItemContent(list, cardColor, textColor, context)
        scope.items(
            count = list.size,
            key = null ,
            span =null,
            contentType = IndexedGridContentType(list),
            itemContent= { index -> itemContent(this, index) }
        )
    }

}
