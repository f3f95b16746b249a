/*
 * Shows a white, padded panel with an optional summary card for a saved account, followed by two
 * tappable rows for sharing and deleting it. The caller's two callbacks pass from
 * DeletePopularAccountModal into DeleteShareSection. DeleteShareSection gets the row data from
 * getDeletePopularAccountItems and draws each row with DeletePopularAccountItem. Tapping a row
 * calls back into whichever lambda that row carries. No state is held here, so every action and
 * every change to the account comes from the caller.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.modal.deletePopAccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.error_7
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.turquoise_7
import com.welnovik.domain.repository.bank.model.PopularAccountItemUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.common.component.AccountNumberWithIcon
import com.welnovik.mobile_ui.bank.common.modal.shareReceipt.model.ShareItemData

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun DeletePopularAccountModal(
    account: PopularAccountItemUiModel?,
    onDeletePopularAccount: () -> Unit,
    onSharePopularAccount: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When account is null, the summary card is skipped and the panel shows only the share and
        // delete rows.
        account?.let {
            AccountSection(account = it)
        }
        DeleteShareSection(
            onDeletePopularAccount = onDeletePopularAccount,
            onSharePopularAccount = onSharePopularAccount,
            modifier = Modifier.padding(top = 16.dp),
        )
    }
}

@Composable
private fun AccountSection(account: PopularAccountItemUiModel) {
    WelnovikCard(
        elevation = 0.dp,
        backgroundColor = gray_7,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both sides of the comparison are lowercased, so favType values such as "Iban" and
            // "IBAN" take the same branch.
            val favTypeLower = account.favType.lowercase()
            val ibanTypeLower = TransactionType.IBAN().name.lowercase()
            val cardTypeLower = TransactionType.CARD().name.lowercase()
            // A favType matching neither the IBAN nor the CARD name is shown as its own lowercased
            // value instead of a localized label.
            Text(
                text =
                    when (favTypeLower) {
                        ibanTypeLower -> stringResource(R.string.transfer_confirmation_transfer_data_account_number_iban_label)
                        cardTypeLower -> stringResource(R.string.transfer_confirmation_transfer_data_account_number_card_label)
                        else -> account.favType.lowercase()
                    },
                style =
                    MaterialTheme.typography.bodyMedium.copy(
                        color = gray,
                        fontWeight = FontWeight.Medium,
                    ),
            )

            // Any favType that does not equal the IBAN name is treated as CARD, including unknown
            // types. An unknown type therefore gets its raw label beside card-style number
            // formatting.
            val transactionType =
                if (favTypeLower == ibanTypeLower) TransactionType.IBAN() else TransactionType.CARD()
            AccountNumberWithIcon(
                type = transactionType,
                accountNumber = account.favValue,
                iconUrl = account.icon,
            )
        }
    }
}

@Composable
private fun DeleteShareSection(
    onDeletePopularAccount: () -> Unit,
    onSharePopularAccount: () -> Unit,
    modifier: Modifier,
) {
    // The list is rebuilt on each recomposition, and its order sets the on-screen order: share
    // first, then delete.
    val shareItems = getDeletePopularAccountItems(onDeletePopularAccount, onSharePopularAccount)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        shareItems.forEachIndexed { index, shareItem ->
            DeletePopularAccountItem(shareItem = shareItem)
            // Dividers go only between rows. With the two items returned here, exactly one divider
            // is drawn, after index 0.
            if (index < shareItems.lastIndex) {
                HorizontalDivider(
                    color = gray_7,
                )
            }
        }
    }
}

@Composable
private fun DeletePopularAccountItem(shareItem: ShareItemData) {
    // Modifier order matters here. fillMaxWidth and the click handler come before the vertical
    // padding, so the full width and the padded height both respond to taps.
    Modifier
        .fillMaxWidth()
        .debounceClickable {
            // The click runs whatever callback the item carries, so this row composable does not
            // know whether it shares or deletes.
            shareItem.onClick()
        }
        .padding(vertical = 16.dp)
        .let { modifier ->
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // weight(1f) makes the icon-and-label group take the width left over inside the
                // outer row.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // A null iconBackgroundColor falls back to turquoise_7. Both items built below
                    // set it explicitly, so the fallback only matters for other ShareItemData
                    // values.
                    WelnovikIcon(
                        icon = shareItem.iconId,
                        iconModifier =
                            Modifier
                                .size(24.dp),
                        modifier =
                            Modifier
                                .size(40.dp)
                                .background(
                                    shareItem.iconBackgroundColor ?: turquoise_7,
                                    RoundedCornerShape(8.dp),
                                ),
                        tint = shareItem.iconColor,
                    )
                    Spacer(modifier = Modifier.size(8.dp))

                    // A null labelColor falls back to gray4.
                    Text(
                        text = shareItem.label,
                        style =
                            MaterialTheme.typography.bodyMedium.copy(
                                color = shareItem.labelColor ?: gray4,
                                fontWeight = FontWeight.Medium,
                            ),
                    )
                }
            }
        }
}

/**
 * This is a composable because stringResource needs a composition, so it can only be called from
 * composable code. It returns an immutable list, so callers cannot reorder or change the rows.
 */
@Composable
fun getDeletePopularAccountItems(
    onDeletePopularAccount: () -> Unit,
    onSharePopularAccount: () -> Unit,
): ImmutableList<ShareItemData> {
    val shareItem =
        ShareItemData(
            label = stringResource(R.string.bank_transfer_money_flow_pop_accounts_share_label),
            iconId = R.drawable.ic_share,
            onClick = onSharePopularAccount,
            iconColor = turquoise,
            iconBackgroundColor = turquoise_7,
            labelColor = gray4,
        )
    // The delete entry uses the error colours for its icon, icon background and label, which sets
    // it apart from the turquoise share entry.
    val deleteItem =
        ShareItemData(
            label = stringResource(R.string.bank_transfer_money_flow_pop_accounts_delete_label),
            iconId = R.drawable.ic_trash,
            onClick = onDeletePopularAccount,
            iconColor = error,
            iconBackgroundColor = error_7,
            labelColor = error,
        )

    // The list holds exactly two entries, share then delete, and DeleteShareSection draws them in
    // that order.
    return persistentListOf(shareItem, deleteItem)
}
