/*
 * Draws a 60dp-high top bar with a tappable back arrow and a title built from the privacy_policy
 * string, and runs the caller's backClick when the arrow is tapped. The bar's colors depend on the
 * dark-mode flag read from the hosting PrivacyPolicyActivity's sharedPreferences, so this
 * composable must be composed inside that activity.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.privacy_activity_screen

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.PrivacyPolicyActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.BlackLightColor

@Composable
fun PrivacyToolbar(backClick:()->Unit){

    // The hard cast throws ClassCastException when the composition's context is any other class,
    // such as a different activity or a preview host.
    val mContext = LocalContext.current as PrivacyPolicyActivity
    // The background and text colors swap: dark mode gives a BlackLightColor bar with white
    // content, and light mode gives a white bar with BlackLightColor content. The flag is read
    // again on each recomposition.
    val backColor = if (mContext.sharedPreferences.isDarkModeEnabled())
            BlackLightColor
        else
            Color.White
    val textColor = if (mContext.sharedPreferences.isDarkModeEnabled())
            Color.White
        else
            BlackLightColor

    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(60.dp)
        .background(backColor)
    ) {

        // The two references let the title be placed relative to the icon rather than only to the
        // parent.
        val (backIv,titleTv) = createRefs()

        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(backIv) {
                    start.linkTo(parent.start, margin = 16.dp)
                    // Linking both top and bottom centers the icon vertically, and the 3dp top
                    // margin nudges it slightly downward.
                    top.linkTo(parent.top, margin = 3.dp)
                    bottom.linkTo(parent.bottom)
                }
                .height(28.dp)
                .width(30.dp)
                .background(Color.Transparent, shape = RoundedCornerShape(16.dp))
                .clickable {
                    backClick()
                },
            tint = textColor
        )

        Text(
            text = stringResource(R.string.privacy_policy),
            modifier = Modifier
                .constrainAs(titleTv) {
                    // The title starts 12dp after the arrow's end and is vertically centered in
                    // the bar.
                    start.linkTo(backIv.end, margin = 12.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            style = TextStyle(
                fontSize = 20.sp,
                color = textColor,
                fontFamily = FontFamily(Font(R.font.roboto_medium))
            )
        )


    }
}
