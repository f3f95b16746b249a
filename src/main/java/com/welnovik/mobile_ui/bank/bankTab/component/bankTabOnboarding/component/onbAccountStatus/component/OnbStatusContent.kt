/*
 * Builds the bank tab's onboarding-status card by matching the status string in OnbStatusUiModel
 * to one of several small composables, each a column of explanatory text followed by a full-width
 * button. OnbStatusContent supplies the card and a centered, padded Column. The per-status
 * composables emit their Text and WelnovikButton children straight into that Column, so their
 * stacking and centering come from being called inside it. Clicks leave only through the two
 * callbacks the caller passes in. The preview functions render single states in the "fa" locale
 * inside PreviewWrapper.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.component.onbAccountStatus.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.domain.repository.bank.model.OnbStatusUiModel

/**
 * Elevation 0.dp gives a flat card. modifier has no default value, so every caller must pass one.
 */
@Composable
fun OnbStatusContent(
    onbStatus: OnbStatusUiModel,
    isOnboardingInProgress: Boolean,
    onNavigateToOnboarding: () -> Unit,
    onCallSupport: () -> Unit,
    modifier: Modifier,
) {
    WelnovikCard(modifier = modifier, elevation = 0.dp) {


        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp, horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Matching is exact and case-sensitive: "BANK_ONB_REQUIRED" and "PENDING" share the
            // pending view, and any unlisted value, such as "pending" in lower case, falls to else
            // and leaves the card holding only its padding.
            when (onbStatus.status) {
                "BANK_ONB_REQUIRED", "PENDING" -> OnbStatusPending(
                    onNavigateToOnboarding,
                    isOnboardingInProgress = isOnboardingInProgress,
                )

                "WAITING" -> OnbStatusWaiting()
                "FAILED" -> OnbStatusFailed(onNavigateToOnboarding)
                // Verified accounts show no status content
                "VERIFIED" -> {}
                "BLOCKED" -> OnbStatusBlocked(onCallSupport)
                else -> {}
            }

        }
    }
}

@Composable
fun OnbStatusPending(onButtonClick: () -> Unit, isOnboardingInProgress: Boolean) {
    // One flag drives both the optional description and the button label, so the two always change
    // together: when true, the text appears and the label shows the in-progress string; when
    // false, there is no text and the plain request label is shown.
    if (isOnboardingInProgress) {
        Text(
            modifier = Modifier.padding(bottom = 12.dp),
            text = stringResource(R.string.bank_tab_onb_status_button_text_pending_description),
            style = MaterialTheme.typography.bodyMedium
        )
    }
    WelnovikButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onButtonClick,
        text = stringResource(if (isOnboardingInProgress) R.string.bank_tab_button_request_card_in_progress else R.string.bank_tab_button_request_card),
        textColor = Color.White
    )
}

@Composable
internal fun OnbStatusWaiting() {
    Text(
        text = stringResource(R.string.bank_tab_onb_status_button_text_waiting_description1),
        style = MaterialTheme.typography.bodyMedium
    )
    Text(
        modifier = Modifier.padding(bottom = 12.dp),
        text = stringResource(R.string.bank_tab_onb_status_button_text_waiting_description2),
        style = MaterialTheme.typography.labelMedium.copy(color = gray)
    )
    // With enabled set to false and an empty onClick, this button acts as a status label with no
    // action.
    WelnovikButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = { },
        text = stringResource(R.string.bank_tab_onb_status_button_text_waiting),
        enabled = false,
        textColor = Color.White
    )
}

@Composable
private fun OnbStatusVerified() {
}

/**
 * The first line uses the theme's error colour and the second is gray. The button gets
 * onNavigateToOnboarding from OnbStatusContent, so a failed user goes back into the same
 * onboarding flow as the pending state.
 */
@Composable
internal fun OnbStatusFailed(onButtonClick: () -> Unit) {
    Text(
        text = stringResource(R.string.bank_tab_onb_status_button_text_failed_description1),
        style = MaterialTheme.typography.bodyMedium.copy(color = error)
    )
    Text(
        modifier = Modifier.padding(bottom = 12.dp),
        text = stringResource(R.string.bank_tab_onb_status_button_text_failed_description2),
        style = MaterialTheme.typography.labelMedium.copy(color = gray)
    )
    WelnovikButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onButtonClick,
        text = stringResource(R.string.bank_tab_onb_status_button_text_failed),
        leftIconId = R.drawable.ic_edit,
        textColor = Color.White
    )
}

/**
 * Unlike the failed and pending states, this button receives onCallSupport, so blocked users are
 * sent to support rather than to onboarding.
 */
@Composable
internal fun OnbStatusBlocked(onButtonClick: () -> Unit) {
    Text(
        modifier = Modifier.padding(bottom = 12.dp),
        text = stringResource(R.string.bank_tab_onb_status_button_text_blocked_description),
        style = MaterialTheme.typography.bodyMedium.copy(color = error)
    )
    WelnovikButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onButtonClick,
        text = stringResource(R.string.bank_tab_onb_status_button_text_blocked),
        leftIconId = R.drawable.ic_call_support_2,
        textColor = Color.White
    )
}


@Preview(locale = "fa")
@Composable
fun OnbStatusContentPrev() {
    PreviewWrapper {

    }
}

@Preview(locale = "fa")
@Composable
fun OnbStatusBlockedPrev() {
    PreviewWrapper {
        OnbStatusBlocked({})
    }
}

@Preview(locale = "fa")
@Composable
fun OnbStatusFailedPrev() {
    PreviewWrapper {
        OnbStatusFailed({})
    }
}

@Preview(locale = "fa")
@Composable
fun OnbStatusWaitingPrev() {
    PreviewWrapper {
        OnbStatusWaiting()
    }
}

/**
 * Only the in-progress variant is previewed here; passing false would instead show the button
 * alone with the plain request label.
 */
@Preview(locale = "fa")
@Composable
fun OnbStatusPendingPrev() {
    PreviewWrapper {
        OnbStatusPending({}, isOnboardingInProgress = true)
    }
}
