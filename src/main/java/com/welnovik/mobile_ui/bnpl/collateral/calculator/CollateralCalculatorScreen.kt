/*
 * Builds the collateral credit calculator screen: a top bar, then a body shown only once three
 * view-model flows (the asset list, the settings and the stage info) have all succeeded with data.
 * The flows are checked in that order. A loading or error state at any level replaces the body
 * with a full-screen spinner or an error view whose retry refreshes only that flow. With all three
 * present, the requested amount is checked against the stage's selectable range and against the
 * first collateral entry of the selected asset, and the result drives the field hint, the required
 * and missing unit counts and the request button. CollateralCalculatorContent holds no state and
 * sends every change back to the view model through callbacks, while a locally saved flag decides
 * whether the asset bottom sheet is shown.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.imePadding
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.FullScreenLoading
import com.welnovik.designSystem.helper.formatLongToPersian
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem
import com.welnovik.mobile_ui.bank.common.helper.toggle
import com.welnovik.mobile_ui.bnpl.collateral.calculator.component.CollateralSelection
import com.welnovik.mobile_ui.bnpl.collateral.calculator.component.CollateralCalculatorBottomSheet
import com.welnovik.mobile_ui.bnpl.collateral.calculator.component.CreditRequest
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.getValueOrNull
import kotlinx.coroutines.launch

/**
 * Entry composable. It reads all screen state from the view model and routes the top-bar icons to
 * the given navigation callbacks. The scroll and IME padding let the amount field stay reachable
 * while the keyboard is open.
 */
