/*
 * Backs the fund detail screen: it turns screen events into repository and use-case calls and
 * keeps the results in one observable state. Each fetch runs in its own coroutine on
 * viewModelScope, and its outcome is written as Loading, Success or Error into its own field of
 * FundDetailContract.State. fetchInitialData starts the fund, setting and bank-account requests
 * together. A successful setting then triggers the video request, and a successful fund may
 * trigger the profit-sharing request. One-off effects such as navigating to login or showing a
 * message go out through a channel, and a separate group of methods only records analytics events.
 */
package com.welnovik.mobile_ui.fund.fundDetail.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.designSystem.helper.roundUp
import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.repository.activation.model.CounsellingUiModel
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.Interval
import com.welnovik.domain.repository.fund.model.ProfitSharingInfoUiModel
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.FundDetailSettingUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.fund.FetchFundDetailUseCase
import com.welnovik.domain.usecase.fund.model.Funds
import com.welnovik.domain.usecase.profile.FetchProfileUseCase
import com.welnovik.mobile_ui.common.asset.fund.IntervalInfo
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.Sentry
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Dependencies are supplied by Hilt. The screen sends every input through event(), and reads
 * output only from state and effect.
 */
@HiltViewModel
class FundDetailViewModel @Inject constructor(
    private val fetchFundDetailUseCase: FetchFundDetailUseCase,
    private val fundRepository: FundRepository,
    private val generalRepository: GeneralRepository,
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val newEventUserCase: NewEventUserCase,
    private val activationRepository: ActivationRepository,
) : FundDetailContract, ViewModel() {

    /**
     * Every change to this flow goes through update, which retries a copy of the latest value
     * until it is applied. The coroutines started by fetchInitialData finish in any order, and
     * because each one copies only its own field, they do not overwrite each other's results.
     */
    private val _state: MutableStateFlow<FundDetailContract.State> =
        MutableStateFlow(
            FundDetailContract.State.EMPTY
        )
    override val state: StateFlow<FundDetailContract.State>
        get() = _state.asStateFlow()

    /**
     * The capacity is UNLIMITED, so send never suspends and effects wait in the buffer until the
     * screen collects them.
     */
    private val effectChannel = Channel<FundDetailContract.Effect>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each effect to only one collector, so an effect is consumed once rather
     * than replayed to every observer.
     */
    override val effect: Flow<FundDetailContract.Effect>
        get() = effectChannel.receiveAsFlow()


    init {

        // The profile refresh starts as soon as the view model is built, before any event arrives.
        // Its result is not read here.
        viewModelScope.launch {
            fetchProfileUseCase.refreshProfile()
        }
    }

    /**
     * Toggle events write a single boolean into state synchronously. Fetch and analytics events
     * return at once and finish later in coroutines.
     */
    override fun event(event: FundDetailContract.Event) {

        when (event) {
            FundDetailContract.Event.RefreshUserActivationState -> updateIsUserActiveState()
            is FundDetailContract.Event.FetchInitialData -> fetchInitialData(event.fundId)

            is FundDetailContract.Event.OnRequestConsultant -> {
                submitCounsellingRequest(event.fundId)
            }

            is FundDetailContract.Event.OnToggleCounsellingDialog -> {
                _state.update {
                    it.copy(showCounsellingDialog = event.show)
                }
            }

            is FundDetailContract.Event.FetchProfitSharingInfo -> {
                // Profit-sharing data is requested on this event only for the Sahel fund code, so
                // any other fundId is ignored. handleFetchingProfitSharingData can also start the
                // same request once the fund detail has loaded.
                if (event.fundId == Funds.Sahel.dsCode)
                    fetchProfitSharingInfo(event.fundId)
            }

            is FundDetailContract.Event.OnToggleFundAssetSheet -> {
                _state.update {
                    it.copy(showFundAssetSheet = event.show)
                }
            }

            is FundDetailContract.Event.OnToggleBankAccountSheet -> {
                _state.update {
                    it.copy(showBankAccountSheet = event.show)
                }
            }

            is FundDetailContract.Event.OnToggleReinvestDialog -> {
                _state.update {
                    it.copy(showReinvestDialog = event.show)
                }
            }

            is FundDetailContract.Event.OnToggleUserActivationDialog ->
                _state.update {
                    it.copy(showUserActivationDialog = event.show)
                }

            is FundDetailContract.Event.OnToggleFundActivationDialog ->
                _state.update {
                    it.copy(showFundActivationDialog = event.show)
                }

            is FundDetailContract.Event.OnToggleSellWithBankDialog ->
                _state.update {
                    it.copy(showSellWithBankDialog = event.show)
                }

            //region @Analytics

            is FundDetailContract.Event.SubmitVisitEvent -> submitFundDetailVisitEvent(event.fundId)
            is FundDetailContract.Event.SubmitBuyClickEvent -> submitBuyFundClickEvent(event.fundId)
            is FundDetailContract.Event.SubmitSellClickEvent -> submitSellClickEvent(event.fundId)
            is FundDetailContract.Event.OnReinvestSettingClickEvent -> onReinvestSettingClickEvent(
                event.fundId
            )

            is FundDetailContract.Event.OnSubmitReinvestSettingClickEvent -> onSubmitReinvestSettingClickEvent(
                reinvestPercentage = event.reinvestPercentage, fundId = event.fundId
            )

            is FundDetailContract.Event.OnOpenFundAssetSheetClickEvent -> onOpenFundAssetSheetClickEvent(
                event.fundId
            )

            is FundDetailContract.Event.OnNavigateToChangeBrokerClickEvent -> onNavigateToChangeBrokerClickEvent(
                event.fundId
            )

            is FundDetailContract.Event.OnCounsellingRequestClickEvent -> onCounsellingRequestClickEvent(
                event.fundId
            )

            is FundDetailContract.Event.OnFundOrderHistoryEvent -> onFundOrderHistoryEvent(
                event.fundId
            )

            is FundDetailContract.Event.OnClickFundVideoEvent -> onClickFundVideoEvent(
                event.fundId
            )

            is FundDetailContract.Event.OnFundAccountActivationClickEvent -> onFundAccountActivationClickEvent(
                event.fundId
            )

            is FundDetailContract.Event.OnFundOnboardingSubmitClickEvent -> onFundOnboardingSubmitClickEvent(
                event.fundId
            )

            //endregion
        }
    }

    //region @Analytics

    private fun onCounsellingRequestClickEvent(fundId: String) {
        viewModelScope.launch {
            // Each click-analytics method follows the same pattern: it builds an event with a
            // fixed AppEvent and type CLICK, attaches the fund id as "Object ID", and sends it
            // from its own coroutine so the caller is not blocked.
            newEventUserCase(
                createEvent {
                    this.event(
                        AppEvent.ClickButtonFundCounselling
                    )
                    this.eventType(EventType.CLICK)
                    this.attribution("Object ID", fundId)
                }
            )
        }
    }

    private fun onFundOrderHistoryEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    this.event(
                        AppEvent.ClickButtonFundOrders
                    )
                    this.eventType(EventType.CLICK)
                    this.attribution("Object ID", fundId)
                }
            )
        }
    }

    private fun onClickFundVideoEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    this.event(AppEvent.ClickButtonFundVideo)
                    this.eventType(EventType.CLICK)
                    this.attribution("Object ID", fundId)
                }
            )
        }
    }

    private fun onFundAccountActivationClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    this.event(
                        AppEvent.ClickButtonFundAccountActivation
                    )
                    this.eventType(EventType.CLICK)
                    this.attribution("Object ID", fundId)
                }
            )
        }
    }

    private fun onFundOnboardingSubmitClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    this.event(
                        AppEvent.ClickButtonFundFundOnboardingSubmit
                    )
                    this.eventType(EventType.CLICK)
                    this.attribution("Object ID", fundId)
                }
            )
        }
    }

    //endregion

    private fun updateIsUserActiveState() {
        // The profile lookup decides isUserActive. If the lookup fails, the value falls back to
        // the status of the fund that is already loaded.
        viewModelScope.launch {
            // The first lambda gets the profile and copies its isActive flag into state. The
            // second lambda gets the Throwable.
            fetchProfileUseCase.invoke().fold({
                _state.update { current -> current.copy(isUserActive = it.isActive) }
            }) {
                _state.update {
                    // The comparison is case-sensitive, and a null status, an unloaded fund or a
                    // fund not in Success all give false. For example, a status of "active" also
                    // gives false.
                    it.copy(isUserActive = (it.fund as? DataState.Success)?.data?.userAssetInfo?.status.equals("ACTIVE"))
                }
                // The failure is still reported to Sentry, tagged as handled, even though the
                // screen goes on with the fallback value.
                Sentry.captureException(it) { scope ->
                    scope.setTag("handled", "FetchProfileActiveStateFailed")
                }
            }

        }
    }

    /**
     * No Loading value is written before the bank-account call, so bankAccounts keeps its previous
     * value until the result arrives.
     */
    private fun updateBankAccounts(bankAccounts: DataState<ImmutableList<FundBankAccountItemUiModel>>) {
        _state.update { it.copy(bankAccounts = bankAccounts) }
    }

    private fun fetchFundBankAccountsSuccess(response: List<FundBankAccountItemUiModel>) {
        updateBankAccounts(DataState.Success(response.toImmutableList()))
    }

    private fun fetchFundBankAccountsFailure(error: Throwable) {
        // A Throwable with a null message becomes an Error with an empty string, and the same
        // holds for every other failure handler here.
        updateBankAccounts(DataState.Error(error.message.orEmpty()))
    }

    private fun fetchFundBankAccounts(fundId: String) {
        viewModelScope.launch {
            fundRepository.fetchFundBankAccounts(fundId).fold(
                ::fetchFundBankAccountsSuccess,
                ::fetchFundBankAccountsFailure
            )
        }
    }

    private fun submitFundDetailVisitEvent(fundId: String) {

        // Known fund codes map to their own visit events, and any other id, including an empty
        // one, is logged as the generic VisitFundDetail.
        val event = when (fundId) {
            Funds.Movafagiyat.dsCode -> AppEvent.VisitFundMovafaghiat
            Funds.Sahel.dsCode -> AppEvent.VisitFundSahel
            Funds.Firouza.dsCode -> AppEvent.VisitFundFirouza
            Funds.MojAdi.dsCode -> AppEvent.VisitFundMojFixed
            Funds.Shakhesi.dsCode -> AppEvent.VisitFundShakhesi
            Funds.Darya.dsCode -> AppEvent.VisitFundDarya
            Funds.Jasorane.dsCode -> AppEvent.VisitFundVc
            Funds.MojMomtaz.dsCode -> AppEvent.VisitFundMojLeverage
            Funds.Servat.dsCode -> AppEvent.VisitFundServat
            else -> AppEvent.VisitFundDetail
        }

        // Unlike the click events, the visit event sets no eventType. It carries only the event
        // and the "Object ID" attribution.
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    this.event(event)
                    this.attribution("Object ID", fundId)
                }
            )
        }
    }

    private fun onReinvestSettingClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    this.event(
                        AppEvent.ClickButtonFundFundProfitConfig
                    )
                    this.eventType(EventType.CLICK)
                    this.attribution("Object ID", fundId)
                }
            )
        }
    }

    private fun onOpenFundAssetSheetClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    this.event(
                        AppEvent.ClickButtonFundInfo
                    )
                    this.eventType(EventType.CLICK)
                    this.attribution("Object ID", fundId)
                }
            )
        }
    }

    private fun onSubmitReinvestSettingClickEvent(
        fundId: String,
        reinvestPercentage: String
    ) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    this.event(
                        AppEvent.ClickButtonSubmitReinvest
                    )
                    this.eventType(EventType.CLICK)
                    // The percentage is passed on as the caller's string, without parsing or
                    // checking.
                    this.attribution("reinvest_percentage", reinvestPercentage)
                    this.attribution("Object ID", fundId)
                }
            )
        }
    }

    private fun submitBuyFundClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    this.event(
                        AppEvent.ClickButtonBuyFund
                    )
                    this.eventType(EventType.CLICK)
                    this.attribution("Object ID", fundId)
                    // Buy and sell clicks record the fund id twice, under both "product" and
                    // "Object ID".
                    this.attribution("product", fundId)
                }
            )
        }
    }

    private fun submitSellClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    this.event(
                        AppEvent.ClickButtonSellFund
                    )
                    this.eventType(EventType.CLICK)
                    this.attribution("Object ID", fundId)
                    this.attribution("product", fundId)
                }
            )
        }
    }

    /**
     * The parameter is named product but gets the event's fundId, and it is recorded under both
     * attribution keys.
     */
    private fun onNavigateToChangeBrokerClickEvent(product: String) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    this.event(
                        AppEvent.ClickButtonFundChangeBroker
                    )
                    this.eventType(EventType.CLICK)
                    this.attribution("product", product)
                    this.attribution("Object ID", product)
                }
            )
        }
    }

    //endregion

    private fun fetchInitialData(fundId: String) {
        // The three requests are independent. None waits for another, and a failure in one leaves
        // the other two fields untouched.
        fetchFundDetail(fundId)
        fetchFundDetailSetting(fundId)
        fetchFundBankAccounts(fundId)
    }

    private fun fetchFundDetail(fundId: String) {
        viewModelScope.launch {
            // Only this fetch sends its failure to onApiCallFailure, so only a failed fund-detail
            // call can emit a login or message effect. The setting, video, bank-account and
            // profit-sharing failures only change state.
            fetchFundDetailUseCase.invoke(fundId).fold(
                ::fetchFundDetailSuccess,
                ::fetchFundDetailFailure
            )
        }
    }

    /**
     * The fund is stored before the intervals are worked out, so observers can see the new fund
     * briefly with the old intervals.
     */
    private fun fetchFundDetailSuccess(fund: FundDetailUiModel) {
        updateFund(DataState.Success(fund))
        updateIntervals(fund)
        handleFetchingProfitSharingData(fund)
    }

    private fun handleFetchingProfitSharingData(fund: FundDetailUiModel) {

        // Profit sharing is fetched here only for Sahel, and only when the user's asset is not
        // marked isAssetBack.
        val isSahel = fund.dsCode == Funds.Sahel.dsCode

        // A missing userAssetInfo or a null isAssetBack counts as not connected, which allows the
        // fetch.
        val isFundConnectedToBank = fund.userAssetInfo?.isAssetBack ?: false

        if (isSahel && !isFundConnectedToBank)
            // A null dsCode cannot reach this point, because it would not have matched the Sahel
            // code above.
            fetchProfitSharingInfo(fund.dsCode.orEmpty())

    }

    private fun fetchFundDetailFailure(error: Throwable) {
        // onApiCallFailure suspends while sending to the channel, and this callback is not a
        // suspend function, so the call runs in a new coroutine.
        viewModelScope.launch {
            onApiCallFailure(error)
        }
        // This state update runs right away and does not wait for the effect coroutine launched
        // above.
        updateFund(DataState.Error(error.message.orEmpty()))
    }

    private fun fetchProfitSharingInfo(fundId: String) {
        viewModelScope.launch {
            // The result fills only profitSharing, whether the call came from the screen event or
            // from a loaded Sahel fund.
            fundRepository.fetchProfileSharingInfo(fundId).fold(
                ::fetchProfitSharingInfoSuccess,
                ::fetchProfitSharingInfoFailure
            )
        }
    }

    private fun fetchProfitSharingInfoSuccess(response: ProfitSharingInfoUiModel) {
        updateProfitSharing(DataState.Success(response))
    }

    private fun fetchProfitSharingInfoFailure(error: Throwable) {
        updateProfitSharing(DataState.Error(error.message.orEmpty()))
    }

    //region general

    private fun updateFundDetailSetting(setting: DataState<FundDetailSettingUiModel>) {
        _state.update {
            it.copy(fundDetailSetting = setting)
        }
    }

    private fun fetchFundDetailSettingSuccess(setting: FundDetailSettingUiModel) {
        // The setting is stored first, and a video request follows only when the setting has a
        // videoId.
        updateFundDetailSetting(DataState.Success(setting))

        //fetch video is here because we need videoId for fetching video from fetchFundDetailSetting
        setting.videoId?.let {
            // The id is turned into a string with toString before it is passed to fetchVideo. When
            // videoId is null, video keeps its earlier state.
            fetchFundDetailVideo(it.toString())
        }
    }


    private fun fetchFundDetailSettingFailure(throwable: Throwable) {
        updateFundDetailSetting(DataState.Error(throwable.message.orEmpty()))
    }

    private fun fetchFundDetailSetting(fundId: String) {

        viewModelScope.launch {
            // Loading is set inside the coroutine before the call, so a repeated FetchInitialData
            // resets the field before the new result arrives.
            updateFundDetailSetting(DataState.Loading)
            generalRepository.fetchFundDetailSetting(fundId).fold(
                ::fetchFundDetailSettingSuccess,
                ::fetchFundDetailSettingFailure
            )
        }
    }

    private fun updateFundDetailVideo(video: DataState<VideoUiModel>) {
        _state.update {
            it.copy(video = video)
        }
    }

    private fun fetchFundDetailVideoSuccess(video: VideoUiModel) {
        updateFundDetailVideo(DataState.Success(video))
    }


    private fun fetchFundDetailVideoFailure(throwable: Throwable) {
        updateFundDetailVideo(DataState.Error(throwable.message.orEmpty()))
    }

    private fun fetchFundDetailVideo(videoId: String) {

        viewModelScope.launch {
            // The video field goes to Loading only once a videoId is known. Before that it keeps
            // whatever value State.EMPTY gave it.
            updateFundDetailVideo(DataState.Loading)
            generalRepository.fetchVideo(videoId).fold(
                ::fetchFundDetailVideoSuccess,
                ::fetchFundDetailVideoFailure
            )
        }
    }

    //endregion

    //region Submit Counselling Request

    private fun submitCounsellingRequest(fundId: String) {

        // The service type joins a fixed prefix to the fund id. For example, fundId "123" becomes
        // "COUNSELLING_FUND_123".
        val serviceType = "COUNSELLING_FUND_$fundId"
        viewModelScope.launch {

            // Counselling uses DataStateEmpty rather than DataState, and it is set to Loading
            // before the request goes out.
            updateCounsellingRequest(result = DataStateEmpty.Loading)

            activationRepository.submitCounsellingRequest(serviceType).fold(
                ::onSubmitCounsellingRequestSuccess,
                ::onSubmitCounsellingRequestFailure
            )
        }
    }

    private fun updateCounsellingRequest(result: DataStateEmpty<CounsellingUiModel>) {
        _state.update {
            it.copy(counsellingRequest = result)
        }
    }

    private fun onSubmitCounsellingRequestSuccess(counsellingUiModel: CounsellingUiModel) {
        // The dialog flag and the success result are set in two separate updates. Observers can
        // see the dialog open while counsellingRequest is still Loading.
        _state.update {
            it.copy(showCounsellingDialog = true)
        }

        updateCounsellingRequest(result = DataStateEmpty.Success(counsellingUiModel))
    }


    private fun onSubmitCounsellingRequestFailure(throwable: Throwable) {
        // Just as with fund-detail failures, the effect is sent from a new coroutine, while the
        // Error state below is stored right away.
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
        updateCounsellingRequest(result = DataStateEmpty.Error(throwable.message.orEmpty()))
    }

    //endregion

    //region AuthenticationCallback


    private fun updateFund(fund: DataState<FundDetailUiModel>) {
        _state.update { it.copy(fund = fund) }
    }

    private fun updateIntervals(fund: FundDetailUiModel) {
        // Four periods are built in the order monthly, quarterly, semi-annual, yearly. Any entry
        // whose revenue ends up null is dropped, and the rest keep that order. For example, if
        // only monthlyReturn and annualReturn are set, the list holds two entries, monthly and
        // then yearly.
        _state.update {
            it.copy(
                intervals = arrayOf(
                    IntervalInfo(Interval.MONTHLY, fund.monthlyReturn?.roundUp()),
                    IntervalInfo(Interval.QUARTERLY, fund.quarterReturn?.roundUp()),
                    IntervalInfo(Interval.SEMI_ANNUAL, fund.semiYearly?.roundUp()),
                    IntervalInfo(Interval.YEARLY, fund.annualReturn?.roundUp())
                )
                    .filter { it.revenue != null }
                    .toImmutableList()
            )
        }
    }

    private fun updateProfitSharing(profitSharing: DataState<ProfitSharingInfoUiModel>) {
        // Both the screen-event path and the fund-loaded path write their result here, so the
        // response that arrives last decides the value.
        _state.update { it.copy(profitSharing = profitSharing) }
    }

    /**
     * An unauthorized error sends OnNavigateToLogin, and any other error sends OnDisplayMessage
     * with the exception's message, which may be null. This function is public and suspends, so
     * callers must run it in a coroutine.
     */
    suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(ex,
            onUnauthorizedException = {
                effectChannel.send(FundDetailContract.Effect.OnNavigateToLogin)
            },
            onOtherException = {
                effectChannel.send(FundDetailContract.Effect.OnDisplayMessage(ex.message))
            })
    }

    //endregion
}
