/*
 * Runs the Play Core immediate in-app update flow for one activity. Construction creates the
 * update manager and registers the install-state listener. checkForUpdates asks for update info
 * and starts the full-screen flow when an immediate update is available and allowed. The host
 * activity must forward onActivityResult, so that a successful result for request code 42
 * recreates it. It must also call onDestroy to unregister the listener.
 */
package bribelia.networkanalayzer.datausage.networkswitch.inAppUpdated

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants

class InAppUpdateManager(private val activity: Activity) {

    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity)
    }
    /**
     * Tags the update flow so onActivityResult can pick out its own result.
     */
    private val MY_REQUEST_CODE = 42
    /**
     * Only the DOWNLOADED status leads anywhere; every other install state is ignored.
     */
    private val installStateUpdatedListener = InstallStateUpdatedListener { installState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateCompletedDialog()
        }
    }

    /**
     * Reading appUpdateManager here forces the lazy creation during construction.
     */
    init {
        appUpdateManager.registerListener(installStateUpdatedListener)
    }

    fun checkForUpdates() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    requestUpdate(appUpdateInfo)
                    // The ad flag is cleared even when starting the flow fails, because
                    // requestUpdate swallows the exception.
                    MyConstants.shouldShowAppOpenAd = false
                }
            }


        }
    }

    private fun requestUpdate(appUpdateInfo: AppUpdateInfo) {
        // Any exception from starting the flow is printed and dropped, so it never escapes the
        // success callback.
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity, // The current activity making the update request.
                MY_REQUEST_CODE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Other request codes and non-OK results leave the activity as it is.
            MY_REQUEST_CODE -> if (resultCode == RESULT_OK) {
                activity.recreate()
            }
        }
    }


    private fun showUpdateCompletedDialog() {
    }


    fun onDestroy() {
        appUpdateManager.unregisterListener(installStateUpdatedListener)
    }


}
