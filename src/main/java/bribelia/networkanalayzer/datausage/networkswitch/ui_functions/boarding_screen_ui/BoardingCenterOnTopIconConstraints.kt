/*
 * Places an element centered horizontally in the parent and centered vertically on the top icon's
 * row.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.boarding_screen_ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BoardingCenterOnTopIconConstraints(
    private val topIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // Linking both top and bottom to the icon's edges centers this element vertically on the
        // icon.
        top.linkTo(topIcon.top)
        bottom.linkTo(topIcon.bottom)
    }
}
