/*
 * Turns an (index, item) key function into an index-only one by looking the item up in the list.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import bribelia.networkanalayzer.datausage.networkswitch.models.HomeItemModel

class IndexedGridItemKey(private var key: Function2<Int, HomeItemModel, Any>, private var items: List<HomeItemModel>): (Int) -> Any
{
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
