/*
 * Holds what a screen takes from a view model: current state, effects flow and event dispatcher.
 */
package com.welnovik.mobile_ui.common.util

import kotlinx.coroutines.flow.Flow

data class StateEffectDispatch<STATE, EFFECT, EVENT>(
    val state: STATE,
    val effectFlow: Flow<EFFECT>,
    val dispatch: (event: EVENT) -> Unit,
)
