/*
 * Places a composable 12 dp below listBox and stretches it to match listBox's horizontal extent
 * exactly.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PremiumListBoxConstraint(private val listBox: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(listBox.start)
        constrainAs.top.linkTo(listBox.bottom, margin = 12.dp)
        constrainAs.end.linkTo(listBox.end)
        // fillToConstraints sets the width to the distance between listBox.start and listBox.end,
        // so it equals listBox's width instead of wrapping content.
        constrainAs.width = Dimension.fillToConstraints
    }
}
