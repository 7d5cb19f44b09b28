package bribelia.networkanalayzer.datausage.networkswitch.models

/**
 * Holds one drawer entry's display name and integer icon value.
 */
data class DrawerModel(
    val itemName: String,
    val itemIcon:Int
)
