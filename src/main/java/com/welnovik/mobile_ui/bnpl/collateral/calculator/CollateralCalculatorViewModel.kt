/*
 * Backs a collateral credit calculator screen by exposing the calculator stage's amount limits,
 * the calculator settings and the asset list as lifecycle-aware StateFlows. It also keeps a slider
 * fraction and a requested amount in step. Stage info is derived from a stage stream, while
 * settings and assets are loaded into private MutableStateFlows when a collector starts sharing.
 * Typing an amount moves the slider, releasing the slider recomputes the amount, and selecting
 * another asset resets both. requestCredit sends the current amount with the chosen asset through
 * the submit use case.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.designSystem.helper.extractDigits
import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralInfoItem
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralSettingsItem
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralStage
import com.welnovik.domain.usecase.bnpl.collateral.FetchCollateralSettingsUseCase
import com.welnovik.domain.usecase.bnpl.collateral.FetchCollateralStagesUseCase
import com.welnovik.domain.usecase.bnpl.collateral.RefreshCollateralStagesUseCase
import com.welnovik.domain.usecase.bnpl.collateral.calculator.FetchCalculatorAssetsUseCase
import com.welnovik.domain.usecase.bnpl.collateral.calculator.SubmitCollateralCalculatorRequestUseCase
import com.welnovik.mobile_ui.bnpl.collateral.calculator.model.CollateralCalculatorPageInfo
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import com.welnovik.mobile_ui.common.util.getValueOrNull
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.math.floor

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
internal class CollateralCalculatorViewModel @Inject constructor(
    fetchCollateralStages: FetchCollateralStagesUseCase,
    private val fetchSettings: FetchCollateralSettingsUseCase,
    private val submitCollateralRequest: SubmitCollateralCalculatorRequestUseCase,
    private val fetchCalculatorAssets: FetchCalculatorAssetsUseCase,
    private val refreshCollateralStages: RefreshCollateralStagesUseCase,
) : ViewModel() {

    /**
     * Each stage result becomes a DataState, and a success with no calculator entry becomes an
     * Error with a fixed message. Exceptions thrown upstream are caught and emitted as Error too.
     * Collection stops five seconds after the last subscriber leaves.
     */
    val stageInfo: StateFlow<DataState<CollateralCalculatorPageInfo>> = fetchCollateralStages(stageKey = "CALCULATOR").map { result ->
        result.fold(
            onSuccess = { stage ->
                calculator(stage)?.let {
                    DataState.Success(it)
                } ?: DataState.Error("خطای نامشخص")
            },
            onFailure = {
                DataState.Error(it.message ?: "خطای نامشخص")
            }
        )
    }.catch {
        emit(DataState.Error(it.message ?: "خطای نامشخص"))
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = DataState.Loading
    )

    private val _settings = MutableStateFlow<DataState<CollateralSettingsItem.CollateralCalculatorSetting>>(
        value = DataState.Loading
    )
    /**
     * onStart calls getSettings every time sharing starts, so resubscribing after the five-second
     * timeout loads the settings again.
     */
    val settings = _settings
        .onStart {
            getSettings()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = DataState.Loading
        )


    private val _assetList = MutableStateFlow<DataState<List<CollateralCalculatorItem>>>(
        value = DataState.Loading
    )
    val assetList = _assetList
        .onStart {
            // refreshAssets launches its own coroutine, so onStart returns without waiting for the
            // assets to load.
            refreshAssets()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = DataState.Loading
        )


    /**
     * Holds the fraction of maxSelectableAmount that the slider shows, and
     * onSliderValueChangeFinished treats 0f as the minimum.
     */
    private val _sliderValue = MutableStateFlow(0f)
    val sliderValue = _sliderValue.asStateFlow()

    private val _amount = MutableStateFlow(0L)
    val amount = _amount.asStateFlow()


    private val _selectedAssetIndex = MutableStateFlow(0)
    val selectedAssetIndex = _selectedAssetIndex.asStateFlow()

    private val _isCollateralDescVisible = MutableStateFlow(false)
    val isCollateralDescVisible = _isCollateralDescVisible.asStateFlow()

    fun setSliderValue(value: Float) {
        _sliderValue.value = value
    }

    fun setAmount(
        value: String,
        maxSelectableAmount: Long,
        minSelectableAmount: Long
    ) {
        // Empty input zeroes the slider, so the following call immediately snaps the amount to
        // minSelectableAmount rather than leaving it at 0.
        if (value.isEmpty()) {
            _amount.value = 0L
            _sliderValue.value = 0f
            onSliderValueChangeFinished(
                minSelectableAmount = minSelectableAmount,
                maxSelectableAmount = maxSelectableAmount
            )
            return
        }
        val amount = value.extractDigits()
        _amount.value = amount
        // Divides the amount by the maximum, so typing 25,000 against a maximum of 100,000 gives
        // 0.25.
        _sliderValue.value = amount / maxSelectableAmount.toFloat()
    }

    fun onSliderValueChangeFinished(
        minSelectableAmount: Long,
        maxSelectableAmount: Long,
    ) {
        // A zero slider maps to the minimum; otherwise the result is floor(max × fraction), so 0.5
        // with a maximum of 90,001 gives 45,000.
        _amount.value = _sliderValue.value.let {
            if (it == 0f)
                minSelectableAmount
            else
                floor(maxSelectableAmount * (_sliderValue.value)).toLong()
        }
    }

    private fun clearSelectedCredit() {
        // Reads the current stageInfo value, so while the stage is loading or has failed the
        // amount falls back to 0.
        _amount.value =
            stageInfo.value.getValueOrNull()?.minSelectableAmount ?: 0L
        _sliderValue.value = 0f
    }

    fun setSelectedAssetIndex(index: Int) {
        _selectedAssetIndex.value = index
        // Changing the asset resets the amount and slider so a value chosen for the previous asset
        // is not carried over.
        clearSelectedCredit()
    }

    fun setCollateralDescVisibility(visible: Boolean) {
        _isCollateralDescVisible.value = visible
    }

    fun requestCredit(selectedAssetCategory: CollateralCalculatorItem) {
        viewModelScope.launch {
            submitCollateralRequest(
                selectedAsset = selectedAssetCategory.requestCredit(
                    requestedCredit = amount.value
                ),
                amount = _amount.value
            )
        }
    }

    fun refreshAssets() {
        // Every call launches a new coroutine in viewModelScope that loads the assets through the
        // shared fetch helper.
        viewModelScope.launch {
            _assetList.fetch(
                fetchData = fetchCalculatorAssets::invoke
            )
        }
    }

    suspend fun getSettings(skipCache: Boolean = false) {
        // mapCatching turns a null settings response or a missing calculator entry into a failed
        // Result before it reaches fetch.
        _settings.fetch({ fetchSettings(skipCache = skipCache).mapCatching {
            it?.calculator ?: error("خطای نامشخص")
        } })
    }

    fun refreshSettings() {
        viewModelScope.launch {
            // Passes skipCache = true to the settings use case, unlike the load that onStart
            // triggers.
            getSettings(skipCache = true)
        }
    }

    fun refreshStage() {
        viewModelScope.launch {
            // The use case's result is not read here.
            refreshCollateralStages()
        }
    }

    private fun calculator(stage: CollateralStage): CollateralCalculatorPageInfo? {
        // Takes the first Calculator item in the PLAN_INFO list, and returns null when that key is
        // absent, holds no list, or the list has no Calculator.
        val calculatorInfo = (stage.pageInfo["PLAN_INFO"] as? List<CollateralInfoItem>)
            ?.find { it is CollateralInfoItem.Calculator } as? CollateralInfoItem.Calculator
        return calculatorInfo?.let {
            CollateralCalculatorPageInfo(
                pageTitle = stage.title,
                minSelectableAmount = calculatorInfo.minAmount,
                maxSelectableAmount = calculatorInfo.maxAmount
            )
        }
    }
}
