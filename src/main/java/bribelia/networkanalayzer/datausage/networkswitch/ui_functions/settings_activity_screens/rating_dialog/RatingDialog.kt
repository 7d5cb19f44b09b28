/*
 * Shows a star-rating dialog on the settings screen while the view model's rattingDialogState is
 * true, with background and text colours swapped according to the dark-mode flag in the activity's
 * sharedPreferences. The selected star count lives in viewModel.selectedStars: the rating bar's
 * callback writes it, and the Done handler reads it. RatingDialogButtons places a Cancel text
 * button and a Done button side by side and passes their clicks back to the dialog. Back press,
 * Cancel and Done all close the dialog by setting the state flag to false.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.settings_activity_screens.rating_dialog

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.SettingsActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SettingsViewModel

@Composable
fun RatingDialog(
    viewModel: SettingsViewModel
) {
    // The cast throws ClassCastException unless the composition is hosted by SettingsActivity,
    // which supplies both sharedPreferences and the context for opening the store.
    val context = LocalContext.current as SettingsActivity
    // Dark mode gives a blackLightColor background with white text, and light mode gives the
    // reverse; both colours are recomputed on every recomposition.
    val bgColour =
        if (context.sharedPreferences.isDarkModeEnabled()) blackLightColor else Color.White
    val textColour =
        if (context.sharedPreferences.isDarkModeEnabled()) Color.White else blackLightColor

    // Because the state's value is read during composition, writing false to it from any handler
    // recomposes this function and removes the dialog.
    if (viewModel.rattingDialogState.value) {
        // Clicks outside the dialog are ignored, so only back press, Cancel or Done close it;
        // turning off the platform default width lets the Column span the screen minus its
        // padding.
        Dialog(
            onDismissRequest = { viewModel.rattingDialogState.value = false },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            // Padding is applied before background, so the rounded background is inset 20dp from
            // each side rather than drawn edge to edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(bgColour, RoundedCornerShape(10.dp)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(modifier = Modifier.size(15.dp))

                Text(
                    text = stringResource(R.string.rate_app),
                    fontFamily = FontFamily(Font(R.font.roboto_medium)),
                    color = textColour,
                    fontSize = 22.sp,
                )
                Spacer(modifier = Modifier.size(10.dp))
                Text(
                    text = stringResource(R.string.please_rate_your_experience),
                    fontFamily = FontFamily(Font(R.font.roboto_regular)),
                    color = textColour,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.size(20.dp))

                // Passes the dark-mode flag, the literal 5 and the current selection positionally;
                // the lambda stores whatever count the bar reports, and the resulting
                // recomposition redraws the bar with that value.
                CustomRatingBar(
                    darkMode = context.sharedPreferences.isDarkModeEnabled(),
                    5,
                    viewModel.selectedStars.intValue
                ) {
                    viewModel.selectedStars.intValue = it
                }
                Spacer(modifier = Modifier.size(35.dp))
                RatingDialogButtons(textColor = textColour,
                    {
                        // The dialog is hidden first, so it closes whichever branch runs below.
                        viewModel.rattingDialogState.value = false

                        // Ratings of 3 stars or more go to the store, lower ones only get a thank-you
                        if (viewModel.selectedStars.intValue >= 3) {
                            MyConstants.openAppInPlayStoreForRating(context)
                        } else {
                            // Every count below 3, including 0 when no star was tapped, ends here
                            // with a short toast.
                            Toast.makeText(
                                context,
                                "Thanks for your feedback",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                ) {
                    // Cancel only hides the dialog and leaves selectedStars unchanged.
                    viewModel.rattingDialogState.value = false
                }

                Spacer(modifier = Modifier.size(15.dp))
            }
        }
    }

}

@Composable
fun RatingDialogButtons(
    textColor: Color,
    doneClick: () -> Unit,
    cancelClick: () -> Unit
) {
    ConstraintLayout(Modifier.fillMaxWidth()) {
        // Both references are created together so that each button's constraints can name the
        // other one.
        val (cancelBtn, doneBtn) = createRefs()

        Button(onClick = doneClick,
            shape = RoundedCornerShape(25.dp),
            contentPadding = PaddingValues(),
            modifier = Modifier
                .height(45.dp)
                .width(110.dp)
                .constrainAs(doneBtn) {
                    // Done links its start to Cancel's end while Cancel links its end to Done's
                    // start, so the pair sits between the parent edges with Cancel on the left and
                    // both centred vertically.
                    start.linkTo(cancelBtn.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
        ) {
            // The text stays white in both themes, drawn over the Button's own container colour
            // rather than the dialog background.
            Text(
                text = stringResource(R.string.done),
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                color = Color.White,
                fontSize = 15.sp,
            )
        }


        // Cancel is a transparent clickable Box rather than a Button, so it shows only its label
        // in textColor within a fixed 90 by 45 dp touch area.
        Box(
            Modifier
                .constrainAs(cancelBtn) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(doneBtn.start)
                }
                .height(45.dp)
                .width(90.dp)
                .background(Color.Transparent)
                .clickable(onClick = cancelClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.cancel),
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                color = textColor,
                fontSize = 18.sp,
            )
        }


    }
}
