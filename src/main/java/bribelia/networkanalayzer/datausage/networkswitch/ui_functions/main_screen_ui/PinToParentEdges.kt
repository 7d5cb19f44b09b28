/*
 * Anchors a child to the parent's start, end and bottom, and with no top link it keeps its own
 * height.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.constraintlayout.compose.ConstrainScope

internal object PinToParentEdges: (ConstrainScope) -> Unit
{
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
