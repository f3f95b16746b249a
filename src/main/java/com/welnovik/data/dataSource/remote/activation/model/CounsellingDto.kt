/*
 * asUiModel builds a fresh, empty CounsellingUiModel on every call, whatever the server sent.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.CounsellingUiModel

/**
 * The answer to a counselling request; no field of it is read, only that the request was taken.
 */
class CounsellingDto : Dto {
    override fun asUiModel(): CounsellingUiModel = CounsellingUiModel()
}
