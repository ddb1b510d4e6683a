/*
 * Bundles the item count, values, titles, margins and flag for BarChart.populate.
 */
package kr.co.draralia.webappalba.m.detail.statics

class BarChartModel(val itemSize: Int, val percent: IntArray, val itemTitle: Array<String>, val itemMargin: FloatArray, val isApplyView: Boolean)
