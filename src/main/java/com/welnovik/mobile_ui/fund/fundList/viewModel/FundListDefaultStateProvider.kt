/*
 * Builds the fund list screen's starting state for injection through DefaultStateModule. The
 * settings are filled in locally. The user asset starts Empty, and the fund list and video start
 * Loading until their data is fetched.
 */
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

internal class FundListDefaultStateProvider @Inject constructor() : DefaultStateProvider<FundListContract.State> {
    /**
     * Each call builds a fresh settings list and a fresh State, so separate callers never share an
     * instance.
     */
    override fun invoke(): FundListContract.State {

        // The settings are built locally with priorities 1 to 4, so the first state already has content
        // before any fetch.
        val fundListSettings = persistentListOf(
            FundListAssetOverviewUiModel(priority = 1),
            FundListVideoUiModel(
                priority = 2,
                videoId = 4
            ),
            FundListBannerUiModel(
                priority = 3,
                media = "https://cdn.broker-one.example/public/banner-iphone16-fundlist.png",
                action = "EXTERNAL",
                link = "https://new-site.broker-one.example/landing/iphone16",
                actionType = null
            ),
            FundListUiModel(priority = 4, title = "صندوق های نمونه"),
        )

        // Only the settings have content at this point. The video stays Loading instead of using
        // the preview value that State.EMPTY uses, and tabIndex 0 selects the first tab position.
        return FundListContract.State(
            fundListSetting = fundListSettings,
            userAsset = DataStateEmpty.Empty,
            allFunds = DataState.Loading,
            video = DataState.Loading,
            tabIndex = 0,
        )
    }
}
