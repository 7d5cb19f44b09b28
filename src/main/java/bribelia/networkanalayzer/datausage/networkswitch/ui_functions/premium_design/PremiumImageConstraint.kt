/*
 * Centres a composable horizontally in the parent and places its top 15 dp below the bottom of the
 * image reference.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PremiumImageConstraint(private val image: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // There is no bottom link, so the element keeps its own height and extends downward from
        // this anchor.
        constrainAs.top.linkTo(image.bottom, margin = 15.dp)
    }
}
