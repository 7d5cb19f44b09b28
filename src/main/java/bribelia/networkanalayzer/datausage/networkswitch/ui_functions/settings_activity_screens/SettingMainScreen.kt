/*
 * Builds the settings screen as a full-size ConstraintLayout whose background follows the
 * dark-mode preference, holding one Box with SettingContentScreen. Each row index that
 * SettingContentScreen reports is routed to an action: some rows start activities directly, two
 * send navigation through MyTimedInterstitialAd, one raises the view model's rating dialog flag,
 * and one shares the app. The composable must run inside SettingsActivity, because the context is
 * cast to that type.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.settings_activity_screens

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import bribelia.networkanalayzer.datausage.networkswitch.activities.FeedbackActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.HowToUseActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.LanguageActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.PremiumActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.PrivacyPolicyActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.SettingsActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.ads.MyTimedInterstitialAd
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SettingsViewModel

@Composable
fun SettingMainScreen(viewModel: SettingsViewModel) {
    // The `as` cast throws ClassCastException if this composable is hosted by any activity other
    // than SettingsActivity.
    val context = LocalContext.current as SettingsActivity
    // The dark-mode check reads the activity's sharedPreferences helper each time this composable
    // runs.
    val backgroundColor =
        if (context.sharedPreferences.isDarkModeEnabled()) blackLightColor else Color.White
    val rootModifier = Modifier
        .fillMaxSize()
        .background(backgroundColor)

    ConstraintLayout(modifier = rootModifier) {
        val (item) = createRefs()

        Box(modifier = Modifier.constrainAs(item) {
            // The top is offset 15dp and the bottom is pinned to the parent, so with
            // fillToConstraints the Box height is the parent height minus 15dp; for example, an
            // 800dp parent gives a 785dp Box.
            top.linkTo(parent.top, 15.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.matchParent
            height = Dimension.fillToConstraints
        }) {
            // Indexes 0 to 6 must match the row order in SettingContentScreen; any other index
            // matches no branch and does nothing.
            SettingContentScreen(itemClicked = {
                when (it) {
                    0 -> {
                        context.startActivity(Intent(context, PremiumActivity::class.java))
                    }
                    1 -> {
                        // The language screen opens only when MyTimedInterstitialAd.show invokes
                        // adDismiss, so navigation waits on the ad flow.
                        MyTimedInterstitialAd.show(context = context, adDismiss = {
                            context.startActivity(Intent(context, LanguageActivity::class.java))
                        })
                    }
                    2 -> {
                        // Like the language row, this row opens the how-to-use screen only from
                        // the adDismiss callback.
                        MyTimedInterstitialAd.show(context = context, adDismiss = {
                            context.startActivity(Intent(context, HowToUseActivity::class.java))
                        })
                    }
                    3 -> {
                        // Only sets the view model flag to true; no activity starts from this
                        // branch.
                        viewModel.rattingDialogState.value = true
                    }
                    4 -> {
                        MyConstants.shareApp(context = context)
                        // After shareApp is called, the shared shouldShowAppOpenAd flag is set to
                        // false, so any code that reads it next sees false.
                        MyConstants.shouldShowAppOpenAd = false
                    }
                    5 -> {
                        context.startActivity(Intent(context, PrivacyPolicyActivity::class.java))
                    }
                    // Feedback, premium and privacy policy open immediately, with no interstitial
                    // ad step.
                    6 -> context.startActivity(Intent(context, FeedbackActivity::class.java))
                }
            })
        }
    }
}
