/*
 * Constraint block that centres a child horizontally in the parent and places it vertically in the
 * gap between the des and price references.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class Section11DescriptionPrice(private val des: ConstrainedLayoutReference, private val price: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Because both top and bottom are linked, the child sits centred in the space between des
        // and price rather than against either one.
        constrainAs.top.linkTo(des.bottom)
        constrainAs.bottom.linkTo(price.top)
    }
}
