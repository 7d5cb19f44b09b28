/*
 * Implements a constraint block for an element placed below the meter. It starts 30dp from the
 * parent's start and stretches to 20dp before the outgoing element.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.google.android.gms.ads.nativead.NativeAd

private class MeterConstraints(
    private val meter: ConstrainedLayoutReference,
    private val nativeAd: NativeAd?,
    private val outgoing: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(
                parent.start,
                margin = 30.dp
            )
            top.linkTo(
                meter.bottom,
                margin =  if (nativeAd ==null) 1.dp else (-45).dp
            )
            end.linkTo(
                outgoing.start,
                margin = 20.dp
            )
            // The width fills the gap between the parent-start and outgoing anchors.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
