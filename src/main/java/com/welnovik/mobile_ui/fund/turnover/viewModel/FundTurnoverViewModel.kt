/*
 * Turns a fund id into a paged stream of turnover items for the UI. A SetFundId event stores the
 * id in a state flow. flatMapLatest then builds a fresh Pager over FundTurnoverRemoteDataSource
 * for that id and drops the previous one. Each item's voucherDate is rewritten through the Persian
 * date use case before the pages are cached in the view-model scope.
 */
package com.welnovik.mobile_ui.fund.turnover.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.welnovik.data.dataSource.remote.fund.FundRemoteDataSource
import com.welnovik.data.dataSource.remote.fund.FundTurnoverRemoteDataSource
import com.welnovik.domain.repository.fund.model.FundTurnoverItemUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class FundTurnoverViewModel @Inject constructor(private val fundRemoteDataSource: FundRemoteDataSource,private val persianDateConvertorUseCase: PersianDateConvertorUseCase): ViewModel(), FundTurnoverContract {

    private val _state = MutableStateFlow(FundTurnoverContract.State.EMPTY)
    override val state: StateFlow<FundTurnoverContract.State> = _state.asStateFlow()

    private val effectChannel = Channel<FundTurnoverContract.Effect>()
    override val effect: Flow<FundTurnoverContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * StateFlow skips equal values, so sending the same fund id again does not restart paging.
     */
    private val _fundId = MutableStateFlow<String>("")

    /**
     * Loads six items per page, including the first load. cachedIn keeps loaded pages in
     * viewModelScope, so collectors that subscribe again reuse them instead of refetching.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val fundTurnovers:Flow<PagingData<FundTurnoverItemUiModel>> = _fundId.flatMapLatest { fundId ->
            Pager(
                config = PagingConfig(
                    pageSize = 6,
                    initialLoadSize = 6
                ),
                pagingSourceFactory = { FundTurnoverRemoteDataSource(fundRemoteDataSource,fundId) }
            ).flow.map{it.map { turnover ->
                val changedDate = dateFormatter(turnover.voucherDate)
                // Replaces voucherDate with its converted form; a null voucherDate gives an empty
                // date.
                turnover.copy(voucherDate = changedDate)
            }
            }.filterNotNull().cachedIn(viewModelScope)
        }


    /**
     * SetFundId is the only Event case, so every event here updates the fund id.
     */
    override fun event(event: FundTurnoverContract.Event) {
        when(event){
            is FundTurnoverContract.Event.SetFundId -> updateFundId(event.fundId)
        }
    }

    fun updateFundId(id: String){
        _fundId.value = id
    }

    /**
     * A null date returns an empty string without calling the converter, while a non-null date is
     * passed straight to the use case.
     */
    private fun dateFormatter(date: String?) = date?.let { persianDateConvertorUseCase.invoke(it) } ?: ""
}
