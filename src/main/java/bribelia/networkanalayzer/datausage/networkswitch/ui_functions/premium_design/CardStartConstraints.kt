/*
 * Constraint block for a ConstraintLayout child that aligns its top with card1's top and places
 * its start 10 dp past the supplied vertical guideline.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class CardStartConstraints(private val card1: ConstrainedLayoutReference,
    private val guideline: ConstraintLayoutBaseScope.VerticalAnchor) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(card1.top)
        // The horizontal position follows the guideline, so moving the guideline moves this child
        // with it.
        constrainAs.start.linkTo(guideline, margin = 10.dp)
    }
}
