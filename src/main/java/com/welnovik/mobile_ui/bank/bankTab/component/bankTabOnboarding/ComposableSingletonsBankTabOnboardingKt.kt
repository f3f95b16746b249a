/*
 * Holds reusable composable lambdas as fields of a Kotlin object, so each lambda instance is
 * created once when the object initializes and is then shared by every caller. Two of them render
 * static, gray, string-resource messages for the bank tab. The third draws the onboarding screen
 * from preview models.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.domain.repository.bank.model.AccountWithOnbUiModel
import com.welnovik.domain.repository.bank.model.LandingAccountActivationUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.mobile_ui.common.util.DataStateEmpty

@Suppress("ktlint", "ComposableFunName")
internal object ComposableSingletonsBankTabOnboardingKt {
    /**
     * The text fills the available width inside 20dp padding, and only the color of the bodyMedium
     * style is replaced, with gray.
     */
    internal val activateCardDialogMessage: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.bank_tab_activate_card_dialog_message),
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            style = MaterialTheme.typography.bodyMedium.copy(color = gray),
        )
    }

    /**
     * The column centers an 80dp icon above the message, with 16dp between them.
     */
    internal val noBankServiceMessage: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WelnovikIcon(R.drawable.gray_cards, modifier = Modifier.size(80.dp))
            Text(
                text = stringResource(R.string.bank_onboarding_no_bank_service_message),
                color = gray,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    /**
     * The arguments are positional, so their order must match the parameter order of
     * BankTabOnboardingScreen: four models, four flags, seven no-op callbacks, a scroll state and
     * the default Modifier. rememberScrollState runs inside the lambda because it needs an active
     * composition.
     */
    internal val bankTabOnboardingPreview: @Composable () -> Unit = {
        BankTabOnboardingScreen(
            BankPromotionUiModel.PREVIEW,
            AccountWithOnbUiModel.PREVIEW,
            VideoUiModel.PREVIEW,
            DataStateEmpty.Success(LandingAccountActivationUiModel.PREVIEW),
            false,
            false,
            true,
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            rememberScrollState(),
            Modifier,
        )
    }
}
