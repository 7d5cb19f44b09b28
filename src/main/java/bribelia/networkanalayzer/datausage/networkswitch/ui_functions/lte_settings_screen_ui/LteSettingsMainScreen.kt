/*
 * Builds the LTE settings screen as one Compose ConstraintLayout: a back arrow and title, a logo,
 * incoming and outgoing speed cards, an optional native ad, two rows that open a hidden radio-info
 * settings screen, and a how-to-use button. Colours come from the dark-mode flag in the hosting
 * activity's shared preferences. Speed text is read from the view model's incomingSpeed and
 * outgoingSpeed values each time the function composes. Whether the ad state is null changes the
 * logo width and where the first settings row is anchored. The rows check the API level, then
 * either launch an explicit component or show a toast.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.lte_settings_screen_ui

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.constraintlayout.compose.Dimension
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.HowToUseActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.LteSettingsActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.greyCardColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.skyColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.whiteBgColor
import bribelia.networkanalayzer.datausage.networkswitch.ads.NativeAdMedium
import bribelia.networkanalayzer.datausage.networkswitch.ads.rememberNativeAdState
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.LteSettingViewModel

@Composable
fun LteSettingsMainScreen(viewModel: LteSettingViewModel) {
    // Casting to LteSettingsActivity means this composable can only be hosted by that activity;
    // any other host context throws ClassCastException. The activity is needed for finish() and
    // its sharedPreferences.
    val context = LocalContext.current as LteSettingsActivity

    // The dark-mode flag is read once for each of these three colours and again for the ad. All
    // four reads are taken when the function composes.
    val bg = if (context.sharedPreferences.isDarkModeEnabled()) blackLightColor else whiteBgColor
    val textColor = if (context.sharedPreferences.isDarkModeEnabled()) Color.White else Color.Black
    val cardColor = if (context.sharedPreferences.isDarkModeEnabled()) greyCardColor else Color.White

    // A null result means no ad is available. Later checks on adState use that null to shrink the
    // logo, skip the ad view and re-anchor the first settings row.
    val adState = rememberNativeAdState(context, AdsConstant.lteSettingsNative, 0)


    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(bg)
    ) {

        // Every reference used by constrainAs and linkTo below has to be declared here. btn is
        // declared here, so belowAndroid11 can link to it before the button itself is laid out.
        val (backButton, title, appLogo, belowAndroid11, aboveAndroid11, incomingSpeedCard, outgoingSpeedCard, btn, adView) = createRefs()





        Icon(imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            tint = skyColor,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(backButton) {
                    // Linking the icon's top and bottom to the title's top and bottom centres the
                    // arrow vertically on the title line.
                    start.linkTo(parent.start, 20.dp)
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                }
                .clickable {
                    // Finishing the activity is the back action; nothing else in this screen
                    // navigates back.
                    context.finish()
                })
        Text(
            text = stringResource(id = R.string.app_name),
            modifier = Modifier.constrainAs(title) {
                // Start and end are both linked to the parent, so the title is centred
                // horizontally, 25dp below the top.
                start.linkTo(parent.start)
                top.linkTo(parent.top, 25.dp)
                end.linkTo(parent.end)
            },
            style = TextStyle(
                color = textColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.W700,
            ),
            fontFamily = FontFamily(Font(R.font.roboto_regular))
        )


        // The logo width is a fraction of the available width. On a 400dp-wide layout it is 128dp
        // with an ad (0.32f) and 160dp without one (0.4f), which leaves more vertical room when
        // the ad is shown.
        Image(painter = painterResource(id = R.drawable.lte_settings_logo),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth(if (adState != null) 0.32f else 0.4f)
                .constrainAs(appLogo) {
                start.linkTo(parent.start)
                top.linkTo(title.bottom, 30.dp)
                end.linkTo(parent.end)
            })

        // This card and the outgoing card link to each other's facing edges and use
        // fillToConstraints. They share the row between 30dp outer margins, with 20dp margins on
        // the sides that face each other.
        SpeedCard(icon = R.drawable.download_ic,
            speed = viewModel.incomingSpeed.value,
            title = stringResource(id = R.string.incoming),
            cardColor = cardColor,
            textColor = textColor,
            modifier = Modifier
                .constrainAs(incomingSpeedCard) {
                    start.linkTo(parent.start, 30.dp)
                    top.linkTo(appLogo.bottom, 20.dp)
                    end.linkTo(outgoingSpeedCard.start, 20.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent

                }
                .background(Color.Transparent))

        // Its start is linked to the incoming card's end, matching that card's end link. Both
        // cards share the same top link, 20dp under the logo.
        SpeedCard(icon = R.drawable.upload_ic,
            speed = viewModel.outgoingSpeed.value,
            title = stringResource(id = R.string.outgoing),
            cardColor = cardColor,
            textColor = textColor,
            modifier = Modifier
                .constrainAs(outgoingSpeedCard) {
                    start.linkTo(incomingSpeedCard.end, 20.dp)
                    top.linkTo(appLogo.bottom, 20.dp)
                    end.linkTo(parent.end, 30.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }
                .background(Color.Transparent))

        // The ad is placed 10dp under the speed cards and spans the full width, with 4dp padding
        // on every side.
        if (adState != null) {
            NativeAdMedium(
                ad = adState,
                modifier = Modifier
                    .constrainAs(adView){
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(incomingSpeedCard.bottom,10.dp)
                    }
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                darkMode = context.sharedPreferences.isDarkModeEnabled(),
                context = context
            )

            Spacer(modifier = Modifier.size(10.dp))
        }

        // The row's vertical anchor depends on the ad. With no ad, its top is linked to the speed
        // cards and its bottom to the button, so it is centred in the gap between them. With an
        // ad, it sits 10dp under adView and has no bottom link.
        Row(
            modifier = Modifier
                .constrainAs(belowAndroid11) {
                    start.linkTo(parent.start, 60.dp)
                    if (adState==null){
                        top.linkTo(outgoingSpeedCard.bottom)
                    }
                    else{
                        top.linkTo(adView.bottom,10.dp)
                    }

                    end.linkTo(parent.end, 60.dp)
                    if (adState==null){
                        bottom.linkTo(btn.top)
                    }
                    width = Dimension.matchParent
                    height = Dimension.value(60.dp)
                }
                .border(1.dp, skyColor, RoundedCornerShape(6.dp))
                .background(cardColor)
                .clickable {
                    // VERSION_CODES.Q is API 29, so this branch runs on Android 10 and lower.
                    // Newer versions only get the toast that says the device is above Android 10.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        try {
                            // The explicit component targets the RadioInfo activity in the
                            // settings package. If that activity is missing or cannot be started,
                            // startActivity throws and the catch shows "Function not available".
                            val intent = Intent()
                            val comp = ComponentName(
                                "com.android.settings",
                                "com.android.settings.RadioInfo"
                            )
                            intent.component = comp

                            context.startActivity(intent)
                            // The flag is cleared only after startActivity returns without
                            // throwing. A failed launch leaves it unchanged.
                            MyConstants.shouldShowAppOpenAd = false
                        } catch (e: java.lang.Exception) {
                            // Every exception is caught here, so a failed launch shows a short
                            // toast instead of crashing the screen.
                            Toast
                                .makeText(
                                    context, "Function not available",
                                    Toast.LENGTH_SHORT
                                )
                                .show()
                        }
                    } else
                        Toast
                            .makeText(
                                context,
                                context.getString(R.string.your_device_is_above_android_10),
                                Toast.LENGTH_SHORT
                            )
                            .show()
                }, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {

            // The icon and label are centred as a group inside the 60dp-high bordered row, with
            // 10dp between them.
            Image(
                painter = painterResource(id = R.drawable.ic_4g),
                contentDescription = null,
                modifier = Modifier.size(45.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = stringResource(id = R.string.below_android_11),
                style = TextStyle(
                    color = textColor,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                    textAlign = TextAlign.Center
                ),
            )
        }


        // This row is always placed 10dp under the first row, so it moves down together with that
        // row when the ad is shown.
        Row(modifier = Modifier
            .constrainAs(aboveAndroid11) {
                start.linkTo(parent.start, 60.dp)
                top.linkTo(belowAndroid11.bottom, 10.dp)
                end.linkTo(parent.end, 60.dp)
                width = Dimension.matchParent
                height = Dimension.value(60.dp)
            }
            .border(1.dp, skyColor, RoundedCornerShape(6.dp))
            .background(cardColor)
            .clickable {
                // This check is the reverse of the first row's. Android 10 and lower get a toast
                // telling the user to use the other option, and Android 11 and higher try the
                // launch.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    Toast
                        .makeText(
                            context,
                            context.getString(R.string.your_device_is_below_android_11),
                            Toast.LENGTH_SHORT
                        )
                        .show()
                } else {
                    try {
                        // Unlike the first row, this intent sets the MAIN action and targets a
                        // RadioInfo class in the phone package.
                        val intent = Intent()
                        intent.action = "android.intent.action.MAIN"
                        val comp = ComponentName(
                            "com.android.phone",
                            "com.android.phone.settings.RadioInfo"
                        )
                        intent.component = comp
                        context.startActivity(intent)
                        // The same flag is cleared as in the first row, again only when the launch
                        // returns without throwing.
                        MyConstants.shouldShowAppOpenAd = false
                    } catch (e: java.lang.Exception) {
                        // A missing component or a refused launch ends up here and shows the same
                        // short toast as the first row.
                        Toast
                            .makeText(
                                context, "Function not available",
                                Toast.LENGTH_SHORT
                            )
                            .show()
                    }
                }
            }, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {


            Image(
                painter = painterResource(id = R.drawable.ic_4g),
                contentDescription = null,
                modifier = Modifier.size(45.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = stringResource(id = R.string.above_android_11),
                style = TextStyle(
                    color = textColor,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                    textAlign = TextAlign.Center
                )
            )
        }
       
        // The button opens HowToUseActivity as a new screen on top of this one, without finishing
        // this activity.
        Button(
            onClick = {
                val intent = Intent(context, HowToUseActivity::class.java)
                context.startActivity(intent)
            },
            modifier = Modifier
                .width(220.dp)
                .height(50.dp)
                .constrainAs(btn) {
                    // The top is linked to the second row and the bottom to the parent's bottom,
                    // so the fixed 220 by 50dp button is centred in the space left under the rows.
                    start.linkTo(parent.start)
                    top.linkTo(aboveAndroid11.bottom)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },

            shape = RoundedCornerShape(30.dp),
            colors = ButtonDefaults.buttonColors(Color.Transparent),
            contentPadding = PaddingValues(),
            content = {
                Text(text = stringResource(id = R.string.how_to_use), color = skyColor, fontSize = 18.sp)
            }
        )

    }
}
