package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import bribelia.networkanalayzer.datausage.networkswitch.models.HomeItemModel

/**
 * Indexing still throws for an index outside items.
 */
class IndexedGridContentType(private var items: List<HomeItemModel>):(Int) -> Any?
{
    override fun invoke(index: Int): Any? {
        items[index]
        // All grid items share the same (unspecified) content type.
        return null
    }
}
