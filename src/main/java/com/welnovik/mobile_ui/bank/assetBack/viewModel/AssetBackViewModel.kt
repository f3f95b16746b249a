/*
 * Backs an asset-back screen by loading four independent pieces of data into one `StateFlow` and
 * sending analytics events. Creating the ViewModel loads the yearly return figures, and a
 * `FetchInitialData` event with a fund id starts three more loads: fund detail, asset-back
 * settings and recent completed bank orders. Each load runs in its own `viewModelScope` coroutine,
 * so they can finish in any order. Each load writes only its own `DataState` field of the shared
 * state. Only a failed fund-detail load also sends a one-shot effect through a channel, to either
 * open login or show a message.
 */
package com.welnovik.mobile_ui.bank.assetBack.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.bank.BankRepository
import com.welnovik.domain.repository.bank.model.BankAssetBackFundYearlyReturnUiModel
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.AssetBackSettingUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AssetBackViewModel @Inject constructor(
    private val fundRepository: FundRepository,
    private val bankRepository: BankRepository,
    private val generalRepository: GeneralRepository,
    private val newEventUserCase: NewEventUserCase,
) : ViewModel(), AssetBackContact {

    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ state params

    private val _state = MutableStateFlow(AssetBackContact.State.EMPTY)
    /**
     * Read-only view of the screen state, which starts as `State.EMPTY`; only the `update*`
     * helpers below change it.
     */
    override val state = _state.asStateFlow()

    /**
     * A `Channel` built with default arguments is rendezvous, so `send` suspends until a collector
     * takes the effect. Through `receiveAsFlow`, each effect reaches exactly one collector rather
     * than being replayed.
     */
    private val effectChannel = Channel<AssetBackContact.Effect>()
    override val effect: Flow<AssetBackContact.Effect> = effectChannel.receiveAsFlow()


    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ initialization block

    init {
        // Runs once per ViewModel instance and takes no fund id, so later `FetchInitialData`
        // events do not reload it.
        fetchAssetBackYearlyReturn()
    }


    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ public methods

    //-------------------------------------------------------------~ event

    override fun event(event: AssetBackContact.Event) {
        // Dispatches each UI event to its private handler; every branch returns at once because
        // the work is launched in coroutines.
        when (event) {
            is AssetBackContact.Event.FetchInitialData -> fetchInitialData(event.fundId)
            is AssetBackContact.Event.SubmitVisitEvent -> submitVisitEvent()
            is AssetBackContact.Event.OnAssetBackAllTransactionsClickEvent -> onAssetBackAllTransactionsClickEvent()
        }
    }


    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ private methods

    //-------------------------------------------------------------~ fetch data

    private fun fetchInitialData(fundId: String) {
        // These three calls each launch a separate coroutine and do not wait for one another.
        // Sending the event again sets all three fields back to `Loading` and fetches again.
        fetchFundDetail(fundId)
        fetchAssetBackSetting(fundId)
        fetchFundOrder(fundId)
    }

    //-------------------------------------------------------------~ fundDetail

    private fun updateFundDetail(fundDetail: DataState<FundDetailUiModel>) {
        // `update` retries its copy function until the compare-and-set succeeds. Concurrent loads
        // that change different fields therefore do not overwrite each other's results.
        _state.update { it.copy(fund = fundDetail) }
    }

    private fun fundDetailSuccess(fundDetail: FundDetailUiModel) {
        updateFundDetail(DataState.Success(fundDetail))
    }

    private fun fundDetailFailure(throwable: Throwable) {
        // A throwable with a null message becomes an `Error` with an empty string.
        updateFundDetail(DataState.Error(throwable.message.orEmpty()))
        // Needs a new coroutine because `onApiCallFailure` suspends on the channel send, while
        // this helper is called from a non-suspending `fold` branch.
        viewModelScope.launch { onApiCallFailure(throwable) }
    }

    private fun fetchFundDetail(fundId: String) {
        viewModelScope.launch {
            updateFundDetail(DataState.Loading)
            fundRepository.fetchFundDetailById(fundId).fold(
                onSuccess = { fundData -> fundDetailSuccess(fundData) },
                onFailure = { ex -> fundDetailFailure(ex) }
            )
        }
    }

    //-------------------------------------------------------------~ assetBack setting

    private fun updateAssetBackSetting(assetBack: DataState<AssetBackSettingUiModel>) {
        _state.update { it.copy(assetBack = assetBack) }
    }

    private fun assetBackSettingSuccess(assetBack: AssetBackSettingUiModel) {
        updateAssetBackSetting(DataState.Success(assetBack))
    }

    /**
     * Unlike a fund-detail failure, a settings failure only marks its state field and sends no
     * effect to the UI.
     */
    private fun assetBackSettingFailure(throwable: Throwable) {
        updateAssetBackSetting(DataState.Error(throwable.message.orEmpty()))
    }

    private fun fetchAssetBackSetting(fundId: String) {
        viewModelScope.launch {
            updateAssetBackSetting(DataState.Loading)
            generalRepository.fetchAssetBackSettings(fundId)
                .fold(
                    onSuccess = { assetBackSetting -> assetBackSettingSuccess(assetBackSetting) },
                    onFailure = { ex -> assetBackSettingFailure(ex) }
                )
        }
    }

    //-------------------------------------------------------------~ fundOrder

    private fun updateFundOrder(doneOrders: DataState<ImmutableList<OrderItemUiModel>>) {
        _state.update { it.copy(doneOrders = doneOrders) }
    }

    private fun fundOrderSuccess(doneOrders: List<OrderItemUiModel>) {
        // Copies the repository list into an `ImmutableList` so the state holds a list that cannot
        // be changed.
        updateFundOrder(DataState.Success(doneOrders.toImmutableList()))
    }

    private fun fundOrderFailure(throwable: Throwable) {
        updateFundOrder(DataState.Error(throwable.message.orEmpty()))
    }

    private fun fetchFundOrder(fundId: String) {
        viewModelScope.launch {
            updateFundOrder(DataState.Loading)
            // Asks for the first page with five items, filtered to orders whose status is `"DONE"`
            // and whose service type is `"BANK"`. The result shows at most the five orders the
            // repository returns for that page.
            fundRepository.fetchOrderList(
                fundId = fundId,
                status = "DONE",
                serviceType = "BANK",
                page = 1,
                size = 5
            ).fold(
                onSuccess = { fundOrder -> fundOrderSuccess(fundOrder) },
                onFailure = { ex -> fundOrderFailure(ex) }
            )
        }
    }

    //-------------------------------------------------------------~ assetBackYearlyReturn

    private fun updateAssetBackFundYearlyReturn(assetBack: DataState<BankAssetBackFundYearlyReturnUiModel>) {
        _state.update { it.copy(yearlyReturn = assetBack) }
    }

    private fun assetBackFundYearlyReturnSuccess(assetBack: BankAssetBackFundYearlyReturnUiModel) {
        updateAssetBackFundYearlyReturn(DataState.Success(assetBack))
    }

    private fun assetBackFundYearlyReturnFailure(throwable: Throwable) {
        updateAssetBackFundYearlyReturn(DataState.Error(throwable.message.orEmpty()))
    }

    private fun fetchAssetBackYearlyReturn() {
        viewModelScope.launch {
            // Unlike the other loads, this one does not set `Loading` first, so the `yearlyReturn`
            // field keeps its `EMPTY` value until the result arrives.
            bankRepository.fetchAssetBackFundYearlyReturn()
                .fold(
                    onSuccess = { assetBack -> assetBackFundYearlyReturnSuccess(assetBack) },
                    onFailure = { ex -> assetBackFundYearlyReturnFailure(ex) }
                )
        }
    }

    //-------------------------------------------------------------~ submit event

    private fun submitVisitEvent() {
        viewModelScope.launch {
            // The use case's result is not read, so sending an analytics event does not change the
            // state or emit an effect.
            newEventUserCase(
                createEvent {
                    // Only the event name is set here, while the click handler below also sets
                    // `EventType.CLICK`.
                    event(AppEvent.VisitAssetBack)
                }
            )
        }
    }

    private fun onAssetBackAllTransactionsClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonAssetsBackAll)
                    eventType(EventType.CLICK)
                }
            )
        }
    }

    //-------------------------------------------------------------~ on call failure

    private suspend fun onApiCallFailure(ex: Throwable) {
        // An unauthorized error sends the login navigation effect, and any other error sends its
        // message, which may be null, for display. Each `send` waits until the UI collects the
        // effect.
        handleHttpException(ex,
            onUnauthorizedException = {
                effectChannel.send(AssetBackContact.Effect.OnNavigateToLogin)
            },
            onOtherException = {
                effectChannel.send(
                    AssetBackContact.Effect.OnDisplayMessage(ex.message)
                )
            }
        )
    }

}
