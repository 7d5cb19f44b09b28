/*
 * Sizes and places a composable to span from card1's start to card2's end, 25 dp below card1, with
 * a fixed 50 dp height.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PremiumCardsLayout(

    private val card1: ConstrainedLayoutReference,
    private val card2: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {

        constrainAs.start.linkTo(card1.start)
        constrainAs.end.linkTo(card2.end)
        // Only card1's bottom sets the vertical position, so card2's height has no effect here.
        constrainAs.top.linkTo(card1.bottom, margin = 25.dp)

        // fillToConstraints stretches the width across the card1.start to card2.end span instead
        // of wrapping content.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.value(50.dp)
    }
}
