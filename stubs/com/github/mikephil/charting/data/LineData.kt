// Stand-in for MPAndroidChart's chart data (com.github.mikephil.charting, not served by Maven
// Central): points, a line's points with its colour, and the lines of one chart. The plain
// LineChart stand-in draws neither circles nor value texts.
package com.github.mikephil.charting.data

class Entry(val x: Float, val y: Float)

class LineDataSet(val entries: List<Entry>, val label: String) {
    var color = 0
    fun setDrawCircles(enabled: Boolean) {}
    fun setValueTextColor(color: Int) {}
}

class LineData(vararg sets: LineDataSet) {
    val dataSets = sets.toList()
    fun getDataSetByIndex(index: Int): LineDataSet? = dataSets.getOrNull(index)
}
