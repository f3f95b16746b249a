/*
 * Holds a countdown's remaining interval and running flag, parcelable so it survives saved-state
 * restore.
 */
package com.welnovik.mobile_ui.common.viewModel.timer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimerState(
    val interval: Int,
    val inProgress : Boolean,
) : Parcelable {

    companion object {
        val EMPTY = TimerState(0, false)
    }
}