@Composable
internal fun CollateralCalculatorScreen(
    modifier: Modifier = Modifier,
    vm: CollateralCalculatorViewModel = hiltViewModel(),
    navigateToPlanDetails: () -> Unit,
    showUpdateAppDialog: () -> Unit,
    navigateBack: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every flow is collected with lifecycle awareness, so collection pauses while the screen
        // is below the started state. Reads of these delegated values are state reads that trigger
        // recomposition.
        val settingsState by vm.settings.collectAsStateWithLifecycle()
        // The stage info carries the page title and the minimum and maximum selectable amounts
        // used below.
        val pageInfoState by vm.stageInfo.collectAsStateWithLifecycle()
        val assetList by vm.assetList.collectAsStateWithLifecycle()
        val selectedAssetIndex by vm.selectedAssetIndex.collectAsStateWithLifecycle()
        val sliderValue by vm.sliderValue.collectAsStateWithLifecycle()
        val amount by vm.amount.collectAsStateWithLifecycle()
        val isCollateralDescVisible by vm.isCollateralDescVisible.collectAsStateWithLifecycle()

        val scope = rememberCoroutineScope()
        // The saveable flag keeps the sheet's open or closed status across configuration changes.
        // skipPartiallyExpanded makes the sheet go straight to full height.
        var bottomSheetVisible by rememberSaveable { mutableStateOf(false) }
        val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Animates the sheet and flips its visibility flag.
        fun toggleBottomSheet() {
            scope.launch { bottomSheetState.toggle() }
            bottomSheetVisible = !bottomSheetVisible
        }

        // This is null until the stage loads, so the top bar shows an empty title while loading or
        // after an error.
        val pageTitle = pageInfoState.getValueOrNull()?.pageTitle

        // The right arrow icon goes back and the left close icon goes to plan details. Both are
        // always shown, whatever the data state.
        WelnovikTopBar(
            title = pageTitle.orEmpty(),
            rightIconId = R.drawable.ic_arrow_right,
            onRightIconClick = navigateBack,
            leftIconId = R.drawable.ic_close,
            onLeftClick = navigateToPlanDetails,
            iconBackgroundColor = MaterialTheme.colorScheme.background
        )

        // The states are nested assets, then settings, then stage. An outer failure hides any
        // inner state, so a retry only ever targets the outermost flow that has not succeeded.
        when (val assetListResult = assetList) {
            is DataState.Success -> {
                val assets = assetListResult.data

                // A successful but null or empty asset list renders nothing below the top bar,
                // with no spinner or error view.
                if (!assets.isNullOrEmpty()) {
                    when (val settingsResult = settingsState) {
                        is DataState.Success -> {
                            val settings = settingsResult.data

                            // A null settings payload likewise leaves the body empty.
                            if (settings != null) {
                                // An error here offers a retry of the stage. Loading shows a
                                // full-screen spinner.
                                when (val pageInfoResult = pageInfoState) {
                                    is DataState.Success -> {
                                        val data = pageInfoResult.data

                                        // The body needs stage data too; a null payload shows only
                                        // the top bar.
                                        if (data != null) {
                                            val minSelectableAmount = data.minSelectableAmount
                                            val maxSelectableAmount = data.maxSelectableAmount

                                            // Start with the minimum selectable amount, once per
                                            // saved screen state.
                                            var initialAmountSet by rememberSaveable { mutableStateOf(false) }
                                            LaunchedEffect(Unit) {
                                                if (initialAmountSet) return@LaunchedEffect
                                                initialAmountSet = true
                                                // The amount is pushed as a string, the same form
                                                // the text field uses, together with the bounds the
                                                // view model needs.
                                                vm.setAmount(
                                                    value = minSelectableAmount.toString(),
                                                    maxSelectableAmount = maxSelectableAmount,
                                                    minSelectableAmount = minSelectableAmount
                                                )
                                            }

                                            if (assets.isEmpty()) return@Column

                                            // Recomputed whenever amount or the selected asset
                                            // changes, from the first collateral entry of the
                                            // selected asset. Every asset must carry at least one
                                            // entry in collateralAssetList, or indexing [0] throws.
                                            val requiredFundUnits = remember(amount, selectedAssetIndex, assets) {
                                                mutableLongStateOf(
                                                    assets[selectedAssetIndex].collateralAssetList[0].calculateRequiredFundUnits(
                                                        requestedCredit = amount
                                                    )
                                                )
                                            }

                                            // The remember has no keys, so the derived value
                                            // updates only when the state-backed reads inside it
                                            // change, here amount and selectedAssetIndex. It is
                                            // true when the amount is outside the inclusive range
                                            // or above the asset's available credit. Example: a
                                            // range of 1,000,000 to 50,000,000 with available
                                            // credit 20,000,000 flags 30,000,000 even though it is
                                            // in range.
                                            val textFieldError by remember {
                                                derivedStateOf {
                                                    (amount !in minSelectableAmount..maxSelectableAmount) ||
                                                            amount > assets[selectedAssetIndex].collateralAssetList[0].maxAvailableCredit()
                                                }
                                            }
                                            // The checks run in order and the first match wins.
                                            // With the numbers above, 30,000,000 gets the asset
                                            // message, not the maximum message. 500,000 gets the
                                            // minimum message. An amount that passes every check
                                            // gives null, so no hint is shown.
                                            val textFieldHint by remember {
                                                derivedStateOf {
                                                    when {
                                                        amount > assets[selectedAssetIndex].collateralAssetList[0].maxAvailableCredit() -> {
                                                            "دارایی شما کافی نیست"
                                                        }

                                                        amount < minSelectableAmount -> {
                                                            "حداقل اعتبار قابل درخواست ${minSelectableAmount.formatLongToPersian().first} ${minSelectableAmount.formatLongToPersian().second} ریال است"
                                                        }

                                                        amount > maxSelectableAmount -> {
                                                            "حداکثر اعتبار قابل درخواست ${maxSelectableAmount.formatLongToPersian().first} ${maxSelectableAmount.formatLongToPersian().second} ریال است"
                                                        }

                                                        else -> {
                                                            null
                                                        }
                                                    }
                                                }
                                            }

                                            // The remembered callbacks are keyed on the view model
                                            // and the bounds they capture, so a new stage range
                                            // produces fresh lambdas instead of stale ones.
                                            CollateralCalculatorContent(
                                                minSelectableAmount = minSelectableAmount,
                                                maxSelectableAmount = maxSelectableAmount,
                                                selectedAsset = assets[selectedAssetIndex],
                                                amount = amount,
                                                textFieldError = textFieldError,
                                                textFieldHint = textFieldHint,
                                                sliderValue = sliderValue,
                                                increaseAssetButtonText = settings.increaseAssetOption.text,
                                                isChargeable = settings.increaseAssetOption.visible,
                                                setCollateralDescVisibility = remember(vm) { vm::setCollateralDescVisibility },
                                                requiredFundUnit = requiredFundUnits.longValue,
                                                missingFundUnit = requiredFundUnits.longValue - assets[selectedAssetIndex].collateralAssetList[0].availableUnits,
                                                toggleBottomSheet = ::toggleBottomSheet,
                                                setSelectedAmount = remember(
                                                    vm,
                                                    maxSelectableAmount,
                                                    minSelectableAmount
                                                ) {
                                                    { amount: String ->
                                                        vm.setAmount(
                                                            amount,
                                                            maxSelectableAmount,
                                                            minSelectableAmount
                                                        )
                                                    }
                                                },
                                                setSliderValue = remember(vm) { vm::setSliderValue },
                                                onSliderValueChangeFinished =
                                                    remember(vm, minSelectableAmount, maxSelectableAmount) {
                                                        {
                                                            vm.onSliderValueChangeFinished(
                                                                minSelectableAmount,
                                                                maxSelectableAmount
                                                            )
                                                        }
                                                    },
                                                showUpdateAppDialog =  showUpdateAppDialog
                                            )

                                            // This spacer takes the remaining height so the
                                            // request card sits below the content.
                                            Spacer(modifier = Modifier.weight(1f))

                                            // The white, square-cornered raised card frames the
                                            // request button at the bottom of the content.
                                            Card(
                                                colors = CardDefaults.cardColors(containerColor = Color.White),
                                                shape = RectangleShape,
                                                elevation = CardDefaults.cardElevation(
                                                    defaultElevation = 3.dp,
                                                ),
                                            ) {
                                                // The button is enabled only while the amount has no
                                                // error.
                                                WelnovikButton(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                                                    text = "درخواست",
                                                    onClick = remember(vm, assets) {
                                                        {
                                                            // selectedAssetIndex is read through its state
                                                            // delegate when the click happens, so the current
                                                            // selection is sent even though the lambda is keyed
                                                            // only on vm and assets.
                                                            vm.requestCredit(
                                                                assets[selectedAssetIndex]
                                                            )
                                                        }
                                                    },
                                                    enabled = !textFieldError,
                                                )
                                            }

                                            // The sheet is composed only while the flag is set;
                                            // toggleBottomSheet flips it. Choosing an asset
                                            // updates the view model's index, which recomputes the
                                            // required units and the validation above.
                                            if (bottomSheetVisible) {
                                                CollateralCalculatorBottomSheet(
                                                    modifier = Modifier,
                                                    sheetState = bottomSheetState,
                                                    isCollateralDescVisible = isCollateralDescVisible,
                                                    collateralDescTitle = settings.termsAndCondition.title,
                                                    collateralDescDescription = settings.termsAndCondition.descriptions,
                                                    collateralDescButtonText = settings.termsAndCondition.buttonText,
                                                    assetList = assets,
                                                    selectedAssetIndex = selectedAssetIndex,
                                                    setSelectedAsset = remember(vm) { vm::setSelectedAssetIndex },
                                                    toggleBottomSheet = ::toggleBottomSheet,
                                                )
                                            }
                                        }
                                    }

                                    is DataState.Loading -> {
                                        // This spinner covers the stage info loading, after assets
                                        // and settings are already available.
                                        FullScreenLoading(
                                            modifier = Modifier.fillMaxSize(),
                                            backgroundColor = MaterialTheme.colorScheme.background
                                        )
                                    }

                                    is DataState.Error -> {
                                        // Retry here reloads only the stage info.
                                        WelnovikErrorView(
                                            onTryAgain = remember(vm) { vm::refreshStage }
                                        )
                                    }
                                }
                            }
                        }

                        is DataState.Loading -> {
                            // This spinner shows while settings load, after the asset list has
                            // succeeded.
                            FullScreenLoading(
                                modifier = Modifier.fillMaxSize(),
                                backgroundColor = MaterialTheme.colorScheme.background
                            )
                        }

                        is DataState.Error -> {
                            // Retry here reloads only the settings.
                            WelnovikErrorView(
                                onTryAgain = remember(vm) { vm::refreshSettings }
                            )
                        }
                    }
                }
            }

            is DataState.Loading -> {
                // This is the outermost spinner, shown while the asset list itself is loading.
                FullScreenLoading(
                    modifier = Modifier.fillMaxSize(),
                    backgroundColor = MaterialTheme.colorScheme.background
                )
            }

            is DataState.Error -> {
                // Retry here reloads only the asset list.
                WelnovikErrorView(
                    onTryAgain = remember(vm) { vm::refreshAssets }
                )
            }
        }
    }
}

