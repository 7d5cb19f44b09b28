/*
 * Draws the onboarding welcome screen in Jetpack Compose and connects its two buttons to
 * onboarding actions. BoardingMainScreen reads the hosting OnBoardingActivity from the composition
 * and asks for a native ad. It then lays out a texture image, an animation, a feature list, a skip
 * pill and a continue button in a ConstraintLayout, whose bottom edge depends on whether the ad
 * arrived. Dark mode is read from the activity's shared preferences and becomes a background and a
 * text colour, and the text colour is passed down to the page content. Clicks go through skipClick
 * and continueClick, which build action objects around the activity and the remembered page
 * counter.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.boarding_screen_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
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
import com.google.android.gms.ads.nativead.NativeAd
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.OnBoardingActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.greyTextColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.pinkColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.purpleLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.skyColor
import bribelia.networkanalayzer.datausage.networkswitch.ads.NativeAdMedium
import bribelia.networkanalayzer.datausage.networkswitch.ads.rememberSecondBoardingNativeAdState
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.AnimationView

/**
 * Composes the full-screen onboarding page and recomposes when the ad state or the page counter
 * changes.
 */
@Composable
fun BoardingMainScreen() {
    // The cast throws ClassCastException if this composable is shown from any other context. The
    // activity is needed for its shared preferences, the ad request and both click actions.
    val activity = LocalContext.current as OnBoardingActivity

    // second boarding ad
    val ad: NativeAd? = rememberSecondBoardingNativeAdState(activity, AdsConstant.secondBoardingNative)
    // Page counter starting at 1, passed to continueClick so every click works on the same state
    // object. remember keeps it across recompositions but not across a configuration change, since
    // it is not saveable.
    val stateScreen = remember { mutableIntStateOf(1) }

    // Both modes use the same two colours, swapped: dark mode gives a blackLightColor background
    // with white text, and light mode gives a white background with blackLightColor text.
    val bgColor = if (activity.sharedPreferences.isDarkModeEnabled())
        blackLightColor else Color.White
    val textColor = if (activity.sharedPreferences.isDarkModeEnabled())
        Color.White else blackLightColor

    // Every child below is placed through constraint refs, so renaming or removing a ref means
    // updating every linkTo that names it.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
    ) {
        // nativeAd is created even when no ad loads, and it is then never attached to a
        // composable, which is why continueTv only links to it when ad is non-null.
        val (bg, ic, stateView, skipTv, continueTv, nativeAd) = createRefs()

        // The texture banner takes 85% of the width and 22% of the height, and is pinned to the
        // top and centred by linking both start and end.
        Image(
            modifier = Modifier
                .fillMaxWidth(.85f)
                .fillMaxHeight(.22f)
                .constrainAs(bg) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            painter = painterResource(id = R.drawable.bg_texture),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )

        // The animation uses the same size fractions as the banner and links to all four of its
        // edges, so it sits exactly over it; changing one size without the other would put it
        // off-centre.
        AnimationView(
            modifier = Modifier
                .fillMaxWidth(.85f)
                .fillMaxHeight(.22f)
                .constrainAs(ic) {
                    top.linkTo(bg.top)
                    bottom.linkTo(bg.bottom)
                    start.linkTo(bg.start)
                    end.linkTo(bg.end)
                },
            R.raw.welcome
        )

        // The page area is constrained between the banner's bottom and the continue button's top
        // and centred in that gap. It always shows BoardingScreen1 with the text colour chosen
        // above.
        Box(
            modifier = Modifier.constrainAs(stateView) {
                top.linkTo(bg.bottom)
                bottom.linkTo(continueTv.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            contentAlignment = Alignment.Center
        ){
            BoardingScreen1(textColor)
        }

        // Skip pill, 30 dp tall: its bottom and end link to the continue button, so it sits on the
        // button's top-right corner and moves up with it when the ad appears.
        Row(
            modifier = Modifier
                .height(30.dp)
                .constrainAs(skipTv) {
                    bottom.linkTo(continueTv.top)
                    end.linkTo(continueTv.end)
                }
                .clickable { skipClick(activity) }
                .background(
                    Brush.linearGradient(
                        listOf(
                            purpleLightColor,
                            Color.Black
                        )
                    ),
                    RoundedCornerShape(15.dp)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Fixed 15 dp padding on each side of the label gives the pill its width, since the
            // row itself has no width set.
            Spacer(modifier = Modifier.size(15.dp))

            Text(
                text = stringResource(R.string.skip),
                fontSize = 16.sp,
                color = Color.White,
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
            )

            Spacer(modifier = Modifier.size(15.dp))
        }

        // Continue button: a fixed 200 by 50 dp bar centred horizontally, with only its top-start
        // corner rounded.
        Row(
            modifier = Modifier
                .height(50.dp)
                .width(200.dp)
                .background(
                    Brush.linearGradient(
                        listOf(
                            pinkColor,
                            skyColor
                        )
                    ),
                    RoundedCornerShape(topStart = 25.dp)
                )
                .constrainAs(continueTv) {
                    // sit above the ad when one is loaded
                    if (ad != null) {
                        // With an ad, the button's bottom meets the ad's top. For example, an ad
                        // 150 dp tall puts the button's bottom 150 dp above the screen bottom, so
                        // the skip pill's bottom sits at 200 dp.
                        bottom.linkTo(nativeAd.top)
                    } else {
                        // Without an ad, the button rests on the screen bottom, and the page area
                        // above it gains the freed height.
                        bottom.linkTo(parent.bottom)
                    }
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .clickable { continueClick(stateScreen, activity) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The label, the 10 dp gap and the arrow icon are centred as one group inside the 200
            // dp bar.
            Text(
                text = stringResource(R.string._continue),
                color = Color.White,
                fontSize = 18.sp,
            )

            Spacer(modifier = Modifier.size(10.dp))

            // With a null content description, the arrow is decorative, so accessibility services
            // read only the Continue label.
            Icon(
                painter = painterResource(id = R.drawable.next_filled_ic),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
        }

        // The ad block is composed only when loading produced a non-null ad; the continue button
        // stacks on it.
        ad?.let {
            // Takes the same dark-mode flag as the colours above, so the ad follows the page's
            // palette; the activity is passed as its context.
            NativeAdMedium(
                modifier = Modifier.constrainAs(nativeAd) {
                    // Pinned to the screen bottom and centred; the continue button's link to this
                    // block's top is what stacks the button on it.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                ad = it,
                darkMode = activity.sharedPreferences.isDarkModeEnabled(),
                context = activity
            )
        }
    }
}

/**
 * Welcome page: a title, a centred subtitle and five bulleted feature lines. Only the subtitle
 * follows dark mode; the title stays skyColor and the feature labels stay greyTextColor in both
 * modes.
 */
@Composable
fun BoardingScreen1(textColor: Color) {
    // Content starts at the top instead of being centred, with 20 dp padding on each side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Text(
            text = stringResource(R.string.welcome_onboard),
            fontFamily = FontFamily(Font(R.font.roboto_regular)),
            style = TextStyle(
                color = skyColor,
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
            )
        )

        Spacer(modifier = Modifier.size(20.dp))

        Text(
            text = stringResource(R.string.enjoy_the_features_of),
            fontFamily = FontFamily(Font(R.font.roboto_regular)),
            style = TextStyle(
                textAlign = TextAlign.Center,
                color = textColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
        )

        Spacer(modifier = Modifier.size(20.dp))

        // Each feature row is a 40 dp indent, a 10 dp dot, a 10 dp gap and the label. The five
        // rows differ only in their string resource, so any layout change has to be repeated in
        // all of them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ){
            Spacer(modifier = Modifier.width(40.dp))

            // An 8 dp corner radius on a 10 dp box is capped at half the side, so the dot renders
            // as a circle.
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(skyColor, RoundedCornerShape(8.dp))
            )

            Spacer(modifier = Modifier.size(10.dp))

            // maxLines = 1 with the default overflow clips a long translation at the row edge
            // instead of wrapping it.
            Text(
                text = stringResource(R.string._4g_lte_network_settings),
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                style = TextStyle(
                    color = greyTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                ),
                maxLines = 1
            )
        }

        Spacer(modifier = Modifier.size(10.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ){
            Spacer(modifier = Modifier.width(40.dp))

            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(skyColor, RoundedCornerShape(8.dp))
            )

            Spacer(modifier = Modifier.size(10.dp))

            Text(
                text = stringResource(R.string.sim_information),
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                style = TextStyle(
                    color = greyTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                ),
                maxLines = 1
            )
        }

        Spacer(modifier = Modifier.size(10.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ){
            Spacer(modifier = Modifier.width(40.dp))

            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(skyColor, RoundedCornerShape(8.dp))
            )

            Spacer(modifier = Modifier.size(10.dp))

            Text(
                text = stringResource(R.string.connection_speed_test),
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                style = TextStyle(
                    color = greyTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                ),
                maxLines = 1
            )
        }

        Spacer(modifier = Modifier.size(10.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ){
            Spacer(modifier = Modifier.width(40.dp))

            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(skyColor, RoundedCornerShape(8.dp))
            )

            Spacer(modifier = Modifier.size(10.dp))

            Text(
                text = stringResource(R.string._30_day_data_usage),
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                style = TextStyle(
                    color = greyTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                ),
                maxLines = 1
            )
        }

        Spacer(modifier = Modifier.size(10.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ){
            Spacer(modifier = Modifier.width(40.dp))

            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(skyColor, RoundedCornerShape(8.dp))
            )

            Spacer(modifier = Modifier.size(10.dp))

            Text(
                text = stringResource(R.string.signal_strength_meter),
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                style = TextStyle(
                    color = greyTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                ),
                maxLines = 1
            )
        }
    }
}

/**
 * Second page layout: a title and a centred description, both in the passed text colour. Unlike
 * BoardingScreen1, the content is centred vertically.
 */
@Composable
fun BoardingScreen2(textColor: Color) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.instant_updates),
            fontFamily = FontFamily(Font(R.font.roboto_regular)),
            style = TextStyle(
                color = textColor,
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
            )
        )

        Spacer(modifier = Modifier.size(15.dp))

        Text(
            text = stringResource(R.string.we_will_instantly_update_data_usage),
            fontFamily = FontFamily(Font(R.font.roboto_regular)),
            style = TextStyle(
                color = textColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        )
    }
}

/** Skip and Continue both leave onboarding for How to use (choice 1). */
private fun skipClick(activity: OnBoardingActivity) = BoardingSkipAction(activity).invoke()

/**
 * A new BoardingNextAction is built on every click and given the remembered MutableIntState. Any
 * change it makes to the counter therefore lands in the same state object the screen keeps across
 * recompositions.
 */
private fun continueClick(stateScreen: MutableIntState, activity: OnBoardingActivity) =
    BoardingNextAction(stateScreen, activity).invoke()
