/*
 * Renders the read-only summary of a pending bank transfer as a card of label/value rows:
 * recipient name, destination account, transfer type and amount. TransferDataSection reads a
 * CurrentBankTransactionData and hands each field to a private row composable, so all label and
 * value styling lives in those helpers. The rows always appear top to bottom in this fixed order.
 * Every row except the last gets a 16dp bottom gap through the modifier its caller passes.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikInfoRowValueType
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.NumberFont
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.common.component.AccountNumberWithIcon
import com.welnovik.mobile_ui.bank.common.helper.translateTransactionType
import com.welnovik.mobile_ui.bank.common.viewModel.account.CurrentBankTransactionData
import com.welnovik.mobile_ui.bank.common.viewModel.account.DestinationAccountData
import kotlinx.collections.immutable.persistentListOf

/**
 * Both destination rows are skipped when destinationAccount is null, and the name row is also
 * skipped when fullName is null. The type and amount rows always show. The type row's text is
 * derived from transferData.type via translateTransactionType.
 */
@Composable
fun TransferDataSection(
    transferData: CurrentBankTransactionData, transferTypeText: String
) {
    WelnovikCard(elevation = 2.dp) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Name Row
            transferData.destinationAccount?.fullName?.let { fullName ->
                DestinationAccountNameRow(fullName, Modifier.padding(bottom = 16.dp))
            }

            // Destination Account Row
            transferData.destinationAccount?.let { destinationAccount ->
                DestinationAccountInfo(
                    type = transferData.type,
                    destinationAccount,
                    Modifier.padding(bottom = 16.dp)
                )
            }

            // Transfer Type Row
            TransferTypeRow(transferData.type.translateTransactionType(), Modifier.padding(bottom = 16.dp))

            // Amount Row
            TransferAmountRow(transferData.amount)
        }
    }
}

/**
 * The value uses bodyLarge while the label uses gray bodyMedium, so the recipient name reads
 * larger than the transfer type row's bodyMedium value.
 */
@Composable
private fun DestinationAccountNameRow(fullName: String, modifier: Modifier) {
    WelnovikInfoRow(
        modifier = modifier,
        title = stringResource(R.string.transfer_confirmation_transfer_data_name_label),
        labelStyle = MaterialTheme.typography.bodyMedium.copy(
            color = Gray,
            fontWeight = FontWeight.Medium
        ),
        value = fullName,
        valueStyle = MaterialTheme.typography.bodyLarge.copy(
            fontWeight = FontWeight.Medium
        )
    )
}

/**
 * Lays out a Row by hand rather than using WelnovikInfoRow, with a text label at the start and
 * AccountNumberWithIcon at the end. AccountNumberWithIcon receives the transaction type, the
 * account number and destinationAccount.icon as its iconUrl.
 */
@Composable
private fun DestinationAccountInfo(
    type: TransactionType,
    destinationAccount: DestinationAccountData,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth with SpaceBetween pushes the label to the start edge and the number to the end
    // edge. Top alignment keeps the label level with the top of the value side if that side is
    // taller.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The when has no else branch, so it must cover every TransactionType case: an IBAN
        // transfer gets the IBAN label and a card transfer gets the card label. Adding a
        // TransactionType subtype needs a new branch here.
        Text(
            text = stringResource(
                id = when (type) {
                    is TransactionType.IBAN -> R.string.transfer_confirmation_transfer_data_account_number_iban_label
                    is TransactionType.CARD -> R.string.transfer_confirmation_transfer_data_account_number_card_label
                }
            ),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Gray,
                fontWeight = FontWeight.Medium
            )
        )
        AccountNumberWithIcon(
            type = type,
            accountNumber = destinationAccount.accountNumber,
            iconUrl = destinationAccount.icon
        )
    }
}

/**
 * The label is styled the same as in the name row, while the value stays at bodyMedium. The caller
 * passes text that is already translated.
 */
@Composable
private fun TransferTypeRow(transferTypeText: String, modifier: Modifier) {
    WelnovikInfoRow(
        modifier = modifier,
        title = stringResource(R.string.transfer_confirmation_transfer_data_type_label),
        labelStyle = MaterialTheme.typography.bodyMedium.copy(
            color = Gray,
            fontWeight = FontWeight.Medium
        ),
        value = transferTypeText,
        valueStyle = MaterialTheme.typography.bodyMedium.copy(
            fontWeight = FontWeight.Medium
        )
    )
}

/**
 * Shows the amount as one value built from three styled pieces, drawn in list order. First comes
 * the amount passed through formatNumber, in SemiBold headline NumberFont. Then a single space,
 * then the rial unit string, both in bodyMedium. It takes no modifier because it is the card's
 * last row and gets no bottom gap.
 */
@Composable
private fun TransferAmountRow(amount: String) {
    // Unlike the other rows' titles, this title string goes through collen before display.
    WelnovikInfoRow(
        title = stringResource(R.string.transfer_confirmation_transfer_data_amount_label).collen(),
        valueType = WelnovikInfoRowValueType.MultiStyleText,
        multiStyleValue = persistentListOf(
            MultiStyleTextItem(
                text = amount.formatNumber(),
                style = MaterialTheme.typography.headlineMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = NumberFont
                )
            ),
            MultiStyleTextItem(
                text = " ",
                style = MaterialTheme.typography.bodyMedium
            ),
            MultiStyleTextItem(
                text = stringResource(R.string.rial),
                style = MaterialTheme.typography.bodyMedium
            )
        ),
    )
}
