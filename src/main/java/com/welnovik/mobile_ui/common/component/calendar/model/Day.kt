/*
 * Holds one calendar grid cell: the display text, an index id, and the month, year and weekday.
 * EMPTY fills blank leading cells, and PREVIEW is sample data.
 */
package com.welnovik.mobile_ui.common.component.calendar.model

data class Day(
    val text: String,
    val id: Int,
    val month: Int,
    val year: Int,
    val week: Int,
) {
    companion object {
        val EMPTY = Day(
            id = 0,
            text = "",
            month = 0,
            year = 0,
            week = 0,
        )

        val PREVIEW = Day(
            id = 0,
            text = "۱",
            month = 5,
            year = 1403,
            week = 0,
        )
    }
}
