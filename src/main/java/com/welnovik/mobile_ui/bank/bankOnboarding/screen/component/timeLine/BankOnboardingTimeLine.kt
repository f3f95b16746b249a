/*
 * Renders the bank onboarding timeline screen: a header built from promotion data, an intro title,
 * the stage timeline and a bottom action button. BankOnboardingTimeLine reads the
 * rule-confirmation flag from its view model's state flow and writes it back through
 * onUpdateConfirmRule. The bottom button's label depends on whether the current stage is the
 * finalize stage. Its enabled state combines the caller's flag with the rule confirmation. When it
 * first enters composition, the screen also reports the current stage's first message to the view
 * model.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.timeLine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.timeline.WelnovikBankTimeLine
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel
import com.welnovik.mobile_ui.bank.bankOnboarding.viewModel.ScreenProp
import com.welnovik.mobile_ui.common.util.DataState

@Composable
@Suppress("LongParameterList")
fun BankOnboardingTimeLine(
    viewModel: BankOnboardingTimeLineViewModel = hiltViewModel(),
    steps: ActivationTimeLineUiModel?,
    onSetScreenProp: (ScreenProp) -> Unit,
    bankPromotion: DataState<BankPromotionUiModel>,
    onNextStepButtonClick: () -> Unit,
    onRuleClick: () -> Unit,
    isNextButtonEnabled: Boolean,
    isOnboardingInProgress: Boolean,
) {
    // Runs in the composable body rather than in an effect, so the caller receives this ScreenProp
    // again on every recomposition, not just once.
    onSetScreenProp(
        ScreenProp(
            stringResource(R.string.bank_onboarding_screen_title_intro),
            true,
        ),
    )
    val isRuleConfirmed by viewModel.isRuleConfirmed.collectAsStateWithLifecycle()
    // Both sides of the comparison are lowercased, so a stage of "FINALIZE" or "finalize" counts
    // as final; when steps or currentStage is null, isFinalStep is false and the intro label is
    // used.
    val currentStage = steps?.currentStage?.lowercase()
    val isFinalStep = currentStage == "Finalize".lowercase()
    val buttonText = if (isFinalStep) {
        stringResource(R.string.bank_onboarding_screen_button_text_finilize)
    } else {
        stringResource(R.string.bank_onboarding_screen_button_text_intro)
    }
    // Keyed on Unit, so this runs once per entry into composition and does not rerun when steps
    // changes later; the message comes from the steps value present at that first run.
    LaunchedEffect(Unit) {
        // Matches the stage whose key equals currentStage exactly (case-sensitive, unlike the
        // finalize check) and takes its first message; a missing stage or an empty message list
        // yields an empty string.
        val currentStepMessage = steps?.stages?.firstOrNull { it.key == steps.currentStage }?.message?.firstOrNull().orEmpty()
        viewModel.onStartBankOnboardingClickEvent(currentStepMessage)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The header appears only once promotion data has loaded; first() requires the header's
        // images list to hold at least one entry.
        if (bankPromotion is DataState.Success) {
            TimeLineScreenHeader(
                bankPromotion.data.home.headerComponent.backgroundImage,
                bankPromotion.data.home.headerComponent.images.first(),
            )
        }
        // The 188dp top padding starts the gray content below the upper part of the header, whose
        // card image sits 90dp down.
        Column(
            modifier = Modifier
                .padding(top = 188.dp)
                .fillMaxSize()
                .background(gray_12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            IntroTitle(
                modifier = Modifier
                    .padding(top = 48.dp)
                    .padding(horizontal = 20.dp),
            )
            // The timeline is drawn only when steps is non-null; the title shows either way.
            steps?.toBankTimeLine()?.let {
                WelnovikBankTimeLine(
                    it,
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .padding(horizontal = 40.dp),
                )
            }
        }

        WelnovikBottomButton(
            modifier = Modifier.align(
                Alignment.BottomCenter,
            ),
            text = buttonText,
            onClick = onNextStepButtonClick,
            type = WelnovikButtonType.Fill,
            textColor = Color.White,
            enabled = isNextButtonEnabled && if (isOnboardingInProgress) true else isRuleConfirmed,
            isLoading = false,
            isRuleConfirmed = if (isOnboardingInProgress) null else isRuleConfirmed,
            onDisplayRules = onRuleClick,
            onConfirmRule = { viewModel.onUpdateConfirmRule(!isRuleConfirmed) },
            backgroundColor = gray_12,
            elevation = 0.dp,
        )
    }
}

@Composable
private fun IntroTitle(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

    ) {
        Text(
            text = stringResource(R.string.bank_onboarding_intro_title),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            WelnovikIcon(
                icon = R.drawable.ic_bank_middle_east,
                modifier = Modifier.size(20.dp),
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = stringResource(R.string.bank_onboarding_intro_middle_east),
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium),
            )
        }
    }
}

/**
 * Stacks two network images centered in a box: the full-width header background, then the card
 * image 240dp wide and offset 90dp down so it overlaps the background.
 */
@Composable
fun TimeLineScreenHeader(headerImage: String, cardImage: String) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        NetworkImage(
            modifier = Modifier.fillMaxWidth(),
            url = headerImage,
            contentScale = ContentScale.FillWidth,
        )
        NetworkImage(
            modifier = Modifier
                .padding(top = 90.dp)
                .width(240.dp),
            url = cardImage,
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Wraps IntroTitle in PreviewWrapper with no extra modifier.
 */
@Composable
fun IntroTitlePrev() {
    PreviewWrapper {
        IntroTitle(modifier = Modifier)
    }
}

@Composable
fun TimeLineScreenHeaderPrev() {
    PreviewWrapper {
    }
}
