/*
 * Banner section of the fund list; only actionType may be null.
 */
package com.welnovik.domain.repository.general.model

data class FundListBannerUiModel(
    override val priority: Int,
    val actionType: String?,
    val action: String,
    val link: String,
    val media: String
) : FundListSettingRootUiModel()
