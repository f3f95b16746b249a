/*
 * A closed set of refresh states, where only OverAnHour carries a date.
 */
package com.welnovik.mobile_ui.home.model

sealed interface RefreshState {
	data object UpToDate : RefreshState

	data class OverAnHour(val date: String) : RefreshState

	data object LessThanAnHour : RefreshState

}
