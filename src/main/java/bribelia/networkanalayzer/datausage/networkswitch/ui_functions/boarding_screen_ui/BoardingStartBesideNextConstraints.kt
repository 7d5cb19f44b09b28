/*
 * Places an element at the start edge on the same row as next, for use wherever constrainAs takes
 * a ConstrainScope lambda.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.boarding_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BoardingStartBesideNextConstraints(
    private val next: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Neither an end link nor a size is set, so width and height follow the content.
     */
    override fun invoke(scope: ConstrainScope) = scope.run {
        // Sits 20dp in from the parent's start, vertically centered on next.
        start.linkTo(parent.start, margin = 20.dp)
        top.linkTo(next.top)
        bottom.linkTo(next.bottom)
    }
}
