package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object HeadingStartConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs : ConstrainScope) {

        // The 35dp start inset matches HeadingEndConstraint's end inset. The top and bottom links
        // centre it vertically.
        constrainAs.start.linkTo(constrainAs.parent.start, 35.dp)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
