package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CardingTextConstraint(
    private val text1:ConstrainedLayoutReference,
    private val text3:ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Sits between text1 and text3, so moving either reference shifts this text
            // horizontally.
            start.linkTo(text1.end)
            top.linkTo(parent.top)
            end.linkTo(text3.start)
            bottom.linkTo(parent.bottom)
        }
    }
}
