/*
 * Stretches an element across the full parent width and pins it 4dp above the parent's bottom.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.boarding_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object BoardingBottomFullWidthConstraints: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom, margin = 4.dp)
        // Start and end are already linked to the parent, so matchParent fills that whole span.
        width = Dimension.matchParent
    }
}
