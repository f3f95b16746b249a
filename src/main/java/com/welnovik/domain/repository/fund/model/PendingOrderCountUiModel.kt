/*
 * Wraps a count of pending orders for the UI, with a preview instance whose count is one.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class PendingOrderCountUiModel(
    val count: Int
) : UiModel {
    companion object {
        val PREVIEW = PendingOrderCountUiModel(
            count = 1
        )
    }
}
