package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.prx

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel

/**
 * Preview only: fixed sample plan and digital-sign id, with a no-op copy.
 */
@Preview
@Composable
private fun PmaOnboardingPrxPreview(){
    PmaOnboardingPrxContent(
        pma = PmaPlanDetailUiModel.PREVIEW,
        digitalSignId = "AN2LBXK6TZ18KNME6WKUQXZ25TTE2OBHOHTXC",
        onCopyToClipboard = {}
    )
}
