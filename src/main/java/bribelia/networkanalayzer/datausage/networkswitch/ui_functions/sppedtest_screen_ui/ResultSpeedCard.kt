/*
 * Draws one line of a speed test result as a raised card with rounded corners, in the colours the
 * caller passes in.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bribelia.networkanalayzer.datausage.networkswitch.R

/**
 * One result row: icon and title at the start, the value at the end.
 */
@Composable
fun ResultSpeedCard(modifier: Modifier, icon: Int, title: String, value: String, cardColor: Color, textColor: Color) {
    // The caller's modifier is the only one on the card, so the caller decides the card's size and
    // position, and the row inside fills whatever size that gives.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor),
        elevation = CardDefaults.cardElevation(5.dp)
    ) {
        // CenterVertically lines up the icon, title and value on the row's middle line whatever
        // their heights, and the 15.dp horizontal padding keeps them away from the 10.dp rounded
        // corners.
        Row(modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(30.dp))
            Spacer(modifier = Modifier.size(12.dp))
            // The weight gives the title all the width left after the icon, spacer and value. This
            // pushes the value to the end, and a long title wraps instead of pushing the value off
            // the card.
            Text(text = title, color = textColor, fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.poppins_medium)), modifier = Modifier.weight(1f))
            // Unweighted children are measured before the weighted title, so the value gets its
            // width first. It uses a different font from the title.
            Text(text = value, color = textColor, fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.lato_medium)))
        }
    }
}
