/*
 * Sizes the main content area to fill the space between the top icon and the next control, across
 * the full parent width.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.boarding_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BoardingContentConstraints(
    private val topIcon: ConstrainedLayoutReference,
    private val next: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(parent.start)
        top.linkTo(topIcon.bottom, margin = 15.dp)
        end.linkTo(parent.end)
        bottom.linkTo(next.top)
        width = Dimension.matchParent
        // fillToConstraints gives the height that remains between 15dp below the icon's bottom and
        // the top of next.
        height = Dimension.fillToConstraints
    }
}
