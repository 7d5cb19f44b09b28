/*
 * Stores the placeholder and trailing icon content as composable lambda values, so they are built
 * once and can be passed wherever a slot of type @Composable () -> Unit is accepted.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.language_activity_screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import bribelia.networkanalayzer.datausage.networkswitch.R

internal val searchLanguagePlaceholder: @Composable () -> Unit = {
    Text(stringResource(R.string.search_language), fontSize = 16.sp, fontWeight = FontWeight.W400)
}

/**
 * With a null contentDescription, accessibility services treat the search glyph as decoration and
 * announce nothing for it.
 */
internal val searchTrailingIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Search, contentDescription = null)
}
