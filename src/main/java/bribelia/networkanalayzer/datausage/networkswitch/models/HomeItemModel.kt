package bribelia.networkanalayzer.datausage.networkswitch.models

/**
 * Pairs an integer icon value with display text for one item.
 */
data class HomeItemModel(
    val icon:Int,
    val text:String
)
