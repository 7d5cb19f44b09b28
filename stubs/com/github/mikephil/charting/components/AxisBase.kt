// Stand-in for MPAndroidChart's axis and description components (com.github.mikephil.charting, not
// served by Maven Central). The plain LineChart stand-in draws no axes, grids or labels, so these
// only take the settings the app makes.
package com.github.mikephil.charting.components

open class AxisBase {
    var gridColor = 0
    var isEnabled = true
    fun setDrawAxisLine(enabled: Boolean) {}
    fun setDrawGridLines(enabled: Boolean) {}
    fun setDrawLabels(enabled: Boolean) {}
}

class XAxis : AxisBase()

class YAxis : AxisBase()

class Description {
    var isEnabled = true
}
