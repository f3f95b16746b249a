/*
 * Builds the screen state for a direct-debit collateral mandate from two sources: a stream of
 * collateral stages and a separately fetched settings item. Stage results are mapped to DataState.
 * Both failed results and thrown exceptions become DataState.Error, and the state is shared
 * through viewModelScope. Settings sit in a private MutableStateFlow that is filled when
 * collection begins, and refreshSettings reloads them with skipCache set. refreshStage only
 * launches the refresh use case and changes no state here.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralInfoItem
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralSettingsItem
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralStage
import com.welnovik.domain.usecase.bnpl.collateral.FetchCollateralSettingsUseCase
import com.welnovik.domain.usecase.bnpl.collateral.FetchCollateralStagesUseCase
import com.welnovik.domain.usecase.bnpl.collateral.RefreshCollateralStagesUseCase
import com.welnovik.mobile_ui.bnpl.collateral.mandate.model.CollateralMandateStage
import com.welnovik.mobile_ui.chatbot.interactor.ParseMarkdownUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class CollateralMandateViewModel @Inject constructor(
    fetchCollateralStages: FetchCollateralStagesUseCase,
    private val fetchSettings: FetchCollateralSettingsUseCase,
    private val refreshCollateralStages: RefreshCollateralStagesUseCase,
    private val markdownParser: ParseMarkdownUseCase,
) : ViewModel() {

    /**
     * Stages are requested with the "DIRECT_DEBIT" key. The flow starts with the first subscriber
     * and keeps running for 5 s after the last one leaves, so a quick resubscribe does not restart
     * it. Loading is shown until the first value arrives. catch emits one Error for an upstream
     * exception, and the flow then completes.
     */
    val stageInfo: StateFlow<DataState<CollateralMandateStage>> = fetchCollateralStages(
        "DIRECT_DEBIT",
    ).map { result ->
        result.fold(
            onSuccess = { stage ->
                mandate(stage)?.let { data -> DataState.Success(data) } ?: DataState.Error("خطای نامشخص")
            },
            onFailure = { e -> DataState.Error(e.message ?: "خطای نامشخص") },
        )
    }.catch { e ->
        emit(
            DataState.Error(e.message ?: "خطای نامشخص"),
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = DataState.Loading,
    )

    private val _settings: MutableStateFlow<DataState<CollateralSettingsItem.CollateralMandateSettings>> = MutableStateFlow(DataState.Loading)
    /**
     * onStart calls getSettings each time the upstream collection begins. That happens on the
     * first subscription, and again after more than 5 s without subscribers, so settings are
     * reloaded then.
     */
    val settings: StateFlow<DataState<CollateralSettingsItem.CollateralMandateSettings>> = _settings.onStart { getSettings() }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = DataState.Loading,
    )

    suspend fun getSettings(skipCache: Boolean = false) {
        _settings.fetch({
            // A null settings result, or one without a mandate part, throws through error().
            // mapCatching captures that as a failed Result carrying the fallback message.
            fetchSettings(skipCache = skipCache).mapCatching { settings ->
                settings?.mandate ?: error("خطای نامشخص")
            }
        })
    }

    fun refreshSettings() {
        viewModelScope.launch {
            // Same path as the onStart load, except that skipCache = true is passed to the
            // settings use case.
            getSettings(skipCache = true)
        }
    }

    fun refreshStage() {
        viewModelScope.launch {
            refreshCollateralStages()
        }
    }

    // Builds the mandate screen model from the first bank-list and confirm-detail page items.
    private suspend fun mandate(stage: CollateralStage): CollateralMandateStage? {
        // Only the first Mandate item on the BANK_LIST page is used. If the page or the item is
        // absent, the title is null, the bank list is empty, and the markdown parser receives an
        // empty string.
        val bankStep = stage.pageInfo["BANK_LIST"]?.filterIsInstance<CollateralInfoItem.Mandate>()?.getOrNull(0)
        // Same rule for CONFIRM_DETAIL: only the first TitleDescription item is used, otherwise
        // both mandate fields are null.
        val mandateStep = stage.pageInfo["CONFIRM_DETAIL"]?.filterIsInstance<CollateralInfoItem.TitleDescription>()?.getOrNull(0)
        return CollateralMandateStage(
            pageTitle = stage.title,
            bankSelectionTitle = bankStep?.title,
            bankSelectionDesc = bankStep?.descriptionMarkdownText.orEmpty().let { markdownParser(it) },
            mandateTitle = mandateStep?.title,
            mandateDesc = mandateStep?.description,
            bankList = bankStep?.bankList ?: emptyList(),
        )
    }
}
