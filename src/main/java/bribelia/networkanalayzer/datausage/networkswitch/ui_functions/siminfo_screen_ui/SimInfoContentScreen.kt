/*
 * Renders a SIM information screen in Compose: a back arrow and centred title, a column with one
 * card per available SIM and an optional native ad between them, and a banner ad pinned to the
 * bottom. On first composition it asks the view model to load SIM data, and each card appears once
 * its value is non-null. Background, card and text colours come from the activity's dark mode
 * preference. If the banner fails to load, its slot is removed and the column stretches to the
 * bottom edge.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.siminfo_screen_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.SimInfoActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.greyCardColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.skyColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.whiteBgColor
import bribelia.networkanalayzer.datausage.networkswitch.ads.BannerAds
import bribelia.networkanalayzer.datausage.networkswitch.ads.NativeAdMedium
import bribelia.networkanalayzer.datausage.networkswitch.ads.rememberNativeAdState
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.models.SimInfoModel
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SimInfoViewModel

@Composable
fun SimInfoContentScreen(viewModel: SimInfoViewModel) {
    // The cast means this screen can only be hosted by SimInfoActivity; any other host throws a
    // ClassCastException.
    val context = LocalContext.current as SimInfoActivity
    // The dark mode preference is read again on each recomposition, once for each of the three
    // colours, so they always follow the same setting.
    val backgroundColor = if (context.sharedPreferences.isDarkModeEnabled()) blackLightColor else whiteBgColor
    val surfaceColor = if (context.sharedPreferences.isDarkModeEnabled()) greyCardColor else Color.White
    val textColor = if (context.sharedPreferences.isDarkModeEnabled()) Color.White else Color.Black

// Load Native Ad
    val nativeItemAd = rememberNativeAdState(context, AdsConstant.simInfoNative, 0L)

    // A constant key makes the effect run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = true){
        viewModel.getSimInfo(context)
    }
    // Remembered so that a failed banner load, which sets this to false, survives recompositions
    // instead of being reset to the constant.
    val showBanner = remember { mutableStateOf(AdsConstant.simInfoBanner) }
    ConstraintLayout(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        // The banner reference is created even when the banner is not composed; the column links
        // to it only while showBanner is true.
        val (topBack, topTitle, columnSimInfo, banner) = createRefs()
        Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = null,
            modifier = Modifier.size(28.dp)
                .constrainAs(ref = topBack) {
                    start.linkTo(parent.start, 20.dp)
                    // Linking both top and bottom to the title centres the arrow vertically on the
                    // title text.
                    top.linkTo(topTitle.top)
                    bottom.linkTo(topTitle.bottom)
                }.clickable {
                    // Closing the activity is the only action the back arrow performs.
                    context.finish()
                }, tint = skyColor)
        Text(text = stringResource(R.string.sim_information), modifier = Modifier.constrainAs(ref = topTitle) {
            start.linkTo(parent.start)
            top.linkTo(parent.top, 25.dp)
            end.linkTo(parent.end)

        }, fontFamily = FontFamily(Font(R.font.roboto_regular)), style = TextStyle(fontSize = 20.sp, color = textColor, fontWeight = FontWeight.W700))
        Column(modifier = Modifier.constrainAs(ref = columnSimInfo) {
            top.linkTo(topTitle.bottom, 10.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Choosing the bottom anchor from state means flipping showBanner re-runs these
            // constraints, so the column grows into the freed space.
            if(showBanner.value){
                bottom.linkTo(banner.top, 5.dp)

            }
            else{
                bottom.linkTo(parent.bottom)

            }
            // The height spans from 10dp below the title down to the chosen bottom anchor, so the
            // column never overlaps the banner.
            height = Dimension.fillToConstraints
            width = Dimension.matchParent
        }) {
            // A null value leaves out both the card and its spacer, so the layout shows only the
            // SIMs the view model has filled in.
            if (viewModel.infoSim1.value != null) {
                Spacer(modifier = Modifier.size(5.dp))
                SimInfoCard(
                    model = viewModel.infoSim1.value!!,
                    heading = stringResource(R.string.sim_1_information),
                    textColor = textColor,
                    bg = backgroundColor,
                    cardColor = surfaceColor
                )
            }
            //Adcard

            if(nativeItemAd!=null)
            {
                // The native ad sits between the two SIM cards and is composed only while the
                // remembered ad state is non-null.
                Spacer(modifier = Modifier.size(7.dp))
                NativeAdMedium(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical=4.dp),
                    ad = nativeItemAd,
                    darkMode = context.sharedPreferences.isDarkModeEnabled(),
                    context = context
                )
            }
            // The second card follows the ad when present, or sits directly under the first card
            // otherwise.
            if (viewModel.infoSim2.value != null) {
                Spacer(modifier = Modifier.size(7.dp))
                SimInfoCard(
                    model = viewModel.infoSim2.value!!,
                    heading = stringResource(R.string.sim_2_information),
                    textColor = textColor,
                    bg = backgroundColor,
                    cardColor = surfaceColor
                )
            }
        }

        if (showBanner.value) {
            Box(modifier = Modifier.constrainAs(banner) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }) {
                // Only the failure callback is overridden; a failed load sets showBanner to false,
                // which removes this Box and re-anchors the column to the parent bottom.
                BannerAds(modifier = Modifier, activity = context, bannerAdCallback = object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        showBanner.value = false
                    }
                })
            }

        }

    }
}

//Card For Sim Info
@Composable
fun SimInfoCard(model: SimInfoModel,  heading: String, textColor: Color, bg: Color, cardColor: Color){
    // The fixed height of 202dp is split as 50dp header plus 10dp spacer, leaving 142dp for the
    // body, which fills it through fillMaxHeight.
    Column(Modifier.fillMaxWidth().height(202.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // At 80% width the header lines up with the body below. Because border comes before
        // background in the chain, the border stroke is drawn over the filled background.
        Row( modifier = Modifier.fillMaxWidth(0.8f).height(50.dp)
            .border(
                width = 1.dp,
                color = skyColor,
                shape = RoundedCornerShape(6.dp)
            ).background(cardColor), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center)
        {
            Image(painter = painterResource(R.drawable.sim_ic), contentDescription = null, modifier = Modifier.size(35.dp))
            Spacer(modifier = Modifier.width(width = 10.dp))
            // The heading is passed in by the caller, so the same card serves both SIM slots.
            Text(text = heading, style = TextStyle(fontSize = 18.sp, color = textColor, fontFamily = FontFamily(Font(R.font.lato_regular)), textAlign = TextAlign.Center))
        }
        // This 10dp gap is part of the fixed 202dp total; changing it changes the body height.
        Spacer(modifier = Modifier.size(10.dp))
      //Card Body
        ConstraintLayout(modifier = Modifier.fillMaxWidth(0.8f).fillMaxHeight().background(cardColor, RoundedCornerShape(10.dp))) {
            // The four lines form a vertical chain: the first sits 8dp from the top, each next one
            // 9dp below the previous, and all start 20dp in.
            val (carrier, displayname, countryIso, mnc) = createRefs()
            // The label resource is joined directly to the value with no separator, so any spacing
            // or colon must come from the string resource itself.
            Text(text = stringResource(R.string.carrier_name) + model.carrierName, modifier = Modifier.constrainAs(carrier){
                top.linkTo(parent.top, 8.dp)
                start.linkTo(parent.start, 20.dp)

            }, fontSize = 16.sp, color = textColor, fontFamily = FontFamily(Font(R.font.roboto_regular)))
            Text(text = stringResource(R.string.display_name) + model.displayName, modifier = Modifier.constrainAs(displayname){
                top.linkTo(carrier.bottom, 9.dp)
                start.linkTo(parent.start, 20.dp)

            }, fontSize = 16.sp, color = textColor, fontFamily = FontFamily(Font(R.font.roboto_regular)))
            Text(text = stringResource(R.string.country_code) + model.countryIso, modifier = Modifier.constrainAs(countryIso){
                top.linkTo(displayname.bottom, 9.dp)
                start.linkTo(parent.start, 20.dp)

            }, fontSize = 16.sp, color = textColor, fontFamily = FontFamily(Font(R.font.roboto_regular)))
            // As the last link in the chain, this line has no bottom constraint; text that runs
            // past the 142dp body is not moved up to fit.
            Text(text = stringResource(R.string.mnc) + model.mnc, modifier = Modifier.constrainAs(mnc){
                top.linkTo(countryIso.bottom, 9.dp)
                start.linkTo(parent.start, 20.dp)

            }, fontSize = 16.sp, color = textColor, fontFamily = FontFamily(Font(R.font.roboto_regular)))
        }
    }

}
