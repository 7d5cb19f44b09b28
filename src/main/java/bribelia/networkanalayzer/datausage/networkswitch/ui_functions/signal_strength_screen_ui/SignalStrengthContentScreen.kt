/*
 * Shows signal strength for two SIM slots as two stacked arc meters, each with a caption inside it
 * and a label card below it, plus an optional native ad pinned to the bottom. The values come from
 * the view model's signalStrength1 and signalStrength2, read through intValue while composing, so
 * the meters redraw when those states change. The composable casts the local context to
 * SignalStrengthActivity so it can read the dark-mode preference and finish the activity from the
 * back arrow. A single LaunchedEffect asks the view model to fetch the strengths. Both label cards
 * use one private text composable and differ only in their string resource.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.signal_strength_screen_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.foundation.layout.Spacer

import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.SignalStrengthActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.greyCardColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.pinkColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.skyColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.whiteBgColor
import bribelia.networkanalayzer.datausage.networkswitch.ads.NativeAdMedium
import bribelia.networkanalayzer.datausage.networkswitch.ads.rememberNativeAdState
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.meter.SpeedMeter2
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SignalStrengthViewModel

@Composable
fun SignalStrengthContentScreen(viewModel: SignalStrengthViewModel){
    // The cast requires the host to be SignalStrengthActivity; any other activity makes it throw
    // ClassCastException when the screen composes.
    val context = LocalContext.current as SignalStrengthActivity
    // The preference is read on each composition, and the background, text and card colours below
    // all derive from this one flag.
    val isDarkModeEnabled = context.sharedPreferences.isDarkModeEnabled()
    val bgColor = if (isDarkModeEnabled) blackLightColor else whiteBgColor
    val textColor = if (isDarkModeEnabled) Color.White else Color.Black
    val cardColor = if (isDarkModeEnabled) greyCardColor else Color.White
    // The result may be null, and the ad slot at the bottom is composed only when it is not.
    val nativeAd = rememberNativeAdState(
        context = context,
        showAd = AdsConstant.signalInfoNative,
        delayMillis = 0L
    )

    // The key is a constant, so the fetch runs once when the screen enters composition and not on
    // later recompositions.
    LaunchedEffect(key1 = true){
        viewModel.getSignalStrength(context)
    }

    ConstraintLayout(Modifier.fillMaxSize().background(bgColor)) {
        // Nine references are created, one for each child passed to constrainAs; nativeView stays
        // unused when no ad is shown.
        val (
            backArrow,
            titleTxt,
            arcGraphCons1,
            arcGraphCons2,
            cardCons1,
            cardCons2,
            strengthTxt1,
            strengthTxt2,
            nativeView
        ) = createRefs()

        // Linking both top and bottom to the title centres the arrow vertically on the title row.
        Icon(imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(backArrow) { start.linkTo(parent.start, 12.dp); top.linkTo(titleTxt.top); bottom.linkTo(titleTxt.bottom) }
                .clickable {
                    arrowClick(context)
                },
            tint = skyColor)
        Text(
            text = stringResource(R.string.signal_strength),
            modifier = Modifier.constrainAs(titleTxt){ top.linkTo(parent.top, 12.dp); start.linkTo(parent.start, 12.dp); end.linkTo(parent.end, 12.dp) },
            fontFamily = FontFamily(Font(R.font.roboto_regular)),
            style = TextStyle(
                color = textColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.W700
            )
        )
        // The first meter sits 120dp below the title and is centred in the parent with 8dp side
        // margins.
        SpeedMeter2(
            modifier = Modifier
                .size(300.dp, 300.dp)
                .constrainAs(arcGraphCons1) {
                    top.linkTo(titleTxt.bottom, 120.dp)
                    start.linkTo(parent.start, 8.dp)
                    end.linkTo(parent.end, 8.dp)
                },
            backgroundColor = Color.Transparent,
            progressWidth = 25f,
            progress = viewModel.signalStrength1.intValue.toFloat(),
            needleColors = listOf(pinkColor, skyColor),
            needleKnobColors = listOf(Color.Black, Color.Gray),
            needleKnobSize = 10f,
            context = context,
            meterImage = R.drawable.meter_sim_2
        )
        // The caption's bottom is 92dp above the meter's bottom edge and it is centred on the
        // meter's width, so it lands inside the 300dp arc.
        StrengthText(
            modifier = Modifier
                .constrainAs(strengthTxt1) {
                    bottom.linkTo(arcGraphCons1.bottom, 92.dp)
                    start.linkTo(arcGraphCons1.start)
                    end.linkTo(arcGraphCons1.end)
                },
            textColor = textColor
        )

        Card(
            modifier = Modifier
                .constrainAs(cardCons1) {
                    // The negative margin pulls the card 32dp up over the bottom of the meter's
                    // box, so it overlaps the meter.
                    top.linkTo(arcGraphCons1.bottom, (-32).dp)
                    start.linkTo(parent.start, 12.dp)
                    end.linkTo(parent.end, 12.dp)
                },
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = cardColor),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
        ) {
            FirstCardContent(cardColor, textColor)
        }

        // Centred on the first meter's horizontal bounds rather than the parent, so both meters
        // share one column. It hangs below the first card.
        SpeedMeter2(
            modifier = Modifier
                .size(300.dp, 300.dp)
                .constrainAs(arcGraphCons2) {
                    // With no margin, this meter's box starts right at the first card's bottom
                    // edge.
                    top.linkTo(cardCons1.bottom)
                    start.linkTo(arcGraphCons1.start)
                    end.linkTo(arcGraphCons1.end)
                },
            backgroundColor = Color.Transparent,
            progressWidth = 25f,
            progress = viewModel.signalStrength2.intValue.toFloat(),
            needleColors = listOf(pinkColor, skyColor),
            needleKnobColors = listOf(Color.Black, Color.Gray),
            needleKnobSize = 10f,
            context = context,
            meterImage = R.drawable.meter_sim_1
        )
        // The same 92dp offset as the first caption places this one at the same spot inside the
        // second meter.
        StrengthText(
            modifier = Modifier
                .constrainAs(strengthTxt2) {
                    bottom.linkTo(arcGraphCons2.bottom, 92.dp)
                    start.linkTo(arcGraphCons2.start)
                    end.linkTo(arcGraphCons2.end)
                },
            textColor = textColor
        )
        Card(
            modifier = Modifier
                .constrainAs(cardCons2) {
                    // The same 32dp overlap as the first card ties this card to the second meter.
                    top.linkTo(arcGraphCons2.bottom, (-32).dp)
                    start.linkTo(parent.start, 12.dp)
                    end.linkTo(parent.end, 12.dp)
                },
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = cardColor),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
        ) {
            SecondCardContent(cardColor, textColor)
        }

        // The ad is bottom-anchored with 8dp clearance and 12dp side margins, and it reads the
        // dark-mode flag again instead of reusing isDarkModeEnabled.
        if (nativeAd != null) {
            NativeAdMedium(modifier = Modifier.constrainAs(nativeView) { start.linkTo(parent.start, 12.dp); end.linkTo(parent.end, 12.dp); bottom.linkTo(parent.bottom, 8.dp) }.fillMaxWidth().padding(4.dp), ad = nativeAd, darkMode = context.sharedPreferences.isDarkModeEnabled(), context = context )
            Spacer(modifier = Modifier.size(10.dp))
        }
    }
}

/**
 * Finishing the activity pops this screen off the back stack, and the back arrow's click handler
 * is the only caller here.
 */
fun arrowClick(context: SignalStrengthActivity) {
    context.finish()
}

/**
 * Labels the first card with the slot-1 string and passes both colours through unchanged.
 */
@Composable
fun FirstCardContent(cardColor: Color, textColor: Color) = CardLabel(R.string.slot_1_strength, cardColor, textColor)

/**
 * Labels the second card with the slot-2 string and passes both colours through unchanged.
 */
@Composable
fun SecondCardContent(cardColor: Color, textColor: Color) = CardLabel(R.string.slot_2_strength, cardColor, textColor)

/**
 * The label is a string resource id. Painting the text background in the card's container colour
 * keeps the padded area matching the card.
 */
@Composable
private fun CardLabel(label: Int, cardColor: Color, textColor: Color) {
    Text(
        text = stringResource(label),
        modifier = Modifier.background(cardColor).padding(horizontal = 24.dp, vertical = 12.dp),
        fontFamily = FontFamily(Font(R.font.lato_medium)),
        style = TextStyle(color = textColor, fontSize = 16.sp)
    )
}
