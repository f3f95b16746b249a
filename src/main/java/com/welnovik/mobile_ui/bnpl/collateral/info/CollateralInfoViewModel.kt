/*
 * Loads two sets of data for one plan, its pending collateral onboarding and its plan detail
 * items, and exposes each as a StateFlow of DataState that starts as Loading. Each load starts
 * from onStart when a collector subscribes, so the screen only has to collect. getParsedString
 * turns markdown strings into AST nodes.
 */
package com.welnovik.mobile_ui.bnpl.collateral.info

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralPlanDetailItem
import com.welnovik.domain.repository.bnpl.collateral.model.PendingCollateralOnboarding
import com.welnovik.domain.usecase.bnpl.collateral.FetchPendingCollateralOnboardingUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import com.halilibo.richtext.commonmark.CommonmarkAstNodeParser
import com.halilibo.richtext.markdown.node.AstNode
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class CollateralInfoViewModel @Inject constructor(
    private val mdParser: CommonmarkAstNodeParser,
    private val repo: BnplCollateralRepository,
    private val fetchPendingOnboarding: FetchPendingCollateralOnboardingUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read from the navigation arguments and null when the route carried no planId. The onboarding
     * load turns null into an empty string, while the settings load passes it unchanged.
     */
    val planId = savedStateHandle.get<String>(PLAN_ID)
    private val _pendingOnboardings =
        MutableStateFlow<DataState<PendingCollateralOnboarding?>>(DataState.Loading)
    /**
     * WhileSubscribed(5000L) keeps the upstream alive for five seconds after the last collector
     * leaves, so a brief resubscription reuses the current value. After a longer gap, onStart runs
     * again and reloads.
     */
    val pendingOnboardings: StateFlow<DataState<PendingCollateralOnboarding?>> = _pendingOnboardings
        .onStart {
            _pendingOnboardings.fetch({ fetchPendingOnboarding(planId.orEmpty()) })
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            DataState.Loading
        )

    private val _infoSettings =
        MutableStateFlow<DataState<List<CollateralPlanDetailItem?>?>>(DataState.Loading)
    val infoSettings = _infoSettings
        .onStart {
            fetchSetting()
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            DataState.Loading
        )


    /**
     * Launched in viewModelScope rather than in the collector's coroutine, so the load is not
     * bound to one subscription.
     */
    fun fetchSetting() {
        viewModelScope.launch {
            _infoSettings.fetch({
                // Maps the fetched setting to its plan detail items, giving null when the setting
                // or its planDetails is null.
                repo.fetchCollateralSetting(planId = planId).map {
                    it?.planDetails?.items
                }
            })
        }
    }

    /**
     * Each call parses the string again, since nothing is cached.
     */
    fun getParsedString(string: String): AstNode = mdParser.parse(string)
}
