/*
 * Centers the subtitle horizontally across the parent and places it 10dp below titleText.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScreenSubtitleConstraint(
    private val titleText:ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Only a top link is set vertically, so the subtitle's height comes from its own
            // content.
            top.linkTo(titleText.bottom, margin = 10.dp)
        }
    }
}
