/*
 * Shows the data usage content when usage access is granted, and otherwise a prompt with a button
 * that opens the system usage access settings. DataUsageMainScreen picks the branch from the view
 * model's isUsagePermissionGranted value on each composition. AllowDataUsageScreen only draws the
 * prompt and passes clicks to the lambda it receives. Both cast the local context to
 * DataUsageActivity, so they can only be hosted in that activity.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.DataUsageActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.whiteBgColor
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.DataUsageViewModel

@Composable
fun DataUsageMainScreen(viewModel: DataUsageViewModel) {

    // The cast throws a ClassCastException if this screen is composed in any other context.
    val activity = LocalContext.current as DataUsageActivity
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (viewModel.isUsagePermissionGranted.value) {
            DataUsageContentScreen(viewModel)
        } else {
            AllowDataUsageScreen(
                onClick = {
                    try {
                        val intent = Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS)
                        activity.startActivity(intent)
                        // The flag is set only after startActivity returns without throwing, so a
                        // failed launch leaves it unchanged.
                        MyConstants.shouldShowAppOpenAd = false
                    } catch (_: Exception) {
                    }
                }
            )
        }

    }


}

@Composable
fun AllowDataUsageScreen(onClick: () -> Unit) {

    val activity = LocalContext.current as DataUsageActivity
    // The dark mode preference is read separately for each color, and the same preference picks
    // both the background and the text color.
    val bgColor = if (activity.sharedPreferences.isDarkModeEnabled()) blackLightColor else whiteBgColor
    val textColor = if (activity.sharedPreferences.isDarkModeEnabled()) Color.White else Color.Black

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.allow_data_usage_from_settings),
            color = textColor,
            fontSize = 16.sp
        )
        Spacer(modifier = Modifier.size(10.dp))
        // The empty PaddingValues removes the button's default inner padding, so the icon sits
        // inside the fixed 45dp height.
        Button(
            onClick = { onClick() },
            modifier = Modifier.height(45.dp),
            contentPadding = PaddingValues()
        ) {

                // The button shows only this icon, tinted white in both themes.
                Icon(
                    imageVector = Icons.Default.Settings, // Icon from Material Design
                    contentDescription = "Settings Icon",
                    tint = Color.White
                )



        }
    }

}
