/*
 * Left-aligns an element 20dp from the parent's start and centres it vertically on the title,
 * since both its top and bottom are tied to the title's edges.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleLeadingConstraints(private val titleText: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, Dp(20f))
            top.linkTo(titleText.top)
            bottom.linkTo(titleText.bottom)
        }
    }
}
