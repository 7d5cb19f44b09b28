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

    override fun invoke(constrainAs : ConstrainScope) {

        constrainAs.start.linkTo(text1.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(text3.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
