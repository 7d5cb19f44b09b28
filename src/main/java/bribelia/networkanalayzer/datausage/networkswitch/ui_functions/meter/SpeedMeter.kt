/*
 * Draws an animated speedometer dial on a Compose Canvas for a progress value taken as 0 to 100. A
 * change of progress restarts two 500 ms animations. The draw pass reads the needle's animated
 * angle, so each frame redraws the dial. Inside the canvas the steps run in order: background,
 * meter bitmap, eleven scale labels, the progress number with its unit, the rotated needle
 * rectangle, and the knob ring on top.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.meter

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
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
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.rotate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import bribelia.networkanalayzer.datausage.networkswitch.R
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun SpeedMeter(
    modifier: Modifier,
    backgroundColor: Color = Color.DarkGray,
    progressWidth: Float,
    progress: Float,
    labelPadding: Int = 0,
    labelColor: Color =  Color.White,
    needleColors: List<Color> = listOf(Color.Black, Color.White),
    needleKnobColors: List<Color>  = listOf(Color.Black, Color.White),
    needleKnobSize: Float =10f,
    unitText: String ="MB",
    context: Context,
    progressTextSize: Float = 13f,
    unitTextSize: Float = 15f ,
) {


    // Holds the arc angle in degrees, between 0 and 280 for capped progress.
    val sweepAngleAnimatable = remember {
        Animatable(0f)
    }

    // Holds the needle's rotation in degrees; its value is read inside Canvas, so it drives
    // redrawing.
    val rotationAngleAnimatable = remember {
        Animatable(0f)
    }


    // to animate the sweep angle
    LaunchedEffect(progress) {
        // Progress above 100 is clamped but values below 0 are not; for example 50 maps to 50 /
        // 100 * 280 = 140 degrees.
        val adjustedProgress =
            (if(progress > 100) 100f else progress) / // cap at 100
            100 * 280f
        sweepAngleAnimatable.animateTo(
            adjustedProgress,
            tween(500)
        )
    }

    // to animate needle rotation
    LaunchedEffect(progress) {
        // The needle rectangle is drawn pointing straight down (90 degrees), so 90 is subtracted
        // to make the rotated needle land on the label angle i * 2.8 + 132. Progress 0 gives 42,
        // pointing at 132 degrees where label 0 sits; 50 gives 182, pointing at 272 degrees, the
        // same angle as label 50.
        val adjustedProgress =
            (if(progress > 100) 100f else progress) / // cap at 100
                100 * 280f +132f -90
        rotationAngleAnimatable.animateTo(
            adjustedProgress,
            tween(500)
        )
    }

    Canvas(
        modifier = modifier,
    ) {

        val canvasCenterX = size.width / 2
        val canvasCenterY = size.height / 2
        // The dial takes 80% of the width; a 1000 px wide canvas gives dialSize 800 and radius
        // 400.
        val dialSize = size.width * 0.8f
        val centerX = size.width / 2f
        val radius = dialSize / 2
        val dialTop = size.height / 2 - radius
        // draw background color for canvas
        drawRect(backgroundColor)

        // ---- draw main img -----

        val drawable: Drawable = context.resources.getDrawable(R.drawable.meter_image, null)
        // loads and imageBitmap from a bitmap image drawable
        val imageDrawable = drawable as BitmapDrawable
        // The cast throws if R.drawable.meter_image is not a bitmap drawable; the resource is
        // loaded again on every draw.
        val bitmap = imageDrawable.bitmap
        val imageBitmap: ImageBitmap = bitmap.asImageBitmap()

        // calculate the coordinates to position image
        val imageX = centerX-  radius
        // The image's top edge is placed 30 px above the dial top.
        val imageY = dialTop.toInt() - 30
        // Draw the image onto the canvas
        drawImage(

            image = imageBitmap,
            dstOffset = IntOffset(imageX.toInt(), imageY),
            dstSize = IntSize(dialSize.toInt(), dialSize.toInt())
        )

        // ---- draw percent ------
        val needleSpanAngle = 280f
        // Calculate the position of labels within the canvas
        val labelRadius = radius - progressWidth.dp.toPx()/2+  labelPadding.dp.toPx()

        // Draws 11 labels, 0 to 100 in steps of 10, along a 280 degree arc that starts at 132
        // degrees, lower left, since canvas y grows downward, and ends at 412, the same as 52
        // degrees on the lower right.
        for (i in 0..100 step 10) {
            // Set the color based on whether the label should be grayed out
            val color =
                if(i > progress) Color.Gray else labelColor
            // The label text size scales with the dial; an 800 px dial gives 28 px text.
            val paint = Paint().apply {
                this.color = color.toArgb()
                textSize = dialSize * 0.035f // Adjust the text size as needed
                textAlign = Paint.Align.CENTER
            }

            val angle = Math.toRadians((i / 100f * needleSpanAngle + 132f).toDouble())

            // Calculate the position of the label and draw it
            drawContext.canvas.nativeCanvas.drawText(
                i.toString(),
                (centerX + labelRadius * cos(angle)).toFloat(),
                (canvasCenterY + labelRadius * sin(angle)).toFloat(),
                paint
            )
        }

        // ----- draw progress number -----
        // Reset paint for progress value
        val progressPaint = Paint().apply {
            this.color = labelColor.toArgb()
            textSize = progressTextSize // Adjust the text size as needed
            textAlign = Paint.Align.CENTER
        }


        // The number is drawn one third of the dial size below the center, using the Float's
        // toString, so 50 prints as 50.0. Its text size is in raw pixels, not dp.
        val progressY = (canvasCenterY + (dialSize / 3)  ) // below the canvas center
        val progressX = (centerX )
        drawContext.canvas.nativeCanvas.drawText(
            progress.toString(),
            progressX,
            progressY,
            progressPaint
        )
        // ------ draw unit text -----
        val unitPaint = Paint().apply {
            this.color = labelColor.toArgb()
            textSize = unitTextSize
            textAlign = Paint.Align.CENTER
        }

        // The unit sits one line of the progress font's spacing below the number.
        val unitY =  progressY + progressPaint.fontSpacing
        drawContext.canvas.nativeCanvas.drawText(
            unitText,
            progressX,
            unitY,
            unitPaint
        )

        // ---------- draw the needle --------------


        val needleSize = 0.3f
        val needleHeight = dialSize / 5
        // The needle width is 0.3 times progressWidth taken as pixels, while the label radius
        // converts progressWidth from dp.
        val needleWidth = progressWidth.times(needleSize)


        val needleX = (centerX - needleWidth / 2)

        // The added and subtracted heights cancel, so the needle starts exactly at the canvas
        // center and extends downward.
        val needleY = (canvasCenterY) + needleHeight - needleHeight

        // The gradient runs along the needle rectangle's diagonal.
        val needleColorsGradient = Brush.linearGradient(
            colors = needleColors,
            start = Offset(needleX, needleY),
            end = Offset(centerX + needleWidth / 2, needleY + needleHeight)
        )

        // Saving and restoring the canvas limits the rotation to the needle; later drawing is not
        // rotated.
        drawContext.canvas.save()

        drawContext.canvas.rotate(rotationAngleAnimatable.value, canvasCenterX, canvasCenterY)
        drawRect(
            brush = needleColorsGradient,
            topLeft = Offset(needleX, needleY),
            size = Size(needleWidth, needleHeight),
        )
        drawContext.canvas.restore()

        // The radial gradient's center is the draw scope center, the same point as the canvas
        // center used for the ring.
        val knobColorsGradient =Brush.radialGradient(
            colors = needleKnobColors,
            center = center,
            radius = needleKnobSize
        )

        // Draw the needle knob ring at the canvas center

        drawCircle(
            brush = knobColorsGradient,
            radius = needleKnobSize,
            center = Offset(canvasCenterX, canvasCenterY),
            style = Stroke(width = 24.dp.toPx()) // Convert 24.dp to pixels
        )


    }
}
