package bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme

import androidx.compose.ui.graphics.Color

// Own file: in Color.kt these getters would clash with the lower-case names' (same JVM signature).
val BlackLightColor = blackLightColor
val SkyColor = skyColor
val GreyCardColor = greyCardColor
val LightBlueColor = Color(0xFF90CAF9)
val PinkColor = pinkColor
val WhiteBgColor = whiteBgColor
val OceanBlueLight = Color(0xFF0288D1)
