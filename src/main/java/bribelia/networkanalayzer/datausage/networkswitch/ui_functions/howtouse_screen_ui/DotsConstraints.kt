/*
 * Fixes an element at 220 by 44 dp, centred horizontally in the parent, with its bottom edge 30dp
 * above the top of the reference passed in as dots.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DotsConstraints(private val dots: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(dots.top, Dp(30f))
            width = Dimension.value(Dp(220f))
            height = Dimension.value(Dp(44f))
        }
    }
}
