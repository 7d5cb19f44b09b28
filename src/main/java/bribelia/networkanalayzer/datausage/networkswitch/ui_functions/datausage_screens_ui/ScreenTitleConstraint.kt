/*
 * Places an element 20dp from the parent's start and centers it vertically against titleText by
 * linking to titleText's top and bottom, so the two share one center line.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScreenTitleConstraint(
    private val titleText:ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // No end link is set, so the element keeps its own width at the start side.
            start.linkTo(parent.start, 20.dp)
            top.linkTo(titleText.top)
            bottom.linkTo(titleText.bottom)
        }
    }
}
