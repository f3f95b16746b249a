/*
 * Keeps the fund id for the transactions screen, exposes that fund's transactions as cached paged
 * data with both timestamps converted by the Persian date use case, and sends analytics events.
 * updateFundId must run before the list is first collected, because each paging source reads the
 * id only when it is created.
 */
package com.welnovik.mobile_ui.fund.transation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.data.dataSource.remote.fund.FundRemoteDataSource
import com.welnovik.data.dataSource.remote.fund.TransactionListRemoteDataSource
import com.welnovik.domain.repository.fund.model.TransactionItemUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionsViewModel @Inject constructor(
    private val fundRemoteDataSource: FundRemoteDataSource,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase,
    private val newEventUserCase: NewEventUserCase,
) : ViewModel() {

    /**
     * An empty string means no fund. The pager reads this value directly and does not observe
     * changes to it.
     */
    private val _fundId: MutableStateFlow<String> = MutableStateFlow("")

    // A missing id or the literal text "null" both mean "no fund"
    fun updateFundId(id: String?) {
        _fundId.update { if (id == "null" || id == null) "" else id }
    }

    /**
     * The call runs in viewModelScope, so it is cancelled if the view model is cleared before it
     * finishes. Unlike the click event, no event type is set here.
     */
    fun submitFundTransactionVisitEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.VisitFundTransactions)
                    }
                )
            )
        }
    }

    fun onTransactionDetailClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonTransactionsDetails)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    /**
     * Both the first load and every later page load six items. The factory reads _fundId.value
     * when each source is built, so a later id change takes effect only after the data is
     * refreshed or invalidated. cachedIn keeps loaded pages for the life of viewModelScope, so
     * collecting again, for example after rotation, does not refetch them.
     */
    val transactions: Flow<PagingData<TransactionItemUiModel>> =
        Pager(
            PagingConfig(6, initialLoadSize = 6),
            pagingSourceFactory = { TransactionListRemoteDataSource(fundRemoteDataSource, _fundId.value) }
        ).flow.map { data ->
            data.map {
                // Both timestamps are replaced in a copy of each item. For example, a null
                // updatedAt becomes an empty string instead of reaching the converter.
                it.copy(
                    createdAt = dateFormatter(it.createdAt),
                    updatedAt = dateFormatter(it.updatedAt)
                )
            }
        }.filterNotNull().cachedIn(viewModelScope)

    private fun dateFormatter(date: String?): String {
        if (date == null) return ""
        return persianDateConvertorUseCase.invoke(date)
    }
}
