package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.PremiumActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.premiumPinkColor
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.PremiumViewModel

/**
 * Body of a ConstraintLayout that shows the yearly price row. The verified icon appears only when
 * package 2 is selected.
 */
class YearlyPriceConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val textColor: Color,
    private val viewModel: PremiumViewModel,
    private val activity: PremiumActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Take the helpers hash before reset, so the comparison after layout notices helpers this
        // pass added or changed.
        val helpersHashCode = scope.helpersHashCode
        // Drops the previous composition's refs, so createRefs returns a fresh set of four on
        // every recomposition.
        scope.reset()
        // The destructured names are assigned by position. Swapping them swaps which composable
        // each ref constrains.
        val (textRef, lineRef, textRef2, iconRef) = scope.createRefs()
        with(scope) {

            Text(
                stringResource(R.string.only),
                modifier = Modifier
                    .constrainAs(textRef) {
                        val lineRefStart = lineRef.start
                        yearlyStartConstraint(lineRefStart)
                    },
                color = textColor,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.lato_medium))
            )

            // The divider's top is tied to both texts, which are themselves placed against the
            // divider, so the refs depend on each other.
            Divider(
                modifier = Modifier
                    .constrainAs(lineRef) {
                        val textRefTop = textRef.top
                        val textRef2Top = textRef2.top
                        yearlyTopConstraint(textRefTop, textRef2Top)
                    }
                    .fillMaxWidth(.7f),
                thickness = 1.5.dp, color = premiumPinkColor
            )
            Text(
                (viewModel.yearPrice.value),
                modifier = Modifier
                    .constrainAs(textRef2) {
                        val lineRefEnd = lineRef.end
                        yearlyEndConstraint(lineRefEnd)
                    },
                color = textColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.lato_medium))
            )

            // Icon is composed only while package 2 is selected. Otherwise iconRef has no
            // constraints.
            if ((viewModel.selectedPackage.value) == 2) {
                Image(
                    painter = painterResource(id = R.drawable.verified_ic),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(iconRef, iconConstraint)
                        .size(24.dp)
                        .clickable {
                            // A tap on the icon passes the activity to premiumClickAction.
                            premiumClickAction(activity)
                        },
                )
            }
        }
        // Let the layout re-measure when helpers were added or changed during this pass
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }

}
