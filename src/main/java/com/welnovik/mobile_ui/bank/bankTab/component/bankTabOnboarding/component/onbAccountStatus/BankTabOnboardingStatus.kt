/*
 * Renders the onboarding part of a bank tab. It takes the first onboarding status from the account
 * model and shows either that status's content or a pending placeholder. When an account exists or
 * that status reads verified, it adds a card-delivery block below. The delivery block is two cards
 * and a spacer; the second card holds a fixed one-third progress bar, a card image placed along
 * that bar and a button that reports the card as received. The callbacks pass straight through;
 * the only remembered value is the progress lambda.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.component.onbAccountStatus

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.helper.screenWidthDp
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_9
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.domain.repository.bank.model.AccountWithOnbUiModel
import com.welnovik.domain.repository.bank.model.OnbStatusUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.component.onbAccountStatus.component.OnbStatusContent
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.component.onbAccountStatus.component.OnbStatusPending

import kotlinx.collections.immutable.ImmutableList

/**
 * Emits its blocks directly with no wrapping container, so the status view and the delivery block
 * are laid out by whatever parent calls this.
 */
@Composable
fun BankTabOnboardingStatus(
    onbStatus: AccountWithOnbUiModel,
    isOnboardingInProgress: Boolean,
    onNavigateToOnboarding: () -> Unit,
    onCallSupport: () -> Unit,
    onReceiveCard: () -> Unit,
    onShowingErrorDialog: () -> Unit
) {
    // Only the first entry of onbStatuses is used; an empty list gives null and selects the
    // pending branch below.
    val onb = onbStatus.onbStatuses.firstOrNull()
    if (onb != null) {
        OnbStatusContent(
            onbStatus = onb,
            isOnboardingInProgress = isOnboardingInProgress,
            onNavigateToOnboarding = onNavigateToOnboarding,
            onCallSupport = onCallSupport,
            modifier = Modifier.padding(20.dp)
        )
    } else {
        // With no status, onShowingErrorDialog is wired to the pending view's button, while
        // onNavigateToOnboarding and onCallSupport go unused on this path.
        Box(
            modifier = Modifier.padding(20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            OnbStatusPending(
                onButtonClick = onShowingErrorDialog,
                isOnboardingInProgress = isOnboardingInProgress
            )
        }
    }


    // Shown once an account exists or the onboarding status is verified
    val isCardDelivered = onbStatus.accounts.firstOrNull() != null
            || onb?.status?.lowercase() == "VERIFIED".lowercase()
    // Worked case: no accounts and status "Verified" lowercases to "verified" and matches, so the
    // block shows; with no status the safe call gives null, which never equals "verified", so only
    // a non-empty accounts list can show it.
    if (isCardDelivered) {
        CardDeliveryStatus(
            onReceiveCard = onReceiveCard,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
    }
}

/**
 * Emits two cards and a spacer as siblings rather than one container; the same caller modifier is
 * reused for both cards, the first adding top padding and the second bottom padding.
 */
@Composable
fun CardDeliveryStatus(
    onReceiveCard: () -> Unit,
    modifier: Modifier,
) {
    WelnovikCard(
        modifier = modifier.padding(top = 20.dp),
        elevation = 0.dp,
        content = {}
    )

    // size sets both width and height, so the 8dp gap applies along whichever direction the parent
    // stacks its children.
    Spacer(Modifier.size(8.dp))

    // Fixed at 0.33; this single value drives both the bar's fill and the image's horizontal
    // position, so changing it moves both together.
    val progress = 0.33f
    // Screen width in dp less 40, used only to work out the image offset, not to size the bar
    // itself.
    val progressBarWidth = screenWidthDp() - 40
    WelnovikCard(
        modifier = modifier.padding(bottom = 20.dp),
        elevation = 0.dp,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.bank_tab_onb_status_card_delivery_description1),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                )
                Text(
                    stringResource(R.string.bank_tab_onb_status_button_card_delivery_description2),
                    modifier = Modifier.padding(bottom = 12.dp),
                    style = MaterialTheme.typography.labelMedium.copy(color = gray),
                )

                Column(
                    modifier = Modifier.padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
                        // Worked case: with progressBarWidth 320, 320 × 0.33 = 105.6, minus 16
                        // (half the 32dp image) gives an offset of 89.6dp, which places the
                        // image's center at about a third of that width.
                        Image(
                            painter = painterResource(R.drawable.img_card_delivery),
                            contentDescription = null,
                            modifier = Modifier
                                .size(32.dp)
                                .offset(
                                    x = (progressBarWidth * progress).dp - 16.dp,
                                    y = 0.dp
                                )
                        )
                    }
                    
                    // remember keeps one lambda instance across recompositions; with the lambda
                    // overload, LinearProgressIndicator reads the value while drawing rather than
                    // during composition.
                    val progressState = remember { { progress } }

                    LinearProgressIndicator(
                        progress = progressState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp),
                        color = turquoise1,
                        trackColor = gray_9,
                        strokeCap = StrokeCap.Round,
                    )

                    // SpaceBetween puts the first label at the start, the last at the end and the
                    // middle one midway; only the first label uses gray4, the other two use gray.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            stringResource(R.string.bank_tab_onb_status_button_card_delivery_progress_label1),
                            style = MaterialTheme.typography.labelMedium.copy(color = gray4),
                        )
                        Text(
                            stringResource(R.string.bank_tab_onb_status_button_card_delivery_progress_label2),
                            style = MaterialTheme.typography.labelMedium.copy(color = gray),
                        )
                        Text(
                            stringResource(R.string.bank_tab_onb_status_button_card_delivery_progress_label3),
                            style = MaterialTheme.typography.labelMedium.copy(color = gray)
                        )
                    }
                }
                // Full-width button whose click is forwarded unchanged to onReceiveCard.
                WelnovikButton(
                    Modifier.fillMaxWidth(),
                    onClick = onReceiveCard,
                    text = stringResource(R.string.bank_tab_onb_status_button_card_delivery_button_text_card_received),
                    color = Color.White
                )
            }
        }
    )
}

/**
 * The provider supplies lists of statuses, and the preview renders once per list, so each list
 * exercises one branch; an empty list shows the pending view.
 */
@Preview
@Composable
private fun BankTabOnboardingStatusPrev(
    @PreviewParameter(BankTabOnboardingStatusPreviewParameterProvider::class) parameter: ImmutableList<OnbStatusUiModel>
) {
    PreviewWrapper {
        // copy replaces only onbStatuses, so accounts come from PREVIEW and decide, together with
        // the first status, whether the delivery block appears.
        val onbStatus = AccountWithOnbUiModel.PREVIEW.copy(onbStatuses = parameter)

        BankTabOnboardingStatus(
            onbStatus = onbStatus,
            onNavigateToOnboarding = {},
            onCallSupport = {},
            onReceiveCard = {},
            onShowingErrorDialog = {},
            isOnboardingInProgress = false
        )
    }
}
