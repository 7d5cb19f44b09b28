/*
 * Draws the feedback screen's 60dp toolbar: a left-arrow icon that invokes the caller's backClick
 * lambda, then a bold title from string resources. Background and content colors follow the
 * hosting activity's dark-mode preference, and ConstraintLayout refs place the title relative to
 * the icon.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.feedback_activity_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.FeedbackActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor

@Composable
fun FeedbackToolbar(
    backClick: () -> Unit
) {

    // Requires this composable to run inside a FeedbackActivity, because the cast throws
    // ClassCastException for any other context.
    val activity = LocalContext.current as FeedbackActivity


    // Both colors swap the same pair, so the icon and title always contrast with the bar: dark
    // mode gives a blackLightColor bar with white content, and light mode gives the reverse.
    val backgroundColor = if (activity.sharedPreferences.isDarkModeEnabled()) blackLightColor else Color.White
    val textColor = if (activity.sharedPreferences.isDarkModeEnabled()) Color.White else blackLightColor


    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(color = backgroundColor)
    ) {
        // Refs are created before the children so the title can link to the icon's end edge.
        val (icBack, tvTitle) = createRefs()

        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(icBack) {
                    start.linkTo(parent.start, margin = 16.dp)
                    // With top and bottom both linked, the 3dp top margin moves the icon's center
                    // about 1.5dp below the bar's middle.
                    top.linkTo(parent.top, margin = 3.dp)
                    bottom.linkTo(parent.bottom)
                }
                .height(28.dp)
                .width(30.dp)
                .background(Color.Transparent, shape = RoundedCornerShape(16.dp))
                .clickable(onClick = backClick),

            tint = textColor
        )

        Text(
            text = stringResource(id = R.string.feedback),
            modifier = Modifier
                .constrainAs(tvTitle) {
                    // The title starts at 16 + 30 + 12 = 58dp from the left edge and is vertically
                    // centered in the 60dp bar.
                    start.linkTo(icBack.end, margin = 12.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            fontFamily = FontFamily(
                Font(
                    R.font.roboto_regular
                )
            ),
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.W700,
                color = textColor
            )
        )
    }
}
