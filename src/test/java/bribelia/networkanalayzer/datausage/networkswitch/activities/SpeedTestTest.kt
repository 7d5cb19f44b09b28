/*
 * Robolectric tests that drive SpeedTestActivity and HistoryActivity against a local
 * SpeedTestServer. setUp points the server-list URL at that server, keeps transfers small and
 * reports a Wi-Fi connection through the connectivity shadows. Each test builds an activity,
 * fetches its view model and uses waitFor to run main-looper work while network threads make
 * progress. Assertions read both the view model's fields and the Compose semantics tree, matching
 * text built from the same values the screen shows.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.room_db.HistoryModel
import bribelia.networkanalayzer.datausage.networkswitch.room_db.MyRoomDatabase
import bribelia.networkanalayzer.datausage.networkswitch.speedtest.SettingsHelper
import bribelia.networkanalayzer.datausage.networkswitch.speedtest.models.TestingStatus
import bribelia.networkanalayzer.datausage.networkswitch.speedtest.network.ApiStatus
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SpeedTestViewModel
import com.github.mikephil.charting.charts.LineChart
import java.net.InetAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import speedtestserver.SpeedTestServer

/**
 * The fixed 411x891 dp screen is what the layout-bound checks measure against, such as the start
 * button sitting below the title and the history list ending on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SpeedTestTest {
    /**
     * An empty rule launches no content of its own, so the finders search whatever activity each
     * test builds with Robolectric.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Port 0 lets the system pick a free port, and server.port() supplies the real one to every
     * URL; JUnit 4 makes a new instance for each test, so each test gets its own server, stopped
     * in tearDown.
     */
    private val server = SpeedTestServer(0).start()
    private val settings = SettingsHelper(app)
    private fun s(id: Int) = app.getString(id)

    /**
     * A 2_000_000 transfer keeps a full run short; stopMidTestResets raises it so that the
     * download is still running when it is stopped.
     */
    @Before fun setUp() {
        settings.serverListUrl = "http://localhost:${server.port()}/servers"
        settings.transferSize = 2_000_000
        internet(true)
    }

    @After fun tearDown() = server.stop()

    /**
     * The capabilities start with no transport, and Wi-Fi is added only when on is true;
     * internet(false) therefore leaves the active network with no transport at all.
     */
    private fun internet(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Each pass idles the main looper for 100 ms of virtual time so posted and delayed callbacks
     * run, then sleeps 5 ms of real time so the transfer threads advance. The condition is checked
     * before the deadline, so one that already holds returns at once; otherwise check throws after
     * 15 s of wall-clock time.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /**
     * ViewModelProvider(a) uses the activity's own ViewModelStore, so it returns the model the
     * activity holds if the activity got its model from that store.
     */
    private fun open(): Pair<SpeedTestActivity, SpeedTestViewModel> {
        val a = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
        return a to ViewModelProvider(a)[SpeedTestViewModel::class.java]
    }

    /**
     * buttonStatus 2 is the value the tests wait for once the server list has loaded.
     */
    private fun ready(): Pair<SpeedTestActivity, SpeedTestViewModel> = open().also { (_, vm) ->
        waitFor("servers") { vm.buttonStatus.value == 2 }
    }

    /**
     * onAllNodesWithText is used because onNodeWithText fails when a text appears on more than one
     * node.
     */
    private fun shown(text: String) = assertTrue(text, compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty())

    /**
     * A LineChart counts as 1 and is not searched further; any other ViewGroup sums its children,
     * and any other view counts 0.
     */
    private fun charts(v: View): Int = if (v is LineChart) 1 else (v as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { charts(g.getChildAt(it)) } } ?: 0

    @Test fun loadsServersSelectsFirstShowsProviderAndOpensHistory() {
        val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getByName("192.0.2.10")) }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)
        val (a, vm) = ready()
        // The cast throws if the list load ended in anything but Success.
        val list = (vm.mListSTServer.value as ApiStatus.Success).list
        assertTrue(list is ArrayList && list.size == 1)
        // mUrl is expected to be the server's root with a trailing slash, not the /servers list
        // URL.
        assertEquals("http://localhost:${server.port()}/", vm.mUrl)
        assertEquals(list[0], vm.mSTServer)
        assertEquals("192.0.2.10", vm.serverIp.value)
        compose.onNodeWithText("Local network").assertExists()
        compose.onNodeWithText(vm.serverIp.value).assertExists()
        // The start button sits below the title.
        val start = compose.onNodeWithText(s(R.string.start)).getUnclippedBoundsInRoot()
        assertTrue(start.top >= compose.onNodeWithText(s(R.string.speed_test)).getUnclippedBoundsInRoot().bottom)

        compose.onNodeWithContentDescription(s(R.string.history)).performClick()
        // nextStartedActivity takes the intent the history click recorded.
        assertEquals(HistoryActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test fun historyCardsShowTheDateBesideItsLabelAndTheListEndsOnScreen() {
        // Rows go into the database named "MyRoomDB", which the history screen is expected to
        // read.
        val dao = Room.databaseBuilder(app, MyRoomDatabase::class.java, "MyRoomDB").build().getHistoryDao()
        runBlocking { (0..7).forEach { dao.insertHistory(HistoryModel(0, 1.0, 1.0, "Server $it", null, null, null, null, null, "Day $it")) } }
        Robolectric.buildActivity(HistoryActivity::class.java).setup()
        waitFor("history rows") { compose.onAllNodesWithText("Day 7").fetchSemanticsNodes().isNotEmpty() }
        // Comparing the first "Date: " label with "Day 7" holds only if the card for the last
        // inserted row comes first in the list.
        val label = compose.onAllNodesWithText("Date: ")[0].getUnclippedBoundsInRoot()
        val date = compose.onNodeWithText("Day 7").getUnclippedBoundsInRoot()
        assertTrue(date.left >= label.right && date.top == label.top)
        // Eight cards overflow the screen: the list scrolls within it, so the last cards can be reached.
        assertTrue(compose.onNode(hasScrollToIndexAction()).getUnclippedBoundsInRoot().bottom <= compose.onRoot().getUnclippedBoundsInRoot().bottom)
    }

    @Test fun unreachableServerGivesErrorAndStartAgainRetries() {
        // Starting a server and stopping it at once leaves a port with nothing listening, so the
        // list load fails.
        val dead = SpeedTestServer(0).start()
        settings.serverListUrl = "http://localhost:${dead.port()}/servers"
        dead.stop()
        val (_, vm) = open()
        waitFor("error") { vm.mListSTServer.value is ApiStatus.Error && vm.buttonStatus.value == 0 }

        settings.serverListUrl = "http://localhost:${server.port()}/servers"
        // The retry reads the restored URL, so this click should reach the live server.
        compose.onNodeWithText(s(R.string.start_again)).performClick()
        waitFor("servers") { vm.mListSTServer.value is ApiStatus.Success && vm.buttonStatus.value == 2 }
    }

    @Test fun withoutInternetStartOnlyShowsToast() {
        // Servers are loaded before connectivity is cut, so only the connection check can stop the
        // test from starting.
        val (_, vm) = ready()
        internet(false)
        compose.onNodeWithText(s(R.string.start)).performClick()
        assertEquals(s(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast())
        assertEquals(TestingStatus.Idle, vm.mTestingStatus.value)
    }

    @Test fun fullTestShowsResultsSavesHistoryAndRetests() {
        val controller = Robolectric.buildActivity(SpeedTestActivity::class.java).setup()
        val a = controller.get()
        val vm = ViewModelProvider(a)[SpeedTestViewModel::class.java]
        waitFor("servers") { vm.buttonStatus.value == 2 }
        // A restart must not add a second observer of the samples.
        controller.pause().stop().restart().start().resume()

        compose.onNodeWithText(s(R.string.start)).performClick()
        waitFor("results") { vm.speedTestResultMode.value }
        assertTrue(vm.mDownloadSpeed > 0 && vm.mUploadSpeed > 0)
        listOf(vm.downloadEntryList, vm.uploadEntryList).forEach { assertTrue(it.isNotEmpty() && it.distinct().size == it.size) }
        // Each expected text comes from the view model's own values, so it matches however the
        // speeds are rounded there.
        listOf("${vm.mDownloadSpeed} Mbps", "${vm.mUploadSpeed} Mbps", "${vm.mPing.value} ms", "${vm.mJitter.value} ms").forEach(::shown)
        assertEquals(2, charts(a.window.decorView))

        Robolectric.buildActivity(HistoryActivity::class.java).setup()
        waitFor("history row") { compose.onAllNodesWithText("Download: ${vm.mDownloadSpeed}").fetchSemanticsNodes().isNotEmpty() }
        shown("Upload: ${vm.mUploadSpeed}")

        compose.onNodeWithText(s(R.string.retest)).performClick()
        // The click is expected to clear result mode and the last download speed before any looper
        // work runs.
        assertTrue(!vm.speedTestResultMode.value && vm.lastDownloadSpeed.value == null)
        waitFor("second test") { vm.buttonStatus.value == 3 }
    }

    @Test fun stopMidTestResets() {
        // A transfer of this size cannot finish within the 15 s waits, so the stop always lands
        // mid-download.
        settings.transferSize = 50_000_000_000
        val (_, vm) = ready()
        compose.onNodeWithText(s(R.string.start)).performClick()
        waitFor("download samples") { vm.testingPhase.value == 1 && vm.downloadEntryList.isNotEmpty() }

        // The stop control is taken to be the last clickable node in semantics order.
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        waitFor("reset") { vm.buttonStatus.value == 0 }
        // The extra 500 ms lets callbacks posted late run first; a late sample would refill
        // downloadEntryList and fail the check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(TestingStatus.Canceled, vm.mTestingStatus.value)
        assertTrue(vm.testingPhase.value == 0 && vm.downloadEntryList.isEmpty() && vm.currentDownloadSpeed.value == 0.0)
        compose.onNodeWithText(s(R.string.start_again)).assertExists()
    }

    @Test fun errorMidTestStopsAndKeepsPartialResults() {
        val (_, vm) = ready()
        compose.onNodeWithText(s(R.string.start)).performClick()
        waitFor("download done") { vm.mTestingStatus.value == TestingStatus.Finished("download") }
        // Stopping the server after the download finishes makes the upload fail, so the download
        // speed is kept while the upload speed stays null.
        server.stop()
        waitFor("error") { vm.mTestingStatus.value is TestingStatus.Error && vm.buttonStatus.value == 0 }
        assertTrue(vm.lastDownloadSpeed.value!!.toDouble() > 0 && vm.downloadEntryList.isNotEmpty())
        assertNull(vm.lastUploadSpeed.value)
    }
}
