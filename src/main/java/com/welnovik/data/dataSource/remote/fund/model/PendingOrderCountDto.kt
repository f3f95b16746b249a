/*
 * Wraps a pending order count from the remote source and maps it to PendingOrderCountUiModel
 * unchanged.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.PendingOrderCountUiModel

data class PendingOrderCountDto(val count: Int): Dto {
    override fun asUiModel(): PendingOrderCountUiModel {
        return PendingOrderCountUiModel(count = count)
    }
}
