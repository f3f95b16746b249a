/*
 * Models home screen asset entries as a sealed hierarchy of three variants. All of them share a
 * priority, a title, an optional button text, action details and an app event, and each adds its
 * own payload: a credit value with a refresh state, a list of HomeBnplCard items, or a bank
 * balance wrapped in a DataState.
 */
package com.welnovik.mobile_ui.home.viewModel.model

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.bank.model.BalanceUiModel
import com.welnovik.domain.repository.common.model.ActionDetails
import com.welnovik.domain.repository.home.model.HomeBnplCard
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.home.model.RefreshState

/**
 * Because the interface is sealed, a when expression over it can cover every variant without an
 * else branch.
 */
sealed interface HomeAssetsUiModel {
    val priority: Int
    val title: String
    /**
     * The button text, action details and app event are nullable in every variant, so consumers
     * must handle each of them being absent.
     */
    val buttonText: String?
    val actionDetails: ActionDetails?
    val appEvent: AppEvent?

    data class UserAssets(
        override val priority: Int,
        override val title: String,
        override val actionDetails: ActionDetails?,
        override val appEvent: AppEvent?,
        override val buttonText: String?,
        val credit: Long,
        /**
         * State of refresh when loading and request
         * */
        val refreshState: RefreshState,
    ) : HomeAssetsUiModel

    data class BnplCard(
        override val priority: Int,
        override val title: String,
        override val actionDetails: ActionDetails?,
        override val appEvent: AppEvent?,
        override val buttonText: String?,
        val cards: List<HomeBnplCard>,
    ) : HomeAssetsUiModel

    /**
     * The balance inside the DataState is nullable, so a state can carry no balance at all.
     */
    data class HomeBankAssetUiModel(
        override val priority: Int,
        override val title: String,
        override val buttonText: String?,
        override val actionDetails: ActionDetails?,
        override val appEvent: AppEvent?,
        val amount: DataState<BalanceUiModel?>,
    ) : HomeAssetsUiModel
}
