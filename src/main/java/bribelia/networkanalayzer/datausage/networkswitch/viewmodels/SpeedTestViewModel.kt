/*
 * Keeps the speed test's state in three kinds of holders: StateFlows for status and live numbers,
 * LiveData for server data and chart points, and Compose state for screen flags. Server loading
 * starts in init. startTest and startUploadTest each store their job in testJob, so stopTesting
 * cancels whichever phase is running. Status changes inside the test jobs go through setStatus,
 * which checks first that the coroutine is still active. All network access uses blocking
 * HttpURLConnection calls on Dispatchers.IO.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels

import android.net.ConnectivityManager
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.Entry
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import bribelia.networkanalayzer.datausage.networkswitch.room_db.HistoryDao
import bribelia.networkanalayzer.datausage.networkswitch.room_db.HistoryModel
import bribelia.networkanalayzer.datausage.networkswitch.speedtest.SettingsHelper
import bribelia.networkanalayzer.datausage.networkswitch.speedtest.models.STProvider
import bribelia.networkanalayzer.datausage.networkswitch.speedtest.models.STServer
import bribelia.networkanalayzer.datausage.networkswitch.speedtest.models.TestingStatus
import bribelia.networkanalayzer.datausage.networkswitch.speedtest.network.ApiStatus

/**
 * Loads the server list and runs the speed test against the selected server: ping and jitter,
 * then download; SpeedTestActivity starts the upload once the download has finished. Speeds are in
 * Mbps, computed from the bytes moved and the time taken.
 */
