/*
 * Supplies the combine routine with a fresh array of nulls, one slot per source flow.
 */
package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.coroutines.flow.Flow

class DataStateArrayFactory(
    private val flows: Array<out Flow<*>>,
) : (() -> Array<DataState<*>?>) {
    override operator fun invoke(): Array<DataState<*>?> = arrayOfNulls<DataState<*>>(flows.size)
}
