/*
 * Wraps one non-null national code string, with a fixed PREVIEW instance.
 */
package com.welnovik.domain.repository.profile.model

import com.welnovik.core.model.UiModel

data class NationalCodeUiModel(
    val nationalCode: String

):UiModel{
    companion object{
        val PREVIEW=NationalCodeUiModel("1234567891")
    }
}
