/*
 * Builds the data usage screen in Jetpack Compose. It shows a back arrow and a title, an optional
 * native ad, a date/mobile/wifi heading row, a scrolling list of per-date usage rows and an
 * optional bottom banner. DataUsageContentScreen reads the host activity's dark-mode preference to
 * pick colors, and asks the view model to load usage once. It then lays out everything in one
 * ConstraintLayout whose vertical links switch with whether the native ad and the banner are
 * present. DataUsageHeading and DataUsageCarding place their three texts with the same start and
 * end links, so each row lines up under the heading.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.DataUsageActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.skyColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.whiteBgColor
import bribelia.networkanalayzer.datausage.networkswitch.ads.BannerAds
import bribelia.networkanalayzer.datausage.networkswitch.ads.NativeAdMedium
import bribelia.networkanalayzer.datausage.networkswitch.ads.rememberNativeAdState
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.network_utils.UsagesData
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.DataUsageViewModel

@SuppressLint("SuspiciousIndentation")
@Composable
fun DataUsageContentScreen(viewModel: DataUsageViewModel) {
    // The cast ties this composable to DataUsageActivity as its host. Any other host throws
    // ClassCastException here. The activity is also used for its preferences, for finish() and for
    // the ad calls.
    val context= LocalContext.current as DataUsageActivity
    // Both colors come from the same dark-mode preference. textColor is passed down to the heading
    // and to every row, so they match the background chosen here.
    val backgroundColor= if (context.sharedPreferences.isDarkModeEnabled()) blackLightColor else whiteBgColor
    val textColor= if (context.sharedPreferences.isDarkModeEnabled()) Color.White else Color.Black
    // A null nativeAd means no native ad is drawn, and the heading anchors to the title instead of
    // the ad.
    val nativeAd = rememberNativeAdState(context, AdsConstant.dataUsageNative, 0L)
    // remember keeps this flag across recompositions. It starts from AdsConstant.dataUsageBanner,
    // so if that is false the banner is never composed on this screen.
    val dataUsageBanner = remember {
        mutableStateOf(AdsConstant.dataUsageBanner)
    }
    // The key is a constant, so getUsageData runs once when this composable enters composition,
    // not on each recomposition. It runs again only if the screen leaves and re-enters
    // composition.
    LaunchedEffect(true) {
        viewModel.getUsageData(context)
    }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // nativeAdLayout and bannerLayout are only constrained when their content is composed.
        // Links to them below are made only under the same null or flag checks.
        val (btBack, title, headings, usageList, nativeAdLayout, bannerLayout) = createRefs()

        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(btBack) {
                    // The arrow sits between the parent's start and the title's start. Its top
                    // goes to the parent top plus 12dp and its bottom to the title's bottom, which
                    // centers it vertically against the title line.
                    start.linkTo(parent.start, 12.dp)
                    end.linkTo(title.start, 16.dp)
                    top.linkTo(parent.top, 12.dp)
                    bottom.linkTo(title.bottom)
                }
                .clickable(onClick = {
                    context.finish()
                }),
            tint = skyColor
        )

        Text(
            text = stringResource(id = R.string.data_usage),
            modifier = Modifier
                .constrainAs(title) {
                    // Linking both start and end to the parent centers the title horizontally,
                    // with 12dp kept clear on each side.
                    start.linkTo(parent.start, 12.dp)
                    end.linkTo(parent.end, 12.dp)
                    top.linkTo(parent.top, 12.dp)

                },
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                color = textColor
            ),
            fontFamily = FontFamily(Font(R.font.roboto_regular))
        )
        // The same null check is repeated inside the heading's constraints. The two must agree, or
        // the heading would link to an ad layout that was never placed.
        if (nativeAd!=null){
            NativeAdMedium(
                modifier = Modifier
                    .constrainAs(nativeAdLayout) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The ad hangs 5dp below the title and spans the full width, minus 4dp
                        // padding on each side.
                        top.linkTo(title.bottom, 5.dp)
                    }
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                nativeAd,
                darkMode = context.sharedPreferences.isDarkModeEnabled(),
                context = context
            )
            Spacer(modifier = Modifier.size(10.dp))
        }

        DataUsageHeading(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .constrainAs(headings) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Without a native ad, the heading attaches directly under the title, so no
                    // gap is left where the ad would be.
                    if (nativeAd != null) {
                        top.linkTo(nativeAdLayout.bottom)
                    } else {
                        top.linkTo(title.bottom)
                    }
                },
            textColor
        )

        LazyColumn(
            modifier = Modifier.constrainAs(usageList) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Leave room for the banner while it is shown
                if (dataUsageBanner.value) {
                    bottom.linkTo(bannerLayout.top)
                } else {
                    bottom.linkTo(parent.bottom)
                }
                top.linkTo(headings.bottom)
            }
        ) {
            // distinctBy keeps the first entry for each date in list order and drops later ones.
            // For example, entries dated A, B, A show as two rows, A (the first one) and B.
            items(viewModel.dataUsageList.distinctBy { it.date }) {
                DataUsageCarding(it,textColor)
            }
        }
        if(dataUsageBanner.value){
            // The banner box is pinned to the bottom and spans the width. The list's bottom link
            // above points at its top while the flag is true.
            Box(modifier = Modifier.constrainAs(bannerLayout) {
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            }, contentAlignment = Alignment.TopStart  ){
                BannerAds(Modifier, context, object : AdListener() {

                    // Clearing the flag recomposes the screen. The banner box is dropped, and the
                    // list's bottom relinks to the parent's bottom, so no empty strip is left.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        dataUsageBanner.value=false
                    }
                })
            }
        }

    }
}

@SuppressLint("SuspiciousIndentation")
@Composable
fun DataUsageHeading(modifier: Modifier, textColor: Color) {
    // The caller's modifier supplies the 50dp height and full width. The three texts are centered
    // vertically in that row.
    ConstraintLayout(modifier = modifier) {
        val (date, mobile, wifi) = createRefs()
        Text(
            text = stringResource(id = R.string.date),
            modifier = Modifier
                .constrainAs(date) {
                    start.linkTo(parent.start, 12.dp)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    horizontalBias = 0.05f
                },
            style = TextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 18.sp,
                color = skyColor
            ),
            fontFamily = FontFamily(Font(R.font.poppins_bold))
        )
        Text(
            text = stringResource(id = R.string.mobile),
            modifier = Modifier
                .constrainAs(mobile) {
                    // Mobile floats in the free space between the date's end plus 8dp and wifi's
                    // start minus 16dp. Its bias of 0.3 places it 30% of the way into that space.
                    start.linkTo(date.end, 8.dp)
                    end.linkTo(wifi.start, 16.dp)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    horizontalBias = 0.3f
                },
            style = TextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 18.sp,
                color = skyColor
            ),
            fontFamily = FontFamily(Font(R.font.poppins_bold))
        )
        Text(
            text = stringResource(id = R.string.wifi),
            modifier = Modifier
                .constrainAs(wifi) {
                    // Wifi is pinned only to the right edge with a 16dp margin, so its position
                    // does not depend on the other two labels.
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    horizontalBias = 0.3f
                },
            style = TextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 18.sp,
                color = skyColor
            ),
            fontFamily = FontFamily(Font(R.font.poppins_bold))
        )
    }
}

@SuppressLint("SuspiciousIndentation")
@Composable
fun DataUsageCarding(model: UsagesData, textColor: Color) {
    // Each row has a fixed 40dp height. A date or value that wraps to a second line is clipped
    // rather than making the row taller.
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
    ) {
        val (date, mobile, wifi) = createRefs()
        // Text merges its fontFamily parameter over the style, so roboto_regular is drawn here
        // rather than the style's poppins_medium. The same holds for the other two texts in this
        // row.
        Text(
            text = model.date,
            modifier = Modifier
                .constrainAs(date) {
                    start.linkTo(parent.start, 12.dp)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    horizontalBias = .2f
                },
            style = TextStyle(
                fontSize = 16.sp,
                color = textColor,
                fontFamily = FontFamily(Font(R.font.poppins_medium))
            ),
            fontFamily = FontFamily(Font(R.font.roboto_regular))

        )
        Text(
            text = model.mobile,
            modifier = Modifier
                .constrainAs(mobile) {
                    // These links must stay in step with the mobile links in DataUsageHeading, or
                    // the values drift out from under their headings.
                    start.linkTo(date.end,8.dp)
                    end.linkTo(wifi.start,16.dp)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    // The bias places the value within the free space between the two links. If
                    // that space is 100dp wide, the text starts 25dp into it.
                    horizontalBias = 0.25f
                },
            style = TextStyle(
                fontSize = 16.sp,
                color = textColor,
                fontFamily = FontFamily(Font(R.font.poppins_medium))
            ),
            fontFamily = FontFamily(Font(R.font.roboto_regular))

        )
        Text(
            text = model.wifi,
            modifier = Modifier
                .constrainAs(wifi) {
                    // As in the heading, wifi keeps a 16dp right margin. This keeps each value
                    // under the wifi heading whatever the widths of the date and mobile texts.
                    end.linkTo(parent.end,16.dp)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    horizontalBias=0.2f
                },
            style = TextStyle(
                fontSize = 16.sp,
                color = textColor,
                fontFamily = FontFamily(Font(R.font.poppins_medium))
            ),
            fontFamily = FontFamily(Font(R.font.roboto_regular))

        )
    }
}
