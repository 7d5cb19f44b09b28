/*
 * Constraint block that pins a child to the parent's top-end corner, 30 dp below the top and 20 dp
 * in from the end, without holding any state.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object PremiumTopEndConstraints : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 30.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 20.dp)
    }
}
