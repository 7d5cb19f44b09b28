/*
 * Anchors a heading to the parent's start, inset by 35dp.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object HeadingStartConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope : ConstrainScope) {

        scope.start.linkTo(scope.parent.start, 35.dp)
        // Top and bottom both link to the parent, so the heading centres vertically within it.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
