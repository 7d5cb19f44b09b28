/*
 * Implements a ConstraintLayout constraint block as a function object. It places an element to the
 * right of the incoming element, keeps it level with that element's top and bottom, and stretches
 * it to the parent's end.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class IncomingConstraints(
    private val incoming: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(
                incoming.end,
                margin = 20.dp
            )
            top.linkTo(
                incoming.top
            )
            bottom.linkTo(
                incoming.bottom
            )
            end.linkTo(
                parent.end,
                margin = 30.dp
            )
            // The width spans from 20dp past incoming's end to 30dp before the parent's end, so
            // wide content is bounded by those anchors.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
