/*
 * Builds a ConstraintLayout constraint block for a child placed under a title reference, using an
 * object that serves as the (ConstrainScope) -> Unit function itself.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Centers the content horizontally, 10dp below the title text
class TitleBelowConstraints(
    private val titleText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            // Linking both start and end to the parent is what centers the child horizontally.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(titleText.bottom, margin = 10.dp)
        }
    }
}
