/*
 * Shows the SIM info content only once the READ_PHONE_STATE runtime permission is granted, and
 * otherwise shows a prompt screen. The main composable reads the permission state and picks
 * between the two screens. The prompt keeps a saveable flag for whether a request was already
 * launched. That flag and the rationale flag decide whether its single button opens the system
 * dialog or the app settings. Background and text colors follow the activity's dark mode
 * preference.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.siminfo_screen_ui

import android.Manifest
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.SimInfoActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.pinkColor
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SimInfoViewModel

/**
 * Both composables cast the context to SimInfoActivity, so they must be hosted in that activity;
 * any other host makes the cast throw ClassCastException.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SimInfoMainScreen(
    viewModel: SimInfoViewModel
) {

    // get context
    val context= LocalContext.current as SimInfoActivity

    // Compose observes this remembered state, so a grant reported to it recomposes this function
    // and switches to the content screen without a manual refresh.
    val readPhoneState= rememberPermissionState(permission = Manifest.permission.READ_PHONE_STATE)

    if (readPhoneState.status.isGranted){
        SimInfoContentScreen(viewModel)
    }else{
        NoReadPhoneStatePermissionScreen(context=context,readPhoneState)
    }

}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NoReadPhoneStatePermissionScreen(
    context: Context, state: PermissionState
) {
    val activity = context as SimInfoActivity
    // Once asked, a denial without a rationale is permanent and the system dialog no longer shows.
    val asked = rememberSaveable { mutableStateOf(false) }
    // Worked case: first visit, no rationale, asked false, so toSettings is false and a tap
    // launches the dialog. After a denial, either the rationale flag or asked is true, so the next
    // tap opens settings.
    val toSettings = state.status.shouldShowRationale || asked.value
    Column(
        modifier= Modifier
            .fillMaxSize()
            .background(if (activity.sharedPreferences.isDarkModeEnabled()) blackLightColor else Color.White)
        ,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text color is the inverse of the background choice, so it stays readable in both
        // modes.
        Text(text = stringResource(id = R.string.read_phone_state_permission_required),
            color = if (activity.sharedPreferences.isDarkModeEnabled()) Color.White else blackLightColor,
            fontSize = 16.sp)

        Spacer(modifier = Modifier.size(10.dp))

        // Every tap, whichever branch runs, also sets MyConstants.shouldShowAppOpenAd to false.
        Button(
            onClick = {
                if (toSettings) {
                    // When a rationale is due or the request was already made, this branch sends
                    // the user to app settings instead of showing the system dialog again.
                    MyConstants.openAppSettings(context = context)
                } else {
                    state.launchPermissionRequest()
                    // The launch does not wait for the user's answer, so asked becomes true as
                    // soon as the dialog opens, and rememberSaveable keeps it across configuration
                    // changes.
                    asked.value = true
                }
                MyConstants.shouldShowAppOpenAd = false
            },
            colors = ButtonDefaults.buttonColors(containerColor = pinkColor)
        ){
            // Uses the same test as onClick, so the label always names the action the tap performs.
            Text(text = if (toSettings)
                stringResource(id = R.string.allow_from_settings) else
                stringResource(id = R.string.allow_permission),
                color = Color.White,
                fontSize = 16.sp
            )
        }
    }
}
