/*
 * Places a card's middle text between two sibling references and centers it vertically in the
 * parent.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Both references must come from the same ConstraintLayout as the element this block is applied
 * to.
 */
internal class CardingTextConstraint(
    private val startText:ConstrainedLayoutReference,
    private val endText:ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Sits between startText and endText, so moving either reference shifts this text
            // horizontally.
            start.linkTo(startText.end)
            // Linking top and bottom to the parent centers the text on the same line as the icon
            // and arrow constraints.
            top.linkTo(parent.top)
            end.linkTo(endText.start)
            bottom.linkTo(parent.bottom)
        }
    }
}
