/*
 * Constraint block for an element placed at the end side, just above the bottom native ad when an
 * ad exists.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.boarding_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.google.android.gms.ads.nativead.NativeAd

internal class BoardingAboveAdConstraints(
    private val nativeAd: NativeAd?,
    private val bottomAd: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        end.linkTo(parent.end)
        // With an ad, the bottom sits 10dp above the ad's top; with no ad, it sits 10dp above the
        // parent's bottom.
        if (nativeAd != null) bottom.linkTo(bottomAd.top, margin = 10.dp)
        else bottom.linkTo(parent.bottom, margin = 10.dp)
    }
}
