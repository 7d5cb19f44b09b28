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
 * Body of a ConstraintLayout that shows the monthly price row. The verified icon appears only when
 * package 1 is selected.
 */
class MonthlyPriceConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val textColor: Color,
    private val viewModel: PremiumViewModel,
    private val activity: PremiumActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Read the helpers hash before reset so the check at the end of the pass can spot helpers
        // that this pass added or changed.
        val helpersHashCode = scope.helpersHashCode
        // Clears the refs from the last composition, so createRefs hands out the same four refs on
        // every recomposition.
        scope.reset()
        // Refs are bound by position, so reordering these names changes which composable each ref
        // constrains.
        val (textRef, lineRef, textRef2, iconRef) = scope.createRefs()
        with(scope) {
            Text(
                stringResource(R.string.only),
                modifier = Modifier
                    .constrainAs(textRef) {
                        val lineRefStart = lineRef.start
                        monthlyStartConstraint(lineRefStart)
                    },
                color = textColor,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.lato_medium))
            )

            // The divider's top depends on both texts, and each text is placed against the
            // divider, so these three refs must share one scope.
            Divider(
                modifier = Modifier
                    .constrainAs(lineRef) {
                        val textRefTop = textRef.top
                        val textRef2Top = textRef2.top
                        monthlyTopConstraint(textRefTop, textRef2Top)
                    }
                    .fillMaxWidth(.7f),
                thickness = 1.5.dp, color = premiumPinkColor
            )
            Text(
                (viewModel.monthPrice.value),
                modifier = Modifier
                    .constrainAs(textRef2) {
                        val lineRefEnd = lineRef.end
                        monthlyEndConstraint(lineRefEnd)
                    },
                color = textColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.lato_medium))
            )

            // Icon is composed only while package 1 is selected. Otherwise iconRef stays unused.
            if ((viewModel.selectedPackage.value) == 1) {
                Image(
                    painter = painterResource(id = R.drawable.verified_ic),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(iconRef, iconConstraint)
                        .size(24.dp)
                        .clickable {
                            // Tapping the icon hands the activity to premiumClickAction.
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
