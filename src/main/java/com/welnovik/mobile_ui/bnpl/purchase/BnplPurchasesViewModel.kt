/*
 * Exposes a wallet filter and a paged purchase list for the BNPL purchases screen. The selected
 * wallet id is kept in one state flow. When setWalletId changes it, purchases drops its current
 * pager and builds a new paging source for that id, where an empty id means no filter. The wallet
 * list is loaded only when the screen opens without a wallet id. Purchases are wrapped as items
 * and interleaved with month separators before caching.
 */
package com.welnovik.mobile_ui.bnpl.purchase

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map

import com.welnovik.data.dataSource.remote.bnpl.purchase.BnplPurchasesPagingSource
import com.welnovik.domain.repository.bnpl.purchase.model.BnplPurchase
import com.welnovik.domain.repository.bnpl.purchase.model.PurchaseWallet
import com.welnovik.domain.usecase.bnpl.purchase.FetchBnplPurchasesUseCase
import com.welnovik.domain.usecase.bnpl.purchase.FetchPurchaseWalletsUseCase
import com.welnovik.mobile_ui.common.model.PagingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class BnplPurchasesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val fetchBnplPurchases: FetchBnplPurchasesUseCase,
    private val fetchPurchaseWallets: FetchPurchaseWalletsUseCase,
) : ViewModel() {

    /**
     * Read once from the saved state; null when the key is absent, which starts the filter empty
     * and enables the wallet list fetch below.
     */
    val initialWalletId = savedStateHandle.get<String>("wallet_id")

    private val _walletId = MutableStateFlow(initialWalletId.orEmpty())
    val walletId: StateFlow<String> = _walletId.asStateFlow()

    private val _wallets = MutableStateFlow<DataState<List<PurchaseWallet>>>(DataState.empty())
    val wallets: StateFlow<DataState<List<PurchaseWallet>>> = _wallets
        .onStart {
            // onStart runs each time the shared upstream starts, so a subscriber arriving after
            // more than 5 seconds without subscribers triggers another fetch; with an initial
            // wallet id the list stays empty.
            if (initialWalletId.isNullOrEmpty()) {
                _wallets.fetch(
                    fetchData = { fetchPurchaseWallets() },
                    onSuccess = { list ->
                        // Prepend an "all wallets" entry with an empty id
                        _wallets.update {
                            DataState.Success(
                                listOf(PurchaseWallet(id = "", title = "همه")) + list
                            )
                        }
                    },
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DataState.empty())

    /**
     * StateFlow ignores a value equal to the current one, so choosing the same wallet again does
     * not rebuild the pager.
     */
    fun setWalletId(walletId: String) {
        _walletId.update { walletId }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val purchases: Flow<PagingData<PagingItem<BnplPurchase>>> = walletId
        .flatMapLatest { currentWalletId ->
            Pager(
                PagingConfig(pageSize = 4, enablePlaceholders = true, initialLoadSize = 4),
            ) {
                // Built anew for each wallet id; the empty id of the leading wallet entry becomes
                // null, so the source is not limited to one wallet.
                BnplPurchasesPagingSource(
                    fetchPurchases = fetchBnplPurchases,
                    walletId = currentWalletId.ifEmpty { null },
                )
            }.flow
                .map { pagingData ->
                    pagingData
                        .map<BnplPurchase, PagingItem<BnplPurchase>> { PagingItem.Item(it) }
                        .insertSeparators { before: PagingItem<BnplPurchase>?, after: PagingItem<BnplPurchase>? ->
                            when {
                                // A header goes before the first item without a divider; later
                                // headers appear only where yearMonth changes, e.g. months A, A, B
                                // give header A, two items, divided header B, item.
                                before == null && after is PagingItem.Item -> {
                                    PagingItem.Separator(title = after.data.yearMonth, showDivider = false)
                                }
                                before is PagingItem.Item && after is PagingItem.Item -> {
                                    if (before.data.yearMonth != after.data.yearMonth) {
                                        PagingItem.Separator(title = after.data.yearMonth, showDivider = true)
                                    } else {
                                        null
                                    }
                                }
                                else -> null
                            }
                        }
                }
                .cachedIn(viewModelScope)
        }
}
