package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import bribelia.networkanalayzer.datausage.networkswitch.activities.SpeedTestActivity
import bribelia.networkanalayzer.datausage.networkswitch.ads.SpeedTestInterstitialAd
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SpeedTestViewModel

// Triggered when user clicks the Start/Play button
class StartStopTestAction(
    private val viewModel: SpeedTestViewModel,
    private val context: SpeedTestActivity
) : () -> Unit {
    override fun invoke() {
        // Status 0 loads servers, 2 starts a test and 3 stops it. Other values go straight to the
        // reset below.
        if (viewModel.buttonStatus.value == 0) {
            viewModel.loadServers() // Load speed test servers
        } else if (viewModel.buttonStatus.value == 2) {
            // A start needs the provider, URL and server all set. Otherwise the click only runs
            // the reset.
            if (viewModel.mProvider != null && viewModel.mUrl != null && viewModel.mSTServer != null) {
                if(AdsConstant.speedTestInterstitial){
                    SpeedTestInterstitialAd.loadInterstitialAd(context)
                }
                viewModel.startTest() // Start download/upload test

                // Log event for analytics
                context.firebaseEvents.setEvent("SpeedTestStart")
            }
        } else if (viewModel.buttonStatus.value == 3) {
            viewModel.stopTesting() // Stop ongoing speed test
        }

        // Clear all previous speed entries and reset speed values
        viewModel.downloadEntryList.clear()
        viewModel.uploadEntryList.clear()
        // The speed reset runs on every click, including right after a start or a stop.
        viewModel.lastUploadSpeed.value = null
        viewModel.lastDownloadSpeed.value = null
    }
}
