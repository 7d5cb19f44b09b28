/*
 * Draws the speed test screen as one constraint layout whose contents are picked from the view
 * model's button status on each recomposition. A header with a back arrow, a title and a history
 * icon is always shown, with a native ad under it when one is loaded. Status 3 shows a speed meter
 * and two speed cards; any other status shows a round start button with server name and IP rows
 * below it. Taps are passed to the hosting SpeedTestActivity together with the view model, so the
 * activity and view model hold the test state that this code only reads.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import android.annotation.SuppressLint
import android.content.Intent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.HistoryActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.SpeedTestActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.greyCardColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.pinkColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.skyColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.whiteBgColor
import bribelia.networkanalayzer.datausage.networkswitch.ads.NativeAdMedium
import bribelia.networkanalayzer.datausage.networkswitch.ads.rememberSpeedTestNativeAdState
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.lte_settings_screen_ui.SpeedCard
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.meter.SpeedMeter
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SpeedTestViewModel

/**
 * Turns off lint's suspicious indentation check for this function, whose ad block is indented out
 * of step with the code around it.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun SpeedTestContentScreen(viewModel: SpeedTestViewModel) {

    // The host must be a SpeedTestActivity: any other context makes this cast throw
    // ClassCastException. The activity supplies the preferences, the finish call and the test
    // controls used below.
    val activity = LocalContext.current as SpeedTestActivity
    // The dark mode preference is read again for each color and on each recomposition. With dark
    // mode on, the screen uses blackLightColor for the background, white text and greyCardColor
    // cards; with it off, it uses whiteBgColor, black text and white cards.
    val bgColor = if (activity.sharedPreferences.isDarkModeEnabled()) blackLightColor else whiteBgColor
    val textColor = if (activity.sharedPreferences.isDarkModeEnabled()) Color.White else Color.Black
    val cardColor = if (activity.sharedPreferences.isDarkModeEnabled()) greyCardColor else Color.White

    // The result is null until an ad is available. That null check picks both whether the ad is
    // drawn and what the meter and the start button anchor to.
    val nativeAd = rememberSpeedTestNativeAdState(context = activity, showAd = AdsConstant.speedTestNative)

    // Every child below is placed only by its constrainAs links inside this full screen layout.
    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(bgColor)
    ) {

        // All ten references are created up front, even those whose composables appear only in one
        // status branch or only when an ad exists. A reference that no composable uses is simply
        // left unplaced.
        val (backButton, titleLbl, speedMeterLayout, startButton, serverLayout, serverIpLayout, downloadSpeedCard, uploadSpeedCard, nativeAdLayout, historyIcon) = createRefs()


        // The arrow has no content description, so screen readers don't announce it.
        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            tint = skyColor,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(backButton) {
                    // Linking both the top and the bottom to the title centers the arrow
                    // vertically on the title's text line.
                    start.linkTo(parent.start, margin = 5.dp)
                    top.linkTo(titleLbl.top)
                    bottom.linkTo(titleLbl.bottom)
                }
                .clickable {

                    // Finishing the activity takes the user back to whatever screen started it.
                    activity.finish()
                }
        )

        Text(
            text = stringResource(id = R.string.speed_test),
            fontFamily =  FontFamily(
                Font(R.font.roboto_regular)
            ),
            style = TextStyle(
                color = textColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.W700
            ),
            modifier = Modifier.constrainAs(titleLbl) {
                // With both a start and an end link, the title is centered in the space between
                // the arrow's end (plus 8.dp) and the parent's end.
                top.linkTo(parent.top, margin = 20.dp)
                end.linkTo(parent.end)
                start.linkTo(backButton.end, margin = 8.dp)
            },
        )

        // The history icon mirrors the back arrow on the right side and is centered on the title
        // the same way.
        Image(
            painter = painterResource(id = R.drawable.history_ic),
            contentDescription = stringResource(id = R.string.history),
            modifier = Modifier
                .size(28.dp)
                .constrainAs(historyIcon) {
                    end.linkTo(parent.end, margin = 15.dp)
                    top.linkTo(titleLbl.top)
                    bottom.linkTo(titleLbl.bottom)
                }
                .clickable { activity.startActivity(Intent(activity, HistoryActivity::class.java)) }
        )

    // The ad is composed only when loaded. When it is missing, nativeAdLayout has no composable,
    // which is why later links to nativeAdLayout are guarded by the same null check.
    if (nativeAd != null){
        NativeAdMedium(
            ad = nativeAd,
            darkMode = activity.sharedPreferences.isDarkModeEnabled(),
            context = activity,
            modifier = Modifier
                .constrainAs(nativeAdLayout) {
                    // Start and end links plus fillMaxWidth stretch the ad across the screen just
                    // under the title.
                    top.linkTo(titleLbl.bottom, margin = 20.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 4.dp)
        )
    }


        // Status 3 shows the meter with the results; any other status shows the start button and server info
        if (viewModel.buttonStatus.value == 3) {

            // The needle follows viewModel.testSpeed on each recomposition. The size is fixed at
            // 450.dp, so on narrow screens the meter can be wider than the layout.
            SpeedMeter(
                modifier = Modifier
                    .size(450.dp)
                    .constrainAs(speedMeterLayout) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // If there is no ad, the meter moves up to sit right under the title.
                        top.linkTo(if (nativeAd != null) nativeAdLayout.bottom else titleLbl.bottom)
                    }
                    // A tap on the meter stops the running test.
                    .clickable { activity.stopSpeedTest(viewModel) },
                backgroundColor = Color.Transparent,
                progressWidth = 30f,
                progress = viewModel.testSpeed.value,
                labelPadding = -80,
                labelColor = textColor,
                needleColors = listOf(pinkColor, skyColor),
                needleKnobColors = listOf(Color.Black, Color.Gray),
                10f,
                "mbps",
                context = activity,
                35f,
                40f
            )

            // The speed is shown as the raw view model value followed by " MBs". For example, a
            // value of 12.5 is shown as "12.5 MBs".
            SpeedCard(
                icon = R.drawable.download_ic,
                speed = "${viewModel.currentDownloadSpeed.value} MBs",
                title = stringResource(id = R.string.downloads),
                modifier = Modifier
                    .constrainAs(downloadSpeedCard) {
                        // The card hangs from the meter's bottom edge, so it exists only in the
                        // status 3 branch, where the meter does.
                        top.linkTo(speedMeterLayout.bottom)
                        start.linkTo(parent.start, margin = 20.dp)
                        // The two cards link to each other's near sides and form a horizontal
                        // chain. With fillToConstraints, each card stretches over its share of the
                        // width left after the 20.dp margins.
                        end.linkTo(uploadSpeedCard.start, margin = 20.dp)
                        // Without an ad, the bottom link centers the card row between the meter
                        // and the screen's bottom. With an ad, the card sits right under the
                        // meter.
                        if (nativeAd == null) bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints

                    }
                    .background(
                        Color.Transparent
                    ),
                cardColor = cardColor,
                textColor = textColor
        )

            SpeedCard(
                icon = R.drawable.upload_ic,
                speed = "${viewModel.currentUploadSpeed.value} MBs",
                title = stringResource(id = R.string.uploads),
                modifier = Modifier
                    .constrainAs(uploadSpeedCard) {
                        // The upload card takes its top and bottom from the download card, so both
                        // cards share one vertical position.
                        top.linkTo(downloadSpeedCard.top)
                        end.linkTo(parent.end, margin = 20.dp)
                        start.linkTo(downloadSpeedCard.end, margin = 20.dp)
                        bottom.linkTo(downloadSpeedCard.bottom)
                        width = Dimension.fillToConstraints
                    }
                    .background(Color.Transparent),
                cardColor = cardColor,
                textColor = textColor
            )


        }
        else{
            // The box is 200.dp square and the 125.dp corner radius is clamped to half its size,
            // so the background is a circle in the screen's own color.
            Box(
                modifier = Modifier
                    .constrainAs(startButton) {
                        // Below the ad once it is placed, else below the title, like the meter.
                        top.linkTo(if (nativeAd != null) nativeAdLayout.bottom else titleLbl.bottom, margin = 20.dp)
                        start.linkTo(parent.start, margin = 20.dp)
                        end.linkTo(parent.end, margin = 20.dp)
                    }
                    .size(200.dp)
                    .background(bgColor, shape = RoundedCornerShape(125.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {

                        // Status 0 loads the servers again and 2 starts a test, both after the
                        // Internet check; 1 (loading) only clears the last results. Status 3 never
                        // gets here because that branch shows the meter, whose tap stops the test.
                        if (viewModel.buttonStatus.value == 0) {
                            // Both status 0 and the final else branch, which covers status 2 and
                            // any other value apart from 1 and 3, make the same
                            // checkBeforeStartSpeedTest call.
                            activity.checkBeforeStartSpeedTest(viewModel)
                        } else if (viewModel.buttonStatus.value == 1) {
                            // While the status is 1, a tap calls stopSpeedTest, the same call the
                            // meter's tap makes in status 3.
                            activity.stopSpeedTest(viewModel)
                        } else {
                            activity.checkBeforeStartSpeedTest(viewModel)
                        }
                    }
            ) {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize(),
                ) {

                    // The inner layout only centers the label on top of the spinning arc.
                    val buttonLbl = createRef()

                    // The spinning arc shows in status 1 and also in status 2, where the label
                    // reads "start"; status 0 reads "start again".
                    if (viewModel.buttonStatus.value == 1 || viewModel.buttonStatus.value == 2) {

                        // The arc is stroked with strokeWidth.value, which passes the bare number
                        // 4 to Stroke.
                        val strokeWidth = 4.dp
                        val diameter = 200.dp
                        val color = skyColor
                        // The transition is created only while this branch is composed. It starts
                        // when the status becomes 1 or 2 and is dropped when the status leaves
                        // them.
                        val infiniteTransition = rememberInfiniteTransition(label = "")
                        // The angle goes linearly from 0 to 360 in 3000 ms and then starts over,
                        // which is 120 degrees per second.
                        val angle by infiniteTransition.animateFloat(
                            initialValue = 0f,
                            targetValue = 360f,
                            animationSpec = infiniteRepeatable(
                                animation = tween(3000, easing = LinearEasing)
                            ),
                            label = "",
                        )

                        // The canvas fills the 200.dp box, so rotate turns the arc around the
                        // circle's center.
                        Canvas(
                            modifier = Modifier
                                .width(diameter)
                                .fillMaxHeight(1f)
                                .rotate(angle)
                        ) {
                            // With no size or offset given, the arc fills the whole canvas. It is
                            // a 60 degree stroke that starts at the right-hand side; the rotation
                            // turns it into a spinner running along the button's edge.
                            drawArc(
                                color = color,
                                startAngle = 0f,
                                sweepAngle = 60f,
                                useCenter = false,
                                style = Stroke(width = strokeWidth.value, cap = StrokeCap.Round)
                            )
                        }
                    }

                    // Status 2 shows "start" and status 1 shows "testing". Every other value
                    // reaching this branch, including 0, falls through to "start again".
                    Text(
                        text = if (viewModel.buttonStatus.value == 2) stringResource(id = R.string.start) else if (viewModel.buttonStatus.value == 1) stringResource(
                            id = R.string.testing
                        ) else stringResource(id = R.string.start_again),
                        fontSize = 18.sp,
                        color = skyColor,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.constrainAs(buttonLbl) {
                            // Linking all four sides to the parent centers the label in the
                            // circle.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        },
                        fontFamily =  FontFamily(
                            Font(R.font.roboto_regular)
                        ),

                        )
                }
            }


        // The server rows are inside the non-meter branch, which is why they can link to
        // startButton; in status 3 they are not composed at all.
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 40.dp)
            .constrainAs(serverLayout) {
                // Only a top link is given. The row's fillMaxWidth covers the width, and its 40.dp
                // side padding insets the icon and text.
                top.linkTo(startButton.bottom)
            },
            verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = R.drawable.server_ic), contentDescription = null, modifier = Modifier.size(32.dp) )
            Spacer(modifier = Modifier.size(12.dp))
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start){
                Text(
                    text = stringResource(id = R.string.server),
                    color = textColor,
                    fontSize = 14.sp,
                    fontFamily =  FontFamily(
                        Font(R.font.poppins_medium)
                    )
                )

                // The server name is read from the view model on each recomposition, so the text
                // shows whatever value is current when the screen is drawn.
                Text(
                    text = viewModel.serverName.value ,
                    color = textColor,
                    fontSize = 14.sp,
                    fontFamily =  FontFamily(
                        Font(R.font.lato_medium)
                    )

                )
            }
        }
        // The IP row stacks right under the server row, so the two rows take 120.dp below the
        // start button.
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 40.dp)
            .constrainAs(serverIpLayout) {
                top.linkTo(serverLayout.bottom)
            },
            verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = R.drawable.ip_ic), contentDescription = null, modifier = Modifier.size(28.dp) )
            Spacer(modifier = Modifier.size(12.dp))
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start){
                Text(
                    text = stringResource(id = R.string.ip),
                    color = textColor,
                    fontSize = 14.sp,
                    fontFamily =  FontFamily(
                        Font(R.font.poppins_medium)
                    )
                )

                // The IP is shown as the view model stores it, with no formatting.
                Text(
                    text = viewModel.serverIp.value,
                    color = textColor,
                    fontSize = 14.sp,
                    fontFamily =  FontFamily(
                        Font(R.font.lato_medium)
                    )

                )
            }
        }
        }
    }

}
