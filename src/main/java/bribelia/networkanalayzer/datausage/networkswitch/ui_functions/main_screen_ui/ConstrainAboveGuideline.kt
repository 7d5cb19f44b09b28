/*
 * Stretches a layout child across the parent's full width, and from the parent's top down to the
 * given horizontal guideline.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainAboveGuideline(private val guideline: ConstraintLayoutBaseScope.HorizontalAnchor):(ConstrainScope) -> Unit
{
    override fun invoke(scope: ConstrainScope) {
       scope.apply {
           start.linkTo(parent.start)
           top.linkTo(parent.top)
           end.linkTo(parent.end)
           bottom.linkTo(guideline)
           width = Dimension.matchParent
           // fillToConstraints makes the height follow the top and bottom links rather than the
           // content.
           height = Dimension.fillToConstraints
       }
    }
}
