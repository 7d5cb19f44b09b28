/*
 * Spans an element across the parent horizontally and places it 15dp below the NativeAd when one
 * is present, or 15dp below titleText when there is none.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.google.android.gms.ads.nativead.NativeAd

internal class ScreenAdConstraint(
    private val nativeAdState:NativeAd?,
    private val titleText:ConstrainedLayoutReference,
    private val ad:ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            // nativeAdState is a fixed constructor value, so an ad that loads later changes the
            // anchor only when a new ScreenAdConstraint is built with it.
            if (nativeAdState == null) top.linkTo(titleText.bottom, 15.dp)
            else{
                top.linkTo(ad.bottom, 15.dp)
            }
            end.linkTo(parent.end)
        }
    }
}
