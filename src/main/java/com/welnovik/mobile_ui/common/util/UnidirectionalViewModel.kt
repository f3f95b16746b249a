/*
 * Contract for a view model that takes events and exposes one-off effects plus observable state.
 */
package com.welnovik.mobile_ui.common.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

abstract interface UnidirectionalViewModel<EVENT, EFFECT, STATE> {
    fun event(event: EVENT)
    val effect: Flow<EFFECT>
    val state: StateFlow<STATE>
}
