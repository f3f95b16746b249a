/*
 * Picks a cell's selection role from its epoch day, the two range anchors and its column from 0 to
 * 6, so the range highlight is capped at each row edge.
 */
@file:JvmName("CalculateSelectionStateKt")

package com.welnovik.designSystem.datepicker.util

import com.welnovik.designSystem.datepicker.model.SelectionState

internal fun calculateSelectionState(
    epochDay: Long,
    startEpoch: Long?,
    endEpoch: Long?,
    col: Int,
): SelectionState {
    val inRange =
        when {
            startEpoch != null && endEpoch != null -> epochDay in startEpoch..endEpoch
            else -> false
        }

    val isStart = inRange && startEpoch != null && epochDay == startEpoch
    val isEnd = inRange && endEpoch != null && epochDay == endEpoch

    // A lone anchor, or a range whose anchors match, yields SingleSelected, and this is checked
    // before the start and end cases.
    val isSingleSelected =
        (startEpoch != null && endEpoch == null && epochDay == startEpoch) ||
            (startEpoch == null && endEpoch != null && epochDay == endEpoch) ||
            (inRange && startEpoch == endEpoch)

    return when {
        isSingleSelected -> {
            SelectionState.SingleSelected
        }

        isStart -> {
            // A start in the last column has no later cell in its row, so it stands alone.
            if (col == 6) {
                SelectionState.InRange.SingleInRow
            } else {
                SelectionState.InRange.Start
            }
        }

        isEnd -> {
            if (col == 0) {
                SelectionState.InRange.SingleInRow
            } else {
                SelectionState.InRange.End
            }
        }

        // Inner days at the row edges close the highlight: column 0 opens a row and column 6 ends
        // it.
        inRange ->
            when (col) {
                0 -> SelectionState.InRange.Start
                6 -> SelectionState.InRange.End
                else -> SelectionState.InRange.Middle
            }

        else -> {
            SelectionState.None
        }
    }
}
