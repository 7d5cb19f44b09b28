/*
 * Constraint block that stretches the main content area across the full width, from below heading
 * down to either the bottom ad or the bottom of the parent.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MainScreenBannerConstraints(private val heading: ConstrainedLayoutReference, private val showBanner: MutableState<Boolean>, private val bottomAd: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(heading.bottom)

        // The value is read each time the block runs. When it is true, the bottom is anchored
        // above bottomAd so the ad is not overlapped. When it is false, the area reaches the
        // parent's bottom.
        if (showBanner.value)
            scope.bottom.linkTo(bottomAd.top)
        else
            scope.bottom.linkTo(scope.parent.bottom)


        scope.width = Dimension.matchParent
        // fillToConstraints makes the height span exactly the gap between heading's bottom and the
        // anchor chosen above.
        scope.height = Dimension.fillToConstraints
    }
}
