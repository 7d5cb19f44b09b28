/*
 * Holds a constraint block that links all four edges of a child to its parent, centering it both
 * ways; the size still comes from the child's own settings.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.constraintlayout.compose.ConstrainScope

// Same as fillParentConstraints1
val fillParentConstraints3 : (ConstrainScope) -> Unit = {
    with(it) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
