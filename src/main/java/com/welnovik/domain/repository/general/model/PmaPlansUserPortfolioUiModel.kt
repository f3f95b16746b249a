/*
 * Entry with only a priority; it holds no portfolio data itself.
 */
package com.welnovik.domain.repository.general.model

data class PmaPlansUserPortfolioUiModel(
    override val priority: Int
) : PmaPlansSettingRootUiModel()
