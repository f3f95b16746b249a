/*
 * Drives a wallet detail screen, where a settings list fetched on first subscription decides which
 * sections load. Each successful settings emission starts per-section loaders that write into
 * separate state flows for wallet info, merchants, option cards and the full settlement card, so
 * the UI can observe each section on its own. The section flows start as Loading and change only
 * after settings arrive or a public updater is called. The wallet id read from saved state gates
 * every wallet-specific request, and one-shot navigation to the payment gateway is sent through a
 * shared flow.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailSetting
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetails
import com.welnovik.domain.usecase.bnpl.home.FetchMerchantsUseCase
import com.welnovik.domain.usecase.bnpl.wallet.detail.BnplSettleAllAmountUseCase
import com.welnovik.domain.usecase.bnpl.wallet.detail.BnplSettleAllInstallmentsHandlerUserCase
import com.welnovik.domain.usecase.bnpl.wallet.detail.BnplWalletDetailByIdUseCase
import com.welnovik.domain.usecase.bnpl.wallet.detail.BnplWalletDetailsSettingsUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BnplWalletDetailViewModel @Inject constructor(
    private val walletSettings: BnplWalletDetailsSettingsUseCase,
    private val settlementAllHandler: BnplSettleAllInstallmentsHandlerUserCase,
    private val settlementAllAmount: BnplSettleAllAmountUseCase,
    internal val fetchMerchants: FetchMerchantsUseCase,
    internal val walletDetail: BnplWalletDetailByIdUseCase,
    private val newEventUserCase: NewEventUserCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        /**
         * Passed as the second argument of the merchants request, so at most this many merchants
         * are requested for the screen.
         */
        private const val LIMITED_VISIBLE_MERCHANT_ITEMS = 8
    }

    /**
     * Read once from the "wallet_id" saved-state key and may be null, which each wallet-specific
     * loader checks before making a request.
     */
    internal val walletId: String? = savedStateHandle["wallet_id"]

    private val _settings = MutableStateFlow<DataState<ImmutableList<BnplWalletDetailSetting>>>(DataState.Loading)

    /**
     * onStart runs each time sharing restarts, and WhileSubscribed(5_000L) stops sharing 5 seconds
     * after the last collector leaves, so a later return refetches settings.
     */
    val settings = _settings.onStart {
        _settings.fetch(walletSettings::invoke)
    }.onEach { dataState ->
        when (dataState) {
            is DataState.Success -> {
                // Every Success emission, including those caused by refreshSettings, reloads each
                // section listed in the settings, and in that order.
                dataState.data.forEach {
                    when (it) {
                        is BnplWalletDetailSetting.BnplWalletInfoCardSetting -> {
                            updateWalletInfo()
                        }

                        is BnplWalletDetailSetting.BnplWalletMerchantsSetting -> {
                            updateWalletMerchants()
                        }

                        is BnplWalletDetailSetting.BnplWalletOptionsCardsSetting -> {
                            // A null items list leaves the options flow in its previous state,
                            // which starts as Loading.
                            it.items?.let { items -> updateWalletOptions(items) }
                        }

                        is BnplWalletDetailSetting.BnplWalletSettlementSetting -> {
                            updateFullSettlementCardInfo(it)
                        }

                        is BnplWalletDetailSetting.BnplWalletBannersSetting -> {
                            // banners are ignored here
                        }
                    }
                }
            }

            else -> {
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), DataState.Loading)

    private val _walletInfo = MutableStateFlow<DataState<BnplWalletDetails>>(DataState.Loading)
    val walletInfo = _walletInfo.asStateFlow()

    private val _options = MutableStateFlow<DataState<ImmutableList<BnplSettingItem.OptionCard>>>(DataState.Loading)
    val options = _options.asStateFlow()

    private val _merchants = MutableStateFlow<DataState<List<BnplMerchant>>>(DataState.Loading)
    val merchants = _merchants.asStateFlow()

    private val _fullSettlementCard =
        MutableStateFlow<DataState<BnplWalletDetailSetting.BnplWalletSettlementSetting>>(DataState.Loading)
    val fullSettlementCard = _fullSettlementCard.asStateFlow()

    private val _goToIpgWebsite = MutableSharedFlow<String>()
    val goToIpgWebsite = _goToIpgWebsite.asSharedFlow()

    fun refreshSettings() {
        viewModelScope.launch {
            // Writes into _settings, so the onEach dispatch above reruns the section loads only
            // while the settings flow is being collected.
            _settings.fetch(walletSettings::invoke)
        }
    }

    // emits the payment gateway address for settling all installments
    fun getSettleAllHandler() {
        viewModelScope.launch {
            // With no wallet id the coroutine ends without a request or emission.
            settlementAllHandler.invoke(walletId ?: return@launch)
                .onSuccess {
                    if (it != null) {
                        // The shared flow has no replay, so an address emitted while nothing
                        // collects goAddress is dropped.
                        _goToIpgWebsite.emit(it)
                    }
                }
        }
    }

    fun updateWalletInfo() {
        if (walletId == null) {
            // Sets Error without any request, so the screen leaves Loading even when the id is
            // missing.
            _walletInfo.update { DataState.Error("Wallet id should not be empty") }
            return
        }
        viewModelScope.launch {
            _walletInfo.fetch({ walletDetail.invoke(walletId) })
        }
    }

    fun updateWalletMerchants() {
        viewModelScope.launch {
            _merchants.fetch({
                // Only the items list of the result is kept, and the mapping runs only on success.
                fetchMerchants.invoke(1, LIMITED_VISIBLE_MERCHANT_ITEMS, null)
                    .map { merchants ->
                        merchants.items
                    }
            })
        }
    }

    fun updateWalletOptions(options: ImmutableList<BnplSettingItem.OptionCard>) {
        // Set directly from the settings data with no request, replacing any earlier options.
        _options.update { DataState.Success(options) }
    }

    private fun updateFullSettlementCardInfo(info: BnplWalletDetailSetting.BnplWalletSettlementSetting) {
        if (walletId == null) {
            // Unlike updateWalletInfo, a missing id leaves the card in its current state instead
            // of setting Error.
            return
        }
        viewModelScope.launch {
            // The settings card is copied with only the fetched amount replaced, and on failure
            // the card keeps its previous state.
            settlementAllAmount.invoke(walletId).onSuccess { settleAmount ->
                _fullSettlementCard.update { DataState.Success(info.copy(amount = settleAmount)) }
            }
        }
    }

    fun sendUserInteractionEvent(event: AppEvent, attributes: List<Pair<String, String>>) {
        viewModelScope.launch {
            // Each event is tagged as CLICK, and its attributes are added in list order, so a
            // repeated key is passed to attribution once per occurrence.
            newEventUserCase.invoke(
                createEvent {
                    event(event)
                    eventType(EventType.CLICK)
                    attributes.forEach {
                        attribution(it.first, it.second)
                    }
                }
            )
        }
    }
}
