package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.constraintlayout.compose.ConstrainScope

// Constraint layout setup that links all four sides to the parent
val fillParentConstraints1 : (ConstrainScope) -> Unit = {
    with(it) {
        // Linking opposite sides to the parent centres the element on both axes.
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
