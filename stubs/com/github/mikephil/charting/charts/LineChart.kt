// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting, not served by Maven
// Central): a plain View that holds LineData and draws each data set as a line in its colour.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

class LineChart(context: Context) : View(context) {
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val description = Description()
    var data: LineData? = null
    var isDragEnabled = true
    private var visibleXRangeMinimum = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 3f }

    /**
     * Gives the smallest entry x, as this stub never scrolls; in the library it is the x at the
     * visible area's left edge.
     */
    val lowestVisibleX: Float get() = data?.dataSets?.flatMap { it.entries }?.minOfOrNull { it.x } ?: 0f

    fun setTouchEnabled(enabled: Boolean) { isClickable = enabled }
    fun setScaleEnabled(enabled: Boolean) {}
    fun setPinchZoom(enabled: Boolean) {}
    fun setVisibleXRangeMinimum(minimum: Float) { visibleXRangeMinimum = minimum }

    override fun onDraw(canvas: Canvas) {
        val entries = data?.dataSets?.flatMap { it.entries }.orEmpty()
        if (entries.isEmpty()) return
        val minX = entries.minOf { it.x }
        val rangeX = maxOf(entries.maxOf { it.x } - minX, visibleXRangeMinimum, 1f)
        val maxY = maxOf(entries.maxOf { it.y }, 1f)
        for (set in data!!.dataSets) {
            paint.color = set.color
            set.entries.zipWithNext { a, b ->
                canvas.drawLine((a.x - minX) / rangeX * width, height - a.y / maxY * height,
                    (b.x - minX) / rangeX * width, height - b.y / maxY * height, paint)
            }
        }
    }
}
