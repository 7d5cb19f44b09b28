package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.sppedtest_screen_ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

/**
 * Gives the measurer's layout information to design tooling through semantics.
 */
private class DesignInfoSemantics(
    private val measurer: Measurer
) : SemanticsPropertyReceiver.() -> Unit {
      override fun  invoke(p1: SemanticsPropertyReceiver) {
          p1.run {
              setDesignInfoProvider(measurer)
          }
      }
}
