package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MainScreenEndConstraints(private val heading: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
        override fun invoke(menu: ConstrainScope) {
            // Kept 20dp from the parent's end; linking top and bottom to heading centres it on
            // that row.
            menu.end.linkTo(menu.parent.end, 20.dp)
            menu.top.linkTo(heading.top)
            menu.bottom.linkTo(heading.bottom)
        }
    }
