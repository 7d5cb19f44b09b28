/*
 * Anchors a heading to the parent's end, inset by 35dp.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object HeadingEndConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope : ConstrainScope) {

        scope.top.linkTo(scope.parent.top)
        // The 35dp inset matches HeadingStartConstraint's start margin, so both headings sit
        // symmetrically.
        scope.end.linkTo(scope.parent.end, 35.dp)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
