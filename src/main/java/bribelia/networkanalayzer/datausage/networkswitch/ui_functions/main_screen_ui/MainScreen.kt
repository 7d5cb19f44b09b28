/*
 * Draws the app's home screen in Jetpack Compose and turns each tap into an action bound to the
 * hosting MainActivity. MainScreen places a gradient header, a vertically centered content column
 * and an optional bottom banner inside one ConstraintLayout, choosing colors from the activity's
 * dark-mode preference. The column stacks an LTE settings card, a native ad when its state is
 * non-null, a two-column grid of tool cards and a help card, all drawn with MainItemCard and
 * FeatureCard. Private helpers build the click handlers and the banner listener. One remembered
 * Boolean state decides whether the banner slot exists and where the column ends.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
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
import bribelia.networkanalayzer.datausage.networkswitch.activities.HowToUseActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.greyCardColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.pinkColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.skyColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.whiteBgColor
import bribelia.networkanalayzer.datausage.networkswitch.ads.BannerAds
import bribelia.networkanalayzer.datausage.networkswitch.ads.MyTimedInterstitialAd
import bribelia.networkanalayzer.datausage.networkswitch.ads.NativeAdMedium
import bribelia.networkanalayzer.datausage.networkswitch.ads.rememberHomeNativeAdState
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.models.HomeItemModel

@Composable
fun MainScreen(
) {
    // The screen must be hosted by MainActivity: the context is cast directly, so any other host
    // throws ClassCastException. The activity's sharedPreferences and every click action depend on
    // this reference.
    val activity= LocalContext.current as MainActivity
    // The result is nullable. The content column checks it for null on every composition, so the
    // native ad slot and its spacer appear only once it is non-null.
    val homeNativeAd = rememberHomeNativeAdState(activity, AdsConstant.homeNative, 0L)
    // Because of remember, this is seeded from AdsConstant.mainBanner only on first composition.
    // After that, only writes through this MutableState change it, and the same object is handed
    // to bannerAdListener. Each change recomposes both the banner box and the column's bottom
    // constraint.
    val showBanner = remember { mutableStateOf(AdsConstant.mainBanner) }
    // Each color comes from its own preference read. With dark mode on, the background is
    // blackLightColor, text is white and cards are greyCardColor. With it off, they are
    // whiteBgColor, blackLightColor text and white cards.
    val bgColor =
        if (activity.sharedPreferences.isDarkModeEnabled()) blackLightColor else whiteBgColor
    val textColor = if (activity.sharedPreferences.isDarkModeEnabled()) Color.White else blackLightColor
    val cardColor =
        if (activity.sharedPreferences.isDarkModeEnabled()) greyCardColor else Color.White

    // Order matters: the grid passes only the position to onFeatureCardClick, so index 0 is speed
    // test, 1 data usage, 2 signal strength and 3 SIM info. Reordering these entries changes which
    // index each card sends to ShowAdForTool.
    val list = listOf(
        HomeItemModel(R.drawable.speed_test_ic, stringResource(R.string.speed_test)),
        HomeItemModel(R.drawable.data_usage_ic, stringResource(R.string.data_usage)),
        HomeItemModel(R.drawable.signal_strength_ic, stringResource(R.string.signal_strength)),
        HomeItemModel(R.drawable.sim_card_ic, stringResource(R.string.sim_info))
    )

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
    ) {
        // Create references for IDs
        val (lte, fourIcon, gIcon, column, darkModeIcon, settingIcon, gradientBox, bannerAd) = createRefs()
        // A horizontal line at 35% of the layout height. The gradient header's bounds come from it
        // through ConstrainAboveGuideline, so changing the fraction resizes the gradient without
        // moving the icons, which are tied to parent.top.
        val guideline = createGuidelineFromTop(0.35f)

        // The box has no content, so its size comes entirely from its constraints, and the 300dp
        // bottom-end radius curves its lower-right corner. It is declared first, so the header
        // icons and text draw over it.
        Box(
            modifier = Modifier
                .constrainAs(gradientBox, ConstrainAboveGuideline(guideline))
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(pinkColor, skyColor)
                    ), shape = RoundedCornerShape(bottomEnd = 300.dp)
                )
        )

        // 4G Icon on the left
        Icon(
            painter = painterResource(id = R.drawable.four_ic),
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier
                .size(32.dp)
                .constrainAs(fourIcon) {
                    // This icon anchors the header: the G icon and LTE text chain from it, and
                    // both action icons align with the LTE text's top. Moving it therefore shifts
                    // the whole row vertically and the left group horizontally.
                    top.linkTo(parent.top, margin = 12.dp)
                    start.linkTo(parent.start, margin = 12.dp)
                }
        )

// G Icon to the right of the 4G icon
        Icon(
            painter = painterResource(id = R.drawable.g_ic),
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier
                .size(36.dp)
                .constrainAs(gIcon) {
                    // The top edge is shared with the 32dp 4G icon rather than centered, so the
                    // 36dp G icon extends 4dp lower.
                    top.linkTo(fourIcon.top)
                    start.linkTo(fourIcon.end, margin = 8.dp)
                }
        )

// LTE Text to the right of the G icon
        Text(
            text = stringResource(R.string.lte_setting),
            modifier = Modifier.constrainAs(lte) {
                top.linkTo(gIcon.top)
                start.linkTo(gIcon.end, margin = 8.dp)
            },
            fontFamily = FontFamily(
                Font(R.font.lato_medium)
            ),
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        )


// Settings Icon on the right, end constrained to parent
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(settingIcon) {
                    // Aligned to the LTE text's top edge. clickable comes after size, so the touch
                    // target is the 28dp icon itself, and MainScreenShowAdAction is passed
                    // directly as the onClick function.
                    top.linkTo(lte.top)
                    end.linkTo(parent.end, margin = 8.dp)
                }
                .clickable(onClick = onSettingsClick(activity))
        )


        // Dark Mode Icon next to the Settings Icon, aligned with the LTE text
        Icon(
            painter = if (activity.sharedPreferences.isDarkModeEnabled())
                painterResource(id = R.drawable.light_mode_ic) else
                painterResource(id = R.drawable.dark_mode_ic),
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(darkModeIcon) {
                    // Chained to the settings icon's start, so it always sits 8dp to its left. The
                    // painter shows light_mode_ic while dark mode is on and dark_mode_ic
                    // otherwise.
                    end.linkTo(settingIcon.start, margin = 8.dp)
                    top.linkTo(lte.top)
                }
                .clickable(onClick = onThemeClick(activity))
        )

       // Content column between the header and the banner
        Column(
            modifier = Modifier
                .constrainAs(column) {
                    top.linkTo(lte.bottom, margin = 15.dp)
                    // The banner box exists only while showBanner is true, so the bottom link
                    // falls back to parent.bottom when it is absent. With fillToConstraints, the
                    // column fills exactly the space from 15dp below the LTE text to the banner or
                    // screen bottom, and Arrangement.Center centers the cards in it.
                    bottom.linkTo(if (showBanner.value) bannerAd.top else parent.bottom)
                    height = Dimension.fillToConstraints
                },

            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // The cards get 30dp side padding, while the native ad below uses only 4dp, so the ad
            // spans nearly the full width.
            Box(modifier = Modifier.padding(horizontal = 30.dp)) {
                // Option Card for LTE Settings
                MainItemCard(
                    bgColor = cardColor,
                    textColor = textColor,
                    icon = R.drawable.lte_settings_ic,
                    title = stringResource(R.string.lte_settings),
                    onClick = onLteSettingsClick(activity)
                )
            }

            if (homeNativeAd != null) {
                NativeAdMedium(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    ad = homeNativeAd,
                    darkMode = activity.sharedPreferences.isDarkModeEnabled(),
                    context = activity

                )
                // This spacer is inside the null check, so the 5dp gap exists only when the ad is
                // shown.
                Spacer(modifier = Modifier.size(5.dp))
            }

            Box(modifier = Modifier.padding(horizontal = 30.dp)) {

                // Fixed(2) with the four entries of list yields two rows of two. Each FeatureCard
                // fills half the width left after the 30dp padding.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .fillMaxWidth()
                ) {

                    // Feature cards for each home item
                    items(list.size) { index ->
                        FeatureCard(
                            bgColor = cardColor,
                            textColor = textColor,
                            icon = list[index].icon,
                            title = list[index].text,
                            onClick = onFeatureCardClick(index, activity)
                        )
                    }

                }
            }

            // Separates the grid from the help card, and unlike the native ad spacer it is always
            // present.
            Spacer(modifier = Modifier.size(5.dp))


            // Option Card for How To Use
            Box(modifier = Modifier.padding(horizontal = 30.dp)) {
                MainItemCard(
                    bgColor = cardColor,
                    textColor = textColor,
                    icon = R.drawable.help_ic,
                    title = stringResource(R.string.how_to_use),
                    onClick = onHowToUseClick(activity)
                )
            }


        }
        // This box is composed only while the flag is true; otherwise the bannerAd reference stays
        // unconstrained and unused. Linked to both parent edges, the box sits centered at the
        // bottom of the layout.
        if (showBanner.value) {
            Box(modifier = Modifier.constrainAs(bannerAd) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }) {
               // The listener wraps the same showBanner state that controls this box and the
               // column's bottom link.
               BannerAds(modifier = Modifier,activity,bannerAdListener(showBanner))
            }
        }
    }
}

// Click handlers, with bodies in the action classes; every screen opens after the timed interstitial.
private fun onSettingsClick(activity: MainActivity) = MainScreenShowAdAction(activity)
/**
 * The action classes are returned here as click handlers, so each must be usable as a () -> Unit
 * onClick value.
 */
