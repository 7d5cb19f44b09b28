/*
 * Draws a subscribe bar: a centered white label on a rounded pink-to-sky gradient that fills all
 * the space its parent Column allows.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.pinkColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.skyColor

/**
 * As a ColumnScope extension it can only be called inside a Column's content, and it has no click
 * handling of its own.
 */
@Composable
fun ColumnScope.SubscribeRow() {
    // The background comes before fillMaxSize yet still covers the full size, because it draws at
    // the size measured below it; the default linear gradient runs corner to corner, top-left to
    // bottom-right.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .background(
                brush = Brush.linearGradient(listOf(pinkColor, skyColor)),
                shape = RoundedCornerShape(25.dp)
            )
            .fillMaxSize()
    ) {
        // The label is read from a string resource, so it follows the device locale.
        Text(
            text = stringResource(id = R.string.subscribe),
            color = Color.White,
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.poppins_bold))
        )
    }
}
