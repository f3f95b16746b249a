package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.data.dataSource.remote.home.model.BannerListInfoDto
import com.welnovik.domain.repository.general.model.BannerListUiModel

data class BannerListDto(
    val items: List<BannerListInfoDto>?
) : Dto {
    /**
     * A null items list stays null instead of becoming an empty list.
     */
    override fun asUiModel(): BannerListUiModel {
        return BannerListUiModel(
            items = items?.map { it.asUiModel() }
        )
    }
}
