/*
 * Loads a leaderboard's settings and entry list for the slug held in saved state, exposing each as
 * a StateFlow of DataState, and parses markdown text into AST nodes for rendering. Each public
 * flow wraps a private MutableStateFlow that starts as Loading, and its refresh method runs when
 * collection begins.
 */
package com.welnovik.mobile_ui.leaderboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.repository.leaderboard.model.LeaderboardListItem
import com.welnovik.domain.repository.leaderboard.model.LeaderboardSettingItem
import com.welnovik.domain.usecase.prize.FetchLeaderboardInfoUseCase
import com.welnovik.domain.usecase.prize.FetchLeaderboardSettingsUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import com.halilibo.richtext.commonmark.CommonmarkAstNodeParser
import com.halilibo.richtext.markdown.node.AstNode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LeaderboardViewModel @Inject constructor(
    private val fetchLeaderboardSetting: FetchLeaderboardSettingsUseCase,
    private val fetchLeaderboardList: FetchLeaderboardInfoUseCase,
    private val parser: CommonmarkAstNodeParser,
    savedStateHandle: SavedStateHandle
) : ViewModel() {


    /**
     * Null when the saved-state key is absent; then both refresh methods launch a coroutine that
     * does nothing, and the flows stay Loading.
     */
    val slug: String? = savedStateHandle["leaderBoardSlugArg"]

    fun getParsedString(string: String): AstNode {
        return parser.parse(string)
    }
    private val _leaderBoardSettings: MutableStateFlow<DataState<List<LeaderboardSettingItem>>> =
        MutableStateFlow(DataState.Loading)

    /**
     * onStart calls refreshSettings each time the upstream starts; WhileSubscribed(5000) keeps it
     * alive five seconds after the last collector leaves, so resubscribing within that window does
     * not refetch.
     */
    val leaderBoardSettings: StateFlow<DataState<List<LeaderboardSettingItem>>> =
        _leaderBoardSettings
            .onStart { refreshSettings() }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                DataState.Loading
            )

    private val _leaderboardList: MutableStateFlow<DataState<List<LeaderboardListItem>>> =
        MutableStateFlow(DataState.Loading)

    /**
     * Uses the same start-and-share scheme as the settings flow, driven by refreshList.
     */
    val leaderboardList: StateFlow<DataState<List<LeaderboardListItem>>> = _leaderboardList
        .onStart { refreshList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DataState.Loading)


    /**
     * Returns the launched Job, and callers can also invoke it directly for a manual reload.
     */
    fun refreshSettings() = viewModelScope.launch {
        slug?.let {
            _leaderBoardSettings.fetch({ fetchLeaderboardSetting(slug) })
        }
    }

    fun refreshList() = viewModelScope.launch {
        slug?.let {
            _leaderboardList.fetch({ fetchLeaderboardList(slug) })
        }
    }
}
