package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins start, end and bottom to the parent. With no top link, the element sits on the parent's
 * bottom edge.
 */
object BottomFullWidthConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs : ConstrainScope) {

        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
