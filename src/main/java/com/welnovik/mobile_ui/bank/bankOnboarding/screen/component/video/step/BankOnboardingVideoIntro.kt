/*
 * Renders the intro step of the bank onboarding video flow: an illustration, a description and a
 * card of rules, with a bottom button laid over the same Box. The rules come from the first
 * pageInfo entry of the given StageUiModel. Only entries with a non-null value are shown. The
 * caller owns the button's loading flag and its click handler, and this composable keeps no state
 * of its own.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.mobile_ui.fund.changeBroker.screen.component.WelnovikMessageRow

import kotlinx.collections.immutable.persistentListOf

@Composable
fun BankOnboardingVideoIntro(
    step: StageUiModel,
    isButtonLoading: Boolean,
    onNextStepButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The 100dp bottom padding keeps the last rules clear of the bottom button, which is drawn
        // in the same Box at BottomCenter. The horizontal padding comes after fillMaxSize, so it
        // insets the content inside the full size.
        Column(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 100.dp)
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_onb_video_intro),
                modifier = Modifier.size(120.dp),
                contentDescription = null
            )
            Text(
                text = stringResource(R.string.bank_onboarding_video_description),
                modifier = Modifier.padding(top = 32.dp, bottom = 12.dp),
                style = MaterialTheme.typography.bodyMedium.copy(color = gray)
            )
            // Zero elevation gives a flat card, matching the zero elevation set on the bottom
            // button.
            WelnovikCard(elevation = 0.dp) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                        text = stringResource(R.string.bank_onboarding_video_into_rules_title).collen()
                    )
                    // rules is null when pageInfo is null or empty, and then only the title shows
                    // in the card. Null values are filtered out first, so the index and rules.size
                    // count only the rows that are drawn. For example, infos [a, null, b] give two
                    // rows.
                    val rules = step.pageInfo?.firstOrNull()?.infos?.filter { it.value != null }
                    rules?.forEachIndexed { index, model ->
                        val item = MultiStyleTextItem(
                            text = model.value ?: "",
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // Each rule becomes one bullet row holding a single text item. The bullet
                        // icon is pushed 10dp down from the top of the row.
                        WelnovikMessageRow(
                            modifier = Modifier.padding(top = 8.dp),
                            iconId = R.drawable.ic_bullet,
                            iconModifier = Modifier.padding(top = 10.dp).size(10.dp),
                            multiText = persistentListOf(item)
                        )
                        // Spacing only between rules, not after the last one
                        if (index < rules.size - 1) {
                            // Each row also has 8dp of top padding, so two neighbouring rules end
                            // up 16dp apart. With three rules, indices 0 and 1 add a Spacer and
                            // index 2 does not.
                            Spacer(modifier = Modifier.size(8.dp))
                        }
                    }
                }
            }
        }

        // enabled is fixed to true, and the only changing state is isButtonLoading from the
        // caller. Every click is passed straight to onNextStepButtonClick.
        WelnovikBottomButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = stringResource(R.string.bank_onboarding_screen_video_intro_button_text),
            type = WelnovikButtonType.Fill,
            textColor = Color.White,
            enabled = true,
            onClick = onNextStepButtonClick,
            isLoading = isButtonLoading,
            backgroundColor = gray_12,
            elevation = 0.dp
        )
    }
}

/**
 * The preview draws its content through bankOnboardingVideoIntroPreviewContent inside
 * PreviewWrapper instead of calling BankOnboardingVideoIntro directly.
 */
@Preview
@Composable
fun BankOnboardingVideoIntroPrev() {
    PreviewWrapper {
        bankOnboardingVideoIntroPreviewContent()
    }
}
