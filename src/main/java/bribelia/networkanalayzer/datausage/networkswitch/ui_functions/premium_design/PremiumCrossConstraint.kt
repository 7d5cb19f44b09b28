/*
 * Centres a composable horizontally in the parent and vertically between the cross reference's
 * top, offset by 6 dp, and its bottom.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PremiumCrossConstraint(private val cross: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(cross.top, margin = 6.dp)
        // With both top and bottom linked, the element is centred between the two anchors rather
        // than pinned to either.
        constrainAs.bottom.linkTo(cross.bottom)
    }
}
