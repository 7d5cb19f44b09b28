/*
 * Draws three labels, taken from the low, good and excellent string resources, in the caller's
 * colour at 13sp, using ConstraintLayout so that low sits at the left edge, excellent at the right
 * and good between them, all inside the bounds the caller's modifier gives.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.signal_strength_screen_ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import bribelia.networkanalayzer.datausage.networkswitch.R

@Composable
fun StrengthText(modifier: Modifier, textColor: Color) {
    ConstraintLayout(
        modifier = modifier
    ){
        // Good is constrained against the other two references, so all three must be laid out
        // together.
        val (txtLow, txtGood, txtExcellent) = createRefs()
        Text(stringResource(R.string.low),
            modifier = Modifier
                .constrainAs(txtLow) {
                    start.linkTo(parent.start)
                    // Linking top and bottom to the parent centres each label vertically.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            fontFamily = FontFamily(Font(R.font.lato_medium)),
            style = TextStyle(color = textColor, fontSize = 13.sp))

        Text(stringResource(R.string.good),
            modifier = Modifier
                .constrainAs(txtGood) {
                    // Good starts 10dp after low and ends at excellent's start, so
                    // ConstraintLayout centres it in that gap by the default 0.5 bias.
                    start.linkTo(txtLow.end, margin = 10.dp)
                    top.linkTo(parent.top)
                    end.linkTo(txtExcellent.start)
                    bottom.linkTo(parent.bottom)
                },
            fontFamily = FontFamily(Font(R.font.lato_medium)),
            style = TextStyle(color = textColor, fontSize = 13.sp))

        Text(stringResource(R.string.excellent),
            modifier = Modifier
                .constrainAs(txtExcellent) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            fontFamily = FontFamily(Font(R.font.lato_medium)),
            style = TextStyle(color = textColor, fontSize = 13.sp))
    }
}
