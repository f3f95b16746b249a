/*
 * Shows the transactions of one PMA as a list of cards, fetched through the view model. The route
 * reads state from the view model through use and dispatches a fetch event whenever it gets a
 * non-null id. It then passes only the transactions DataState to the screen. The screen turns that
 * state into a loading indicator, an empty view, or a lazy list. Each list entry is a card with a
 * title row (asset name, date and a buy or sell tag) above a bordered body holding the quantity
 * and worth rows.
 */
package com.welnovik.mobile_ui.pma.pmaTransaction.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikInfoRowValueType
import com.welnovik.designSystem.WelnovikSectionTitle
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.TitleTag
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.error_8
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.growGreen_8
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.pma.model.PmaTransactionItemsUiModel
import com.welnovik.domain.repository.pma.model.PmaTransactionUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.history.screen.component.WelnovikListEmptyView
import com.welnovik.mobile_ui.pma.pmaTransaction.viewModel.PmaTransactionContract
import com.welnovik.mobile_ui.pma.pmaTransaction.viewModel.PmaTransactionViewModel

import kotlinx.collections.immutable.persistentListOf

@Composable
fun PmaTransactionRoute(
    viewModel: PmaTransactionViewModel = hiltViewModel(),
    pmaId: String?,
    onBack: () -> Unit,
) {
    WelnovikStatusBar()
    // The middle value returned by use is not read here; state drives rendering and dispatch sends
    // events.
    val (state, _, dispatch) = use(viewModel)

    // Keyed on pmaId, so the fetch runs on first composition and again only when the id changes,
    // not on every recomposition. A null id dispatches nothing, so the screen shows whatever
    // transactions state the view model already holds.
    LaunchedEffect(pmaId) {
        pmaId?.let {
            dispatch(PmaTransactionContract.Event.FetchInitialData(it))
        }
    }


    // Only the transactions slice of the state is handed down, so the screen can be previewed or
    // tested with a plain DataState and a callback.
    PmaTransactionScreen(
        transactions = state.transactions,
        onBack = onBack,
    )
}

@Composable
fun PmaTransactionScreen(
    transactions: DataState<PmaTransactionUiModel>,
    onBack: () -> Unit,
) {
    Scaffold(
        topBar = {
            Column {
                // The back action is bound to the right-hand icon, so onBack fires from that icon
                // rather than from a left navigation icon.
                WelnovikTopBar(
                    title = stringResource(R.string.pma_transactions_last_30_day),
                    rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                    onRightIconClick = onBack,
                )
            }
        },
        containerColor = Color.White
    ) { scaffoldPaddingValues ->
        Column(modifier = Modifier
            .padding(scaffoldPaddingValues)
            .consumeWindowInsets(scaffoldPaddingValues)
            .fillMaxSize()
        ) {
            // The branches fill the padded column below the top bar. In the error branch nothing
            // is drawn, so the user sees only the title bar with its back icon.
            when (transactions) {
                is DataState.Loading -> {
                    LoadingItem()
                }

                is DataState.Success -> {
                    val items = transactions.data.items
                    // A successful but empty result gets a dedicated empty view instead of a blank
                    // LazyColumn.
                    if (items.isEmpty()) {
                        WelnovikListEmptyView(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.White)
                                .padding(top = 20.dp, bottom = 50.dp),
                            title = stringResource(R.string.recommendation_list_empty_title),
                            description = stringResource(R.string.pma_transactions_last_30_day_empty_error),
                            iconId = R.drawable.empty_state_recom
                        )
                    } else {
                        LazyColumn(
                            modifier = Modifier.padding(top = 20.dp, bottom = 50.dp)
                        ) {
                            // Items are addressed by position with no key, so compose identifies
                            // rows by index; inserting at the top re-binds every following row.
                            items(items.size) { index ->
                                PmaTransactionItem(item = items[index])
                            }
                        }
                    }
                }

                is DataState.Error -> {
                    // Nothing is shown for the error state
                }
            }
        }
    }
}

@Composable
fun PmaTransactionItem(item: PmaTransactionItemsUiModel) {
    // The 8dp vertical padding on every item puts 16dp between neighbouring cards, and the 20dp
    // horizontal padding insets cards from the screen edges.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        WelnovikCard(
            elevation = 2.dp
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp, bottom = 16.dp)
            ) {


                // transactionType is lowercased and compared to "buy" for the label, text colour
                // and background alike. Any other value, such as "SELL" or an unexpected
                // "transfer", falls into the sell label with error colours. For example "Buy"
                // gives the buy text on growGreen over growGreen_8.
                WelnovikSectionTitle(
                    title = item.asset.shortName,
                    titleButton = TitleButton(
                        text = item.date,
                        iconId = null,
                        color = gray
                    ),
                    titleTag = TitleTag(
                        text = stringResource(
                            if (item.transactionType.lowercase() == "buy") R.string.buy else R.string.sell
                        ),
                        textColor = if (item.transactionType.lowercase() == "buy") growGreen else error,
                        backgroundColor = if (item.transactionType.lowercase() == "buy") growGreen_8 else error_8,
                        textStyle = MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.Bold
                        ),
                    ),
                )

                // Fixed 8dp gap between the title row and the body card.
                Spacer(modifier = Modifier.size(8.dp))

                PmaTransactionBody(item)

            }
        }
    }
}

@Composable
private fun PmaTransactionBody(item: PmaTransactionItemsUiModel) {
    // A flat inner card with a gray_7 border, nested inside the elevated outer card, sets the
    // details apart without stacking shadows.
    WelnovikCard(
        elevation = 0.dp,
        borderColor = gray_7
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 20.dp,
                vertical = 12.dp,
            ),
        ) {

            val count = stringResource(R.string.count).collen()
            // The quantity is turned into its string form first and then passed through
            // formatNumber, so formatting works on whatever text toString yields for the
            // quantity's type.
            WelnovikInfoRow(
                title = count,
                valueType = WelnovikInfoRowValueType.Text,
                value = item.quantity.toString().formatNumber()
            )

            // The divider's 12dp vertical padding spaces the two rows, and it shares the border
            // colour of the inner card.
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = gray_7
            )

            val worth = stringResource(R.string.worth).collen()
            // The worth value is built from three styled segments rather than one string: the
            // formatted pureTotalAmount in bold number font, a plain space in bodyMedium, and the
            // currency label in labelMedium. For an amount that formats as "1,500" the row reads
            // that number, a space, and then the rial string.
            WelnovikInfoRow(
                title = worth,
                multiStyleValue = persistentListOf(
                    MultiStyleTextItem(
                        text = item.pureTotalAmount.toString().formatNumber(),
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.Bold,
                            fontFamily = numberFont,
                        )
                    ),
                    MultiStyleTextItem(
                        text = " ",
                        style = MaterialTheme.typography.bodyMedium
                    ),
                    MultiStyleTextItem(
                        text = stringResource(R.string.rial),
                        style = MaterialTheme.typography.labelMedium,
                    ),
                ),
            )
        }
    }
}
