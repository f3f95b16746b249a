/*
 * Serves paged fund order history for one screen as four streams: all, buy, sell and prize orders.
 * An UpdateFundId event writes fund id, service type and tracking code into the shared state. Each
 * pager's source factory reads that state whenever Paging creates a new source, so these values
 * must be set before a list is first collected or refreshed. Every loaded item has its three date
 * fields converted by the Persian date use case before it reaches the UI.
 */
package com.welnovik.mobile_ui.fund.history.screen.component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.welnovik.data.dataSource.remote.fund.FundRemoteDataSource
import com.welnovik.data.dataSource.remote.fund.OrderListRemoteDataSource
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@HiltViewModel
class HistoryListViewModel @Inject constructor(
    private val fundRemoteDataSource: FundRemoteDataSource,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase,
) : ViewModel(), HistoryListContract {

    /**
     * Starts as State.EMPTY; the pagers read fundId, serviceType and serviceTrackingCode from the
     * current value here, not by collecting the flow.
     */
    private val _state = MutableStateFlow(HistoryListContract.State.EMPTY)
    override val state: StateFlow<HistoryListContract.State> = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so a send suspends until a collector receives it;
     * receiveAsFlow hands each effect to only one collector, unlike the state flow.
     */
    private val _effect = Channel<HistoryListContract.Effect>()
    override val effect: Flow<HistoryListContract.Effect> = _effect.receiveAsFlow()



    override fun event(event: HistoryListContract.Event) {
        when (event) {
            is HistoryListContract.Event.UpdateFundId -> {
                updateFundId(
                    event.fundId,
                    event.serviceType,
                    event.serviceTrackingCode,
                )
            }
        }
    }

    /**
     * fundId "null" becomes null while "42" stays "42", and serviceType is handled the same way;
     * serviceTrackingCode is stored as given, so the text "null" survives there.
     */
    private fun updateFundId(fundId: String?,
                             serviceType: String?,
                             serviceTrackingCode: String?,
        ) {
        // update applies the copy atomically against the latest state, so a concurrent write is
        // not lost.
        _state.update {
            // As in TransactionsViewModel, the literal text "null" from the route means none.
            it.copy(
                fundId = fundId.takeUnless { id -> id == "null" },
                serviceType = serviceType.takeUnless { type -> type == "null" },
                serviceTrackingCode = serviceTrackingCode,
                )
        }
    }

    // Arguments: data source, order type, fund id, service tracking code, service type.
    val allOrders: Flow<PagingData<OrderItemUiModel>> = Pager(PagingConfig(6, initialLoadSize = 6),
        pagingSourceFactory = {
            OrderListRemoteDataSource(
                fundRemoteDataSource,
                null,
                _state.value.fundId,
                _state.value.serviceTrackingCode,
                _state.value.serviceType,
                )
        }).flow.map { pagingData ->
        pagingData.map { item ->
            item.copy(
                createdAt = dateFormatter(item.createdAt),
                issueDate = dateFormatter(item.issueDate),
                updatedAt = dateFormatter(item.updatedAt)
            )
        }
    }.filterNotNull().cachedIn(viewModelScope)

    /**
     * Page size 6 with initialLoadSize 6 makes the first load fetch 6 items instead of Paging's
     * default of three pages (18), and each later load fetches 6; this pager differs from
     * allOrders only in passing "BUY" instead of null as the second argument.
     */
    val buyOrders: Flow<PagingData<OrderItemUiModel>> = Pager(PagingConfig(6, initialLoadSize = 6),
        pagingSourceFactory = {
            OrderListRemoteDataSource(
                fundRemoteDataSource,
                "BUY",
                _state.value.fundId,
                _state.value.serviceTrackingCode,
                _state.value.serviceType,
                )
        }).flow.map { pagingData ->
        pagingData.map { item ->
            item.copy(
                createdAt = dateFormatter(item.createdAt),
                issueDate = dateFormatter(item.issueDate),
                updatedAt = dateFormatter(item.updatedAt)
            )
        }
    }.filterNotNull().cachedIn(viewModelScope)



    /**
     * cachedIn(viewModelScope) keeps loaded pages while the view model lives, so a screen that
     * collects again gets the cached items instead of a new request; it comes after the date
     * mapping, so the cached items are already converted.
     */
    val sellOrders: Flow<PagingData<OrderItemUiModel>> = Pager(PagingConfig(6, initialLoadSize = 6),
        pagingSourceFactory = {
            OrderListRemoteDataSource(
                fundRemoteDataSource,
                "SELL",
                _state.value.fundId,
                _state.value.serviceTrackingCode,
                _state.value.serviceType,
                )
        }).flow.map { pagingData ->
        pagingData.map { item ->
            item.copy(
                createdAt = dateFormatter(item.createdAt),
                issueDate = dateFormatter(item.issueDate),
                updatedAt = dateFormatter(item.updatedAt)
            )
        }
    }.filterNotNull().cachedIn(viewModelScope)

    /**
     * Unlike buyOrders, the fifth argument is the fixed "PRIZE" instead of the state's
     * serviceType, so the serviceType set by updateFundId has no effect on this list.
     */
    val prizeOrders: Flow<PagingData<OrderItemUiModel>> = Pager(PagingConfig(6, initialLoadSize = 6),
        pagingSourceFactory = {
            OrderListRemoteDataSource(
                fundRemoteDataSource,
                "BUY",
                _state.value.fundId,
                _state.value.serviceTrackingCode,
                "PRIZE",
                )
        }).flow.map { pagingData ->
        pagingData.map { item ->
            item.copy(
                createdAt = dateFormatter(item.createdAt),
                issueDate = dateFormatter(item.issueDate),
                updatedAt = dateFormatter(item.updatedAt)
            )
        }
    }.filterNotNull().cachedIn(viewModelScope)




    /**
     * A null date becomes an empty string, so the mapped items never carry null dates.
     */
    private fun dateFormatter(date: String?): String {
        date?.let {
            return persianDateConvertorUseCase.invoke(it)
        }
        return ""
    }


}
