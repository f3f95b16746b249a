/*
 * Shows a card of destination accounts the user chose before, for a card or IBAN transfer.
 * PopularDestinationAccounts switches on the DataState of the account list. Loading shows a
 * spinner, an error shows a failure view with a retry, and success shows a lazy list with a sticky
 * search bar above the rows. The caller owns the search text and the filtering: this code only
 * displays searchQuery and filteredPopularAccounts, and reports typing and keyboard search through
 * callbacks. PopularDestinationAccountItem draws each row and reports a tap on the row and a tap
 * on its more icon through separate callbacks.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.component.popularAccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikSearchBar
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatBankCardNumber
import com.welnovik.designSystem.helper.formatBankIban
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise_7
import com.welnovik.domain.repository.bank.model.PopularAccountItemUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.common.component.BankTransactionFailureView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState

import androidx.compose.ui.res.stringResource

import kotlinx.collections.immutable.ImmutableList

/**
 * Stateless container: every change, whether a query edit, a retry, a row selection or an options
 * request, goes out through a callback, and the caller must pass new state back in for the screen
 * to change.
 */
@Composable
fun PopularDestinationAccounts(
    transactionType: TransactionType,
    popularAccounts: DataState<ImmutableList<PopularAccountItemUiModel>>,
    filteredPopularAccounts: ImmutableList<PopularAccountItemUiModel>,
    searchQuery: String,
    onSearchQueryChanged: (String) -> Unit,
    onKeyboardActionSearch: () -> Unit,
    onTryFetchPopularAccountsAgain: () -> Unit,
    onPopularAccountItemClick: (popularAccount: PopularAccountItemUiModel) -> Unit,
    onMoreIconOfPopularAccountClick: (
        shouldShowBottomSheet: Boolean,
        choosePopularAccount: PopularAccountItemUiModel?,
    ) -> Unit,
    modifier: Modifier,
) {
    WelnovikCard(
        modifier = modifier,
        borderWidth = 1.dp,
    ) {

        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        )
        {
            // Only the Success branch reads filteredPopularAccounts. The list inside
            // popularAccounts is never read here, so the rows shown depend entirely on what the
            // caller has filtered.
            when (popularAccounts) {
                is DataState.Success -> {
                    LazyColumn {

                        // The search bar sits inside the Success branch, so it is hidden while
                        // loading or after an error. As a sticky header it stays pinned while the
                        // rows scroll under it.
                        stickyHeader {
                            WelnovikSearchBar(
                                query = searchQuery,
                                onSearchQueryChanged = onSearchQueryChanged,
                                onKeyboardActionSearch = onKeyboardActionSearch,
                                modifier = Modifier.padding(
                                    bottom = 16.dp
                                ),
                            )
                        }
                        // Rows are keyed by id, so ids must be unique within the filtered list,
                        // because LazyColumn rejects duplicate keys. Stable keys also keep each
                        // row's state attached to the right account when the filter changes.
                        items(
                            count = filteredPopularAccounts.size,
                            key = { filteredPopularAccounts[it].id }
                        ) { index ->
                            val item = filteredPopularAccounts[index]

                            PopularDestinationAccountItem(
                                transactionType = transactionType,
                                popularAccount = item,
                                onPopularAccountItemClick = {
                                    onPopularAccountItemClick(item)
                                },
                                onMoreIconClick = {
                                    onMoreIconOfPopularAccountClick(
                                        true,
                                        item,
                                    )
                                },
                            )

                            // Dividers go only between rows. For three items, indexes 0 and 1 get
                            // a divider and index 2, the lastIndex, does not.
                            if (index < filteredPopularAccounts.lastIndex) {
                                HorizontalDivider(
                                    modifier = Modifier.padding(
                                        horizontal = 16.dp
                                    ),
                                    color = gray_7
                                )
                            }
                        }

                        // When the filter leaves nothing, a no-result item appears under the
                        // still-visible search bar, so the user can change the query.
                        if (filteredPopularAccounts.isEmpty()) {
                            item {
                                NotResultIsFoundItem()
                            }
                        }

                    }
                }

                is DataState.Loading -> {
                    // Takes the place of the whole list, including the search bar.
                    LoadingItem()
                }

                is DataState.Error -> {
                    // Retry only calls onTryFetchPopularAccountsAgain; the caller has to refetch
                    // and move the state back to Loading or Success.
                    BankTransactionFailureView(
                        text = stringResource(R.string.bank_tab_card_transaction_list_error),
                        onTryAgain = onTryFetchPopularAccountsAgain
                    )
                }
            }
        }
    }
}

/**
 * Draws one account row: an icon tile, the name with a formatted account value beneath it, and a
 * trailing more icon. It holds no state, and it reports taps only through its two callbacks.
 */
@Composable
fun PopularDestinationAccountItem(
    transactionType: TransactionType,
    popularAccount: PopularAccountItemUiModel,
    onPopularAccountItemClick: () -> Unit,
    onMoreIconClick: () -> Unit,
) {
    // The whole row is the tap target. debounceClickable is used so that quick repeated taps do
    // not select the same account more than once.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable(
                onClick = { onPopularAccountItemClick() },
            )
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // A 24dp icon centred in a 40dp tile with a turquoise rounded background.
            WelnovikIcon(
                icon = popularAccount.icon,
                iconModifier = Modifier.size(24.dp),
                modifier = Modifier
                    .size(40.dp)
                    .background(turquoise_7, RoundedCornerShape(8.dp)),
            )
            Spacer(modifier = Modifier.size(8.dp))
            Column {
                Text(
                    text = popularAccount.fullName,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
                )
                // The value's format follows the transaction type: card numbers use
                // formatBankCardNumber and IBANs use formatBankIban. The style forces
                // left-to-right direction with the number font, so digits keep their order in
                // right-to-left layouts.
                Text(
                    text = when (transactionType) {
                        is TransactionType.CARD -> {
                            popularAccount.favValue.formatBankCardNumber()
                        }

                        is TransactionType.IBAN -> {
                            popularAccount.favValue.formatBankIban()
                        }
                    },
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = gray,
                        fontFamily = numberFont,
                        textDirection = TextDirection.Ltr
                    )
                )
            }
        }
        // The more icon has its own debounced click that calls onMoreIconClick. The parent uses
        // this call to request the options sheet for this row's account.
        WelnovikIcon(
            icon = R.drawable.ic_more,
            modifier = Modifier
                .size(20.dp)
                .debounceClickable(
                    onClick = {
                        onMoreIconClick()
                    }
                ),
            tint = gray4
        )
    }
}
