/*
 * Builds the bank tab's card page. BankTabCardRoute reads state from two view models: one it gets
 * from Hilt and one the caller passes in. It hands plain values and callbacks to the stateless
 * BankTabCardScreen, which lays out the card, renewal prompt, fund, transaction options, banner
 * and recent transactions in one scrolling column. Data loads when the account first appears or
 * changes, and again on pull-to-refresh, always as events sent through the dispatch functions.
 * Balance, transactions, the renewal link and history navigation depend on the first account's
 * uuid, while the fund is fetched by the promotion's dsCode.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.bank.model.AccountWithOnbUiModel
import com.welnovik.domain.repository.bank.model.BalanceUiModel
import com.welnovik.domain.repository.bank.model.BankAssetBackFundYearlyReturnUiModel
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel
import com.welnovik.mobile_ui.bank.bankTab.WelnovikPullToRefreshLayout
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component.BannerSection
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component.fund.FundInfoSection
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component.options.TransactionOptionSection
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component.renewal.BankRenewalCardItem
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component.transactions.BankTransactionHistorySection
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.viewModel.BankTabCardContract
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.viewModel.BankTabCardViewModel
import com.welnovik.mobile_ui.bank.common.component.WelnovikCardInfo
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountContract
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use

import kotlinx.collections.immutable.ImmutableList

/**
 * Connects view model state and events to the screen; the caller owns navigation through the
 * callbacks, and most clicks dispatch a card event before calling them.
 */
@Composable
fun BankTabCardRoute(
    viewModel: BankTabCardViewModel = hiltViewModel(),
    bankAccountViewModel: BankAccountViewModel,
    account: AccountWithOnbUiModel,
    bankPromotion: BankPromotionUiModel,
    onNavigateToMoneyTransfer: () -> Unit,
    onNavigateToBankTransactionHistoryScreen: (bankUuid: String) -> Unit,
    onNavigateToBankTransactionDetail: (orderUuid: BankTransactionItemUiModel) -> Unit,
    onNavigateToAssetBackScreen: (dsCode: String) -> Unit,
    onNavigateToBankCardSettingScreen: () -> Unit,
    modifier: Modifier,
) {
    // The second destructured component of use is discarded for both view models; only state and
    // dispatch are used here.
    val (state, _, dispatch) = use(viewModel = viewModel)

    val (bankState, _, bankDispatch) = use(viewModel = bankAccountViewModel)

    val scrollState = rememberScrollState()

    // Only the first account counts; an empty list gives a null uuid, and then balance,
    // transaction, renewal and history actions are silently skipped.
    val accountUuid = account.accounts.firstOrNull()?.accountUuid
    // With no accounts this falls back to false, so the renewal card stays hidden.
    val accountExpired = account.accounts.firstOrNull()?.isExpired ?: false

    // Remembered so the lambda is rebuilt only when the uuid or either dispatch changes; the flag
    // reaches FetchTransactions only, while the balance fetch is identical for the initial load
    // and pull-to-refresh.
    val refreshBalanceAndTransactions = remember(accountUuid, bankDispatch, dispatch) {
        { refresh: Boolean ->
            if (accountUuid != null) {
                updateBalance(bankDispatch, accountUuid)
                updateTransactions(dispatch, accountUuid, refresh)
            }
        }
    }

    // Runs on first composition and again whenever a non-equal account arrives, cancelling the
    // previous run.
    LaunchedEffect(account) {
        // Checks the state as it is when the effect starts, so a fund already loaded for an
        // earlier account is not fetched again.
        updateFundInfo(state, dispatch, bankPromotion)
        // Passes false for the initial load; pull-to-refresh passes true.
        refreshBalanceAndTransactions(false)
    }

    // The spinner follows only the card view model's pullToRefreshing; the balance fetch has no
    // part in it.
    WelnovikPullToRefreshLayout(
        isRefreshing = state.pullToRefreshing,
        onRefresh = { refreshBalanceAndTransactions(true) },
    ) {
        // Uses the first header image, or null when the list is empty.
        BankTabCardScreen(
            cardUrl = bankPromotion.home.headerComponent.images.firstOrNull(),
            modifier = modifier,
            balance = bankState.balance,
            showBalance = bankState.showBalance,
            transactions = state.transactions,
            fund = state.fund,
            yearlyReturn = state.yearlyReturn,
            accountExpired = accountExpired,
            onBankRenewalCardClicked = {
                if (accountUuid != null) bankDispatch(BankAccountContract.Event.FetchAccountEditGrantHandlerLink(accountUuid))
            },
            scrollState = scrollState,
            onNavigateToBankTransactionDetail = onNavigateToBankTransactionDetail,
            onToggleShowBalance = { bankDispatch(BankAccountContract.Event.OnToggleShowBalance) },
            onRefreshBalance = {
                if (accountUuid != null) bankDispatch(BankAccountContract.Event.FetchBalance(accountUuid))
            },
            onTryFetchTransactionsAgain = {
                if (accountUuid != null) dispatch(BankTabCardContract.Event.FetchTransactions(accountUuid, false))
            },
            onNavigateToMoneyTransfer = {
                dispatch(BankTabCardContract.Event.TransactionTypeClickEvent(it))
                bankDispatch(BankAccountContract.Event.SetMoneyTransferType(it))
                onNavigateToMoneyTransfer()
            },
            onSeeAllTransactionClick = {
                dispatch(BankTabCardContract.Event.SeeAllTransactionsClickEvent)
                if (accountUuid != null) {
                    // Runs only when there is an account; the SeeAllTransactionsClickEvent above
                    // is dispatched either way.
                    onNavigateToBankTransactionHistoryScreen(accountUuid)
                }
            },
            onFundInfoSectionClick = {
                dispatch(BankTabCardContract.Event.AssetBackClickEvent)
                onNavigateToAssetBackScreen(bankPromotion.promotion.dsCode)
            },
            onNavigateToBankCardSettingScreen = {
                dispatch(BankTabCardContract.Event.OnClickButtonBankSettings)
                onNavigateToBankCardSettingScreen()
            },
            onBannerClick = {
                dispatch(BankTabCardContract.Event.OnClickBankBannerEvent)
            },
        )

    }
}


