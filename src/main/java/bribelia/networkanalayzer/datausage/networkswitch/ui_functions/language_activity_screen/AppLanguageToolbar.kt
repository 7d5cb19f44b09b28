/*
 * Draws the header row of the language screen: a back arrow or blank slot on the left, a title in
 * the middle and a check icon on the right. The back arrow and the title take their color from the
 * dark-mode setting of the hosting activity, while the check icon always uses skyColor. The three
 * items are placed through ConstraintLayout references, so the title is positioned relative to
 * whatever fills the left slot and to the apply icon.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.language_activity_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.LanguageActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.skyColor

@Composable
fun AppLanguageToolbar(modifier: Modifier, choice: Int, backClick: () -> Unit, applyClick: () -> Unit) {
    // The context is cast to LanguageActivity to reach its preferences, so this composable can
    // only run inside that activity; any other host makes the cast throw ClassCastException.
    val titleTextColor = if ((LocalContext.current as LanguageActivity).sharedPreferences.isDarkModeEnabled()) {
        Color.White
    } else {
        blackLightColor
    }

    ConstraintLayout(modifier = modifier) {
        val (backBtn, title, applyBtn) = createRefs()
        // Any choice other than 1 (for example 0) shows a tappable back arrow; choice 1 shows only
        // a blank 12dp slot, so backClick can't be triggered.
        if (choice != 1) {
            Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = null, modifier = Modifier
                .constrainAs(backBtn) {
                    start.linkTo(parent.start, margin = 16.dp)
                    // With both top and bottom linked, the 3dp top margin shifts the arrow
                    // slightly below the row's vertical center.
                    top.linkTo(parent.top, margin = 3.dp)
                    bottom.linkTo(parent.bottom)
                }
                .height(28.dp)
                .width(30.dp)
                .background(
                    Color.Transparent, shape = RoundedCornerShape(16.dp)
                )
                .clickable(onClick = backClick), tint = titleTextColor)

        } else {

            // The Spacer still claims the backBtn reference, so the title's start constraint keeps
            // an anchor when the arrow is hidden.
            Spacer(
                modifier = Modifier
                    .size(12.dp)
                    .constrainAs(backBtn) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )
        }
        Text(text = stringResource(R.string.select_language), style = TextStyle(
            color = titleTextColor, fontSize = 20.sp, fontFamily = FontFamily(
                Font(
                    R.font.roboto_medium
                ))
        ), modifier = Modifier.constrainAs(title) {
            // Linking both start and end centers the title between the left slot's end and the
            // apply icon's start, not across the whole row.
            start.linkTo(backBtn.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(applyBtn.start)
        })
        Icon(imageVector = Icons.Default.Check, contentDescription = null, Modifier
            .size(28.dp)
            .constrainAs(applyBtn) {
                // The apply icon sits 20dp from the right edge, farther in than the back arrow's
                // 16dp on the left.
                end.linkTo(parent.end, 20.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .clickable(onClick = applyClick), tint = skyColor)
    }

}
