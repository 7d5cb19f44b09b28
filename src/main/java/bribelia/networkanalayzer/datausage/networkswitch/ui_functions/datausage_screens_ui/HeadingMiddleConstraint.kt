package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Placed between text1's end and text3's start, so it centres horizontally in that gap. Both
 * references must belong to the same ConstraintLayout.
 */
class HeadingMiddleConstraint(
    private val text1: ConstrainedLayoutReference,
    private val text3: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope : ConstrainScope) {

        scope.start.linkTo(text1.end)
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(text3.start)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
