/*
 * Renders the result of a bank renewal as a full screen, with a close top bar and an outline
 * bottom button that relaunches to the bank. The status string chooses between a success and a
 * blocked variant for the icon, the headline text and the headline colour. The optional msg
 * supplies the line below the headline. Both callbacks are passed through unchanged, so navigation
 * is left to the caller.
 */
package com.welnovik.mobile_ui.bank.bankRenewalResult.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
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
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.turquoise

@Composable
fun BankRenewalResultScreen(
    modifier: Modifier = Modifier,
    status: String?,
    msg: String?,
    onBack: () -> Unit,
    onRelaunchToBank: () -> Unit
) {
    // The top bar's close icon and the bottom button each just invoke the caller's lambda. The
    // Scaffold's paddingValues keep the content clear of both bars.
    Scaffold(
        containerColor = Color.White,
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.bank_activation_result_screen_title),
                onLeftClick = {
                    onBack()
                },
                leftIconId = R.drawable.ic_close_black
            )
        }, bottomBar = {
            WelnovikBottomButton(
                text = stringResource(id = R.string.bank_activation_result_button_text),
                type = WelnovikButtonType.OUTLINE,
                textColor = gray4,
                onClick = {
                    onRelaunchToBank()
                },
            )
        }
    ) { paddingValues ->
        val icon =
            if (isSuccess(status)) R.drawable.ic_bank_activation_success else R.drawable.ic_bank_activation_block
        val message =
            if (isSuccess(status)) R.string.bank_renewal_result_success_message else R.string.bank_renewal_result_failed_message
        // On success, a null msg falls back to the default success sub-message. On failure, a null
        // msg stays null, so no sub line is drawn: for example, status "FAILED" with msg null
        // shows only the icon and the headline.
        val subMessage = if (isSuccess(status)) {
            msg ?: stringResource(R.string.bank_renewal_result_success_sub_message)
        } else {
            msg
        }
        val messageTextColor = if (isSuccess(status)) turquoise else error

        // The Scaffold padding is applied first, then 20dp on each side and an extra 48dp of top
        // spacing above the icon.
        Column(
            modifier = modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(horizontal = 20.dp)
                .padding(top = 48.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(120.dp)
            )

            Text(
                text = stringResource(id = message),
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = messageTextColor,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier.padding(top = 24.dp)
            )

            subMessage?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}

/**
 * The match ignores case, so "success" or "Success" count as success. A null status compares
 * false, and any other text, such as "FAILED", falls into the failure branch.
 */
@Composable
private fun isSuccess(status: String?): Boolean = status.equals("SUCCESS", ignoreCase = true)

@Preview
@Composable
private fun BankRenewalResultScreenPreview() {
    // Previews the failure branch with an explicit msg, so the sub line appears under the
    // error-coloured headline.
    PreviewWrapper {
        BankRenewalResultScreen(
            onBack = {},
            onRelaunchToBank = {},
            msg = "غیرمجاز",
            status = "FAILED"
        )
    }
}
