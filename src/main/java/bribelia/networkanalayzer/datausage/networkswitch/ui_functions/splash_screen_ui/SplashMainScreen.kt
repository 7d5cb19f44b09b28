/*
 * Shows the app's splash screen: the launcher icon, two headline texts, a progress bar and a
 * notice pinned to the bottom, on a background chosen by the dark-mode setting of the host
 * activity's shared preferences. A coroutine ticker fills the progress state over about twenty
 * seconds, and each tick recomposes the bar. A ConstraintLayout places the texts in a chain below
 * the icon, and the bar sits just above the bottom notice.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.splash_screen_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.SplashActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.lightGreyColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.skyColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.whiteBgColor

@Composable
fun SplashMainScreen() {
    // The cast means this composable must be hosted by SplashActivity; any other host throws
    // ClassCastException.
    val context = LocalContext.current as SplashActivity
    val backgroundColor = if (context.sharedPreferences.isDarkModeEnabled()) blackLightColor else whiteBgColor
    val progress = remember { mutableStateOf(0F) }
    val scope = rememberCoroutineScope()
    // Guards the ticker so it starts once per entry into composition.
    val isLoadingFirstTime = remember { mutableStateOf(true) }

    LaunchedEffect(isLoadingFirstTime.value) {
        if (isLoadingFirstTime.value) {
            // Flipping the flag changes the effect key, which cancels this effect and reruns it
            // with false, where it does nothing. The ticker is launched in the remembered scope
            // rather than the effect's own scope, so that cancellation does not stop it.
            isLoadingFirstTime.value = false
            // Update progress gradually: 200 steps of 0.005 every 100 ms
            scope.launch {
                // 200 ticks of 100 ms add 0.005 each, about 20 seconds in all, moving progress
                // from 0 to roughly 1. After 100 ticks, about 10 seconds in, the bar is about half
                // full.
                repeat(200) {
                    delay(100)
                    progress.value = progress.value + 0.005f

                }
            }
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // Each reference names one child so the others can link to its edges.
        val (image, lteText, featureText, progressBar, bottomText) = createRefs()
        Image(
            painter = painterResource(id = R.drawable.splash_icon),
            null,
            modifier = Modifier
                .fillMaxWidth(.35f)
                .constrainAs(image) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // Linking to both parent edges centres the icon, and the 100dp bottom margin
                    // shrinks the space it is centred in. Its centre therefore sits about 50dp
                    // above the screen's centre, leaving room for the texts below.
                    bottom.linkTo(parent.bottom, 100.dp)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.FillWidth
        )

        Text(
            text = stringResource(id = R.string.lte_settings),
            modifier = Modifier.constrainAs(lteText) {
                start.linkTo(parent.start)
                // Chained to the icon's bottom, so moving the icon moves both headline texts.
                top.linkTo(image.bottom, 5.dp)
                end.linkTo(parent.end)
            },
            style = TextStyle(
                color = skyColor,
                fontSize = 28.sp,
                fontFamily = FontFamily(Font(R.font.lato_medium)),
                textAlign = TextAlign.Center
            )
        )

        Text(
            text = stringResource(id = R.string.enjoy_advance_features),
            modifier = Modifier.constrainAs(featureText) {
                start.linkTo(parent.start)
                // Chained under the first headline with a 4dp gap.
                top.linkTo(lteText.bottom, 4.dp)
                end.linkTo(parent.end)
            },
            style = TextStyle(
                color = skyColor,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.lato_medium)),
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = stringResource(id = R.string.contains_ad),
            modifier = Modifier.constrainAs(bottomText) {
                start.linkTo(parent.start)
                // Pinned 20dp above the screen bottom; the progress bar is positioned relative to
                // this text.
                bottom.linkTo(parent.bottom, 20.dp)
                end.linkTo(parent.end)
            },
            style = TextStyle(
                color = skyColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.roboto_medium)),
            )
        )
        LinearProgressIndicator(
            progress = progress.value,
            modifier = Modifier
                .constrainAs(progressBar) {
                    start.linkTo(parent.start, 20.dp)
                    // Anchored 10dp above the bottom notice, so removing or moving that text
                    // changes where the bar lands.
                    bottom.linkTo(bottomText.top, 10.dp)
                    end.linkTo(parent.end, 20.dp)
                    height = Dimension.value(20.dp)
                    width = Dimension.matchParent
                }
                .background(color = Color.Transparent, shape = RoundedCornerShape(10.dp)),
            color = skyColor,
            trackColor = lightGreyColor,
            strokeCap = StrokeCap.Round
        )
    }
}
