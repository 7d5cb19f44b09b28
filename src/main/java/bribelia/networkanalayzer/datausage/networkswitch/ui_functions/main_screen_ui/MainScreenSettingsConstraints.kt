/*
 * Constraint block that places an element 12.dp before the start of settings and centers it
 * vertically on heading, so it sits in the same row as the settings element.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MainScreenSettingsConstraints(private val settings: ConstrainedLayoutReference, private val heading: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            scope.end.linkTo(settings.start, 12.dp)
            scope.top.linkTo(heading.top)
            scope.bottom.linkTo(heading.bottom)
        }
    }
