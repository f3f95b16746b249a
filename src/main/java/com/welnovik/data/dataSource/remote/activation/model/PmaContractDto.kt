/*
 * Carries one contract's name, key, optional file and status from the response and copies them
 * field for field into the UI model.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.PmaContractUiModel

data class PmaContractDto(
    val name: String,
    val key: String,
    val file: String?,
    val status: String,
) : Dto {
    override fun asUiModel(): PmaContractUiModel {
        return PmaContractUiModel(
            key = key,
            name = name,
            file = file,
            status = status,
        )
    }

}
