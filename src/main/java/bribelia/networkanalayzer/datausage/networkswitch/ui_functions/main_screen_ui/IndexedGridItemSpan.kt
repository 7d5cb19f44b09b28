/*
 * Adapts a span function that takes the scope, index and home item into the grid's two-argument
 * form, fetching the item from the list by index.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import bribelia.networkanalayzer.datausage.networkswitch.models.HomeItemModel

class IndexedGridItemSpan(
    private var span: kotlin.Function3<LazyGridItemSpanScope, Int, HomeItemModel, GridItemSpan>,
    private var items: List<HomeItemModel>
): Function2<LazyGridItemSpanScope, Int, GridItemSpan> {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // An index past the end of the list throws.
        return  span(scope, index, items[index])
    }
}
