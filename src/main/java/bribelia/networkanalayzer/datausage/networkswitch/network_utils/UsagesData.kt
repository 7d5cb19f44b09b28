/*
 * Holds one day's mobile and Wi-Fi amounts as display strings.
 */
package bribelia.networkanalayzer.datausage.networkswitch.network_utils

class UsagesData(val mobile: String, val wifi: String, val date: String)
