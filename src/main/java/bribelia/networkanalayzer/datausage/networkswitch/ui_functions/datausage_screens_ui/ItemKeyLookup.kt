/*
 * Adapts a per-item key function into an index-based lookup that returns key(items[index]).
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

internal class ItemKeyLookup(
    private val key:(Any?) -> Any?,
    private val items:List<*>
) :(Int) -> Any?{
    override fun invoke(index:Int):Any? {
        return key(items[index])
    }

}
