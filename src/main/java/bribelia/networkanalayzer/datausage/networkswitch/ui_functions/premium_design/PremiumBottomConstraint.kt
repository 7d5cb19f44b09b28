/*
 * Centres a composable horizontally in its parent and pins it 5 dp above the parent's bottom edge,
 * as a constrainAs block for ConstraintLayout.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object PremiumBottomConstraint : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {

        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Only the bottom is linked vertically, so the element grows upward from this anchor by
        // its own height.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin = 5.dp)

    }
}
