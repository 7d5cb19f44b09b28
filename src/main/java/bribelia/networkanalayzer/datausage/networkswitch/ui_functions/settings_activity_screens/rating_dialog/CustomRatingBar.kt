/*
 * Draws a centred row of star icons for a rating dialog, fills the first selectedStars of them and
 * reports taps through a callback. CustomRatingBar builds one StarItem per position and passes
 * whether that position is selected. Each StarItem reports its own one-based number. No state is
 * kept here, so the caller must store the chosen value and pass it back as selectedStars before
 * the fill changes.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.settings_activity_screens.rating_dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.grayLight
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.greyLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.lightPinkColor

@Composable
fun CustomRatingBar(
    darkMode: Boolean,
    maxCount: Int,
    selectedStars: Int,
    onSelectionChange: (Int) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A maxCount of zero or less gives an empty range and draws no stars. A selectedStars of
        // three out of five fills stars one to three.
        for (starNo in 1..maxCount) {
            StarItem(
                darkMode = darkMode,
                isFilled = starNo <= selectedStars,
                starNo = starNo,
                onClick = { onSelectionChange(it) },
            )
        }
    }
}

@Composable
fun StarItem(
    darkMode: Boolean,
    isFilled: Boolean,
    starNo: Int,
    onClick: (Int) -> Unit,
) {
    // The 48 dp box around a 40 dp icon gives each star a tap area larger than its drawing.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(48.dp)
            .background(Color.Transparent)
            .clickable {
                onClick(starNo)
            }
    ) {
        // Filled stars are pink in both themes, and only unfilled stars pick their grey from
        // darkMode.
        Icon(
            painter = painterResource(id = R.drawable.star_filled_ic),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = if (isFilled) lightPinkColor else if(darkMode) greyLightColor else grayLight,
        )
    }
}
