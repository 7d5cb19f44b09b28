package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object HeadingEndConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs : ConstrainScope) {

        constrainAs.top.linkTo(constrainAs.parent.top)
        // Mirrors HeadingStartConstraint: inset 35dp from the parent end, centred vertically.
        constrainAs.end.linkTo(constrainAs.parent.end, 35.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
