/*
 * Colour constants for the UI; Theme.kt builds both of its schemes from five of them. Each is a
 * 0xAARRGGBB literal with alpha FF, so every one is opaque.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme

import androidx.compose.ui.graphics.Color

val blackLightColor = Color(0xFF1E1F24)
val whiteBgColor = Color(0xFFF4F6FA)
val skyColor = Color(0xFF2196F3)
val pinkColor = Color(0xFFE91E63)
val greyCardColor = Color(0xFF2C2E35)
val premiumPinkColor = Color(0xFFD81B60)
val greyTextColor = Color(0xFF8A8D94)
val grayLight = Color(0xFFCFD2D8)
val greyLightColor = Color(0xFF5F636B)
val lightPinkColor = Color(0xFFFF80AB)
val lightGreyColor = Color(0xFFE3E5EA)
val purpleLightColor = Color(0xFF7E57C2)
