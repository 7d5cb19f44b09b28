/*
 * Constraint block for a card's leading element: it is held 35dp in from the parent's start edge
 * and centered vertically by linking both its top and its bottom to the parent.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CardingIconConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, 35.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
