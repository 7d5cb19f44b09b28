/*
 * Hosts the data-usage screen in Compose and feeds it a DataUsageViewModel. Each time the activity
 * resumes, it asks AppOpsManager whether the app may read usage statistics. It writes the answer
 * into the view model's isUsagePermissionGranted, so the screen sees changes made while the
 * activity was in the background.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.app.AppOpsManager
import android.content.Context
import android.os.Bundle
import android.os.Process
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.InternetSpeedTestTheme
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.datausage_screens_ui.DataUsageMainScreen
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.DataUsageViewModel

@AndroidEntryPoint
class DataUsageActivity : Hilt_DataUsageActivity() {

    override fun backPressed() {
        finish()
    }

    /**
     * Lazily obtained from the activity's ViewModelStore, so the same instance survives
     * configuration changes and is shared by the composable tree and onResume.
     */
    private val viewModel: DataUsageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseEvents.setEvent("DataUsageActivity_Created")

        setContent {
            InternetSpeedTestTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    DataUsageMainScreen(viewModel)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // onResume also runs right after the first onCreate, so the flag is set before the first
        // frame is shown as well as on every return to the foreground.
        viewModel.isUsagePermissionGranted.value = checkUsagePermission()

    }


    private fun checkUsagePermission(): Boolean {
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow returns a mode instead of throwing SecurityException when the uid and
        // package do not match; usage-stats access is granted through this app op, not a runtime
        // permission dialog.
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            packageName
        )
        // Only MODE_ALLOWED counts as granted; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all
        // give false.
        return mode == AppOpsManager.MODE_ALLOWED
    }

}