private fun onThemeClick(activity: MainActivity) = MainScreenToggleDarkModeAction(activity)
private fun onLteSettingsClick(activity: MainActivity) = ShowAdForLteSettings(activity)
/**
 * The index is the grid position in list, from speed test at 0 to SIM info at 3.
 */
private fun onFeatureCardClick(index: Int, activity: MainActivity) = ShowAdForTool(activity, index)
/**
 * Opening HowToUseActivity is the callback handed to MyTimedInterstitialAd.show, so the screen
 * opens only when show invokes it.
 */
private fun onHowToUseClick(activity: MainActivity): () -> Unit = {
    MyTimedInterstitialAd.show(activity) { activity.startActivity(Intent(activity, HowToUseActivity::class.java)) }
}
/**
 * Ties the banner's listener to the screen's showBanner state.
 */
private fun bannerAdListener(showBanner: MutableState<Boolean>) = BannerAdListener(showBanner)

/**
 * A full-width row card: icon then title.
 */
@Composable
fun MainItemCard(bgColor: Color, textColor: Color, icon: Int, title: String, onClick: () -> Unit) {
    // padding comes before clickable in the chain, so the 5dp vertical margins lie outside the
    // touch area and taps there do nothing.
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = bgColor)
    ) {
        Row(modifier = Modifier.padding(15.dp), verticalAlignment = Alignment.CenterVertically) {
            // Image is used rather than Icon, so the drawable keeps its own colors with no tint;
            // icon must be a drawable resource id.
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(40.dp))
            Spacer(modifier = Modifier.size(15.dp))
            Text(text = title, color = textColor, fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.lato_medium)))
        }
    }
}

/**
 * A grid cell card: icon above title.
 */
@Composable
fun FeatureCard(bgColor: Color, textColor: Color, icon: Int, title: String, onClick: () -> Unit) {
    // The modifier order matches MainItemCard: the 5dp padding on every side surrounds the
    // clickable area. This spaces neighboring grid cells without making the gaps tappable.
    Card(
        modifier = Modifier.fillMaxWidth().padding(5.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = bgColor)
    ) {
        // Centers the 50dp icon and the title within the cell. The title has no line limit, so a
        // long string wraps and makes this cell taller.
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(50.dp))
            Spacer(modifier = Modifier.size(10.dp))
            Text(text = title, color = textColor, fontSize = 15.sp, fontFamily = FontFamily(Font(R.font.lato_medium)))
        }
    }
}
