/*
 * Centres a child horizontally and places it between the bottom of the given divider and the
 * parent's bottom, kept 7 dp above the parent's bottom edge.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class Section11DividerBottom(private val divider: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(divider.bottom)
        // The 7 dp margin applies only to this bottom link; the top link to the divider has no
        // margin.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin = 7.dp)
    }
}
