/*
 * The suppression lets the class call the coroutines library's internal combine routine, which
 * waits until every flow has emitted and then re-runs on each new value. Latest values sit in the
 * array slots that DataStateArrayFactory creates, and CombinedListEmitter turns them into the
 * emitted list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.home.viewModel.model.HomeAssetsUiModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// Combines the latest state of every flow into one persistent list.
class CombinedAssetsFlow(
    private val flows: Array<out Flow<DataState<*>>>,
) : Flow<PersistentList<DataState<out HomeAssetsUiModel>>> {
    /**
     * Element i of each emitted list always comes from flows[i], so callers can rely on the input
     * order.
     */
    override suspend fun collect(collector: FlowCollector<PersistentList<DataState<out HomeAssetsUiModel>>>) =
        collector.combineInternal(
            flows,
            DataStateArrayFactory(flows),
            CombinedListEmitter(),
        )
}
