package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

/**
 * Result of verifying an order cancellation request.
 */
data class CancelOrderVerifyUiModel(
    val updatedAt: String?,
    val createdAt: String?,
    val userId: String?,
    val amount: Int?,
    val fundId: Int?,
    val status: String?,
    val unitCount: Int?,
    val orderType: String?,
    val dsCode: String?,
    val description: String?,
    val bankAccountId: String?,
    val id : String?,
) : UiModel