/**
 * Stateless body for the calculator. It shows the selected asset's first collateral entry and the
 * amount controls, and it forwards every user action to the callbacks it is given. Both the
 * selection card and the amount section read their values from collateralAssetList[0], so that
 * entry must exist.
 */
@Composable
private fun CollateralCalculatorContent(
    minSelectableAmount: Long,
    maxSelectableAmount: Long,
    requiredFundUnit: Long,
    missingFundUnit: Long,
    selectedAsset: CollateralCalculatorItem,
    amount: Long,
    textFieldError: Boolean,
    textFieldHint: String?,
    sliderValue: Float,
    increaseAssetButtonText: String,
    isChargeable: Boolean,
    setCollateralDescVisibility: (visible: Boolean) -> Unit,
    toggleBottomSheet: () -> Unit,
    setSelectedAmount: (amount: String) -> Unit,
    setSliderValue: (value: Float) -> Unit,
    onSliderValueChangeFinished: () -> Unit,
    showUpdateAppDialog: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The card reports name, logo, collateral ratio, and total and available units for the
        // first collateral entry only.
        CollateralSelection(
            modifier = Modifier.padding(horizontal = 20.dp),
            name = selectedAsset.collateralAssetList[0].name,
            logoUrl = selectedAsset.collateralAssetList[0].logoUrl,
            collateralPercentage = selectedAsset.collateralAssetList[0].ratioPercentage,
            totalUnit = selectedAsset.collateralAssetList[0].totalUnits,
            availableUnit = selectedAsset.collateralAssetList[0].availableUnits,
            toggleBottomSheet = remember(setCollateralDescVisibility, toggleBottomSheet) {
                {
                    // Clearing the description flag before opening makes the sheet open in
                    // asset-picking mode.
                    setCollateralDescVisibility(false)
                    toggleBottomSheet()
                }
            },
            showCollateralDesc = remember(setCollateralDescVisibility, toggleBottomSheet) {
                {
                    // Setting the flag before opening makes the sheet show the terms description
                    // instead of the picker.
                    setCollateralDescVisibility(true)
                    toggleBottomSheet()
                }
            },
        )

        // Zero is passed to the field as an empty string, so a cleared field shows no stray "0".
        CreditRequest(
            modifier = Modifier.padding(horizontal = 20.dp),
            isChargeable = isChargeable,
            increaseAssetButtonText = increaseAssetButtonText,
            requiredFundUnit = requiredFundUnit,
            missingFundUnit = missingFundUnit,
            minSelectableAmount = minSelectableAmount,
            maxSelectableAmount = maxSelectableAmount,
            textFieldHasError = textFieldError,
            textFieldHint = textFieldHint,
            setSelectedAmount = setSelectedAmount,
            selectedAmount = if (amount != 0L) amount.toString() else "",
            sliderValue = sliderValue,
            setSliderValue = setSliderValue,
            onSliderValueChangeFinished = onSliderValueChangeFinished,
            navigateToBuyFundsScreen =  showUpdateAppDialog
        )

    }
}

@Preview
@Composable
private fun Preview_CollateralCalculatorScreen() {
    WelnovikTheme {
    }
}