@HiltViewModel
class SpeedTestViewModel @Inject constructor(
    mConnectivityManager: ConnectivityManager,
    private val mSettings: SettingsHelper,
    private val dao: HistoryDao
) : ViewModel() {

    /**
     * Read from the settings on every use, so a changed timeout applies to the next connection and
     * loop. It is in milliseconds, because open passes it straight to connectTimeout.
     */
    val timeOut get() = mSettings.timeOut

    /**
     * Set to Loading on every loadServers call, then to Success with the parsed list or to Error
     * with the exception message.
     */
    val mListSTServer = MutableStateFlow<ApiStatus>(ApiStatus.Loading)
    /**
     * Posted from the IO thread with postValue, so observers get it once the main thread runs.
     */
    val mSTProvider = MutableLiveData<STProvider?>()
    val mSTServerSelected = MutableLiveData<STServer?>()
    var mServers: MutableList<STServer> = ArrayList()
    var mSTServer: STServer? = null
    var mProvider: STProvider? = null
    /**
     * startTest reads this with !!, so it must be set first. Paths such as "ping" and
     * "download?size=" are appended directly to it.
     */
    var mUrl: String? = null

    val mTestingStatus = MutableStateFlow<TestingStatus>(TestingStatus.Idle)
    /**
     * During a phase this holds the latest sample's Mbps, and at the end it holds the whole
     * phase's average. startTest resets it to 0.0.
     */
    val mSpeed = MutableStateFlow(0.0)
    val mPing = MutableStateFlow(0)
    val mJitter = MutableStateFlow(0)
    val mEntryDownload = MutableLiveData<Entry?>()
    val mEntryUpload = MutableLiveData<Entry?>()
    var mDownloadSpeed = 0.0
    var mUploadSpeed = 0.0

    // 0 idle (retry), 1 loading servers, 2 ready to start, 3 testing
    val buttonStatus = mutableStateOf(0)
    val testingPhase = mutableStateOf(0)
    val testSpeed = mutableStateOf(0f)
    val speedTestResultMode = mutableStateOf(false)
    val serverName = mutableStateOf("")
    val serverIp = mutableStateOf("")
    val currentDownloadSpeed = mutableStateOf(0.0)
    val currentUploadSpeed = mutableStateOf(0.0)
    val lastDownloadSpeed = mutableStateOf<String?>(null)
    val lastUploadSpeed = mutableStateOf<String?>(null)
    val downloadEntryList = mutableStateListOf<Entry>()
    val uploadEntryList = mutableStateListOf<Entry>()

    /**
     * Holds only the most recently launched job, which is what stopTesting cancels.
     */
    private var testJob: Job? = null

    /**
     * The server list starts loading as soon as the view model is built, with no call needed from
     * the screen.
     */
    init {
        loadServers()
    }

    /**
     * The server list answers {"provider": {"providername", "lat", "lon"}, "servers": [{"url",
     * "sponsor", "lat", "lon"}]}.
     */
    fun loadServers() {
        // Set on the calling thread before the launch, so a retry shows Loading straight away.
        mListSTServer.value = ApiStatus.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // Any failure turns the whole result into Error with no partial list kept: a network
            // error, a missing "provider" or "servers" key, or a server without "url". mSTProvider
            // may already have been posted when a later key is missing.
            mListSTServer.value = try {
                val json = JSONObject(request(mSettings.serverListUrl))
                val provider = json.getJSONObject("provider")
                // optString with a null fallback leaves a missing field as null rather than an
                // empty string.
                mSTProvider.postValue(STProvider(provider.optString("providername", null), provider.optString("lat", null), provider.optString("lon", null)))
                val servers = json.getJSONArray("servers")
                ApiStatus.Success((0 until servers.length()).map { servers.getJSONObject(it) }.mapTo(ArrayList()) {
                    STServer(it.getString("url"), it.optString("sponsor", null), it.optString("lat", null), it.optString("lon", null))
                })
            } catch (e: Exception) {
                ApiStatus.Error(e.message)
            }
        }
    }

    fun startTest() {
        // With no server URL set, this throws a NullPointerException before any state changes.
        val url = mUrl!!
        mSpeed.value = 0.0
        currentDownloadSpeed.value = 0.0
        currentUploadSpeed.value = 0.0
        // Runs on IO because request and transfer block on sockets.
        testJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                setStatus(TestingStatus.Testing(true, "ping"))
                // Five pings run one after another, each timed in nanoseconds and converted to ms.
                // If any one fails, the test ends with Error.
                val times = List(5) {
                    val start = System.nanoTime()
                    request(url + "ping")
                    (System.nanoTime() - start) / 1_000_000.0
                }
                // For example, times of 20, 30, 25, 40 and 35 ms give a ping of 30.
                mPing.value = times.average().roundToInt()
                // Jitter is the mean gap between neighbouring pings. With the times above the gaps
                // are 10, 5, 15 and 5, whose mean of 8.75 rounds to 9.
                mJitter.value = times.zipWithNext { a, b -> abs(a - b) }.average().roundToInt()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                setStatus(TestingStatus.Error(e.message))
                return@launch
            }
            // The download runs in the same job right after the ping, and it does not go on to the
            // upload.
            transfer(url, "download")
        }
    }

    fun startUploadTest(url: String) {
        // A stop during the pause after the download leaves the upload unstarted.
        if (mTestingStatus.value is TestingStatus.Canceled) return
        // The upload gets a new job stored in testJob, so from here on stopTesting cancels the
        // upload.
        testJob = viewModelScope.launch(Dispatchers.IO) { transfer(url, "upload") }
    }

    fun stopTesting() {
        // Cancelling does not interrupt a blocking read or write. The transfer loop stops at its
        // next ensureActive check, after the current buffer call returns or times out.
        testJob?.cancel()
        // After an error the status stays Error, so the partial results stay on screen.
        if (mTestingStatus.value !is TestingStatus.Error) mTestingStatus.value = TestingStatus.Canceled
    }

    fun insertHistory(model: HistoryModel) {
        // Launched on viewModelScope, so the insert is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch { dao.insertHistory(model) }
    }

    /**
     * Moves up to transferSize bytes for up to timeOut ms, giving a sample about every 200 ms and
     * one at the end; mSpeed ends at the speed of the whole phase.
     */
    private suspend fun transfer(url: String, type: String) {
        try {
            setStatus(TestingStatus.Testing(true, type))
            // "upload" writes data to the server, and any other type reads from it.
            val upload = type == "upload"
            val size = mSettings.transferSize
            // A download asks the server for size bytes through the query string, while an upload
            // goes to the upload path with no size given.
            val conn = open(if (upload) url + "upload" else url + "download?size=$size")
            // One 64 KiB buffer is read into or written out on each loop pass. For an upload the
            // buffer is never filled, so zeros are sent.
            val buffer = ByteArray(64 * 1024)
            var bytes = 0L
            val start = System.nanoTime()
            var lastSample = start
            try {
                // Setting doOutput makes the request a POST. Chunked streaming sends each write as
                // it happens instead of buffering the whole body, which a body of unknown length
                // needs.
                val output = if (upload) conn.run { doOutput = true; setChunkedStreamingMode(buffer.size); outputStream } else null
                val input = if (upload) null else conn.inputStream
                // The loop ends at whichever comes first: size bytes moved, timeOut ms gone by
                // (converted to ns to compare with nanoTime), or end of stream. bytes can pass
                // size by less than one buffer.
                while (bytes < size && System.nanoTime() - start < timeOut * 1_000_000L) {
                    currentCoroutineContext().ensureActive()
                    // On upload, every write counts a full buffer. On download, read returns the
                    // number of bytes that arrived, or -1 at end of stream.
                    val n = if (output != null) buffer.size.also { output.write(buffer) } else input!!.read(buffer)
                    if (n < 0) break
                    bytes += n
                    // Samples come at most every 200 ms. lastSample is reset to the time of this
                    // sample rather than moved on by 200 ms, so the gaps can drift longer.
                    if (System.nanoTime() - lastSample >= 200_000_000L) {
                        lastSample = System.nanoTime()
                        sample(upload, bytes, lastSample - start)
                    }
                }
                // For an upload, closing the output ends the chunked body, and opening the input
                // stream waits for the server's reply before the timing stops.
                if (output != null) {
                    output.close()
                    conn.inputStream.close()
                }
            } finally {
                // disconnect runs even on failure or cancellation, so the connection is released.
                conn.disconnect()
            }
            // The final sample covers the whole phase, so mSpeed ends at the overall average and
            // not at the last 200 ms window.
            mSpeed.value = sample(upload, bytes, System.nanoTime() - start)
            // Because setStatus checks for cancellation, a phase stopped after its last read does
            // not report Finished.
            setStatus(TestingStatus.Finished(type))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            setStatus(TestingStatus.Error(e.message))
        }
    }

    private suspend fun sample(upload: Boolean, bytes: Long, nanos: Long): Double {
        // Mbps is bytes*8000/nanos, so multiplying by 800_000 gives hundredths, which are rounded
        // and then divided by 100 for two decimals. For example, 12,500,000 bytes in 2,000,000,000
        // ns give 5000 hundredths, which is 50.0 Mbps.
        val mbps = (bytes * 800_000.0 / nanos).roundToInt() / 100.0
        // mSpeed is a StateFlow, so it can be set from the IO thread. The LiveData and Compose
        // state below are set on Main instead.
        mSpeed.value = mbps
        withContext(Dispatchers.Main) {
            // The chart point's x is the ms elapsed since the phase began, and its y is the Mbps.
            val entry = Entry(nanos / 1_000_000f, mbps.toFloat())
            if (upload) {
                currentUploadSpeed.value = mbps
                mEntryUpload.value = entry
            } else {
                currentDownloadSpeed.value = mbps
                mEntryDownload.value = entry
            }
        }
        return mbps
    }

    // A stopped test sets no status after the stop.
    private suspend fun setStatus(status: TestingStatus) {
        currentCoroutineContext().ensureActive()
        mTestingStatus.value = status
    }

    /**
     * Both timeouts take timeOut in ms. A stalled connect or read then throws, and startTest or
     * transfer reports that as Error.
     */
    private fun open(url: String) = (URL(url).openConnection() as HttpURLConnection).apply {
        connectTimeout = timeOut
        readTimeout = timeOut
    }

    /**
     * Reads the whole body as UTF-8 text and disconnects even if reading fails. For the pings only
     * the time taken matters.
     */
    private fun request(url: String) = open(url).run {
        try {
            inputStream.bufferedReader().readText()
        } finally {
            disconnect()
        }
    }
}
