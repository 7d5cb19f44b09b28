/*
 * A callback interface with one method and no arguments, onShowAdComplete.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ads

interface OnShowAdCompleteListener {
    fun onShowAdComplete()
}
