/*
 * Renders the bank tab by reading state and one-off effects from two view models, starting data
 * loads, and choosing which content to show. BankTabRoute records a visit, fetches account and
 * promotion data once if either is not yet loaded, and turns account effects into snackbar, login
 * or web-view callbacks. It then hands the current DataState values and wrapped callbacks to
 * BankTabScreen. BankTabScreen picks between the card view, the onboarding view, an error view
 * with retry, or a loading indicator. The choice depends on whether the account and promotion
 * states are Success, Error or Loading.
 */
package com.welnovik.mobile_ui.bank.bankTab.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.bank.model.AccountWithOnbUiModel
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.BankTabCardRoute
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.BankTabOnboardingRoute
import com.welnovik.mobile_ui.bank.bankTab.viewModel.BankTabContract
import com.welnovik.mobile_ui.bank.bankTab.viewModel.BankTabViewModel
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountContract
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use

/**
 * Route-level entry for the tab: the tab view model comes from Hilt, while the bank account view
 * model is passed in by the caller, so its state may already hold loaded data when this composable
 * first runs.
 */
@Composable
fun BankTabRoute(
    viewModel: BankTabViewModel = hiltViewModel(),
    bankAccountViewModel: BankAccountViewModel,
    onNavigateToBankOnboarding: () -> Unit,
    onRelaunchToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onPlayVideo: (name: String) -> Unit,
    onNavigateToBankActivationResult: (String) -> Unit,
    onNavigateToWebView: (url: String, title: String) -> Unit,
    onCallSupport: (pNumber: String) -> Unit,
    onNavigateToMoneyTransfer: () -> Unit,
    onNavigateToBankTransactionHistoryScreen: (accountId: String) -> Unit,
    onNavigateToBankTransactionDetail: (transaction: BankTransactionItemUiModel) -> Unit,
    onNavigateToAssetBackScreen: (String) -> Unit,
    onNavigateToBankCardSettingScreen: () -> Unit,
    modifier: Modifier,
) {

    WelnovikStatusBar(color = gray_12)

    // Only the dispatcher of the tab view model is used here; its state and effects are ignored.
    val (_, _, dispatch) = use(viewModel)
    val (bankState, bankEffect, bankDispatch) = use(bankAccountViewModel)

    // Keyed on bankDispatch so the same lambda instance survives recompositions; it reloads both
    // the account and the promotion, and it is also the retry action for both error views.
    val onFetchInitialData = remember(bankDispatch) {
        {
            bankDispatch(
                BankAccountContract.Event.FetchAccountWithOnbAndBankPromotion,
            )
        }
    }

    // Runs once each time the route enters composition, so a visit event is sent on every entry,
    // not on recomposition.
    LaunchedEffect(Unit) {
        dispatch(BankTabContract.Event.SubmitVisitEvent)
    }

    // Checks the state captured at first composition; if either part is not Success, both are
    // fetched again. For example, account Success with promotion Error still triggers the combined
    // fetch.
    LaunchedEffect(Unit) {
        if (bankState.accountWithOnb !is DataState.Success || bankState.bankPromotion !is DataState.Success) {
            // Fetch only if the data isn't loaded yet
            onFetchInitialData()
        }
    }

    // Resolved here in composable scope so the effect handler below can pass it as the web-view
    // title.
    val renewalPageTitle = stringResource(R.string.bank_renewal_card_title)
    bankEffect.collectInLaunchedEffect { effectData ->
        when (effectData) {
            is BankAccountContract.Effect.OnDisplayMessage -> {
                onDisplayMessage(SnackbarMessage(effectData.message))
            }
            is BankAccountContract.Effect.OnNavigateToLogin -> {
                onRelaunchToLogin()
            }
            is BankAccountContract.Effect.GoToExternalLink -> {
                // A null link is ignored and nothing is opened.
                effectData.link?.let {
                    onNavigateToWebView(it, renewalPageTitle)
                }
            }
        }
    }

    // Compute data states before calling the screen
    val accountWithOnbState = bankState.accountWithOnb
    val bankPromotionState = bankState.bankPromotion
    val bankPromotionVideoState = bankState.bankPromotionVideo

    // Keyed on bankState, so the lambda is rebuilt whenever state changes and always sends the
    // current support phone number.
    val onCallSupportCallback = remember(bankState, onCallSupport) {
        {
            onCallSupport(
                bankState.supportPhoneNumber,
            )
        }
    }

    // Reloads only the account data, not the promotion; it is passed down for use by the
    // onboarding view.
    val onUpdateAccountWithOnbCallback =
        remember(bankDispatch) {
            {
                bankDispatch(
                    BankAccountContract.Event.FetchAccountWithOnb,
                )
            }
        }

    BankTabScreen(
        bankAccountViewModel = bankAccountViewModel,
        accountWithOnb = accountWithOnbState,
        bankPromotion = bankPromotionState,
        bankPromotionVideo = bankPromotionVideoState,
        onNavigateToBankOnboarding = onNavigateToBankOnboarding,
        onRelaunchToLogin = onRelaunchToLogin,
        onDisplayMessage = onDisplayMessage,
        onNavigateToBankActivationResult = onNavigateToBankActivationResult,
        onNavigateToWebView = onNavigateToWebView,
        onPlayVideo = onPlayVideo,
        onCallSupport = onCallSupportCallback,
        onFetchInitialData = onFetchInitialData,
        onNavigateToMoneyTransfer = onNavigateToMoneyTransfer,
        onNavigateToBankTransactionHistoryScreen = onNavigateToBankTransactionHistoryScreen,
        onNavigateToBankTransactionDetail = onNavigateToBankTransactionDetail,
        onNavigateToAssetBackScreen = onNavigateToAssetBackScreen,
        onNavigateToBankCardSettingScreen = onNavigateToBankCardSettingScreen,
        onUpdateAccountWithOnb = onUpdateAccountWithOnbCallback,
        modifier = modifier,
    )
}

