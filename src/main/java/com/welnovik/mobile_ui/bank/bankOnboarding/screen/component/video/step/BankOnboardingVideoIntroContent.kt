/*
 * Shows the bank onboarding video intro step in its PREVIEW stage on a white background, passing
 * false positionally and a no-op next-step handler so the layout renders without live data or
 * navigation.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.welnovik.domain.repository.activation.model.StageUiModel

@Composable
internal fun bankOnboardingVideoIntroPreviewContent(

    ) {

    Box(modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart){

        BankOnboardingVideoIntro(
            step = StageUiModel.PREVIEW,
            false,
            onNextStepButtonClick = {},
        )
    }
}
