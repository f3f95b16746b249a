/*
 * Holds the card wallet screen state: it loads the user's cards into a private flow and exposes
 * them through filteredCards. filteredCards re-filters whenever the raw cards or the selected tab
 * index changes. Cards load once at creation and again on refresh, and the tab index decides
 * whether only wallet cards are shown. Click events go to an event use case in their own
 * coroutine.
 */
package com.welnovik.mobile_ui.bnpl.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.domain.repository.bnpl.common.model.BnplCard
import com.welnovik.domain.repository.bnpl.common.model.CardType
import com.welnovik.domain.usecase.bnpl.wallet.FetchBnplCardsUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.bnpl.wallet.model.CardTab
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.getValueOrNull
import com.welnovik.mobile_ui.common.util.fetch
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BnplCardsViewModel @Inject constructor(
    private val newEventUserCase: NewEventUserCase,
    private val fetchBnplCardsUseCase: FetchBnplCardsUseCase
) : ViewModel() {
    /**
     * Taken from CardTab.entries, so a position in this list equals that tab's ordinal, which the
     * index checks below rely on.
     */
    val tabs: List<CardTab> = CardTab.entries.toList()

    private val _tabIndex = MutableStateFlow(0)
    val tabIndex = _tabIndex.asStateFlow()

    // 1. حالت خام کارت‌ها
    private val _cards = MutableStateFlow<DataState<List<BnplCard>>>(DataState.empty())

    // 2. حالت فیلتر شده (این متغیر در UI مصرف می‌شود)
    val filteredCards: StateFlow<DataState<List<BnplCard>>> = combine(_tabIndex, _cards) { index, state ->
        // اگر تب OWNED انتخاب شده بود، فقط والت‌ها رو نشون بده
        if (showWalletsOnly(index)) {
            val walletsOnly = state.getValueOrNull()?.filter { it.type == CardType.WALLET }
            // When the state carries no list, getValueOrNull yields null and the state passes
            // through unchanged; a list with no wallet cards becomes an empty Success.
            walletsOnly?.let { DataState.Success(it) } ?: state
        } else {
            // در غیر این صورت همه چیز رو نشون بده
            state
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DataState.empty())

    init {
        viewModelScope.launch {
            _cards.fetch({ fetchBnplCardsUseCase(false) })
        }
    }

    fun refresh() {
        viewModelScope.launch {
            _cards.fetch({ fetchBnplCardsUseCase(false) })
            // Resets the selection to the first tab (ordinal 0) only after the fetch call returns
            // in this coroutine.
            _tabIndex.update { tabs[0].ordinal }
        }
    }

    fun onTabChange(index: Int) {
        _tabIndex.update {
            // Any index outside tabs falls back to ALL; for example, -1 or tabs.size selects
            // CardTab.ALL.ordinal.
            if (tabs.getOrNull(index) != null) index else CardTab.ALL.ordinal
        }
    }

    private fun showWalletsOnly(index: Int): Boolean =
        CardTab.OWNED.ordinal == index

    fun sendUserInteractionEvent(event: AppEvent, attributes: List<Pair<String, String>>) {
        viewModelScope.launch {
            // Attributes are added in list order to a CLICK event; the call runs in
            // viewModelScope, so it is cancelled along with the ViewModel.
            newEventUserCase(
                createEvent {
                    this.event(event)
                    this.eventType(EventType.CLICK)
                    attributes.forEach { (key, value) ->
                        attribution(key, value)
                    }
                }
            )
        }
    }
}
