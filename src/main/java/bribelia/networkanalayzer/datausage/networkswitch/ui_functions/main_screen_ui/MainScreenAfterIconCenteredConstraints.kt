/*
 * Constraint block that places an element directly after ic1's end edge, with no margin between
 * them.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MainScreenAfterIconCenteredConstraints(private val ic1: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(ic1.end)
            // Linking both top and bottom to ic1 centers the element vertically on ic1.
            scope.top.linkTo(ic1.top)
            scope.bottom.linkTo(ic1.bottom)
        }
    }
