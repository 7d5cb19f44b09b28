/*
 * Builds the results view shown after a speed test, using values held by the SpeedTestViewModel.
 * It picks colours from the activity's dark-mode setting, then lays out a blue top band with a
 * title, a back arrow and the download and upload history charts drawn over each other. Below the
 * band are four value cards and a retest button, and a native ad may sit at the bottom. The view
 * model is shared state: the screen reads its entry lists and last values, and the retest click
 * clears them and sets result mode to false. The hosting context must be a SpeedTestActivity.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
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
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.SpeedTestActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.BlackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.GreyCardColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.LightBlueColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.PinkColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.SkyColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.WhiteBgColor
import bribelia.networkanalayzer.datausage.networkswitch.ads.NativeAdBanner
import bribelia.networkanalayzer.datausage.networkswitch.ads.rememberSpeedTestNativeAdState
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.chart_view.LineChartView
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SpeedTestViewModel

@Composable
fun SpeedTestResultScreen(viewModel: SpeedTestViewModel) {
    // The cast throws if the composable is hosted by any other context; the activity supplies the
    // preferences, the event logger and finish() used below.
    val activity = LocalContext.current as SpeedTestActivity

    // The dark-mode flag is read once for each of the three colours, and each picks between a dark
    // and a light value.
    val bgColor = if (activity.sharedPreferences.isDarkModeEnabled()) BlackLightColor else WhiteBgColor
    val txtColor = if (activity.sharedPreferences.isDarkModeEnabled()) Color.White else Color.Black
    val cardBg = if (activity.sharedPreferences.isDarkModeEnabled()) GreyCardColor else Color.White

    // toList() takes a copy of each entry list at composition time, so the charts are not bound to
    // the live lists that retest clears; the data set label is left blank.
    val downloadData = LineData(LineDataSet(viewModel.downloadEntryList.toList(), ""))
    val uploadData = LineData(LineDataSet(viewModel.uploadEntryList.toList(), ""))

    // The ad is only loaded while the result is shown and the placement is enabled
    val nativeState = rememberSpeedTestNativeAdState(
        activity,
        AdsConstant.speedTestNative && viewModel.speedTestResultMode.value == true
    )

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
    ) {
        // Destructuring gives eleven references, one for each constrained child, including the ad
        // slot that is only used when an ad is present.
        val (backBtn, title, retestLay, divider, topBg, chartLay, downCard, upCard, pingCard, jitterCard, nativeAdLayout) = createRefs()

        // The guideline sits at 33% of the screen height; the blue band ends there and the
        // download card straddles it.
        val centerGuide = createGuidelineFromTop(0.33f)

        // Both vertical edges are linked, to the parent top and to the guideline, with
        // fillToConstraints, so the band's height is exactly a third of the screen.
        Box(
            modifier = Modifier.constrainAs(topBg) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(centerGuide)
                width = Dimension.matchParent
                height = Dimension.fillToConstraints
            }
                .background(LightBlueColor)
        )

        // Linking the arrow's top and bottom to the title centres it vertically on the title text,
        // at 20dp from the left edge.
        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier
                .size(32.dp)
                .constrainAs(backBtn) {
                    start.linkTo(parent.start, 20.dp)
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                }

                .clickable { activity.finish() },
        )

        // The title is centred horizontally by linking both side edges to the parent, 25dp from
        // the top.
        Text(
            text = stringResource(R.string.app_name),
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                top.linkTo(parent.top, 25.dp)
                end.linkTo(parent.end)
            },
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.W700
            ),
            fontFamily = FontFamily(Font(R.font.roboto_regular))
        )

        // The divider sits 15dp below the title with 20dp side margins and separates the header
        // from the chart area.
        HorizontalDivider(
            modifier = Modifier.constrainAs(divider) {
                start.linkTo(parent.start, 20.dp)
                end.linkTo(parent.end, 20.dp)
                top.linkTo(title.bottom, 15.dp)
                width = Dimension.matchParent
            },
            thickness = 2.dp,
            color = Color.White
        )

        // The box is fixed at 130dp but has top and bottom links, to the divider (+15dp) and the
        // guideline, so it is placed between those two anchors.
        Box(
            modifier = Modifier
                .constrainAs(chartLay) {
                    start.linkTo(parent.start, 30.dp)
                    top.linkTo(divider.bottom, 15.dp)
                    end.linkTo(parent.end, 30.dp)
                    bottom.linkTo(centerGuide)
                    width = Dimension.matchParent
                    height = Dimension.value(130.dp)
                }
                .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            // Both charts get identical constraints and fillMaxSize, so they occupy the same area;
            // the upload chart is drawn second and lies on top of the download chart.
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                val (downloadChart, uploadChart) = createRefs()

                // The download curve is white and the upload curve below is yellow, which tells
                // them apart where they overlap.
                LineChartView(
                    data = downloadData,
                    modifier = Modifier
                        .fillMaxSize()
                        .constrainAs(downloadChart) {
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        },
                    color = android.graphics.Color.parseColor("#FFFFFF")
                )

                LineChartView(
                    data = uploadData,
                    modifier = Modifier
                        .fillMaxSize()
                        .constrainAs(uploadChart) {
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        },
                    color = android.graphics.Color.parseColor("#F3DF24")
                )
            }
        }


        // The top and bottom of this 60dp card are both linked to the guideline, so it is centred
        // on it, 30dp above and 30dp below, and overlaps the band's lower edge.
        ResultSpeedCard(
            Modifier.constrainAs(downCard) {
                start.linkTo(parent.start, 60.dp)
                top.linkTo(centerGuide)
                end.linkTo(parent.end, 60.dp)
                bottom.linkTo(centerGuide)
                width = Dimension.matchParent
                height = Dimension.value(60.dp)
            },
            R.drawable.download_ic,
            stringResource(R.string.download),
            "${viewModel.lastDownloadSpeed.value} Mbps",
            cardBg,
            txtColor
        )

        // Each of the next cards is chained 15dp below the previous one with the same 60dp side
        // margins and height, so the four form an even column.
        ResultSpeedCard(
            Modifier.constrainAs(upCard) {
                start.linkTo(parent.start, 60.dp)
                top.linkTo(downCard.bottom, 15.dp)
                end.linkTo(parent.end, 60.dp)
                width = Dimension.matchParent
                height = Dimension.value(60.dp)
            },
            R.drawable.upload_ic,
            stringResource(R.string.upload),
            "${viewModel.lastUploadSpeed.value} Mbps",
            cardBg,
            txtColor
        )

        ResultSpeedCard(
            Modifier.constrainAs(pingCard) {
                start.linkTo(parent.start, 60.dp)
                top.linkTo(upCard.bottom, 15.dp)
                end.linkTo(parent.end, 60.dp)
                width = Dimension.matchParent
                height = Dimension.value(60.dp)
            },
            R.drawable.ping_ic,
            stringResource(R.string.ping),
            "${viewModel.mPing.value} ms",
            cardBg,
            txtColor
        )

        ResultSpeedCard(
            Modifier.constrainAs(jitterCard) {
                start.linkTo(parent.start, 60.dp)
                top.linkTo(pingCard.bottom, 15.dp)
                end.linkTo(parent.end, 60.dp)
                width = Dimension.matchParent
                height = Dimension.value(60.dp)
            },
            R.drawable.jitter_ic,
            stringResource(R.string.jitter),
            "${viewModel.mJitter.value} ms",
            cardBg,
            txtColor
        )

        // The retest pill is centred 20dp below the jitter card at 200x45dp; a 23dp corner radius
        // on a 45dp height rounds the ends almost completely.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .constrainAs(retestLay) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(jitterCard.bottom, 20.dp)
                    width = Dimension.value(200.dp)
                    height = Dimension.value(45.dp)
                }
                .background(
                    Brush.linearGradient(listOf(PinkColor, SkyColor)),
                    RoundedCornerShape(23.dp)
                )
                .clickable {
                    // A new test starts, and the start event is logged, only when the provider,
                    // URL and server are all known; without them the state below is still reset.
                    if (viewModel.mProvider != null && viewModel.mUrl != null && viewModel.mSTServer != null) {
                        viewModel.startTest()
                        activity.firebaseEvents.setEvent("SpeedTestStart")
                    }
                    // The reset runs after startTest() in the same click, for both branches: it
                    // empties the chart histories and nulls the last speeds.
                    viewModel.downloadEntryList.clear()
                    viewModel.uploadEntryList.clear()
                    viewModel.lastUploadSpeed.value = null
                    viewModel.lastDownloadSpeed.value = null
                    // The live speeds go back to 0.0 rather than null, unlike the last-result
                    // values above.
                    viewModel.currentDownloadSpeed.value = 0.0
                    viewModel.currentUploadSpeed.value = 0.0
                    // Setting result mode to false also makes the ad condition passed to
                    // rememberSpeedTestNativeAdState false on the next composition.
                    viewModel.speedTestResultMode.value = false
                }
        ) {
            Text(
                text = stringResource(R.string.retest),
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.poppins_medium))
            )
        }

        // The banner is composed only when the remembered ad state is non-null; it is pinned to
        // the parent bottom with 4dp padding and gets the same dark-mode flag as the rest of the
        // screen.
        if (nativeState != null) {
            NativeAdBanner(
                modifier = Modifier
                    .constrainAs(nativeAdLayout) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                ad = nativeState,
                darkMode = activity.sharedPreferences.isDarkModeEnabled(),
                context = activity
            )
        }
    }
}
