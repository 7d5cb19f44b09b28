/*
 * Places a content element 15dp in from both parent sides and 60dp below the title, with its
 * height filling whatever space remains down to a bottom anchor that depends on whether an ad is
 * present.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.google.android.gms.ads.nativead.NativeAd

internal class BottomAdConstraints(private val nativeAdState: NativeAd?, private val bottomAd: ConstrainedLayoutReference, private val titleText: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, Dp(15f))
            end.linkTo(parent.end, Dp(15f))
            // With a loaded ad, the bottom sits 4dp above the ad reference's top; with null, it
            // sits flush with the parent's bottom.
            if (nativeAdState != null) bottom.linkTo(bottomAd.top, Dp(4f))
            else bottom.linkTo(parent.bottom)
            top.linkTo(titleText.bottom, Dp(60f))
            height = Dimension.fillToConstraints
            width = Dimension.matchParent
        }
    }
}
