/*
 * Splits a screen bound to the view model from stateless content. The screen takes the contract
 * list, timeline and OTP-request states from the shared onboarding view model and passes them down
 * as plain values and callbacks. The content works out the rest locally: whether all contracts are
 * signed, the user-info fields looked up by key in the stage, and an address edited in the sheet,
 * held in remembered state. Sheet visibility is view-model state: the caller's toggle opens it and
 * dismissal dispatches a close event.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.activation.model.PmaContractListUiModel
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.ConfirmUserInfo
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent.ContractRow
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoContract.State.NewAddress
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingContract
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingViewModel

/**
 * The contract signing step. The contracts are listed and open by their file; the button opens
 * the user-info confirmation, and the confirmed address goes on to the OTP that signs them. Once
 * every contract is signed, the button returns to the stages.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PmaOnboardingContractScreen(
    pmaOnboardingViewModel: PmaOnboardingViewModel,
    stage: StageUiModel,
    onAddressSubmit: (NewAddress) -> Unit,
    onToggleConfirmUserInfo: () -> Unit,
    onStages: () -> Unit,
) {
    // Effects are ignored here; only state and dispatch are used.
    val (state, _, dispatch) = use(pmaOnboardingViewModel)
    // Opens a contract's file value as a URI through the platform's handler.
    val uriHandler = LocalUriHandler.current

    // The top bar and the container both use gray_12; the bar's right icon returns to the stages.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.pma_onboarding_sign_contract_title),
                rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                onRightIconClick = onStages,
                backgroundColor = gray_12,
            )
        },
        containerColor = gray_12,
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // Clicking a link looks the key up in the current list. Nothing opens if the list
            // isn't loaded, the key is unknown or the contract has no file. userAddress is always
            // null here, so the sheet's fields start from the stage. The sheet state skips the
            // partly expanded step and opens fully.
            PmaOnboardingContractContent(
                stage = stage,
                contractList = state.pmaContractList,
                stageLoading = state.timeLine is DataState.Loading,
                onContractLinkClick = { key ->
                    val contracts = (state.pmaContractList as? DataState.Success)?.data?.contracts
                    contracts?.firstOrNull { it.key == key }?.file?.let { uriHandler.openUri(it) }
                },
                contractOtpVerifyingLoading = state.pmaContractRequestOtp is DataStateEmpty.Loading,
                onDismissFireAlert = {
                    dispatch(PmaOnboardingContract.Event.OnToggleConfirmUserInfoModal(false))
                },
                userAddress = null,
                onConfirmUserInfo = onAddressSubmit,
                showConfirmUserInfoSheet = state.showConfirmUserInfoModal,
                confirmInfoSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                onToggleConfirmInfoSheet = onToggleConfirmUserInfo,
                onStageButton = onStages,
            )
        }
    }
}

/**
 * The user info shown for confirmation comes from the stage's user_info section; an address the
 * user has already confirmed is shown instead where it has a value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PmaOnboardingContractContent(
    stage: StageUiModel,
    contractList: DataState<PmaContractListUiModel>,
    stageLoading: Boolean,
    onContractLinkClick: (String) -> Unit,
    contractOtpVerifyingLoading: Boolean,
    onDismissFireAlert: () -> Unit,
    userAddress: NewAddress?,
    onConfirmUserInfo: (NewAddress) -> Unit,
    showConfirmUserInfoSheet: Boolean,
    confirmInfoSheetState: SheetState,
    onToggleConfirmInfoSheet: () -> Unit,
    onStageButton: () -> Unit,
) {
    // Picks the page-info section named user_info. No pageInfo, or no such section, gives an empty
    // list, so every lookup below returns empty text.
    val userInfo = stage.pageInfo?.firstOrNull { it.componentName == "user_info" }?.infos.orEmpty()
    // Returns the first matching value, or empty text when the key is missing or its value is
    // null. For example, an empty list gives "" for address_id, and "".toIntOrNull() then yields a
    // null addressId.
    fun info(key: String) = userInfo.firstOrNull { it.key == key }?.value.orEmpty()
    // Keyed on userAddress: holds the address edited in the sheet and resets whenever userAddress
    // changes.
    var editedAddress by remember(userAddress) { mutableStateOf(userAddress) }
    // False while loading or on error. True only with a loaded list where every status is exactly
    // SIGNED. An empty contract list counts as all signed, because all() on an empty list is true.
    val isAllSigned = contractList is DataState.Success &&
        contractList.data.contracts.all { it.status == "SIGNED" }

    // Weight gives the scrolling part the remaining height, which keeps the button fixed at the
    // bottom.
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            stage.description?.let {
                Text(text = it, style = MaterialTheme.typography.bodyMedium.copy(color = gray))
            }
            // A failed list shows nothing here, and the button stays disabled because enabled
            // requires Success.
            when (contractList) {
                is DataState.Success -> contractList.data.contracts.forEach { contract ->
                    ContractRow(contract = contract, onContractClicked = onContractLinkClick)
                }

                is DataState.Loading -> LoadingItem()
                is DataState.Error -> Unit
            }
        }
        // One condition picks both the label and the action: sign opens the confirmation sheet,
        // continue returns to the stages. Loading from either the timeline or the OTP request puts
        // the button in its loading state.
        WelnovikBottomButton(
            text = stringResource(
                if (isAllSigned) R.string.pma_onboarding_continue_button
                else R.string.pma_onboarding_sign_contract_button
            ),
            onClick = if (isAllSigned) onStageButton else onToggleConfirmInfoSheet,
            enabled = contractList is DataState.Success,
            textColor = Color.White,
            isLoading = stageLoading || contractOtpVerifyingLoading,
        )
    }

    // Each field prefers the edited address and falls back to the stage's info whenever
    // valueOrNull gives null. For example, with no edit, postalCode is info("postalcode").
    if (showConfirmUserInfoSheet) {
        // onAddressUpdated only stores the edit locally. onConfirmInfo passes it on, and does
        // nothing while no address has been edited.
        ConfirmUserInfo(
            sheetState = confirmInfoSheetState,
            userName = info("pma_owner"),
            email = editedAddress?.email?.valueOrNull() ?: info("email_address"),
            postalCode = editedAddress?.postalCode?.valueOrNull() ?: info("postalcode"),
            address = editedAddress?.address?.valueOrNull() ?: info("address_detail"),
            addressId = editedAddress?.addressId ?: info("address_id").toIntOrNull(),
            onDismiss = onDismissFireAlert,
            onAddressUpdated = { editedAddress = it },
            onConfirmInfo = { editedAddress?.let(onConfirmUserInfo) },
        )
    }
}
