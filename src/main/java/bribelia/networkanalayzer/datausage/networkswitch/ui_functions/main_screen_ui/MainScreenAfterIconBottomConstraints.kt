/*
 * Constraint block for a Compose ConstraintLayout that places an element 2.dp after ic2's end edge
 * and lines its bottom up with ic2's bottom.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MainScreenAfterIconBottomConstraints(private val ic2: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            scope.start.linkTo(ic2.end, 2.dp)
            // Only the bottom is linked, so a taller element extends upward from ic2's bottom
            // edge.
            scope.bottom.linkTo(ic2.bottom)
        }
    }
