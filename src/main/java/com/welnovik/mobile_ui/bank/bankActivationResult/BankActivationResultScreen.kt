/*
 * Shows the result of a bank activation as a full screen: an icon, a coloured message, a close
 * icon in the top bar and one outline button at the bottom. The route composable calls
 * WelnovikStatusBar and then passes its callbacks and status unchanged to the screen composable.
 * The screen maps the status string, ignoring case, to an icon, a message and a colour. Closing
 * calls onBack, and the bottom button calls onRelaunchToMain.
 */
package com.welnovik.mobile_ui.bank.bankActivationResult

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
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
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.warning

@Composable
fun BankActivationResultRoute(
    onBack: () -> Unit,
    onRelaunchToMain: () -> Unit,
    status: String?
) {
    // WelnovikStatusBar is called at the same level as the screen and before it, not inside the
    // Scaffold.
    WelnovikStatusBar()
    BankActivationResultScreen(
        onBack = onBack,
        onRelaunchToMain = onRelaunchToMain,
        status = status
    )
}

/**
 * Three separate when blocks read the same lowercased status, so adding a status means updating
 * all three. For example, "Inactive" becomes "inactive" and picks the block icon, the fail message
 * and the error colour. A null status stays null after ?.lowercase(), so it falls to the else
 * branches.
 */
@Composable
fun BankActivationResultScreen(
    onBack: () -> Unit,
    onRelaunchToMain: () -> Unit,
    status: String?
) {

    // The screen never calls its callbacks itself. Only the top bar's right icon calls onBack, and
    // only the bottom button calls onRelaunchToMain.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.bank_activation_result_screen_title),
                rightIconId = R.drawable.ic_close_black,
                onRightIconClick = onBack,
            )
        },
        bottomBar = {

            WelnovikBottomButton(
                text = stringResource(R.string.bank_activation_result_button_text),
                onClick = onRelaunchToMain,
                type = WelnovikButtonType.OUTLINE,
                textColor = gray4
            )
        },
        containerColor = Color.White,
        content = { scaffoldPadding ->

            // Unknown statuses fall back to the pending state
            val icon = when (status?.lowercase()) {
                "ACTIVE".lowercase() -> R.drawable.ic_bank_activation_success
                "INACTIVE".lowercase() -> R.drawable.ic_bank_activation_block
                "PENDING".lowercase() -> R.drawable.ic_bank_activation_pending
                else -> R.drawable.ic_bank_activation_pending
            }

            val message = when (status?.lowercase()) {
                "ACTIVE".lowercase() -> R.string.bank_activation_result_sucess_message
                "INACTIVE".lowercase() -> R.string.bank_activation_result_fail_message
                "PENDING".lowercase() -> R.string.bank_activation_result_pending_message
                else -> R.string.bank_activation_result_pending_message
            }

            val textColor = when (status?.lowercase()) {
                "ACTIVE".lowercase() -> turquoise
                "INACTIVE".lowercase() -> error
                "PENDING".lowercase() -> warning
                else -> warning
            }

            Column(
                modifier = Modifier
                    .padding(scaffoldPadding)
                    .fillMaxSize()
                    .padding(horizontal = 20.dp)
                    .padding(top = 48.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The null contentDescription leaves the icon without a spoken label, so the
                // message text below is the only text that states the result.
                Image(
                    painter = painterResource(icon),
                    modifier = Modifier.size(120.dp),
                    contentDescription = null
                )
                // The text sits 32dp below the 120dp icon. headlineMedium is copied with only its
                // colour and weight replaced, so size and spacing come from the theme.
                Text(
                    modifier = Modifier.padding(top = 32.dp),
                    text = stringResource(message),
                    style = MaterialTheme.typography.headlineMedium.copy(color = textColor, fontWeight = FontWeight.Medium)
                )
            }
        }
    )
}

/**
 * The preview shows only the ACTIVE state and uses no-op callbacks.
 */
@Preview
@Composable
fun BankActivationResultScreenPrev() {
    PreviewWrapper {
        // The arguments are positional, in the order onBack, onRelaunchToMain, status.
        BankActivationResultScreen({}, {}, "ACTIVE")
    }
}
