/*
 * Positions a composable 7 dp below offerDesText, with its end edge held 10 dp short of a vertical
 * guideline supplied by the caller.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class PremiumOfferConstraint(
    private val offerDesText: ConstrainedLayoutReference,
    private val guideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(offerDesText.bottom, margin = 7.dp)
        // With no start link the element is not centred; it extends back from this end edge by its
        // own width.
        constrainAs.end.linkTo(guideline, margin = 10.dp)
    }
}
