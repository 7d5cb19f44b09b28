/*
 * Constraint block that pins an element 20.dp in from the parent's end edge and centers it
 * vertically on heading by linking to both heading's top and heading's bottom.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MainScreenEndConstraints(private val heading: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            scope.end.linkTo(scope.parent.end, 20.dp)
            scope.top.linkTo(heading.top)
            scope.bottom.linkTo(heading.bottom)
        }
    }
