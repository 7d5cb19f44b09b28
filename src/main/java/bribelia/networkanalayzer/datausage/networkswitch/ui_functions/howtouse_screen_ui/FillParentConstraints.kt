/*
 * A stateless singleton that pins an element 4dp from the parent's start, end and bottom at parent
 * width; with no top link, it hangs from the bottom and its height is left unset.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, Dp(4f))
            bottom.linkTo(parent.bottom, Dp(4f))
            end.linkTo(parent.end, Dp(4f))
            width = Dimension.matchParent
        }
    }
}
