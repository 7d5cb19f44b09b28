/*
 * Places a child 20 dp in from the parent's start and 40 dp down from its top, and leaves its size
 * to its content.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object PositionAtTopStart:(ConstrainScope) -> Unit
{
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, margin = 20.dp)
            top.linkTo(parent.top, margin = 40.dp)
        }
    }
}
