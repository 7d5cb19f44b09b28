package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the content right of the back icon, near the top of the parent
class BackIconConstraints(
    private val backIv: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            // The horizontal position follows the back icon's end, so moving or resizing the icon
            // shifts this element.
            start.linkTo(backIv.end, margin = 15.dp)
            top.linkTo(parent.top, margin = 25.dp)
        }
    }
}
