/*
 * Runs the speed test screen. It keeps the display awake, draws the Compose screen from the shared
 * view model, and turns that model's server list, status, speed and sample streams into the state
 * fields the screen reads. A loaded server list selects its first entry, and the selected-server
 * observer then sets the URL used later. A finished download stores its speed, waits a second and
 * starts the upload test on that URL. A finished upload saves a history row, resets the status to
 * Idle and shows an interstitial ad whose callback switches the screen to result mode. The flow
 * collectors run only while the activity is at least started.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.ads.SpeedTestInterstitialAd
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.InternetSpeedTestTheme
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.room_db.HistoryModel
import bribelia.networkanalayzer.datausage.networkswitch.speedtest.models.TestingStatus
import bribelia.networkanalayzer.datausage.networkswitch.speedtest.network.ApiStatus
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui.SpeedTestMainScreen
import bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui.StartStopTestAction
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SpeedTestViewModel

@AndroidEntryPoint
class SpeedTestActivity : Hilt_SpeedTestActivity() {
    /**
     * Scoped to this activity by viewModels(), so the Compose screen, the collectors below and
     * StartStopTestAction all read and write the same instance.
     */
    private val viewModel: SpeedTestViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The flag keeps the display on while this window is visible, so a long test is not
            // cut short by the device sleeping; a failure is swallowed so creation goes on.
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
        }

        firebaseEvents.setEvent("SpeedTestActivity_Created")

        setContent {
            InternetSpeedTestTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background
                ) {
                    SpeedTestMainScreen(viewModel = viewModel)
                }
            }
        }

        // buttonStatus codes used in this file: 0 after an error or cancel, 1 while servers load,
        // 2 when servers are ready or a result is shown, 3 while a test runs.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mListSTServer.collect {
                    when (it) {
                        is ApiStatus.Loading -> viewModel.buttonStatus.value = 1
                        is ApiStatus.Error -> viewModel.buttonStatus.value = 0
                        is ApiStatus.Success -> {
                            viewModel.buttonStatus.value = 2
                            val servers = it.list
                            viewModel.mServers = servers
                            // An empty list still sets buttonStatus to 2 but leaves the earlier
                            // selection and URL as they were.
                            if (servers.isNotEmpty()) {
                                val server = servers.first()
                                // The selected server is observed as LiveData, whose value must be
                                // set on the main thread.
                                withContext(Dispatchers.Main) {
                                    viewModel.mSTServerSelected.value = server
                                }
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mTestingStatus.collect {
                    when (it) {
                        is TestingStatus.Idle -> {}

                        is TestingStatus.Testing -> {
                            // Only a Testing status whose testing flag is true changes state. It
                            // resets the shown speed to 0 and sets testingPhase to 1 for
                            // "download" or 2 for "upload"; any other testtype string only changes
                            // the button.
                            if (it.testing) {
                                viewModel.buttonStatus.value = 3
                                if (it.testtype == "download") {
                                    viewModel.testSpeed.value = 0f
                                    viewModel.testingPhase.value = 1

                                } else if (it.testtype == "upload") {
                                    viewModel.testSpeed.value = 0f
                                    viewModel.testingPhase.value = 2
                                }
                            }
                        }

                        is TestingStatus.Error -> {
                            // Unlike Canceled, this branch leaves testingPhase, the sample lists
                            // and the last speeds as they are.
                            viewModel.stopTesting()
                            viewModel.buttonStatus.value = 0
                        }

                        is TestingStatus.Canceled -> {
                            // Cancel clears both sample lists and all last and current speeds, so
                            // the next run starts from empty.
                            viewModel.buttonStatus.value = 0
                            viewModel.testingPhase.value = 0
                            viewModel.downloadEntryList.clear()
                            viewModel.uploadEntryList.clear()

                            viewModel.lastUploadSpeed.value = null
                            viewModel.lastDownloadSpeed.value = null
                            viewModel.currentDownloadSpeed.value = 0.0
                            viewModel.currentUploadSpeed.value = 0.0
                        }

                        is TestingStatus.Finished -> {
                            when (it.testtype) {
                                "download" -> {
                                    // mSpeed still holds the final download reading here, so it is
                                    // copied before being zeroed a second later. While delay
                                    // suspends, this collector handles no other status.
                                    viewModel.mDownloadSpeed = viewModel.mSpeed.value
                                    viewModel.lastDownloadSpeed.value = viewModel.mSpeed.value.toString()
                                    delay(1000)
                                    viewModel.mSpeed.value = 0.0
                                    viewModel.testSpeed.value = 0f
                                    // Needs mUrl to have been set by the selected-server observer;
                                    // the !! throws if no server was ever selected.
                                    viewModel.startUploadTest(viewModel.mUrl!!)
                                }

                                "upload" -> {
                                    viewModel.mUploadSpeed = viewModel.mSpeed.value

                                    val currentDate = Calendar.getInstance().time
                                    val server = viewModel.mSTServer
                                    val provider = viewModel.mProvider

                                    // Pairs the stored download and upload speeds with the server
                                    // and provider captured at this moment. A missing server or
                                    // provider leaves its fields null, and the date is stored as
                                    // Date.toString() text.
                                    val data = HistoryModel(
                                        0,
                                        viewModel.mDownloadSpeed,
                                        viewModel.mUploadSpeed,
                                        server?.sponsor.toString(),
                                        server?.lat,
                                        server?.lon,
                                        provider?.providername,
                                        provider?.lat,
                                        provider?.lon,
                                        currentDate.toString(),
                                    )

                                    viewModel.insertHistory(data)
                                    // mTestingStatus is a state flow that replays its current
                                    // value to each new collector. Resetting it to Idle stops this
                                    // finished upload from being saved again when the collector
                                    // restarts after the activity is stopped and started.
                                    viewModel.mTestingStatus.value = TestingStatus.Idle
                                    viewModel.lastUploadSpeed.value = viewModel.mSpeed.value.toString()
                                    delay(1000)

                                    try {
                                        // The result-mode switch and the UI resets happen only
                                        // inside the ad callback. If the call throws before the
                                        // callback runs, the exception is swallowed and result
                                        // mode is not turned on.
                                        withContext(Dispatchers.Main) {
                                            SpeedTestInterstitialAd.loadAndShowSpeedTestInterstitialAd(
                                                this@SpeedTestActivity,
                                                AdsConstant.speedTestInterstitial
                                            ) {
                                                viewModel.speedTestResultMode.value = true
                                                viewModel.buttonStatus.value = 2
                                                viewModel.testingPhase.value = 0
                                                viewModel.testSpeed.value = 0f
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mSpeed.collect { speed ->
                    val currentStatus = viewModel.mTestingStatus.value
                    // Speed updates reach testSpeed only while a test is running. The 200 ms pause
                    // inside collect holds back the next value, so testSpeed changes at most about
                    // five times a second, and the state flow drops the readings in between.
                    if (currentStatus is TestingStatus.Testing && currentStatus.testing) {
                        delay(200)
                        viewModel.testSpeed.value = speed.toFloat()
                    }
                }
            }
        }

        // Observed once here: LiveData itself pauses and resumes them with the activity, so each
        // sample is added once.
        viewModel.mEntryDownload.observe(this) {
            // Null samples are skipped, so the lists hold only real entries.
            if (it != null) viewModel.downloadEntryList.add(it)
        }

        viewModel.mEntryUpload.observe(this) {
            if (it != null) viewModel.uploadEntryList.add(it)
        }

        // A null provider is ignored, so the last provider, server name and IP stay in place.
        viewModel.mSTProvider.observe(this) {
            if (it != null) {
                viewModel.mProvider = it

                it.providername?.let { name ->
                    viewModel.serverName.value = name
                }
                viewModel.serverIp.value = MyConstants.getIPAddress(this)
            }
        }

        // Each non-null selection, whether from the first server in the loaded list or from
        // elsewhere, replaces both mSTServer and the URL that the upload test reads.
        viewModel.mSTServerSelected.observe(this) {
            if (it != null) {
                viewModel.mSTServer = it
                viewModel.mUrl = "${it.url}"
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mPing.collect {
                    viewModel.mPing.value = it
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mJitter.collect {
                    viewModel.mJitter.value = it
                }
            }
        }
    }

    /**
     * Start button: without an Internet connection only a toast is shown.
     */
    fun checkBeforeStartSpeedTest(viewModel: SpeedTestViewModel) {
        // Start and stop both go through StartStopTestAction; only the start path checks for a
        // connection first.
        if (MyConstants.isInternetConnected(this)) StartStopTestAction(viewModel, this).invoke()
        else Toast.makeText(this, getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show()
    }

    fun stopSpeedTest(viewModel: SpeedTestViewModel) = StartStopTestAction(viewModel, this).invoke()

    override fun backPressed() {
        // Back closes the activity directly through finish().
        finish()
    }
}
