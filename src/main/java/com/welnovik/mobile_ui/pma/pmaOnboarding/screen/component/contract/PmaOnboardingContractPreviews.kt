/*
 * Shows the contract onboarding content in the Compose preview with the contract list already
 * loaded, the contract unsigned, and both the confirm dialog and the contract dialog closed.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import com.welnovik.domain.repository.activation.model.PmaContractListUiModel
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.mobile_ui.common.util.DataState

@PreviewMobileScreen
@Composable
fun previewPmaOnboardingContract() {
    // Every callback is a no-op or null, and the bottom sheet state is remembered here because
    // that call must run inside composition.
    PmaOnboardingContractContent(
        activationStage = StageUiModel.PREVIEW,
        contractsState  = DataState.Success(PmaContractListUiModel.PREVIEW),
        isContractSigned = false,
        onContractCheckChange = {},
        openConfirmDialog = false,
        onApprove = {},
        onDeny = null,
        onOpenContractDialog = {},
        showContractDialog  = false,
        bottomSheetState    = rememberModalBottomSheetState(),
        onPdfReady = {},
        onDismissDialog     = {}
    )

}
