/*
 * Builds the Compose settings screen. It shows a back arrow and a centered title, then an optional
 * medium native ad, then a scrolling list of card rows from MyConstants.drawerItems, and an
 * optional banner at the bottom. SettingContentScreen reads the dark-mode flag from the hosting
 * SettingsActivity's preferences and passes the derived background and text colors to every
 * SettingsItem. A tapped row reports its index upward through itemClicked. The list's top and
 * bottom anchors depend on whether the native ad state is non-null and whether the banner flag is
 * still true.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.settings_activity_screens

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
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

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.SettingsActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.ads.BannerAds
import bribelia.networkanalayzer.datausage.networkswitch.ads.NativeAdMedium
import bribelia.networkanalayzer.datausage.networkswitch.ads.rememberNativeAdState
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.models.DrawerModel

@SuppressLint("UnrememberedMutableState")
@Composable
fun SettingContentScreen(itemClicked: (position: Int) -> Unit) {
    val context = LocalContext.current

    // The screen must be hosted by a SettingsActivity. With any other context this cast throws
    // ClassCastException.
    val activity = context as SettingsActivity
    val darkMode = activity.sharedPreferences.isDarkModeEnabled()

    // The two colors are always swapped: dark background with white text, or white background with
    // blackLightColor text.
    val bgColor = if (darkMode) blackLightColor else Color.White
    val textColor = if (darkMode) Color.White else blackLightColor

    // This flag starts from AdsConstant.settingsBanner and is remembered across recompositions.
    // Once the banner listener sets it to false, it stays false for as long as this screen stays
    // in composition.
    val showBanner = remember { mutableStateOf(AdsConstant.settingsBanner) }
    // The returned state is nullable. Null means no ad is drawn and nothing is placed under the
    // adView reference.
    val nativeAd = rememberNativeAdState(
        activity,
        AdsConstant.settingsNative,
        0L
    )
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor),

        ) {
        // The adView and banner references only get bound when their composables are emitted. The
        // list links to them only in the matching branches.
        val (icon, title, list, adView, banner) = createRefs()

        Icon(
            Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(icon) {
                    // Linking both the top and the bottom to the title centers the 28dp arrow
                    // vertically on the title text.
                    start.linkTo(parent.start, margin = 20.dp)
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                }
                .clickable { activity.finish() },
            tint = textColor)

        Text(
            text = stringResource(id = R.string.settings),
            modifier = Modifier
                .constrainAs(ref = title) {
                    // Linking both start and end to the parent centers the title horizontally.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top, margin = 25.dp)
                },
            fontFamily = FontFamily(
                Font(R.font.roboto_regular),
            ),
            style = TextStyle(
                color = textColor,
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
            )
        )

        nativeAd?.let {
            NativeAdMedium(
                modifier = Modifier
                    .constrainAs(ref = adView) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(title.bottom, margin = 10.dp)
                    }
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                ad = it, darkMode = activity.sharedPreferences.isDarkModeEnabled(),
                context = activity,
            )
            Spacer(modifier = Modifier.size(10.dp))
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .constrainAs(list) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The list sits below the native ad when one is loaded, otherwise below the title
                    if (nativeAd == null) {
                        top.linkTo(title.bottom, margin = 25.dp)
                    } else {
                        top.linkTo(adView.bottom, margin = 15.dp)
                    }
                    // With the banner shown, the list ends 5dp above it. Otherwise it runs to the
                    // parent's bottom edge.
                    if (showBanner.value) {
                        bottom.linkTo(banner.top, margin = 5.dp)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }
                    width = Dimension.matchParent
                    // With fillToConstraints, the list's height is exactly the gap between its top
                    // anchor and its bottom anchor. Because of this, the list shrinks or grows
                    // when the ad or the banner appears or disappears.
                    height = Dimension.fillToConstraints
                },
        ) {
            val items = MyConstants.drawerItems(activity)
            // itemClicked gets the row's list index, not a value from the model. For example,
            // tapping the third row passes 2, even though the lambda's parameter is named id.
            itemsIndexed(items) { index, model ->
                SettingsItem(
                    model = model,
                    index = index,
                    bgColor = bgColor,
                    textColor = textColor
                ) { id ->
                    itemClicked(id)
                }
            }
        }
        if (showBanner.value) {
            Box(
                modifier = Modifier.constrainAs(
                    banner
                ) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The banner is pinned 4dp above the bottom edge, and the list's bottom is
                    // linked to its top.
                    bottom.linkTo(parent.bottom, margin = 4.dp)
                },
                contentAlignment = Alignment.TopStart
            ) {
                BannerAds(
                    Modifier,
                    activity,
                    object : AdListener() {
                        // Flipping the flag recomposes the screen. The banner Box is dropped and
                        // the list's bottom relinks to the parent, so the list takes over the
                        // freed space. The shown code does not reload the banner.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            showBanner.value = false
                        }
                    }
                )
            }
        }
    }
}

/**
 * Draws one settings row as a rounded card holding an icon and a label. A tap anywhere on the row
 * calls onClick with this row's index.
 */
@Composable
fun SettingsItem(
    model: DrawerModel,
    index: Int,
    bgColor: Color,
    textColor: Color,
    onClick: ((position: Int) -> Unit)
) {
    // Inside a LazyColumn the vertical space is unbounded, so the row's height comes from
    // height(70.dp), while its width fills the list. Because the padding comes after the height,
    // the visible card is 62dp tall (70 minus 4dp top and 4dp bottom).
    val modifier = Modifier
        .fillMaxSize()
        .height(70.dp)
        .padding(horizontal = 15.dp, vertical = 4.dp)
        .shadow(
            elevation = 6.dp,
            ambientColor = textColor,
            spotColor = textColor
        )
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = bgColor,
        )
    ) {
        // The Row fills the card and carries the click handler, so the whole card area is
        // tappable, not only the icon or text.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(bgColor)
                .clickable { onClick(index) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The horizontal layout is a 15dp inset, a 30dp icon, a 10dp gap, and then the label.
            Spacer(modifier = Modifier.width(15.dp))
            Image(
                painter = painterResource(model.itemIcon),
                contentDescription = null,
                modifier = Modifier.size(30.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = model.itemName,
                color = textColor,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.lato_medium))
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
    }
}
