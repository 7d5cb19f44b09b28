/*
 * Shows a banner-style dialog saying the device has no internet connection, visible only while the
 * splash view model's dialog flag is true. The caller's view model owns that flag. Colors follow
 * the dark-mode preference, which is read through the hosting activity's shared preferences.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.splash_screen_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.SplashActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SplashViewModel

@Composable
fun NoInternetDialog(viewModel: SplashViewModel) {

    // The cast requires this composable to be hosted in SplashActivity; in any other host it
    // throws ClassCastException.
    val context = LocalContext.current as SplashActivity

    // Background and text colors swap together: dark mode gives a blackLightColor background with
    // white text, and light mode the reverse, so the text always contrasts.
    val bgColor = if (context.sharedPreferences.isDarkModeEnabled()) blackLightColor else Color.White

    val textColor = if (context.sharedPreferences.isDarkModeEnabled()) Color.White else blackLightColor

    if (viewModel.internetDialogState.value){

        // Back press and outside taps are turned off, so the dialog stays until
        // internetDialogState is cleared. Without the platform default width, the row can span the
        // whole screen width.
        Dialog(
            onDismissRequest = {
                viewModel.internetDialogState.value = false
            },

            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )

        ) {

            
            // Padding comes before background, so the rounded 70dp-tall card is inset 40dp from
            // each screen edge instead of filling it.
            Row (
                Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(horizontal = 40.dp, vertical = 0.dp)
                    .background(bgColor, RoundedCornerShape(10.dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){

                // Horizontal layout is a 20dp lead, a 40dp icon, then a 15dp gap before the
                // message.
                Spacer(modifier = Modifier.size(20.dp))

                // The null description leaves the icon out of accessibility output, so the text
                // alone carries the message.
                Image(painter = painterResource(id = R.drawable.alert_icon), contentDescription = null, modifier = Modifier.size(40.dp))

                Spacer(modifier = Modifier.size(15.dp))

                Text(
                    text = stringResource(R.string.internet_not_connected),
                    color = textColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.lato_medium))
                )
                
            }
            
        }
        
    }

}
