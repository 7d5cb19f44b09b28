package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Placed between startText's end and endText's start, so it centres horizontally in that gap. Both
 * references must belong to the same ConstraintLayout.
 */
class HeadingMiddleConstraint(
    private val startText: ConstrainedLayoutReference,
    private val endText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope : ConstrainScope) {

        scope.start.linkTo(startText.end)
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(endText.start)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
