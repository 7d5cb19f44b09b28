/*
 * Shows an MPAndroidChart LineChart inside Compose through AndroidView as a static, unlabeled
 * trend line. The factory builds the view once, turning off touch, drag, scale and pinch, hiding
 * grid lines, axis lines, the right axis and the description, then styling and attaching the data.
 * The update block runs after creation and again on recomposition, reapplying the color, hiding
 * circles, value text and every axis label, and setting a minimum visible x range before
 * redrawing.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.chart_view

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

@Composable
fun LineChartView(data: LineData, modifier: Modifier, color: Int) {
    AndroidView(
        factory = { context ->
            LineChart(context).apply {
                // With touch off, the chart only displays data and never reacts to gestures.
                this.setTouchEnabled(false)
                this.isDragEnabled = false
                this.setScaleEnabled(false)
                this.setPinchZoom(false)

                this.xAxis.gridColor = Color.TRANSPARENT
                this.axisLeft.gridColor = Color.TRANSPARENT
                this.axisRight.gridColor = Color.TRANSPARENT
                this.axisRight.isEnabled = false
                this.axisLeft.setDrawAxisLine(false)
                this.xAxis.setDrawAxisLine(false)
                axisRight.setDrawAxisLine(false)
                this.axisLeft.setDrawGridLines(false)
                this.axisRight.setDrawGridLines(false)
                this.xAxis.setDrawGridLines(false)

                this.description.isEnabled = false
                data?.let {
                    // Only the first data set gets the color and hidden circles; any further sets
                    // keep library defaults.
                    val dataSet = it.getDataSetByIndex(0) as LineDataSet?
                    dataSet?.color = color
                    dataSet?.setDrawCircles(false)
                    this.data = it
                }
                // Redraws the new chart so the attached data appears.
                invalidate()
            }
        },
        modifier = modifier,
        update = { chart ->
            chart.data = data
            val dataSet = data.getDataSetByIndex(0) as LineDataSet?
            dataSet?.color = color
            dataSet?.setDrawCircles(false)
            dataSet?.setValueTextColor(Color.TRANSPARENT)
            chart.setVisibleXRangeMinimum(chart.lowestVisibleX + 12000f)
            chart.xAxis.setDrawLabels(false)
            chart.axisLeft.setDrawLabels(false)
            chart.axisRight.setDrawLabels(false)
            chart.invalidate()
        }
    )
}
