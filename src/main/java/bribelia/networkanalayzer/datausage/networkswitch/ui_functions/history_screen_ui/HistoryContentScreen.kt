/*
 * Draws a speed-test history screen with Jetpack Compose. HistoryContentScreen reads the dark-mode
 * flag from the hosting HistoryActivity's sharedPreferences to choose a background and text color.
 * It uses ConstraintLayout to place a back arrow, a heading and a scrolling list, and passes each
 * entry of viewModel.historyList to HistoryCard with those two colors. HistoryCard draws one
 * fixed-height card whose text rows sit at fixed offsets below the title.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.history_screen_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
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
import androidx.constraintlayout.compose.Dimension
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.HistoryActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.room_db.HistoryModel
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.HistoryViewModel

@Composable
fun HistoryContentScreen(viewModel: HistoryViewModel) {
    // The cast throws a ClassCastException if this composable is shown inside any context other
    // than HistoryActivity.
    val activity = LocalContext.current as HistoryActivity
    // The two colors are the same pair in opposite order, so text always contrasts with the
    // background: dark mode gives a blackLightColor background with white text, otherwise a white
    // background with blackLightColor text.
    val bgColor = if (activity.sharedPreferences.isDarkModeEnabled()) blackLightColor else Color.White
    val textColor = if (activity.sharedPreferences.isDarkModeEnabled()) Color.White else blackLightColor

    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(bgColor)) {
        val (backIcon, heading, list) = createRefs()

        Icon(
            Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(backIcon) {
                    // Linking both the top and bottom to the heading centers the arrow vertically
                    // on the heading's row, whatever the heading's height.
                    top.linkTo(heading.top)
                    bottom.linkTo(heading.bottom)
                    start.linkTo(parent.start, 10.dp)
                }
                .clickable { activity.finish() },
            tint = textColor

        )
        Text(
            text = stringResource(R.string.speed_test_history), modifier = Modifier.constrainAs(
                heading
            ) {
                // Linking both start and end to the parent centers the heading horizontally, 20dp
                // below the top.
                top.linkTo(parent.top, 20.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }, fontFamily = FontFamily(
                Font(R.font.roboto_regular)
            ), style = TextStyle(
                color = textColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.W700
            )
        )


        // The list fills the space between the heading and the bottom, and scrolls within it. Each
        // history entry becomes one card, and an empty list leaves just the heading.
        LazyColumn(modifier = Modifier.constrainAs(list) {
            top.linkTo(heading.bottom, 20.dp)
            bottom.linkTo(parent.bottom)
            height = Dimension.fillToConstraints
        },
            content = {
                items(viewModel.historyList) { item ->
                    HistoryCard(item, bgColor, textColor)
                }
            })

    }

}

/**
 * Renders one HistoryModel as a 155dp-tall card inset 20dp at the sides and 5dp above and below,
 * using the colors chosen by HistoryContentScreen.
 */
@Composable
fun HistoryCard(model: HistoryModel, bgColor: Color, textColor: Color) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(155.dp)
            .padding(horizontal = 20.dp, vertical = 5.dp)
            .shadow(
                elevation = 10.dp,
                ambientColor = textColor,
                spotColor = textColor,

                ),
        shape = RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(
            containerColor = Color.Black
        )
    ) {
        // This layout paints bgColor over the whole card, so the black containerColor is covered
        // and the visible surface follows the theme colors.
        ConstraintLayout(modifier = Modifier
            .fillMaxSize()
            .background(bgColor)) {
            val (title, download, upload, delete, date, time, dateText) = createRefs()
            Text(
                text = model.title,
                modifier = Modifier.constrainAs(title) {
                    // Every other row aligns its start to the title's start, so moving the title
                    // moves the whole column of text.
                    top.linkTo(parent.top, 12.dp)
                    start.linkTo(parent.start, 20.dp)
                },
                fontFamily = FontFamily(
                    Font(R.font.roboto_light)
                ),
                fontWeight = FontWeight.Light,
                fontSize = 12.sp,
                style = TextStyle(
                    color = textColor
                )
            )
            Text(
                text = "Download: ${model.download}",
                modifier = Modifier.constrainAs(download) {
                    // The rows sit 10, 30, 50 and 70dp below the title, a 20dp step for 12sp text.
                    // If the font size changes, these offsets need adjusting, because the rows are
                    // not chained to one another.
                    top.linkTo(title.bottom, 10.dp)
                    start.linkTo(title.start)
                },
                fontFamily = FontFamily(
                    Font(R.font.roboto_light)
                ),
                fontWeight = FontWeight.Light,
                fontSize = 12.sp,
                style = TextStyle(
                    color = textColor
                )
            )

            Text(
                text = "Upload: ${model.upload}",
                modifier = Modifier.constrainAs(upload) {
                    top.linkTo(title.bottom, 30.dp)
                    start.linkTo(title.start)
                },
                fontFamily = FontFamily(
                    Font(R.font.roboto_light)
                ),
                fontWeight = FontWeight.Light,
                fontSize = 12.sp,
                style = TextStyle(
                    color = textColor
                )
            )

            Text(
                text = "Date: ",
                modifier = Modifier.constrainAs(date) {
                    // The date label and its value are separate Texts, unlike the other rows,
                    // which build label and value into one string.
                    top.linkTo(title.bottom, 50.dp)
                    start.linkTo(title.start)
                },
                fontFamily = FontFamily(
                    Font(R.font.roboto_light)
                ),
                fontWeight = FontWeight.Light,
                fontSize = 12.sp,
                style = TextStyle(
                    color = textColor
                )
            )
            Text(
                text = model.date,
                modifier = Modifier.constrainAs(dateText) {
                    // Anchoring to the label's top and end places the date value directly after
                    // "Date: " on the same row.
                    top.linkTo(date.top)
                    start.linkTo(date.end)
                },
                fontFamily = FontFamily(
                    Font(R.font.roboto_light)
                ),
                fontWeight = FontWeight.Light,
                fontSize = 12.sp,
                style = TextStyle(
                    color = textColor
                )
            )

            Text(
                text = "Time: ${model.time}",
                modifier = Modifier.constrainAs(time) {
                    // The last row starts 70dp below the title, and the title starts 12dp from the
                    // top, so the card's 155dp height minus its 10dp vertical padding leaves room
                    // below it.
                    top.linkTo(title.bottom, 70.dp)
                    start.linkTo(title.start)
                },
                fontFamily = FontFamily(
                    Font(R.font.roboto_light)
                ),
                fontWeight = FontWeight.Light,
                fontSize = 12.sp,
                style = TextStyle(
                    color = textColor
                )
            )
        }
    }

}
