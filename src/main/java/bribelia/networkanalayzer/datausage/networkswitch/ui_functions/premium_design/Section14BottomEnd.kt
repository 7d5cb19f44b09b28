package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins a child to the parent's bottom-end corner with no margins, leaving its start and top
 * unconstrained.
 */
internal object Section14BottomEnd : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
