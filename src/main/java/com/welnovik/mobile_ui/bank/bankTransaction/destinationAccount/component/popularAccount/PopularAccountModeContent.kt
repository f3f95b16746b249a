/*
 * Builds the popular-accounts mode screen: a header whose title and action label depend on the
 * transaction type, stacked above the searchable popular accounts list. The composable holds no
 * state of its own. Loading state, filtered items and the search query come in from the caller,
 * and every user action goes back out through the callbacks. Tapping the header action only asks
 * the caller to show the add-to-popular-accounts modal, by passing true.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.component.popularAccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikHeaderWithAction
import com.welnovik.domain.repository.bank.model.PopularAccountItemUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.common.util.DataState

import kotlinx.collections.immutable.ImmutableList

/**
 * Popular accounts mode: a header with an add action, followed by the searchable popular accounts list.
 */
@Composable
fun PopularAccountModeContent(
    transactionType: TransactionType,
    popularAccounts: DataState<ImmutableList<PopularAccountItemUiModel>>,
    filteredPopularAccounts: ImmutableList<PopularAccountItemUiModel>,
    searchQuery: String,
    onSearchQueryChanged: (String) -> Unit,
    onKeyboardActionSearch: () -> Unit,
    onFetchPopularAccounts: () -> Unit,
    onPopularAccountItemClick: (PopularAccountItemUiModel) -> Unit,
    onToggleShowAddToPopularAccountsModal: (Boolean) -> Unit,
    onToggleDeletePopularAccountModal: (Boolean, PopularAccountItemUiModel?) -> Unit,
) {
    // Top arrangement with start alignment stacks the header directly above the list. Spacing
    // between them comes only from each child's own 20dp top padding.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both when expressions must be exhaustive, so a new TransactionType subtype needs a
        // branch in each of them. Otherwise the title and action label could come from different
        // transaction types.
        WelnovikHeaderWithAction(
            title = when (transactionType) {
                is TransactionType.CARD -> stringResource(R.string.bank_destination_account_popular_cards_title_card_to_card)
                is TransactionType.IBAN -> stringResource(R.string.bank_destination_account_popular_cards_title_iban)
            },
            actionTitle = when (transactionType) {
                is TransactionType.CARD -> stringResource(R.string.bank_destination_account_popular_cards_button_text_card_to_card)
                is TransactionType.IBAN -> stringResource(R.string.bank_destination_account_popular_cards_button_text_iban)
            },
            actionIcon = R.drawable.ic_plus,
            onActionClick = { onToggleShowAddToPopularAccountsModal(true) },
            modifier = Modifier.padding(top = 20.dp),
        )
        // The fetch callback is reused as the list's retry action. The delete-modal toggle is
        // wired to each item's more icon, so the list supplies the Boolean and the clicked item.
        PopularDestinationAccounts(
            transactionType = transactionType,
            popularAccounts = popularAccounts,
            filteredPopularAccounts = filteredPopularAccounts,
            searchQuery = searchQuery,
            onSearchQueryChanged = onSearchQueryChanged,
            onKeyboardActionSearch = onKeyboardActionSearch,
            onTryFetchPopularAccountsAgain = onFetchPopularAccounts,
            onPopularAccountItemClick = onPopularAccountItemClick,
            onMoreIconOfPopularAccountClick = onToggleDeletePopularAccountModal,
            modifier = Modifier.padding(top = 20.dp),
        )
    }
}
