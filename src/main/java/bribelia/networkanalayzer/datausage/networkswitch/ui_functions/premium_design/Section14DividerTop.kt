/*
 * Centres a child horizontally and fits it vertically between the parent's top and the top of the
 * given divider, with no margins.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class Section14DividerTop(private val divider: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        // Linking the bottom to the divider's top keeps this child above the divider, and it
        // shifts whenever the divider moves.
        constrainAs.bottom.linkTo(divider.top)
    }
}
