/*
 * Supplies a ConstraintLayout constraint block as an object that implements the function type, so
 * an instance can be passed wherever a (ConstrainScope) -> Unit block is expected.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.google.android.gms.ads.nativead.NativeAd

// Places the content below the native ad when one is loaded, otherwise below the title text
class AdOrTitleConstraints(
    private val nativeAdState: NativeAd?,
    private val titleText: ConstrainedLayoutReference,
    private val ad: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The top anchor is chosen each time the block runs, from the ad value the object was
            // built with. With no ad, the child sits flush under the title.
            if (nativeAdState == null) top.linkTo(titleText.bottom)
            else top.linkTo(ad.bottom, margin = (-40).dp)
        }
    }
}
