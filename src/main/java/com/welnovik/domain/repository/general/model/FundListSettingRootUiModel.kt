/*
 * Base type for the fund list's sections, each exposing an integer priority, with a fixed sample
 * list for previews.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.toPersistentList

abstract class FundListSettingRootUiModel : UiModel {

    abstract val priority: Int

    companion object {
        /**
         * One sample of each of the four subclasses, with priorities 1 to 4 in list order, held as
         * an immutable persistent list.
         */
        val PREVIEW = listOf(
            FundListAssetOverviewUiModel(1),
            FundListVideoUiModel(2, 4),
            FundListBannerUiModel(
                priority = 3,
                actionType = null,
                action = "EXTERNAL",
                link = "https://new-site.sample-app.example/landing/iphone16",
                media = "https://cdn.sample-app.example/public/banner-iphone16-fundlist.png"
            ),
            FundListUiModel(4, "صندوق های آلفا")
        ).toPersistentList()
    }
}
