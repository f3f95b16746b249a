/*
 * Renders FundListScreen in Persian-locale Compose previews, with fixed preview data and empty
 * callbacks. Every preview passes the same inputs: Success totals, a Success list of three
 * identical FundItemUiModel.PREVIEW rows and an internet signal left at Loading. The five variants
 * differ only in selectedTab and showLoading. Each preview creates its own scroll state, so no
 * state is shared between them.
 */
package com.welnovik.mobile_ui.fund.fundList.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.welnovik.domain.repository.asset.model.FundUiModel
import com.welnovik.domain.repository.general.model.FundListSettingRootUiModel
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import kotlinx.collections.immutable.persistentListOf

/**
 * Baseline variant: tab 0 with showLoading false, the only preview where the loading flag is off.
 */
@Composable
@Preview(showBackground = true, locale = "fa")
private fun FundListScreenPreview1() {
    // Every callback is an empty lambda, so taps, refresh, retry and search do nothing here.
    // selectedTab is a literal, so onTabSelectionChange cannot change the selected tab in this
    // preview.
    FundListScreen(
        fundSetting = FundListSettingRootUiModel.PREVIEW,
        fundTotals = DataStateEmpty.Success(FundUiModel.PREVIEW),
        lists = DataState.Success(
            persistentListOf(
                FundItemUiModel.PREVIEW,
                FundItemUiModel.PREVIEW,
                FundItemUiModel.PREVIEW
            )
        ),
        internetSignal = DataState.Loading,
        selectedTab = 0,
        tabs = fundListTabs(),
        onInfoClicked = {},
        fundCountClicked = {},
        scrollState = rememberScrollState(),
        onRefresh = {},
        onFundListDetect = {},
        onTabSelectionChange = {},
        onSearchClick = { _, _ -> },
        onRetry = {},
        showLoading = false,
        onFundRegisterClicked = {},
    )
}

/**
 * Matches the first preview except that showLoading is true, so the two can be compared to isolate
 * the effect of that flag.
 */
@Composable
@Preview(showBackground = true, locale = "fa")
private fun FundListScreenPreview2() {
    // The loading flag is set while lists still holds Success data and internetSignal is Loading,
    // so this one render combines all three states.
    FundListScreen(
        fundSetting = FundListSettingRootUiModel.PREVIEW,
        fundTotals = DataStateEmpty.Success(FundUiModel.PREVIEW),
        lists = DataState.Success(
            persistentListOf(
                FundItemUiModel.PREVIEW,
                FundItemUiModel.PREVIEW,
                FundItemUiModel.PREVIEW
            )
        ),
        internetSignal = DataState.Loading,
        selectedTab = 0,
        tabs = fundListTabs(),
        onInfoClicked = {},
        fundCountClicked = {},
        scrollState = rememberScrollState(),
        onRefresh = {},
        onFundListDetect = {},
        onTabSelectionChange = {},
        onSearchClick = { _, _ -> },
        onRetry = {},
        showLoading = true,
        onFundRegisterClicked = {},
    )
}

/**
 * Tab index 1 with loading on. From here on, each preview moves the selected index up by one and
 * keeps every other input the same.
 */
@Composable
@Preview(showBackground = true, locale = "fa")
private fun FundListScreenPreview3() {
    // rememberScrollState runs inside each preview, so each one starts at scroll position 0 with
    // its own state.
    FundListScreen(
        fundSetting = FundListSettingRootUiModel.PREVIEW,
        fundTotals = DataStateEmpty.Success(FundUiModel.PREVIEW),
        lists = DataState.Success(
            persistentListOf(
                FundItemUiModel.PREVIEW,
                FundItemUiModel.PREVIEW,
                FundItemUiModel.PREVIEW
            )
        ),
        internetSignal = DataState.Loading,
        selectedTab = 1,
        tabs = fundListTabs(),
        onInfoClicked = {},
        fundCountClicked = {},
        scrollState = rememberScrollState(),
        onRefresh = {},
        onFundListDetect = {},
        onTabSelectionChange = {},
        onSearchClick = { _, _ -> },
        onRetry = {},
        showLoading = true,
        onFundRegisterClicked = {},
    )
}

/**
 * Tab index 2 with loading on.
 */
@Composable
@Preview(showBackground = true, locale = "fa")
private fun FundListScreenPreview4() {
    // fundTotals is wrapped in DataStateEmpty.Success while lists uses DataState.Success, so the
    // two inputs take different state wrapper types.
    FundListScreen(
        fundSetting = FundListSettingRootUiModel.PREVIEW,
        fundTotals = DataStateEmpty.Success(FundUiModel.PREVIEW),
        lists = DataState.Success(
            persistentListOf(
                FundItemUiModel.PREVIEW,
                FundItemUiModel.PREVIEW,
                FundItemUiModel.PREVIEW
            )
        ),
        internetSignal = DataState.Loading,
        selectedTab = 2,
        tabs = fundListTabs(),
        onInfoClicked = {},
        fundCountClicked = {},
        scrollState = rememberScrollState(),
        onRefresh = {},
        onFundListDetect = {},
        onTabSelectionChange = {},
        onSearchClick = { _, _ -> },
        onRetry = {},
        showLoading = true,
        onFundRegisterClicked = {},
    )
}

/**
 * Tab index 3 with loading on; this is the highest index these previews pass.
 */
@Composable
@Preview(showBackground = true, locale = "fa")
private fun FundListScreenPreview5() {
    // The three list rows are the same PREVIEW object, so the rows show identical content and
    // differ only in position.
    FundListScreen(
        fundSetting = FundListSettingRootUiModel.PREVIEW,
        fundTotals = DataStateEmpty.Success(FundUiModel.PREVIEW),
        lists = DataState.Success(
            persistentListOf(
                FundItemUiModel.PREVIEW,
                FundItemUiModel.PREVIEW,
                FundItemUiModel.PREVIEW
            )
        ),
        internetSignal = DataState.Loading,
        selectedTab = 3,
        tabs = fundListTabs(),
        onInfoClicked = {},
        fundCountClicked = {},
        scrollState = rememberScrollState(),
        onRefresh = {},
        onFundListDetect = {},
        onTabSelectionChange = {},
        onSearchClick = { _, _ -> },
        onRetry = {},
        showLoading = true,
        onFundRegisterClicked = {},
    )
}
