/*
 * Wraps a plain list of contract UI models and includes a sample list.
 */
package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel

data class PmaContractListUiModel(
    val contracts: List<PmaContractUiModel>
) : UiModel {
    companion object {
        /**
         * One unsigned contract followed by four identical signed ones, all with the same key, so
         * keys repeat in this list.
         */
        val PREVIEW = PmaContractListUiModel(
            contracts = listOf(
                PmaContractUiModel.PREVIEW_NOT_SIGNED,
                PmaContractUiModel.PREVIEW_SIGNED,
                PmaContractUiModel.PREVIEW_SIGNED,
                PmaContractUiModel.PREVIEW_SIGNED,
                PmaContractUiModel.PREVIEW_SIGNED
            )
        )
    }
}
