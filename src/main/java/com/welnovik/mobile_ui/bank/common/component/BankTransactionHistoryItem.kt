/*
 * Renders one row of a bank transaction list in Compose. The row's icon, title and sign all depend
 * on whether the item's type string is exactly "DEPOSIT". The whole row is a single debounced
 * click target that calls onItemClick. Inside it, a weighted inner row holds the icon and two
 * stacked info rows, and a fixed arrow icon sits at the end.
 */
package com.welnovik.mobile_ui.bank.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel

import kotlinx.collections.immutable.persistentListOf

@Composable
fun BankTransactionHistoryItem(item: BankTransactionItemUiModel,onItemClick: () -> Unit) {
    // The comparison is exact and case-sensitive, so any other value, including "deposit" or an
    // unknown type, gets the outgoing icon.
    val icon =
        if (item.type == "DEPOSIT")
            R.drawable.ic_money_recive
        else
            R.drawable.ic_money_send

    // The title, the icon and the sign below each test the same string on their own, so a change
    // to the deposit rule must be made in all three places to keep them consistent.
    val titleTextId = if (item.type == "DEPOSIT")
        R.string.bank_tab_card_transaction_list_item_title_deposite
    else
        R.string.bank_tab_card_transaction_list_item_title_withdraw

    // debounceClickable comes before padding, so the padded area also takes clicks.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable { onItemClick() }
            .padding(horizontal = 12.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left over after the trailing 8dp spacer and
        // 24dp arrow, so the arrow is never pushed off the row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            WelnovikIcon(
                icon,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.size(8.dp))
            Column() {
                // The first line shows the title, then the amount passed through toString and
                // formatNumber, then a space and the sign. For example, a non-deposit shows the
                // formatted amount followed by " -" in the error colour, and a deposit shows "+"
                // in green.
                WelnovikInfoRow(
                    title = stringResource(titleTextId),
                    labelStyle = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.Medium
                    ),
                    multiStyleValue = persistentListOf(
                        MultiStyleTextItem(
                            text = item.amount.toString().formatNumber(),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.Medium,
                                fontFamily = numberFont
                            )
                        ),
                        MultiStyleTextItem(
                            text = " ",
                            style = MaterialTheme.typography.bodyMedium
                        ),
                        MultiStyleTextItem(
                            text = if (item.type == "DEPOSIT") "+" else "-",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = if (item.type == "DEPOSIT") growGreen else error,
                                fontWeight = FontWeight.Medium
                            )
                        )
                    )
                )

                // The rial unit sits on the date row.
                WelnovikInfoRow(
                    title = item.date,
                    labelStyle = MaterialTheme.typography.labelMedium.copy(
                        color = gray,
                        fontFamily = numberFont
                    ),
                    value = stringResource(R.string.rial),
                    valueStyle = MaterialTheme.typography.labelMedium.copy(
                        color = gray
                    )
                )
            }
        }
        // This spacer keeps at least 8dp between the text column and the arrow, even when the text
        // fills its weighted width.
        Spacer(Modifier.size(8.dp))
        WelnovikIcon(
            R.drawable.ic_mini_arrow_left,
            modifier = Modifier.size(24.dp)
        )
    }
}
