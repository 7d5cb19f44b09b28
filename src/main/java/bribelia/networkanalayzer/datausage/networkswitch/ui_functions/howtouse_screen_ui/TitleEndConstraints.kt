/*
 * Right-aligns an element 20dp from the parent's end and centres it vertically on the title by
 * linking its top and bottom to the title's top and bottom.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleEndConstraints(private val titleText: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(titleText.top)
            end.linkTo(parent.end, Dp(20f))
            bottom.linkTo(titleText.bottom)
        }
    }
}
