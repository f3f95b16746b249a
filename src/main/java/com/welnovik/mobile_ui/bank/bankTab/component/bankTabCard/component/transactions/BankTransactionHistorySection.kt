/*
 * Shows a transactions section with a header and a see-all button above a card whose content
 * follows the load state: a divided list of rows on success, a message for an empty list or an
 * error, or a loading row. The section keeps no state of its own. The caller passes in the state
 * and the callbacks, and each click or retry goes back out through them.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component.transactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.sectionTopBar.SectionTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.mobile_ui.bank.common.component.BankTransactionFailureView
import com.welnovik.mobile_ui.bank.common.component.BankTransactionHistoryItem
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The card content is chosen by testing the DataState subtype in turn, and there is no final else,
 * so a state that is not Success, Error or Loading leaves the card empty below the header.
 */
@Composable
internal fun BankTransactionHistorySection(
    transactions: DataState<ImmutableList<BankTransactionItemUiModel>>,
    onTryFetchTransactionsAgain:()->Unit,
    onSeeAllTransactionClick:()->Unit,
    onBankTransactionItemClick: (BankTransactionItemUiModel) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        SectionTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.bank_tab_card_transaction_list_title),
            buttonText = stringResource(R.string.bank_tab_card_transaction_list_see_all),
            onClick = onSeeAllTransactionClick
        )
        // The card has no elevation, and its vertical padding spaces it from the header above and
        // from whatever follows.
        WelnovikCard(
            modifier = Modifier.padding(vertical = 20.dp),
            elevation = 0.dp
        ) {
            if (transactions is DataState.Success) {
                // A successful load with no items reuses the failure view for its empty-list
                // message, but it passes no retry callback.
                if (transactions.data.isNotEmpty()) {
                    transactions.data.forEachIndexed { index, bankTransactionItemUiModel ->
                        // Keyed so each row keeps its state when the list changes
                        key(bankTransactionItemUiModel.tranKey) {
                            // The click lambda captures this row's model, so the caller learns
                            // which transaction was tapped.
                            BankTransactionHistoryItem(
                                item = bankTransactionItemUiModel,
                                onItemClick = { onBankTransactionItemClick(bankTransactionItemUiModel) }
                            )
                            // Dividers go only between rows. With three items lastIndex is 2, so
                            // dividers follow rows 0 and 1 and none follows the last row.
                            if (index < transactions.data.lastIndex)
                                HorizontalDivider(
                                    color = gray_7,
                                    modifier = Modifier.padding(horizontal = 20.dp)
                                )
                        }
                    }
                } else {
                    BankTransactionFailureView(
                        text = stringResource(R.string.bank_tab_card_transaction_list_empty)
                    )
                }
            } else if (transactions is DataState.Error) {
                // Only the error branch wires up onTryFetchTransactionsAgain, so retry is offered
                // only after a failed load.
                BankTransactionFailureView(
                    text = stringResource(R.string.bank_tab_card_transaction_list_error),
                    onTryAgain = onTryFetchTransactionsAgain
                )
            } else if (transactions is DataState.Loading)
                LoadingItem()
        }
    }
}

/**
 * The preview renders the success branch with three sample items, which shows the rows and the
 * dividers between them.
 */
@Preview
@Composable
private fun BankTransactionHistorySectionPrev() {
    PreviewWrapper {
        BankTransactionHistorySection(
            transactions = DataState.Success(
                persistentListOf(
                    BankTransactionItemUiModel.PREVIEW,
                    BankTransactionItemUiModel.PREVIEW,
                    BankTransactionItemUiModel.PREVIEW
                )
            ),
            onTryFetchTransactionsAgain = {},
            onSeeAllTransactionClick = {},
            onBankTransactionItemClick = {},
            modifier = Modifier
        )
    }
}
