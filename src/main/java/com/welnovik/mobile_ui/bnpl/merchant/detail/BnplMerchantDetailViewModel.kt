/*
 * Drives a merchant detail screen. A settings list is fetched when `setting` is first collected,
 * and each setting type in a successful result feeds its own state: merchant details, shopping
 * guides or products. Loading the merchant by the id from the saved state then starts a
 * chargeable-settings fetch when that merchant has a charge wallet, and a PDF link is derived from
 * those chargeable settings. The phone number is read and reformatted on first collection. Wallet
 * charging reports its outcome as one-shot events on a shared flow, while tab selection and click
 * analytics are plain calls.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.bnpl.merchant.detail.model.ChargeableMerchantSetting
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSetting
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSettingItem
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSettingType
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetails
import com.welnovik.domain.usecase.bnpl.merchant.detail.ChargeWalletUseCase
import com.welnovik.domain.usecase.bnpl.merchant.detail.FetchBnplChargeableMerchantSettings
import com.welnovik.domain.usecase.bnpl.merchant.detail.MerchantDetailByIdUseCase
import com.welnovik.domain.usecase.bnpl.merchant.detail.MerchantDetailSettingUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.onboarding.login.GetOrSaveUserPhoneUseCase
import com.welnovik.mobile_ui.bnpl.merchant.detail.chargeable.model.ChargeableTab
import com.welnovik.mobile_ui.bnpl.merchant.detail.chargeable.model.MerchantDetailEvent
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import com.welnovik.mobile_ui.common.util.valueOrNull

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class BnplMerchantDetailViewModel
    @Inject
    constructor(
        val fetchMerchantSettings: MerchantDetailSettingUseCase,
        val fetchChargeableMerchantSettings: FetchBnplChargeableMerchantSettings,
        val getMerchantById: MerchantDetailByIdUseCase,
        val getPhoneNumber: GetOrSaveUserPhoneUseCase,
        val chargeWallet: ChargeWalletUseCase,
        private val newEventUserCase: NewEventUserCase,
        savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
        // checkNotNull throws IllegalStateException at construction when "merchant_id" is absent,
        // so the screen must always be opened with it; every merchant lookup and wallet charge
        // uses this id.
        val merchantId = checkNotNull(savedStateHandle.get<String>("merchant_id"))
        private val _settings = MutableStateFlow<DataState<ImmutableList<MerchantDetailSetting>>>(DataState.Loading)
        // The onStart and onEach blocks run only once a subscriber collects, after the constructor
        // has finished, so using _merchants, declared further down, works. WhileSubscribed(5000)
        // keeps the upstream alive for five seconds after the last subscriber leaves; a later
        // resubscription runs onStart again and refetches the settings.
        val setting =
            _settings
                .onStart { _settings.fetch(fetchMerchantSettings::invoke) }
                .onEach { state ->
                    if (state is DataState.Success) {
                        // Settings are handled in list order, so the early return below skips only
                        // what follows the info card: with [SHOPPING_GUIDES_CARD,
                        // MERCHANT_INFO_CARD], a refresh still updates the guides.
                        state.data.forEach { setting ->
                            when (setting.type) {
                                MerchantDetailSettingType.MERCHANT_INFO_CARD -> {
                                    // Once the merchant is loaded, the remaining settings are skipped
                                    if (_merchants.value is DataState.Success) return@onEach
                                    // The chargeable-settings request is chained from onSuccess
                                    // because it needs the loaded merchant's hasChargeWallet flag
                                    // and id.
                                    _merchants.fetch(
                                        fetchData = { getMerchantById(merchantId) },
                                        // TODO: handle error prop
                                        onSuccess = { data ->
                                            _merchants.update { DataState.Success(data = data) }
                                            fetchSettingsForChargeableMerchants(data)
                                        },
                                    )
                                }

                                // Banner settings are accepted but change no state.
                                MerchantDetailSettingType.BANNER -> {
                                }

                                MerchantDetailSettingType.SHOPPING_GUIDES_CARD -> updateShoppingGuides(setting)

                                MerchantDetailSettingType.MERCHANT_PRODUCTS -> fetchMerchantProducts()
                            }
                        }
                    }
                }
                .stateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(5000),
                    DataState.Loading,
                )

        // Stays Loading for a merchant without a charge wallet, because nothing fetches into it in
        // that case.
        private val _chargeableSettings =
            MutableStateFlow<DataState<ChargeableMerchantSetting>>(DataState.Loading)

        val chargeableSettings =
            _chargeableSettings.asStateFlow()

        // Picks the first item link ending in ".pdf", ignoring case; for example, links
        // ["terms.html", "guide.PDF"] give "guide.PDF". It is null when no value is available,
        // when no item has a link, or when no link ends in .pdf.
        val chargeableGuidePdfLink: StateFlow<String?> =
            _chargeableSettings
                .map { state ->
                    state.valueOrNull?.items
                        ?.mapNotNull { it.info?.link }
                        ?.firstOrNull { it.endsWith(".pdf", ignoreCase = true) }
                }
                .stateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(5000),
                    null,
                )

        private val _shoppingGuides = MutableStateFlow<DataState<MerchantDetailSettingItem.MerchantDetailSettingGuideItem>>(DataState.Loading)
        val shoppingGuides = _shoppingGuides.asStateFlow()

        // Set only by the info-card fetch; once it holds Success, later settings emissions do not
        // fetch the merchant again.
        private val _merchants = MutableStateFlow<DataState<MerchantDetails>>(DataState.Loading)
        val merchants = _merchants.asStateFlow()

        private val _currentChargeableTab = MutableStateFlow<ChargeableTab?>(null)
        val currentChargeableTab = _currentChargeableTab.asStateFlow()

        private val _phoneNumber = MutableStateFlow<DataState<String>>(DataState.Loading)
        val phoneNumber =
            _phoneNumber
                .onStart {
                    // The stored number is read on first collection and wrapped directly in
                    // Success, so the state moves from Loading to Success with no error state.
                    _phoneNumber.update { DataState.Success(data = formatPhoneNumber(getPhoneNumber.get())) }
                }.stateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(5000),
                    DataState.Loading,
                )

        // With no replay and no buffer, emit returns without delivering when nobody collects and
        // otherwise suspends until every collector has taken the event, so events sent while the
        // screen is not collecting are lost.
        private val _events = MutableSharedFlow<MerchantDetailEvent>()
        val events = _events.asSharedFlow()

        // Writes a new state into _settings; if setting is being collected, a new Success result
        // runs the per-type handling again.
        fun refreshSettings() {
            viewModelScope.launch {
                _settings.fetch(fetchMerchantSettings::invoke)
            }
        }

        fun fetchMerchantProducts() {
            viewModelScope.launch {
                // Nothing is loaded for merchant products yet
            }
        }

        // Uses the id from the loaded details rather than merchantId; for merchants without a
        // charge wallet, the chargeable settings are left unchanged.
        private fun fetchSettingsForChargeableMerchants(data: MerchantDetails) {
            if (data.hasChargeWallet) {
                viewModelScope.launch {
                    _chargeableSettings.fetch(
                        fetchData = {
                            fetchChargeableMerchantSettings(
                                data.id,
                            )
                        },
                    )
                }
            }
        }

        // Only guide items are kept, in their order, and any other item type is dropped. The icon
        // is always null here.
        fun updateShoppingGuides(guides: MerchantDetailSetting) {
            _shoppingGuides.update {
                DataState.Success(
                    MerchantDetailSettingItem.MerchantDetailSettingGuideItem(
                        priority = guides.priority,
                        title = guides.title,
                        iconUrl = null,
                        items =
                        guides.items
                            .filterIsInstance<MerchantDetailSettingItem.MerchantDetailSettingGuideItem>()
                            .toPersistentList(),
                    ),
                )
            }
        }

        // Passing null clears the selection.
        fun setCurrentChargeableTab(tab: ChargeableTab?) {
            _currentChargeableTab.update {
                tab
            }
        }

        // toLongOrNull rejects blank input, decimals such as "10.5", separators and values beyond
        // the Long range; each of these ends in the first Error event without calling the use
        // case.
        fun chargeWallet(amount: String) {
            val amountL: Long? = amount.toLongOrNull()
            viewModelScope.launch {
                if (amountL == null) {
                    _events.emit(MerchantDetailEvent.Error("خطای نامشخص"))
                    return@launch
                }
                // The explicit invoke resolves chargeWallet to the injected use case property, not
                // to this method of the same name.
                val result = chargeWallet.invoke(amountL, merchantId)
                // A successful result emits the returned landing URL for the browser, and a failed
                // one emits the second Error event; exactly one of the two fires per call.
                result.onSuccess { method ->
                    _events.emit(MerchantDetailEvent.LaunchBrowser(method.landingUrl))
                }
                result.exceptionOrNull()?.let {
                    _events.emit(
                        MerchantDetailEvent.Error(
                            "خطا در افزایش موجودی",
                        ),
                    )
                }
            }
        }

        // Only numbers starting with "989" change: the leading "98" becomes "0", so "989121234567"
        // becomes "09121234567". Any other value is returned unchanged.
        private fun formatPhoneNumber(phone: String): String =
            phone.run { if (this.startsWith("989")) replaceFirst("98", "0") else this }

        fun sendUserInteractionEvent(
            event: AppEvent,
            attributes: List<Pair<String, String>>,
        ) {
            // Each call builds one CLICK event with the attributes added in the given order. The
            // launch is tied to viewModelScope, so a send still pending when the ViewModel is
            // cleared is cancelled.
            viewModelScope.launch {
                newEventUserCase(
                    createEvent {
                        event(event)
                        eventType(EventType.CLICK)
                        attributes.forEach { (key, value) ->
                            attribution(key, value)
                        }
                    },
                )
            }
        }
    }
