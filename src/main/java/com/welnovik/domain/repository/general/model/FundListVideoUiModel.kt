/*
 * Video section of the fund list, giving its priority and a numeric videoId.
 */
package com.welnovik.domain.repository.general.model

data class FundListVideoUiModel(
  override val priority: Int,
    val videoId: Int
) : FundListSettingRootUiModel()
