/*
 * Shows a full-screen language picker: a toolbar on top, a language list card below it, and an
 * optional native ad at the bottom. The colours come from the dark-mode preference. Apply reads
 * the current pick from MyConstants.appLangModel, stores its name, sets the locale and then opens
 * the next screen, which depends on choice. The ad state decides whether the list card ends above
 * the ad or at the bottom of the screen.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.language_activity_screen

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import bribelia.networkanalayzer.datausage.networkswitch.activities.LanguageActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.OnBoardingActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.ads.NativeAdMedium
import bribelia.networkanalayzer.datausage.networkswitch.ads.rememberBoardingNativeAdState
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.constants.ForLanguageSettingsClass
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants

@Composable
fun AppLanguageMainScreen(
    choice: Int,
) {
    // The cast means this screen works only inside a LanguageActivity; any other host throws
    // ClassCastException.
    val activity = LocalContext.current as LanguageActivity

    // A null result counts as no ad: both the list card's bottom constraint and the ad slot check
    // it.
    val boardingNativeAd = rememberBoardingNativeAdState(
        context = activity,
        showAd = AdsConstant.boardingNative,
        delayMillis = 0L
    )
    // The preference is read when the screen is composed, so the background and the ad's darkMode
    // flag share one value.
    val bgColor = if (activity.sharedPreferences.isDarkModeEnabled()) {
        blackLightColor
    } else {
        Color.White
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
    ) {
        val (toolbarConstraint, recyclerConstraint, nativeAdContainer) = createRefs()

        AppLanguageToolbar(
            modifier = Modifier
                .background(bgColor)
                .constrainAs(toolbarConstraint) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    // The toolbar has a fixed 60dp height, and the list card is anchored under it.
                    height = Dimension.value(60.dp)
                    width = Dimension.matchParent
                },
            choice = choice,
            backClick = { activity.finish() },
            applyClick = {
                MyConstants.appLangModel?.let {
                    activity.sharedPreferences.setAppLangName(it.name)
                    ForLanguageSettingsClass.setLocale(activity, it.abr)
                }
                if (choice == 1) {
                    activity.startActivity(Intent(activity, OnBoardingActivity::class.java))
                    activity.finish()
                } else {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finishAffinity()
                }
                activity.firebaseEvents.setEvent("LanguageActivity_Apply_Clicked")
            }
        )

        AppLanguageContentCard(
            modifier = Modifier
                .constrainAs(recyclerConstraint) {
                    top.linkTo(toolbarConstraint.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    if (boardingNativeAd != null)
                        bottom.linkTo(nativeAdContainer.top, margin = 4.dp)
                    else
                        bottom.linkTo(parent.bottom)
                    width = Dimension.matchParent
                    // fillToConstraints stretches the card between the toolbar and whichever
                    // bottom anchor was chosen above.
                    height = Dimension.fillToConstraints
                }
                .background(bgColor),
            list = MyConstants.COUNTRY_LIST
        )

        if (boardingNativeAd != null) {
            NativeAdMedium(
                modifier = Modifier
                    .constrainAs(nativeAdContainer) {
                        // The ad keeps 4dp from the sides and bottom, plus the card's 4dp gap
                        // above it.
                        start.linkTo(parent.start, 4.dp)
                        bottom.linkTo(parent.bottom, 4.dp)
                        end.linkTo(parent.end, 4.dp)
                        width = Dimension.matchParent
                    },
                ad = boardingNativeAd,
                darkMode = activity.sharedPreferences.isDarkModeEnabled(),
                context = activity
            )
        }

    }
}
