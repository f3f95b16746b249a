/*
 * Fund list section with a priority and a non-null title.
 */
package com.welnovik.domain.repository.general.model

data class FundListUiModel(
  override val priority: Int,
    val title: String,
) : FundListSettingRootUiModel()
