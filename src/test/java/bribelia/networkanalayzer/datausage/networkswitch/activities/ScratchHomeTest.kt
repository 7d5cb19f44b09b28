package bribelia.networkanalayzer.datausage.networkswitch.activities

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ScratchHomeTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun a_openExit() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText("Exit").performClick()
        assertTrue(main.isFinishing)
    }

    @Test fun b_reopenNoAutoAdvance() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText("Cancel").performClick()
        println("SCRATCH roots after cancel: " + compose.onAllNodes(isRoot()).fetchSemanticsNodes().size)
        compose.mainClock.autoAdvance = false
        main.onBackPressedDispatcher.onBackPressed()
        for (i in 1..20) { compose.mainClock.advanceTimeBy(500); println("SCRATCH t=$i roots=" + compose.onAllNodes(isRoot()).fetchSemanticsNodes().size) }
        compose.onNodeWithText("Exit").performClick()
        assertTrue(main.isFinishing)
    }
}
