/*
 * Shows a white, padded column listing whichever of a bank account's card number, IBAN and account
 * number are present, each as a tappable row that hands the raw value to a share callback.
 * ShareBankCardInfoModal decides which rows appear and what text each row passes on.
 * ShareCardInfoItem draws one row as a flat card with a label, the value and a share icon, and
 * forwards taps through debounceClickable. A preview renders a sample account.
 */
package com.welnovik.mobile_ui.bank.setting.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatBankCardNumber
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.turquoise_7
import com.welnovik.domain.repository.bank.model.BankAccountUiModel

/**
 * Any null field is skipped along with its row, so an account with all three fields null renders
 * only the empty padded column. onShareText always receives the unformatted value.
 */
@Composable
fun ShareBankCardInfoModal(
    sourceAccountInfo: BankAccountUiModel, onShareText: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The card number is displayed through formatBankCardNumber but shared as the raw
        // cardNumber, so the display formatting is not part of the shared text.
        sourceAccountInfo.cardNumber?.let { cardNumber ->
            ShareCardInfoItem(
                label = stringResource(R.string.bank_card_setting_share_modal_card_number),
                cardNumber.formatBankCardNumber(),
                onClick = {
                    onShareText(cardNumber)
                }
            )

            // This spacer sits inside the let block, so it is added only when the card-number row
            // is.
            Spacer(modifier = Modifier.size(12.dp))
        }

        sourceAccountInfo.iban?.let { iban ->
            ShareCardInfoItem(
                label = stringResource(R.string.bank_card_setting_share_modal_iban),
                iban,
                onClick = {
                    onShareText(iban)
                }
            )

            Spacer(modifier = Modifier.size(12.dp))
        }

        // The account-number row comes last, so no spacer follows it.
        sourceAccountInfo.accountNumber?.let { accountNumber ->
            ShareCardInfoItem(
                label = stringResource(R.string.bank_card_setting_share_modal_account_number),
                accountNumber,
                onClick = {
                    onShareText(accountNumber)
                }
            )
        }
    }
}

@Composable
private fun ShareCardInfoItem(label: String, value: String, onClick: () -> Unit) {
    // With zero elevation, the gray_7 background alone sets the row apart from the white modal.
    WelnovikCard(elevation = 0.dp, backgroundColor = gray_7) {
        Row(
            modifier = Modifier
                .debounceClickable {
                    onClick()
                }
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                label,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray,
                    fontWeight = FontWeight.Medium
                )
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // TextDirection.Ltr keeps digit sequences such as card numbers and IBANs in
                // left-to-right order even inside a right-to-left layout.
                Text(
                    text = value, style = MaterialTheme.typography.bodyMedium.copy(
                        fontFamily = numberFont, fontWeight = FontWeight.Medium, textDirection = TextDirection.Ltr
                    )
                )

                Spacer(modifier = Modifier.size(8.dp))

                // The 16dp icon is drawn inside a 32dp rounded turquoise_7 square.
                WelnovikIcon(
                    icon = R.drawable.ic_share_fill,
                    iconModifier = Modifier.size(16.dp),
                    modifier = Modifier
                        .size(32.dp)
                        .background(turquoise_7, RoundedCornerShape(8.dp)),
                    tint = turquoise
                )
            }
        }
    }
}

@Preview
@Composable
fun ShareBankCardInfoModalPrev() {
    PreviewWrapper {
        // The sample has a card number and an IBAN but a null account number, so the preview shows
        // two rows.
        ShareBankCardInfoModal(
            sourceAccountInfo = BankAccountUiModel(
                accountUuid = "1",
                cardNumber = "6037990000000000",
                accountNumber = null,
                iban = "IR000170000000000000000001",
                customerNumber = null,
                status = "ACTIVE"
            ),
            onShareText = {}
        )
    }
}
