package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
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
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.AnimationView
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SpeedTestViewModel

/**
 * ConstraintLayout content: resets the scope on every composition and calls onHelpersChanged when
 * helper state differs.
 */
private class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: SpeedTestViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(scope) {
            // The hash must be read before reset(). Otherwise there is nothing to compare the
            // re-declared helpers against.
            val helpersHash = scope.helpersHashCode
            scope.reset()
            // References come from the freshly reset scope, so each composition declares them
            // again in the same order.
            val (ivBackGroundStart, statusText, statusImage) = createRefs()

            Image(
                painter = painterResource(id = R.drawable.start_ic),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().constrainAs(ivBackGroundStart, StartIconConstraints)
            )

            // Status 1 shows the loading animation in place of any text. All other statuses render
            // the label below.
            if (viewModel.buttonStatus.value == 1) {
                AnimationView(
                    modifier = Modifier.constrainAs(statusImage, AnimationConstraints).size(130.dp),
                    loadingAnimation = R.raw.loading_speed
                )
            } else {
                Text(
                    modifier = Modifier.constrainAs(statusText, StatusTextConstraints),
                    color = Color.White,
                    text = when (viewModel.buttonStatus.value) {
                        0 -> stringResource(id = R.string.re_try)
                        1 -> stringResource(id = R.string.loading)
                        2 -> stringResource(id = R.string.start)
                        3 -> stringResource(id = R.string.cancel)
                        else -> ""
                    },
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.poppins_medium))
                )
            }

            // Only a changed helper hash calls back, so an unchanged layout triggers nothing.
            if (scope.helpersHashCode != helpersHash) {
                onHelpersChanged()
            }
        }
    }
}
