/*
 * Builds a constraint block that lines a child up beside a title reference, usable wherever a
 * (ConstrainScope) -> Unit is expected.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Aligns vertically with the title text, 20dp from the parent's start
class TitleConstraints(
    private val titleText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(parent.start, margin = 20.dp)
            // Linking top and bottom to the title's edges centers the child vertically on the
            // title, whatever their two heights are.
            top.linkTo(titleText.top)
            bottom.linkTo(titleText.bottom)
        }
    }
}
