/*
 * Feeds the Compose preview tool five single-item lists of onboarding status, one for each status
 * string, so a preview that uses this provider is drawn once for each value.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.component.onbAccountStatus

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.welnovik.domain.repository.bank.model.OnbStatusUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class BankTabOnboardingStatusPreviewParameterProvider :
    PreviewParameterProvider<ImmutableList<OnbStatusUiModel>> {
    /**
     * Each entry copies OnbStatusUiModel.PREVIEW and changes only its status. The lazy sequence
     * yields the lists in the order they are written.
     */
    override val values =
        sequenceOf(
            persistentListOf(OnbStatusUiModel.PREVIEW.copy(status = "PENDING")),
            persistentListOf(OnbStatusUiModel.PREVIEW.copy(status = "WAITING")),
            persistentListOf(OnbStatusUiModel.PREVIEW.copy(status = "FAILED")),
            persistentListOf(OnbStatusUiModel.PREVIEW.copy(status = "VERIFIED")),
            persistentListOf(OnbStatusUiModel.PREVIEW.copy(status = "BLOCKED")),
        )
}
