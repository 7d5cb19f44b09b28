package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the content below the server reference, at the parent's start
class ServerConstraints(
    private val server: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(parent.start)
            // The top sits flush against the server element's bottom with no margin. Horizontally,
            // only the start edge is anchored.
            top.linkTo(server.bottom)
        }
    }
}
