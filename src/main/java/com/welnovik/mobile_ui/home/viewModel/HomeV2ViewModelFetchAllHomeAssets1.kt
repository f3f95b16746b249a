/*
 * Hands each entry of a home asset item to the fetch call for its type, so each asset card is
 * loaded separately.
 */
package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.domain.repository.home.model.HomeAssetItemType
import com.welnovik.domain.repository.home.model.HomeV2Item

internal fun HomeV2ViewModel.loadAllHomeAssets(homeV2Item: HomeV2Item.HomeAsset) {
    // A null info list loads nothing, and entries with a null type are skipped.
    homeV2Item.info?.forEach {
        when (it.type) {
            HomeAssetItemType.USER_ASSET -> fetchUserAssets(it)
            HomeAssetItemType.BANK -> fetchBankAssetInfo(it)
            HomeAssetItemType.WALLET -> fetchBnplCards(it)
            null -> Unit
        }
    }
}
