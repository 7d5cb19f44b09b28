/*
 * Centres a composable horizontally in the parent and puts its top 20 dp below the bottom of the
 * title reference.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PremiumTitleConstraint(private val title: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // The margin counts from title.bottom, so a taller title pushes this element down by the
        // same amount.
        constrainAs.top.linkTo(title.bottom, margin = 20.dp)
    }
}
