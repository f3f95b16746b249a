/*
 * Shows the headline of a bank transaction receipt: a status icon, a status title, an optional
 * success description, and the formatted amount followed by the rial label. Whether the
 * transaction failed is computed once per receipt from its status string. That flag then picks the
 * icon, the title text and its colour, and whether the description appears. Any status other than
 * a failure is treated as success.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.bank.model.BankTransactionUiModel
import kotlinx.collections.immutable.persistentListOf

@Composable
fun TransactionAmountSection(
    modifier: Modifier,
    receipt: BankTransactionUiModel
) {
    // Keyed on the receipt so a new receipt recomputes the failed state
    val transactionFailed by remember(receipt) {
        // The comparison ignores case, so "failed" or "Failed" also count as a failure. Any other
        // value takes the success branch.
        derivedStateOf {
            receipt.status.equals("FAILED", true)
        }
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both branches draw a 48 dp icon with no content description, so screen readers skip it
        // and the title text carries the status instead.
        Image(
            painter = painterResource(
                id = if (transactionFailed)
                    R.drawable.ic_bank_activation_block
                else
                    R.drawable.ic_bank_activation_success
            ),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        Text(
            text = if (transactionFailed)
                stringResource(id = R.string.canceled_payment)
            else
                stringResource(id = R.string.bank_receipt_title_successful_transaction),
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = if (transactionFailed)
                    error
                else
                    turquoise,
                fontWeight = FontWeight.Medium
            )
        )
        // This line is shown only when the transaction did not fail.
        if (!transactionFailed) {
            Text(
                text = stringResource(id = R.string.bank_receipt_description_successful_transaction),
                style = MaterialTheme.typography.bodyMedium.copy(color = gray)
            )
        }
        // The amount is converted with toString before formatNumber runs, so the formatting works
        // on whatever text the amount's type produces. The middle item puts a single space between
        // the number and the currency label, which use different text styles.
        val multiStyleTextItem = persistentListOf(
            MultiStyleTextItem(
                text = receipt.amount.toString().formatNumber(),
                style = MaterialTheme.typography.headlineMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = numberFont
                )
            ),
            MultiStyleTextItem(
                text = " ",
                style = MaterialTheme.typography.bodyMedium
            ),
            MultiStyleTextItem(
                text = stringResource(id = R.string.rial),
                style = MaterialTheme.typography.bodyMedium
            ),
        )
        // The list is passed by position, so the items render in the order built above, with a 20
        // dp gap from the text over them.
        MultiStyleText(
            multiStyleTextItem, Modifier.padding(top = 20.dp)
        )

    }

}
