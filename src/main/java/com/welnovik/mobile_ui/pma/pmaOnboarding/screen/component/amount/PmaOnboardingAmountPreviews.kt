/*
 * Renders the amount onboarding content for the Compose preview tool, passing a successful
 * plan-detail state, the EMPTY text entry and a no-op change handler.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState

@Preview
@Composable
fun previewPmaOnboardingAmount() {
    PmaOnboardingAmountContent(
        DataState.Success(PmaPlanDetailUiModel.PREVIEW),
        TextInputEntry.EMPTY, {}
    )
}
