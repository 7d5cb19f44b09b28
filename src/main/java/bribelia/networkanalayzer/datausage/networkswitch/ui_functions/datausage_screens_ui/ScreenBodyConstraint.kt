/*
 * Sizes the main body region at full parent width and stretches it from the bottom of headings
 * down to either the banner or the parent's bottom. showBanner is read each time the block runs,
 * so the bottom anchor follows its current value.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ScreenBodyConstraint(
    private val headings:ConstrainedLayoutReference,
    private val showBanner:MutableState<Boolean>,
    private val banner:ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            top.linkTo(headings.bottom)
            end.linkTo(parent.end)
            // When showBanner is true, the body ends 5dp above the banner.
            if (showBanner.value){
                bottom.linkTo(banner.top, 5.dp)
            }else bottom.linkTo(parent.bottom)
            width = Dimension.matchParent
            // fillToConstraints makes the height equal to the space between the top and bottom
            // links, so showing the banner shrinks the body and hiding it lets the body grow.
            height = Dimension.fillToConstraints
        }
    }
}
