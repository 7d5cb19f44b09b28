package bribelia.networkanalayzer.datausage.networkswitch.models

/**
 * Plain class, not a data class, so it has no generated equals, copy or toString.
 */
class SimInfoModel(
    val carrierName: String,
    val displayName: String,
    val countryIso: String,
    val mnc:String
)
