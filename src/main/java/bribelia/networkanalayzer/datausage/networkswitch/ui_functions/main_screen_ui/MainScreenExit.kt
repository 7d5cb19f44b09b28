/*
 * Shows an exit-confirmation bottom sheet whose visibility is driven entirely by the view model's
 * sheetState flag. While the flag is true, the sheet shows a question, a cancel button, an exit
 * button and a native ad. Dismissing the sheet or pressing either button sets the flag back to
 * false, which removes the sheet on the next recomposition. Exit also calls finishAffinity on the
 * hosting activity. Colours switch between dark and light values read from the activity's
 * preferences.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.greyCardColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.skyColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.whiteBgColor
import bribelia.networkanalayzer.datausage.networkswitch.ads.NativeAdMedium
import bribelia.networkanalayzer.datausage.networkswitch.ads.rememberExitNativeAdState
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.MainViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreenExit(viewModel: MainViewModel) {
    // The cast throws ClassCastException if this composable is hosted by any activity other than
    // MainActivity, because it needs that activity's sharedPreferences and finishAffinity.
    val activity = LocalContext.current as MainActivity
    // Dark mode is read from preferences on every recomposition, so a changed setting shows up the
    // next time this runs.
    val bgColor =
        if (activity.sharedPreferences.isDarkModeEnabled()) greyCardColor else whiteBgColor
    val textColor = if (activity.sharedPreferences.isDarkModeEnabled()) Color.White else Color.Black
    val exitNative = AdsConstant.exitNative
    // The second argument is true only when the exit native ad is enabled in AdsConstant and the
    // sheet is open; for example, exitNative true with the sheet closed gives false. The call sits
    // before the if, so it stays in the composition even while the sheet is hidden.
    val ad =
        rememberExitNativeAdState(activity, exitNative && viewModel.sheetState.value)
    // Only this flag decides whether the sheet exists. That is why onDismissRequest, fired by a
    // swipe down or a tap outside, must clear it; otherwise the sheet would reappear on the next
    // recomposition.
    if (viewModel.sheetState.value) {
        // The zero-size dragHandle draws no handle at the top of the sheet.
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.sheetState.value = false
            },
            containerColor = bgColor,
            dragHandle = noDragHandle
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(bgColor),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.size(20.dp))
                Text(
                    text = stringResource(R.string.are_you_sure_you_want_to_exit_the_app),
                    color = textColor,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.lato_medium))
                )
                Spacer(Modifier.size(12.dp))
                // Cancel only clears the flag, so the activity keeps running.
                TextButton(
                    onClick = {
                        viewModel.sheetState.value = false
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .border(2.dp, skyColor, RoundedCornerShape(25.dp))
                        .background(bgColor),
                    content = cancelButtonText
                )
                Spacer(Modifier.size(10.dp))
                // The flag is cleared first, and then finishAffinity finishes this activity and
                // the activities below it in the task that share its affinity.
                TextButton(
                    onClick = {
                        viewModel.sheetState.value = false
                        activity.finishAffinity()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(bgColor, RoundedCornerShape(25.dp)),
                    content = exitButtonText
                )
                Spacer(Modifier.size(10.dp))

                // The ad receives the same dark-mode value as the sheet, so its styling follows
                // the sheet's colours.
                NativeAdMedium(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    ad = ad,
                    darkMode = activity.sharedPreferences.isDarkModeEnabled(),
                    context = activity,
                )
                Spacer(Modifier.size(20.dp))
            }
        }
    }

}
