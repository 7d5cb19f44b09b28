/*
 * Anchors a ConstraintLayout child under a given button reference, using an object that can be
 * passed wherever a (ConstrainScope) -> Unit constraint block is expected.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the content 30dp below the button, at the parent's start
class ButtonBelowConstraints(
    private val button: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(parent.start)
            top.linkTo(button.bottom, margin = 30.dp)
        }
    }
}
