/*
 * Draws the drawable whose resource id is passed in, filling the badge it sits in.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.lte_settings_screen_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The icon inside SpeedCard's round badge.
 */
@Composable
fun SpeedCardIcon(icon: Int) {
    // The 10.dp padding inside fillMaxSize keeps the image clear of SpeedCard's round 45.dp badge
    // edge, and the null content description makes the image purely decorative.
    Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.fillMaxSize().padding(10.dp))
}
