/*
 * Banner link and priority, read by a generated Moshi adapter. asUiModel copies both unchanged
 * into BannerUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.BannerUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerDto(
    val link: String,
    val priority: Int
) : Dto {
    override fun asUiModel(): BannerUiModel {
        return BannerUiModel(
            link = link,
            priority = priority
        )
    }
}
