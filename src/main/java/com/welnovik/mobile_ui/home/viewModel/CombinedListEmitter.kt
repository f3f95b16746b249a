/*
 * Turns the combine routine's array of latest states into a persistent list and emits it
 * downstream. It is called once per combined update.
 */
package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.home.viewModel.model.HomeAssetsUiModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector

class CombinedListEmitter : suspend (FlowCollector<PersistentList<DataState<out HomeAssetsUiModel>>>, Array<DataState<*>>) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<PersistentList<DataState<out HomeAssetsUiModel>>>,
        states: Array<DataState<*>>,
    ) {
        // The list keeps the array's slot order. Generic types are erased at runtime, so this cast
        // does not inspect the element types.
        @Suppress("UNCHECKED_CAST")
        collector.emit(states.toPersistentList() as PersistentList<DataState<out HomeAssetsUiModel>>)
    }
}