@Composable
fun BankTabScreen(
    bankAccountViewModel: BankAccountViewModel,
    accountWithOnb: DataState<AccountWithOnbUiModel>,
    bankPromotion: DataState<BankPromotionUiModel>,
    bankPromotionVideo: DataState<VideoUiModel>,
    onNavigateToBankOnboarding: () -> Unit,
    onRelaunchToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToBankActivationResult: (String) -> Unit,
    onNavigateToWebView: (url: String, title: String) -> Unit,
    onPlayVideo: (name: String) -> Unit,
    onCallSupport: () -> Unit,
    onFetchInitialData: () -> Unit,
    onNavigateToMoneyTransfer: () -> Unit,
    onNavigateToBankTransactionHistoryScreen: (accountId: String) -> Unit,
    onNavigateToBankTransactionDetail: (transaction: BankTransactionItemUiModel) -> Unit,
    onNavigateToAssetBackScreen: (String) -> Unit,
    onNavigateToBankCardSettingScreen: () -> Unit,
    onUpdateAccountWithOnb: () -> Unit,
    modifier: Modifier,
) {

    // The background uses the same gray as the status bar set at the top of the route.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(gray_12),
    ) {
        // Branch order matters: the first branch needs both states to be Success, the second needs
        // only the account, and the last covers every case where the account is not yet Success.
        when {
            accountWithOnb is DataState.Success &&
                bankPromotion is DataState.Success
            -> {
                // Only the first account in the list is considered; an empty list gives null,
                // which makes status false and shows onboarding.
                val account =
                    accountWithOnb.data.accounts.firstOrNull()
                // The comparison ignores case, so "active" and "Active" both count. A null account
                // or a null status compares unequal and gives false.
                val status: Boolean =
                    (
                        account?.status?.lowercase() ==
                            "ACTIVE".lowercase()
                        )
                if (status) {
                    BankTabCardRoute(
                        bankAccountViewModel = bankAccountViewModel,
                        account = accountWithOnb.data,
                        bankPromotion = bankPromotion.data,
                        onNavigateToMoneyTransfer = onNavigateToMoneyTransfer,
                        onNavigateToBankTransactionHistoryScreen = onNavigateToBankTransactionHistoryScreen,
                        onNavigateToBankTransactionDetail = onNavigateToBankTransactionDetail,
                        onNavigateToAssetBackScreen = onNavigateToAssetBackScreen,
                        onNavigateToBankCardSettingScreen = onNavigateToBankCardSettingScreen,
                        modifier = Modifier,
                    )
                } else {
                    BankTabOnboardingRoute(
                        accountWithOnb = accountWithOnb.data,
                        bankPromotion = bankPromotion.data,
                        bankPromotionVideo = if (bankPromotionVideo is DataState.Success) {
                            bankPromotionVideo.data
                        } else {
                            null
                        },
                        onNavigateToBankOnboarding = onNavigateToBankOnboarding,
                        onRelaunchToLogin = onRelaunchToLogin,
                        onDisplayMessage = onDisplayMessage,
                        onPlayVideo = onPlayVideo,
                        onNavigateToBankActivationResult = onNavigateToBankActivationResult,
                        onNavigateToWebView = onNavigateToWebView,
                        onCallSupport = onCallSupport,
                        onUpdateAccountWithOnb = onUpdateAccountWithOnb,
                        modifier = Modifier,
                    )
                }
            }
            // The account has loaded but the promotion has not; the promotion state alone decides
            // what is drawn.
            accountWithOnb is DataState.Success &&
                bankPromotion !is DataState.Success
            -> {
                when (bankPromotion) {
                    is DataState.Error -> {
                        // Retry calls the combined fetch, so the already-loaded account is
                        // requested again together with the promotion.
                        WelnovikErrorView(
                            onTryAgain = onFetchInitialData,
                            modifier = Modifier.background(gray_12),
                        )
                    }

                    is DataState.Loading -> {
                        LoadingItem(color = gray_12)
                    }

                    else -> {}
                }
            }
            else -> {
                // Here the promotion state is ignored. An account error shows the error view even
                // if the promotion loaded, and any other non-Success account state leaves the
                // column empty.
                when (accountWithOnb) {
                    is DataState.Error -> {
                        WelnovikErrorView(
                            onTryAgain = onFetchInitialData,
                            modifier = Modifier.background(gray_12),
                        )
                    }

                    is DataState.Loading -> {
                        LoadingItem(color = gray_12)
                    }

                    else -> {}
                }
            }
        }
    }
}
