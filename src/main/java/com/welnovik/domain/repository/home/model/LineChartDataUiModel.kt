/*
 * Pairs integer x values with double y values in immutable lists for plotting a line chart.
 */
package com.welnovik.domain.repository.home.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class LineChartDataUiModel(
    val x: ImmutableList<Int>,
    val y: ImmutableList<Double>
) {

    companion object {
        /**
         * Fallback of two points, both at 1.0, which draws a flat line.
         */
        val EMPTY = LineChartDataUiModel(
            x = persistentListOf(0, 1),
            y = persistentListOf(1.toDouble(), 1.toDouble())
        )
    }
}
