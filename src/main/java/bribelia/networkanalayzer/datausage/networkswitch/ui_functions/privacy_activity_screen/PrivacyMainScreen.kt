/*
 * Builds the privacy policy screen as a full-size column. Its colours come from the activity's
 * dark-mode preference, and its text comes from a single string resource.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.privacy_activity_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.PrivacyPolicyActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.BlackLightColor

/**
 * The toolbar, whose back arrow finishes the activity, above the scrollable policy text.
 */
@Composable
fun PrivacyMainScreen() {
    // The cast throws a ClassCastException when the composition's context is not a
    // PrivacyPolicyActivity, so this screen works only when set directly as that activity's
    // content.
    val activity = LocalContext.current as PrivacyPolicyActivity
    // The two colours swap. Dark mode gives a BlackLightColor background with white text, and
    // light mode gives a white background with BlackLightColor text.
    val backColor = if (activity.sharedPreferences.isDarkModeEnabled()) BlackLightColor else Color.White
    val textColor = if (activity.sharedPreferences.isDarkModeEnabled()) Color.White else BlackLightColor
    Column(modifier = Modifier.fillMaxSize().background(backColor)) {
        PrivacyToolbar(backClick = { activity.finish() })
        // Because verticalScroll comes before padding, the 16.dp padding is part of the scrolled
        // content and moves with the text.
        Text(
            text = stringResource(R.string.privacy_policy_text),
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            color = textColor,
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.roboto_regular))
        )
    }
}
