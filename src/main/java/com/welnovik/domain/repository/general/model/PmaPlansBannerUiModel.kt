/*
 * Banner entry with a visibility flag and a required, non-null link.
 */
package com.welnovik.domain.repository.general.model

data class PmaPlansBannerUiModel(
    override val priority: Int,
    val isVisible: Boolean,
    val link: String,
) : PmaPlansSettingRootUiModel()
