/*
 * Holds an optional title and description with an immutable list of pie slices, plus two shared
 * preset instances.
 */
package com.welnovik.designSystem.model

import androidx.compose.runtime.Immutable
import com.welnovik.designSystem.chart.pie.PieChartItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Immutable
data class PieChartData(
    val title: String? = null,
    val description: String? = null,
    val data: ImmutableList<PieChartItem>

) {
    companion object {
        val EMPTY = PieChartData(data = persistentListOf())
        /**
         * HIDE pairs a fixed title with a single PieChartItem.HIDE slice instead of the real data.
         */
        val HIDE = PieChartData("مخفی شده", data = persistentListOf(PieChartItem.HIDE))
    }
}
