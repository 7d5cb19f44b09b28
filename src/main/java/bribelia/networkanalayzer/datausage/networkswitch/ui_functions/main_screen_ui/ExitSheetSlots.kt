/*
 * Holds reusable composable lambdas for a bottom sheet: one that hides the drag handle, and two
 * text labels in the sky colour and Lato Medium font. Keeping them as top-level values lets
 * callers pass them into slot parameters directly.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.main_screen_ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.SkyColor

/**
 * The default drag handle is still used but forced to 0.dp, so it takes up no space and nothing
 * shows at the top of the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val noDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(modifier = Modifier.size(0.dp))
}

/**
 * The RowScope receiver matches the content type of Material3 buttons, so this can be passed
 * directly as a button's content.
 */
internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel),
        color = SkyColor,
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.lato_medium))
    )
}

/**
 * Same styling as cancelButtonText; only the string resource differs.
 */
internal val exitButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.exit),
            color = SkyColor,
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.lato_medium))
        )
}
