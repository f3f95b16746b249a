package com.welnovik.mobile_ui.fund.fundList.viewModel

import com.welnovik.domain.repository.general.model.FundListAssetOverviewUiModel
import com.welnovik.domain.repository.general.model.FundListBannerUiModel
import com.welnovik.domain.repository.general.model.FundListUiModel
import com.welnovik.domain.repository.general.model.FundListVideoUiModel
import com.welnovik.mobile_ui.common.DefaultStateProvider
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf

/**
 * Has no dependencies; each invoke builds a fresh state object.
 */
internal class FundListDefaultStateProvider @Inject constructor() : DefaultStateProvider<FundListContract.State> {
    override fun invoke(): FundListContract.State {

        // The settings are built locally with ids 1 to 4, so the first state already has content
        // before any fetch.
        val fundListSettings = persistentListOf(
            FundListAssetOverviewUiModel(id = 1),
            FundListVideoUiModel(
                id = 2,
                weight = 4
            ),
            FundListBannerUiModel(
                id = 3,
                imageUrl = "https://cdn.broker-one.example/public/banner-iphone16-fundlist.png",
                redirectType = "EXTERNAL",
                redirectUrl = "https://new-site.broker-one.example/landing/iphone16",
                text = null
            ),
            FundListUiModel(id = 4, name = "صندوق های نمونه"),
        )

        // Only allFunds and video start Loading; userAsset starts Empty and tabIndex at 0,
        // matching EMPTY.
        return FundListContract.State(
            fundListSetting = fundListSettings,
            userAsset = DataStateEmpty.Empty,
            allFunds = DataState.Loading,
            video = DataState.Loading,
            tabIndex = 0,
        )
    }
}
