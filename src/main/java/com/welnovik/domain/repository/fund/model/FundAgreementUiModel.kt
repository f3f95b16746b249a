/*
 * Carries one agreement's body text as a single string for display.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class FundAgreementUiModel(
    val body: String
) : UiModel
