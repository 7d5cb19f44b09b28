/*
 * Shows a dialog asking the user to rate the app, driven by state held in MainViewModel.
 * MainRatingDialog appears only while rattingDialogState is true, and keeps the chosen star count
 * in selectedStars. Done hides the dialog. With 3 or more stars it clears the first-time rating
 * flag in shared preferences and opens the Play Store rating page; with fewer it only shows a
 * toast. Cancel and back press just hide the dialog. RatingDialogButtons is a stateless row that
 * places the two buttons in a ConstraintLayout chain and hands clicks back to these callbacks.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui.rattin_dl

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
import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.settings_activity_screens.rating_dialog.CustomRatingBar
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.MainViewModel

/**
 * The current context must be a MainActivity, or the cast throws a ClassCastException. The dark
 * mode preference is read on each composition and picks matching background and text colors.
 */
@Composable
fun MainRatingDialog(viewModel: MainViewModel) {
    // context
    val context = LocalContext.current as MainActivity



    // color
    val bgColor = if (context.sharedPreferences.isDarkModeEnabled()) blackLightColor else Color.White
    val textColor = if (context.sharedPreferences.isDarkModeEnabled()) Color.White else blackLightColor

    // Reading the state's value here subscribes this composable to it. Setting the flag to false
    // anywhere recomposes this function and removes the dialog, and setting it to true shows the
    // dialog again.
    if (viewModel.rattingDialogState.value) {
        // Back press calls onDismissRequest and so clears the flag, but a tap outside does
        // nothing. That leaves Done, Cancel and back as the only ways out. Turning off the
        // platform default width lets the Column fill the window, minus its 20dp horizontal
        // padding.
        Dialog(
            onDismissRequest = { viewModel.rattingDialogState.value = false },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            // UI Stuff
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(color = bgColor, shape = RoundedCornerShape(10.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // spacer
                Spacer(modifier = Modifier.size(15.dp))


                // title
                Text(
                    text = stringResource(id = R.string.rate_app),
                    color = textColor,
                    fontSize = 22.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_medium))
                )

                Spacer(modifier = Modifier.size(10.dp))


                // description
                Text(
                    text = stringResource(id = R.string.please_rate_your_experience),
                    color = textColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_regular)),
                    textAlign = TextAlign.Center
                )

                // spacer
                Spacer(modifier = Modifier.size(20.dp))


                // rating bar
                CustomRatingBar(
                    darkMode = context.sharedPreferences.isDarkModeEnabled(),
                    maxCount = 5,
                    selectedStars = viewModel.selectedStars.intValue
                ) {
                    // The bar gets its selectedStars from the same view model state that this
                    // callback writes, so a tap reaches the bar only through this write and the
                    // recomposition that follows. The stored value is also what the Done handler
                    // compares with 3: for example, 3 stars opens the store and 2 stars shows the
                    // toast.
                    viewModel.selectedStars.intValue = it
                }

                // spacer
                Spacer(modifier = Modifier.size(35.dp))


                // buttons
                RatingDialogButtons(
                    textColor = textColor,
                    doneClick = {

                        // hide rating dialog
                        viewModel.rattingDialogState.value = false


                        // check for selected count
                        if (viewModel.selectedStars.intValue >= 3) {
                            // save to shared preference
                            context.sharedPreferences.setIsRattingShowingFirstTime(false)

                            // open play store
                            MyConstants.openAppInPlayStoreForRating(context)

                        } else {
                            // show toast
                            Toast.makeText(context, "Thanks for your feedback", Toast.LENGTH_SHORT).show()
                        }
                    },
                    cancelClick = {
                        // hide rating dialog
                        viewModel.rattingDialogState.value = false
                    }
                )

                // spacer
                Spacer(modifier = Modifier.size(15.dp))
            }
        }
    }
}

/**
 * Draws a filled Done button and a plain clickable Cancel label. It holds no state of its own and
 * only calls the callbacks it is given.
 */
@Composable
fun RatingDialogButtons(
    textColor: Color,
    doneClick: () -> Unit,
    cancelClick: () -> Unit
) {
    // constraint layout
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // creating refs
        val (cancelBtn, doneBtn) = createRefs()


        // done button
        Button(
            onClick = doneClick,
            modifier = Modifier
                .height(45.dp)
                .width(110.dp)
                .constrainAs(doneBtn) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The Done button's start is tied to the Cancel box's end, and the Cancel
                    // box's end is tied back to Done's start. Together with the links to the
                    // parent edges, these two-way links form a horizontal chain that spreads the
                    // two fixed-width buttons across the row.
                    end.linkTo(parent.end)
                    start.linkTo(cancelBtn.end)
                },
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
            shape = RoundedCornerShape(25.dp),
            content = {
                // button text
                Text(
                    text = stringResource(id = R.string.done),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_regular))
                )
            }
        )


        // cancel button
        Box(
            modifier = Modifier
                .constrainAs(cancelBtn) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // This link back to doneBtn.start completes the chain. Without it, the Cancel
                    // box would be centered across the whole row and could overlap the Done
                    // button.
                    end.linkTo(doneBtn.start)
                }
                .height(45.dp)
                .width(90.dp)
                .background(color = Color.Transparent)
                .clickable { cancelClick() },
            contentAlignment = Alignment.Center
        ) {
            // cancel text
            Text(
                text = stringResource(id = R.string.cancel),
                color = textColor,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.roboto_regular))
            )
        }
    }
}
