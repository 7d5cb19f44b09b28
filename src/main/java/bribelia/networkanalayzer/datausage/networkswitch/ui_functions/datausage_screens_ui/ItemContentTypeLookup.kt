/*
 * Adapts a per-item content-type function into an index-based lookup that returns
 * contentType(items[index]).
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

internal class ItemContentTypeLookup(
    private val contentType:(Any?) -> Any?,
    private val items:List<*>
) :(Int) -> Any?{
    override fun invoke(index:Int):Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return contentType(items[index])
    }

}