/**
 * Wraps the FetchBalance event so the initial load and pull-to-refresh send the same request.
 */
private fun updateBalance(
    bankAccountDispatch: (BankAccountContract.Event) -> Unit,
    accountUuid: String,
) {
    bankAccountDispatch(
        BankAccountContract.Event.FetchBalance(accountUuid = accountUuid),
    )
}

/**
 * Forwards the refresh flag unchanged, so the card view model decides how a refresh differs from a
 * first load.
 */
private fun updateTransactions(
    dispatch: (BankTabCardContract.Event) -> Unit,
    accountUuid: String,
    refresh: Boolean,
) {
    dispatch(
        BankTabCardContract.Event.FetchTransactions(
            accountUuid,
            refresh
        )
    )
}

/**
 * Requests the fund by the promotion's dsCode, so it does not depend on the account uuid.
 */
private fun updateFundInfo(
    state: BankTabCardContract.State,
    dispatch: (BankTabCardContract.Event) -> Unit,
    bankPromotion: BankPromotionUiModel,
) {
    // Only a Success result suppresses the fetch; any other DataState triggers a new request.
    if (state.fund is DataState.Success) {
        return
    }
    dispatch(
        BankTabCardContract.Event.FetchFund(
            fundId = bankPromotion.promotion.dsCode,
        )
    )
}

/**
 * Stateless: all data and actions come in as parameters, and scrollState is hoisted from the
 * route, where it is remembered.
 */
@Composable
fun BankTabCardScreen(
    cardUrl: String?,
    balance: DataState<BalanceUiModel>,
    fund: DataState<FundDetailUiModel>,
    yearlyReturn: DataState<BankAssetBackFundYearlyReturnUiModel>,
    transactions: DataState<ImmutableList<BankTransactionItemUiModel>>,
    showBalance: Boolean,
    accountExpired: Boolean,
    onToggleShowBalance: () -> Unit,
    onRefreshBalance: () -> Unit,
    onTryFetchTransactionsAgain: () -> Unit,
    onNavigateToMoneyTransfer: (TransactionType) -> Unit,
    onSeeAllTransactionClick: () -> Unit,
    onNavigateToBankTransactionDetail: (orderUuid: BankTransactionItemUiModel) -> Unit,
    onFundInfoSectionClick: () -> Unit,
    onNavigateToBankCardSettingScreen: () -> Unit,
    onBannerClick: () -> Unit,
    onBankRenewalCardClicked: () -> Unit,
    modifier: Modifier,
    scrollState: ScrollState
) {
    // verticalScroll comes first so the whole column scrolls; background goes before padding so
    // gray_12 also fills the 20 dp margin.
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .fillMaxSize()
            .background(gray_12)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The more icon on the card opens the bank card settings.
        WelnovikCardInfo(
            cardUrl = cardUrl,
            balance = balance,
            showBalance = showBalance,
            onToggleShowBalance = onToggleShowBalance,
            onRefreshBalance = onRefreshBalance,
            onMoreIconClick = onNavigateToBankCardSettingScreen,
        )

        // Shows the renewal card with an animation only while the account is marked expired; its
        // click asks the bank view model for an edit link.
        AnimatedVisibility(accountExpired) {
            BankRenewalCardItem(modifier = Modifier.padding(top = 16.dp), onItemClick = { onBankRenewalCardClicked() })
        }

        // debounceClickable makes the whole fund section one click target that opens the asset
        // back screen.
        FundInfoSection(
            fund = fund,
            yearlyReturn = yearlyReturn,
            modifier = Modifier
                .padding(top = 16.dp)
                .debounceClickable(onClick = onFundInfoSectionClick)
        )

        // The selected TransactionType goes up to the route, which records it on the bank view
        // model before navigating to the money transfer screen.
        TransactionOptionSection(
            modifier = Modifier.padding(top = 16.dp),
            onOptionClick = onNavigateToMoneyTransfer,
        )

        BannerSection(
            modifier = Modifier.padding(top = 16.dp),
            onBannerClick = onBannerClick
        )

        // Retry refetches transactions with refresh false and leaves the balance alone; item
        // clicks pass the whole item model to the detail callback.
        BankTransactionHistorySection(
            transactions = transactions,
            onTryFetchTransactionsAgain = onTryFetchTransactionsAgain,
            onSeeAllTransactionClick = onSeeAllTransactionClick,
            onBankTransactionItemClick = onNavigateToBankTransactionDetail,
            modifier = Modifier.padding(top = 16.dp)
        )

    }
}

@Preview
@Composable
fun BankTabCardScreenPrev() {
    PreviewWrapper {
    }
}
