/*
 * Bundles a portfolio's payment history, contract files and risk result into one UiModel value.
 */
package com.welnovik.domain.repository.pma.model

import com.welnovik.core.model.UiModel
import com.welnovik.domain.repository.activation.model.PmaContractUiModel

import kotlinx.collections.immutable.ImmutableList

/**
 * firstPayment and riskResult may be null, and either list may be empty.
 */
data class PmaHistoryDetails(
    val addendumPayments: ImmutableList<PmaPaymentItem>,
    val contractsFiles: ImmutableList<PmaContractUiModel>,
    val firstPayment: PmaPaymentItem?,
    val riskResult: String?,
): UiModel
