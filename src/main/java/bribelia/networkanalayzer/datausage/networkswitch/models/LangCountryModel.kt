package bribelia.networkanalayzer.datausage.networkswitch.models

/**
 * Holds an id, a name, an abr string and an integer flag.
 */
data class LangCountryModel(
    val id:Int,
    val name:String,
    val abr:String,
    val flag:Int
)
