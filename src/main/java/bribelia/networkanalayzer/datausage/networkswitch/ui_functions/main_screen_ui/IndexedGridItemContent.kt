/*
 * Draws the grid card for one index. Icon and title come from the home item at that position, and
 * the colours are shared by all cards. Tapping the card runs ShowAdForTool with the same index, so
 * a card's position decides which tool opens.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity
import bribelia.networkanalayzer.datausage.networkswitch.models.HomeItemModel

class IndexedGridItemContent(
     private var items: List<HomeItemModel>,private var cardColor: Color,
     private var textColor: Color, private val context: MainActivity)
{
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // An index outside the list throws, but GridItemsBlock only passes indices below
        // list.size.
        val item = items[index]
        MainItemCard(
            bgColor = cardColor,
            textColor = textColor,
            icon = item.icon,
            title = item.text,
            onClick = ShowAdForTool(context, index)
        )
    }
}
