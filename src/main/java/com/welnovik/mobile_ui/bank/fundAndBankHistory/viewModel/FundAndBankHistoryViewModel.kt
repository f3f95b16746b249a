/*
 * Exposes a cached, paged stream of one fund's order history. Init reads the fund id from the
 * navigation arguments into a state flow. The pager reads that flow whenever it builds a paging
 * source, and loads twenty items per page.
 */
package com.welnovik.mobile_ui.bank.fundAndBankHistory.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.welnovik.data.dataSource.remote.fund.FundAndBankHistoryPagingSource
import com.welnovik.data.dataSource.remote.fund.FundApi
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.mobile_ui.bank.fundAndBankHistory.screen.navigation.FUND_ID

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

@HiltViewModel
internal class FundAndBankHistoryViewModel @Inject constructor(
    private val fundApi: FundApi,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Stays null when no fundId argument was passed, and that null is handed to the paging source
     * as is.
     */
    private val _fundId = MutableStateFlow<String?>(null)

    init {
        updateFundId(savedStateHandle.get<String>(FUND_ID))
    }

    private fun updateFundId(id: String?) {
        _fundId.value = id
    }

    /**
     * The factory reads _fundId.value each time it builds a paging source, so a changed id only
     * applies after a refresh or invalidation.
     */
    val fundAndBankHistoryFlow: Flow<PagingData<OrderItemUiModel>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE),
        pagingSourceFactory = {
            FundAndBankHistoryPagingSource(
                fundApi = fundApi,
                fundId = _fundId.value,
                persianDateConvertorUseCase = persianDateConvertorUseCase
            )
        }
    ).flow
        .filterNotNull()
        .cachedIn(viewModelScope)
}

private const val PAGE_SIZE = 20
