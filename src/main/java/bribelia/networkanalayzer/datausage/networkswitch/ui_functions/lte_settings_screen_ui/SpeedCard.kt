/*
 * Draws a speed tile: an icon badge, a title and a speed text, stacked over a rounded background
 * card in a ConstraintLayout. The background Card is empty and only paints the tile colour. The
 * Column holds all the visible content and sits in the same parent. Because the card's top is
 * pushed down while the Column starts at the parent's top, the icon badge overlaps the card's
 * upper edge.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.lte_settings_screen_ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import bribelia.networkanalayzer.datausage.networkswitch.R

@Composable
fun SpeedCard(
    modifier: Modifier,
    icon : Int,
    speed : String,
    title : String,
    cardColor: Color,
    textColor: Color,
)
{
    ConstraintLayout(
        modifier = modifier,

    ) {

        // Both children are constrained to all four parent edges, so they share one area and are
        // laid out on top of each other.
        val (card, column) = createRefs()

        Card(
            modifier = Modifier
                .constrainAs(card) {
                    start.linkTo(parent.start)
                    // The 45dp badge starts at the parent's top and spans 0 to 45dp, while the
                    // card begins at 23dp, so about 22dp of the badge sits above the card edge.
                    top.linkTo(parent.top, margin = 23.dp)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.matchParent
                    // With top and bottom linked, the card stretches from the 23dp offset down to
                    // the parent's bottom.
                    height = Dimension.fillToConstraints
                },
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = cardColor),
            elevation = CardDefaults.cardElevation(5.dp)

        )
        {

        }

        // The Column is declared after the background card, so it draws on top of it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(column) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Card(
                modifier = Modifier
                    .size(45.dp),
                shape = RoundedCornerShape(23.dp), // Set border radius here
                colors = CardDefaults.cardColors(
                    containerColor = cardColor
                ),
                elevation = CardDefaults.cardElevation(4.dp)
            ) {
                SpeedCardIcon(
                    icon = icon
                )
            }

            Spacer(modifier = Modifier.size(10.dp))
            Text(
                text = title,
                style = TextStyle(
                    color = textColor,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.lato_medium)),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.size(5.dp))
            Text(
                text = speed,
                style = TextStyle(
                    color = textColor,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                    textAlign = TextAlign.Center
                )
            )
            // The card stretches to the parent's bottom, so this spacer leaves 15dp of card below
            // the speed text.
            Spacer(modifier = Modifier.size(15.dp))


        }


    }
}
