/*
 * Draws an animated speedometer: a background fill, a bitmap dial scaled into the middle of the
 * canvas, a gradient needle turning around the canvas center, and a ring-shaped knob over the
 * pivot. A progress value from 0 to 100 sets the needle angle through an Animatable that eases to
 * each new target in 500 ms. Every redraw reads the Animatable's current value, so the needle
 * moves smoothly between targets.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.meter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.rotate
import androidx.compose.ui.unit.dp
import kotlin.math.min

@Composable
fun SpeedMeter2(
    modifier: Modifier,
    backgroundColor: Color = Color.DarkGray,
    progressWidth:Float,
    progress: Float,
    needleColors: List<Color> = listOf(Color.Black, Color.White),
    needleKnobColors: List<Color> = listOf(Color.Black, Color.White),
    needleKnobSize: Float = 10f,
    context: Context,
    meterImage:Int
    ) {
        val animatedProgress = remember { Animatable(0f) }
        LaunchedEffect(progress) {
            animatedProgress.animateTo(
                targetValue = min(progress, 100f) / 100f * 180f,
                animationSpec = tween(durationMillis = 500)
            )
        }
        // Starts at 0°, so on first display the needle swings in from pointing straight down.
        val rotationAngle = remember { Animatable(0f) }
        // Restarts whenever progress changes, continuing from the current angle. Progress 0 gives
        // 90°, 50 gives 180° and 100 gives 270°; values above 100 are capped at 270°.
        LaunchedEffect(progress) {
            rotationAngle.animateTo(
                targetValue = min(progress, 100f) / 100f * 180f + 180f - 90f,
                animationSpec = tween(durationMillis = 500)
            )
        }

        Canvas(modifier = modifier) {
            val canvasWidth = size.width
            val canvasHeight = size.height
            val centerX = canvasWidth / 2f
            val centerY = canvasHeight / 2f

            // The dial is a square 80% of the canvas width, centered on the canvas center; a
            // 400-pixel-wide canvas gives a 320-pixel dial.
            val imageSize = canvasWidth * 0.8f
            val imageLeft = centerX - imageSize / 2f
            val imageTop = canvasHeight / 2f - imageSize / 2f
            drawRect(
                color = backgroundColor
            )

            // The cast fails unless meterImage names a bitmap resource; the bitmap is fetched
            // again on every draw.
            val drawable = context.resources.getDrawable(meterImage, null) as BitmapDrawable
            val bitmap = drawable.bitmap
            val imageBitmap = bitmap.asImageBitmap()
            // Draw the meter image
            drawImage(
                image = imageBitmap,
                dstOffset = androidx.compose.ui.unit.IntOffset(imageLeft.toInt(), imageTop.toInt()), // Specify the top-left corner of the image
                dstSize = androidx.compose.ui.unit.IntSize(imageSize.toInt(), imageSize.toInt()) // Specify the size of the image
            )

            // A 320-pixel dial gives a needle about 91 pixels long.
            val needleLength = imageSize / 3.5f
            val needleWidth = progressWidth*0.3f

            val needleEndY = centerY + needleLength

            // Equals centerY, so the unrotated needle hangs straight down from the pivot; a 90°
            // turn points it left, 180° up and 270° right.
            val needleTopY = centerY + needleLength-needleLength


            // The gradient is defined in unrotated coordinates and drawn under the rotation, so it
            // turns with the needle.
            val gradientBrush = Brush.linearGradient(
                colors = needleColors,
                start = Offset(centerX - (needleWidth / 2f), needleTopY),
                end = Offset(centerX + (needleWidth / 2f), needleEndY)
            )

            // Save and restore limit the rotation to the needle; the knob below is drawn
            // unrotated.
            drawContext.canvas.save()
            drawContext.canvas.rotate(rotationAngle.value, centerX, centerY)

            drawRect(
                brush = gradientBrush,
                topLeft = Offset(centerX - (needleWidth / 2f), needleTopY),
                size = Size(needleWidth, needleLength)
            )
            drawContext.canvas.restore()

            // center is the drawing area's center, the same point as knobPosition.
            val gradient = Brush.radialGradient(colors = needleKnobColors, center = center, radius = needleKnobSize)
            val knobPosition = Offset(centerX, centerY)
            // The stroke width is a fixed 24dp whatever needleKnobSize is, and the stroke is
            // centered on the radius.
            drawCircle(gradient, radius = needleKnobSize, center = knobPosition, style = Stroke(24.dp.toPx()))
        }


}
