/*
 * Names a history span by how many days it covers.
 */
package bribelia.networkanalayzer.datausage.networkswitch.network_utils

enum class Interval(val days: Int) { lastMonthDaily(30) }
