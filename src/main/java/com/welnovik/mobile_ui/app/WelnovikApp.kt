/*
 * Builds the app's root UI: it tracks the current navigation route, shows a bottom tab bar only on
 * tab routes, and registers every screen in one NavHost that starts at "Splash". WelnovikApp reads
 * connectivity, VPN, install-link and tab state, and attaches a destination listener that reports
 * each route change both to a saved local value and to WelnovikViewModel. NavigationGraph turns
 * the NavHostController into remembered callbacks, most of which navigate and then dismiss any
 * open snackbar, and hands them to the screen registration functions. One SnackbarHostState, one
 * bottom-sheet state with its update reason, and one BankAccountViewModel are shared by all
 * destinations. Login navigation goes through 3000 ms debounced wrappers, and data passed between
 * screens travels through the saved-state handle of the entry being left.
 */
package com.welnovik.mobile_ui.app

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import com.welnovik.app.R
import com.welnovik.core.connectivity.NetworkMonitor
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageLogout
import com.welnovik.designSystem.WelnovikSnackBarHost
import com.welnovik.designSystem.SnackBarMessageType
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.domain.repository.common.model.ActionDetails
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.HomeNavigationItemUiModel
import com.welnovik.domain.repository.general.model.StoreUiModel
import com.welnovik.mobile_ui.app.model.WelnovikAppState
import com.welnovik.mobile_ui.app.model.rememberWelnovikAppState
import com.welnovik.mobile_ui.asset.navigation.assetsScreen
import com.welnovik.mobile_ui.bank.assetBack.screen.navigation.assetBackScreen
import com.welnovik.mobile_ui.bank.assetBack.screen.navigation.navigateToAssetBackScreen
import com.welnovik.mobile_ui.bank.bankActivationResult.screen.navigation.bankActivationResult
import com.welnovik.mobile_ui.bank.bankActivationResult.screen.navigation.navigateToBankActivationResult
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.navigation.bankOnboardingScreen
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.navigation.navigateToBankOnboarding
import com.welnovik.mobile_ui.bank.bankRenewalResult.screen.navigation.bankRenewalResult
import com.welnovik.mobile_ui.bank.bankTab.navigation.bankScreen
import com.welnovik.mobile_ui.bank.bankTab.navigation.navigateToBankTab
import com.welnovik.mobile_ui.bank.bankTransaction.amount.screen.navigation.navigateToTransferAmountScreen
import com.welnovik.mobile_ui.bank.bankTransaction.amount.screen.navigation.transferMoneyScreen
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.screen.navigation.transferConfirmationScreen
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.screen.navigation.navigateToSelectDestinationAccount
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.screen.navigation.selectDestinationAccountScreen
import com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen.navigation.bankTransactionReceiptScreen
import com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen.navigation.navigateToTransferReceiptScreen
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel
import com.welnovik.mobile_ui.bank.fastInvest.screen.navigation.fastInvestScreen
import com.welnovik.mobile_ui.bank.fastInvest.screen.navigation.navigateToFastInvest
import com.welnovik.mobile_ui.bank.fundAndBankHistory.screen.navigation.fundAndBankHistoryScreen
import com.welnovik.mobile_ui.bank.fundAndBankHistory.screen.navigation.navigateToFundAndBankHistory
import com.welnovik.mobile_ui.bank.history.historyDetail.screen.navigation.bankTransactionDetailScreen
import com.welnovik.mobile_ui.bank.history.historyDetail.screen.navigation.navigateToBankTransactionDetail
import com.welnovik.mobile_ui.bank.history.historyList.screen.navigation.bankTransactionHistoryScreen
import com.welnovik.mobile_ui.bank.history.historyList.screen.navigation.onNavigateToBankTransactionHistoryScreen
import com.welnovik.mobile_ui.bank.setting.screen.navigation.bankCardSettingScreen
import com.welnovik.mobile_ui.bank.setting.screen.navigation.navigateToBankCardSettingScreen
import com.welnovik.mobile_ui.bnpl.collateral.info.bnplCollateralInfoScreen
import com.welnovik.mobile_ui.bnpl.collateral.mandate.receipt.mandateSuccessReceiptScreen
import com.welnovik.mobile_ui.bnpl.collateral.root.bnplCollateralOnboarding
import com.welnovik.mobile_ui.bnpl.collateral.root.navigateToBnplCollateralOnboarding
import com.welnovik.mobile_ui.bnpl.home.bnplHomeScreen
import com.welnovik.mobile_ui.bnpl.home.annoncement.bnplAnnouncementScreen
import com.welnovik.mobile_ui.bnpl.home.root.bnplHomeRootScreen
import com.welnovik.mobile_ui.bnpl.installment.bnplInstallment
import com.welnovik.mobile_ui.bnpl.merchant.bnplMerchantsScreen
import com.welnovik.mobile_ui.bnpl.merchant.navigateToBnplMerchants
import com.welnovik.mobile_ui.bnpl.merchant.categories.bnplMerchantCategoriesScreen
import com.welnovik.mobile_ui.bnpl.merchant.detail.navigation.bnplMerchantDetail
import com.welnovik.mobile_ui.bnpl.merchant.detail.navigation.navigateToBnplMerchantDetail
import com.welnovik.mobile_ui.bnpl.paymentOptions.bnplPaymentOptions
import com.welnovik.mobile_ui.bnpl.purchase.bnplPurchasesScreen
import com.welnovik.mobile_ui.bnpl.purchase.navigateToBnplPurchases
import com.welnovik.mobile_ui.bnpl.purchase.details.bnplPurchaseDetailsScreen
import com.welnovik.mobile_ui.bnpl.purchase.details.navigateToBnplPurchaseDetails
import com.welnovik.mobile_ui.bnpl.wallet.bnplCardsScreen
import com.welnovik.mobile_ui.bnpl.wallet.navigateToBnplCardsScreen
import com.welnovik.mobile_ui.bnpl.wallet.detail.bnplWalletDetail
import com.welnovik.mobile_ui.chatbot.screen.chatbotScreen
import com.welnovik.mobile_ui.chatbot.screen.navigateToChatbot
import com.welnovik.mobile_ui.common.openAppStore
import com.welnovik.mobile_ui.common.openDialer
import com.welnovik.mobile_ui.common.pdfView.navigation.pdfViewScreen
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.extractRouteParams
import com.welnovik.mobile_ui.common.util.navigate
import com.welnovik.mobile_ui.common.util.rememberDebounced
import com.welnovik.mobile_ui.common.util.valueOrNull
import com.welnovik.mobile_ui.common.video.screen.navigation.navigateToVideo
import com.welnovik.mobile_ui.common.video.screen.navigation.videoScreen
import com.welnovik.mobile_ui.common.viewer.navigation.navigateToViewScreen
import com.welnovik.mobile_ui.common.viewer.navigation.viewerScreen
import com.welnovik.mobile_ui.common.webview.navigation.onNavigateToWebView
import com.welnovik.mobile_ui.common.webview.navigation.webViewScreen
import com.welnovik.mobile_ui.fund.buyFund.screen.navigation.buyFundScreen
import com.welnovik.mobile_ui.fund.buyFund.screen.navigation.navigateToBuyFundScreen
import com.welnovik.mobile_ui.fund.certificate.screen.navigation.fundCertificateScreen
import com.welnovik.mobile_ui.fund.certificate.screen.navigation.navigateToFundCertificate
import com.welnovik.mobile_ui.fund.changeBroker.screen.navigation.changeBrokerScreen
import com.welnovik.mobile_ui.fund.changeBroker.screen.navigation.navigateToChangeBroker
import com.welnovik.mobile_ui.fund.destinationAccount.screen.navigation.destinationAccountScreen
import com.welnovik.mobile_ui.fund.destinationAccount.screen.navigation.navigateToDestinationAccount
import com.welnovik.mobile_ui.fund.divideRevenue.screen.navigation.divideRevenueHistoryScreen
import com.welnovik.mobile_ui.fund.divideRevenue.screen.navigation.navigateToDivideRevenueHistoryScreen
import com.welnovik.mobile_ui.fund.fundDetail.screen.navigation.fundDetailScreen
import com.welnovik.mobile_ui.fund.fundDetail.screen.navigation.navigateToFundDetail
import com.welnovik.mobile_ui.fund.fundList.screen.navigation.fundListScreen
import com.welnovik.mobile_ui.fund.fundList.screen.navigation.navigateToFundList
import com.welnovik.mobile_ui.fund.history.screen.navigation.historyScreen
import com.welnovik.mobile_ui.fund.history.screen.navigation.navigateToHistory
import com.welnovik.mobile_ui.fund.history.screen.navigation.onRelaunchToHistory
import com.welnovik.mobile_ui.fund.historyDetail.screen.navigation.historyDetailScreen
import com.welnovik.mobile_ui.fund.historyDetail.screen.navigation.navigateToHistoryDetail
import com.welnovik.mobile_ui.fund.sellFund.screen.navigation.navigateToSellFund
import com.welnovik.mobile_ui.fund.sellFund.screen.navigation.sellFundScreen
import com.welnovik.mobile_ui.fund.transation.screen.navigation.navigateToTransactions
import com.welnovik.mobile_ui.fund.transation.screen.navigation.transactionsScreen
import com.welnovik.mobile_ui.fund.turnover.screen.navigation.fundTurnoverScreen
import com.welnovik.mobile_ui.fund.turnover.screen.navigation.navigateToFundTurnover
import com.welnovik.mobile_ui.home.screen.homeScreen
import com.welnovik.mobile_ui.home.screen.navigateToHome
import com.welnovik.mobile_ui.home.screen.component.AppStoresSheet
import com.welnovik.mobile_ui.home.services.homeAllServices
import com.welnovik.mobile_ui.invest.investScreen
import com.welnovik.mobile_ui.invest.navigateToInvestScreen
import com.welnovik.mobile_ui.leaderboard.leaderboardScreen
import com.welnovik.mobile_ui.onBoarding.activation.screen.navigation.activationScreen
import com.welnovik.mobile_ui.onBoarding.activation.screen.navigation.navigateToActivation
import com.welnovik.mobile_ui.onBoarding.bioAuth.screen.navigation.bioAuthEnrollmentScreen
import com.welnovik.mobile_ui.onBoarding.faq.detail.screen.faqDetailScreen
import com.welnovik.mobile_ui.onBoarding.faq.detail.screen.navigateToFaqDetail
import com.welnovik.mobile_ui.onBoarding.faq.list.screen.faqListScreen
import com.welnovik.mobile_ui.onBoarding.faq.list.screen.navigateToFaqList
import com.welnovik.mobile_ui.onBoarding.login.screen.getLoginRoute
import com.welnovik.mobile_ui.onBoarding.login.screen.loginScreen
import com.welnovik.mobile_ui.onBoarding.login.screen.navigateToLogin
import com.welnovik.mobile_ui.onBoarding.prize.screen.navigation.navigateToPrize
import com.welnovik.mobile_ui.onBoarding.prize.screen.navigation.prizeScreen
import com.welnovik.mobile_ui.onBoarding.profileDetail.screen.navigation.navigateToProfileDetail
import com.welnovik.mobile_ui.onBoarding.profileDetail.screen.navigation.profileDetailScreen
import com.welnovik.mobile_ui.onBoarding.referral.page.screen.navigation.navigateToReferral
import com.welnovik.mobile_ui.onBoarding.referral.page.screen.navigation.referralScreen
import com.welnovik.mobile_ui.onBoarding.regulation.screen.navigateToRegulations
import com.welnovik.mobile_ui.onBoarding.regulation.screen.regulationsScreen
import com.welnovik.mobile_ui.onBoarding.splash.screen.navigation.splashScreen
import com.welnovik.mobile_ui.onBoarding.voucher.screen.navigation.navigateToVoucher
import com.welnovik.mobile_ui.onBoarding.voucher.screen.navigation.voucherScreen
import com.welnovik.mobile_ui.payment.afterPayment.navigation.afterPaymentScreen
import com.welnovik.mobile_ui.payment.paymentMethod.screen.navigation.paymentMethodScreen
import com.welnovik.mobile_ui.payment.uploadReceipt.screen.navigation.uploadReceiptScreen
import com.welnovik.mobile_ui.pma.deposit.pmaDepositScreen
import com.welnovik.mobile_ui.pma.pmaDetail.screen.navigation.navigateToPmaDetail
import com.welnovik.mobile_ui.pma.pmaDetail.screen.navigation.pmaDetailScreen
import com.welnovik.mobile_ui.pma.pmaHistory.navigateToPmaHistoryDetail
import com.welnovik.mobile_ui.pma.pmaHistory.pmaHistoryDetailScreen
import com.welnovik.mobile_ui.pma.pmaList.screen.navigation.navigateToPmaList
import com.welnovik.mobile_ui.pma.pmaList.screen.navigation.pmaListScreen
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.afterPayment.pmaAfterPaymentScreen
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.navigation.navigateToPmaOnboarding
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.navigation.pmaOnboardingScreen
import com.welnovik.mobile_ui.pma.pmaPlan.screen.navigation.navigateToPmaPlan
import com.welnovik.mobile_ui.pma.pmaPlan.screen.navigation.pmaPlanScreen
import com.welnovik.mobile_ui.pma.pmaTransaction.screen.navigation.navigateToPmaTransaction
import com.welnovik.mobile_ui.pma.pmaTransaction.screen.navigation.pmaTransactionScreen
import com.welnovik.mobile_ui.profile.screen.navigation.profileScreen
import com.welnovik.mobile_ui.recommendation.fund.navigation.recommendationFundOffer
import com.welnovik.mobile_ui.recommendation.history.screen.navigation.navigateToRecommendationHistory
import com.welnovik.mobile_ui.recommendation.history.screen.navigation.recommendationHistory
import com.welnovik.mobile_ui.recommendation.home.screen.navigation.onRelaunchToRecommendation
import com.welnovik.mobile_ui.recommendation.home.screen.navigation.recommendationHome
import com.welnovik.mobile_ui.recommendation.receipt.afterPayment.navigation.recommendationAfterPaymentScreen
import com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.screen.navigation.recommendationPaymentMethod
import com.welnovik.mobile_ui.recommendation.survey.screen.navigation.navigateToRecommendationSurvey
import com.welnovik.mobile_ui.recommendation.survey.screen.navigation.recommendationSurvey
import com.welnovik.mobile_ui.tabs.component.BottomNavigationBar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

/**
 * Root composable. It holds the NavHostController and the current route and passes them down with
 * the ViewModel's flows, so NavigationGraph keeps no route-tracking state of its own.
 */
@Composable
fun WelnovikApp(
    networkMonitor: NetworkMonitor,
    appState: WelnovikAppState = rememberWelnovikAppState(
        networkMonitor,
    )
) {
    // Obtained here, outside the NavHost, so the ViewModel belongs to the owner around WelnovikApp
    // and not to any single destination; it keeps its tabs and selected route across navigation.
    val viewModel: WelnovikViewModel = hiltViewModel()

    // Both flows are collected only while the lifecycle is at least STARTED; NavigationGraph
    // receives them but does not read them.
    val isOffline by appState.isOffline.collectAsStateWithLifecycle()
    val isConnectedToVpn by appState.isConnectedToVpn.collectAsStateWithLifecycle()

    // Store links feed the app update sheet, and the navigation buttons decide both which tabs the
    // bottom bar shows and on which routes it appears.
    val apkLinks by viewModel.installLinks.collectAsStateWithLifecycle()
    val navButtons by viewModel.navigationButtons.collectAsStateWithLifecycle()

    // Created here rather than inside NavigationGraph so the destination listener below and the
    // NavHost share the same controller instance.
    val navController = rememberNavController()

    // Saveable, so the last route survives configuration changes; it starts as null, which keeps
    // the bottom bar hidden until the first destination is reported.
    val currentRouteState = rememberSaveable { mutableStateOf<String?>(null) }

    // Remembered on its keys so the same listener object survives recomposition; otherwise the
    // DisposableEffect keyed on it would remove and re-add a listener on every pass.
    val destinationChangedListener =
        remember(currentRouteState, viewModel) {
            // destination.route is the registered route pattern, with placeholders, not the
            // filled-in path, so argument values reach the ViewModel only through
            // extractRouteParams.
            NavController.OnDestinationChangedListener { controller, destination, _ ->
                currentRouteState.value = destination.route
                // A null route becomes an empty string here, while the local state keeps the null.
                viewModel.updateSelectedRoute(
                    destination.route.orEmpty(), controller.extractRouteParams(),
                )
            }
        }

    // The listener writes both the local route state that drives bottom-bar visibility and the
    // ViewModel's selected route and params. Keep the two updates together so the tab highlight
    // and the bar's visibility agree.
    // Added once per navController and listener (NavController keeps every copy it is given).
    DisposableEffect(navController, destinationChangedListener) {
        // NavController calls a newly added listener at once if a destination is already current,
        // so the route state is filled even when the effect re-runs after navigation has started.
        navController.addOnDestinationChangedListener(destinationChangedListener)
        // Removing the exact instance that was added stops an old listener from writing route
        // changes after the keys change or the composable leaves.
        onDispose { navController.removeOnDestinationChangedListener(destinationChangedListener) }
    }

    // Remembering the bound reference gives NavigationGraph the same function instance on each
    // recomposition of WelnovikApp.
    val getNavButtons = remember(viewModel) { viewModel::getNavTabs }

    // currentRouteState.value is read here, so each route change recomposes WelnovikApp and passes
    // the new route down to the bottom bar check.
    NavigationGraph(
        navController = navController,
        isOffline = isOffline,
        isConnectedToVpn = isConnectedToVpn,
        apkLinks = apkLinks,
        currentRoute = currentRouteState.value,
        navButtons = navButtons,
        getNavigationButtons = getNavButtons,
        openDeeplinkRoute = viewModel::openDeeplinkRoute,
    )
}

/**
 * Builds the navigation callbacks, the Scaffold with bottom bar and snackbar host, the NavHost
 * with all destinations, and the update sheet. openDeeplinkRoute receives navigateToRoute so the
 * ViewModel can open a pending route only after home or login has been placed on the stack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigationGraph(
    navController: NavHostController,
    @Suppress("unused") isOffline: Boolean,
    @Suppress("unused") isConnectedToVpn: Boolean,
    apkLinks: DataState<ImmutableList<StoreUiModel>>,
    currentRoute: String?,
    navButtons: DataState<ImmutableList<HomeNavigationItemUiModel>>,
    getNavigationButtons: () -> Unit,
    openDeeplinkRoute: ((String) -> Unit) -> Unit,
) {

    // Held for launching the phone dialer and an app store listing; the lambdas that capture it
    // are re-created when it changes.
    val context = LocalContext.current

    // Unlike most helpers below, this one leaves an open snackbar in place. A null dsCode is
    // passed through as is.
    val navigateToActivation = remember(navController) {
        { dsCode: String? ->
            navController.navigateToActivation(dsCode)
        }
    }

    // Single host shared by the Scaffold's snackbar slot, openSnackbarMessage and
    // hideSnackbarOnNavigate, so a dismissal always targets the snackbar that is currently shown.
    val snackbarHostState = remember { SnackbarHostState() }

    // Scope of this composition; sheet animations, snackbars and dismissals launched on it are
    // cancelled when NavigationGraph leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // With skipPartiallyExpanded, show() opens the update sheet straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Last reason passed to showAppUpdateSheet; it is not reset when the sheet hides, so the next
    // show overwrites it.
    var appUpdateReason by remember { mutableStateOf("") }

    // Stores the reason before launching show(), so the sheet already has its description when it
    // first composes under the isVisible check at the end.
    val showAppUpdateSheet = remember(coroutineScope, sheetState) {
        { reason: String ->
            appUpdateReason = reason
            coroutineScope.launch {
                sheetState.show()
            }
            // The explicit Unit makes the lambda type (String) -> Unit instead of returning the
            // launched Job.
            Unit
        }
    }

    // A null message, or a message whose text is null, does nothing. The text "ONB-REQUIRED" is
    // never shown; it opens activation with the message's dsCode instead. Any other text is shown
    // through showSnackbarMessage on the shared host.
    val openSnackbarMessage = remember(navigateToActivation, coroutineScope) {
        { snackbarMessage: SnackbarMessage? ->
            snackbarMessage?.let { message ->
                message.message?.let { msg ->
                    if (msg == "ONB-REQUIRED") {
                        navigateToActivation(message.dsCode)
                    } else {
                        coroutineScope.launch {
                            showSnackbarMessage(snackbarHostState, msg, message)
                        }
                    }
                }
            }
            // Explicit Unit so every branch, including the null ones, gives the declared
            // (SnackbarMessage?) -> Unit type.
            Unit
        }
    }

    // Dismisses whatever snackbar is showing, if any; with none showing, the safe call makes it a
    // no-op.
    val hideSnackbarOnNavigate = remember(coroutineScope) {
        {
            coroutineScope.launch { snackbarHostState.currentSnackbarData?.dismiss() }
            // Keeps the lambda's type as () -> Unit instead of returning the launched Job.
            Unit
        }
    }

    // Does nothing when the current entry is the root, so a back action on the first screen
    // neither closes anything nor hides the snackbar.
    val navigateBack = remember(navController, hideSnackbarOnNavigate) {
        {
            if (navController.previousBackStackEntry != null) {
                navController.navigateUp()
                hideSnackbarOnNavigate()
            }
        }
    }

    // Keeps a single copy of the target: if the route is already on the stack, it and everything
    // above it are popped before one new copy is pushed. With a stack A, B, C and route B, the
    // result is A, B.
    val navigateToRoute = remember(navController) {
        { route: String ->
            navController.navigate(route) {
                launchSingleTop = true
                popUpTo(route) { inclusive = true }
            }
        }
    }

    // Like most helpers below, this navigates first and then dismisses the snackbar, so a message
    // raised on the old screen does not stay over the new one.
    val navigateToProfile = remember(navController, hideSnackbarOnNavigate) {
        {
            navController.navigateToProfileDetail()
            hideSnackbarOnNavigate()
        }
    }

    val navigateToFaq = remember(navController, hideSnackbarOnNavigate) {
        {
            navController.navigateToFaqList()
            hideSnackbarOnNavigate()
        }
    }

    val navigateToRegulationFromHome = remember(
        navController,
        hideSnackbarOnNavigate,
    ) {
        {
            navController.navigateToRegulations()
            hideSnackbarOnNavigate()
        }
    }

    // Takes the FAQ item's Int id; FAQ lists and PMA lists both reuse this one helper.
    val navigateToFaqDetail = remember(
        navController,
        hideSnackbarOnNavigate,
    ) {
        { faqItemId: Int ->
            navController.navigateToFaqDetail(
                faqItemId,
            )
            hideSnackbarOnNavigate()
        }
    }

    // Ends the WebEngage session before navigating. No popUpTo is set, so the login screen is
    // pushed on top and can go back up to the caller when the user is not authenticated.
    val navigateToLogin = remember(navController, hideSnackbarOnNavigate) {
        { isRobotLoginEnabled: Boolean ->
            WebEngageLogout.logout()
            navController.navigateToLogin(
                isRobotLoginEnabled,
            )
            hideSnackbarOnNavigate()
        }
    }

    // Screens never get navigateToLogin directly. They get onNavigateToLogin, which goes through
    // this wrapper with a 3000 ms window.
    val safeNavigateToLogin = rememberDebounced(3000L, navigateToLogin)

    // Takes route and robot flag as one Pair so both can pass through the one-argument debounced
    // wrapper. Popping up to and including route clears that part of the stack: from a stack HOME,
    // FundDetail with route "HOME", the result is just the login screen.
    val relaunchLogin = remember(navController, hideSnackbarOnNavigate) {
        { (route, isRobotLoginEnabled): Pair<String, Boolean> ->
            WebEngageLogout.logout()
            navController.navigateToLogin(
                isRobotLoginEnabled,
                navOptions {
                    popUpTo(route) { inclusive = true }
                },
            )
            hideSnackbarOnNavigate()
        }
    }

    // Same 3000 ms window as the login push, but its own wrapper, so a push and a relaunch do not
    // share timing.
    val safeRelaunchLogin = rememberDebounced(3000L, relaunchLogin)

    // Default false lets screens pass ::onNavigateToLogin where a Boolean-taking callback is
    // expected, and also call it with no argument.
    fun onNavigateToLogin(isRobotLoginEnabled: Boolean = false) {
        safeNavigateToLogin(isRobotLoginEnabled)
    }

    // Used with the route of the caller's own tab or screen, such as "HOME", "BANK" or "ASSETS",
    // so popUpTo clears from that point.
    fun onRelaunchToLogin(route: String, isRobotLoginEnabled: Boolean = false) {
        safeRelaunchLogin(route to isRobotLoginEnabled)
    }

    // Not debounced; the route names the entry to pop from and fundId may be null for an
    // unfiltered history.
    fun onRelaunchToHistoryScreen(route: String, fundId: String?) {
        navController.onRelaunchToHistory(route, fundId)
        hideSnackbarOnNavigate()
    }

    // params is optional and passed through unchanged; the profile screen calls this with null for
    // plain URLs.
    val navigateToWebView = remember(navController, hideSnackbarOnNavigate) {
        { route: String, params: String? ->
            navController.onNavigateToWebView(
                route,
                params,
            )
            hideSnackbarOnNavigate()
        }
    }

    // The second argument is passed as the viewer's title-like value and may be null.
    val onNavigateToViewer = remember(navController, hideSnackbarOnNavigate) {
        { route: String, tile: String? ->
            navController.navigateToViewScreen(
                route,
                tile,
            )
            hideSnackbarOnNavigate()
        }
    }

    val navigateToFundDetail = remember(navController, hideSnackbarOnNavigate) {
        { fundId: String ->
            navController.navigateToFundDetail(fundId)
            hideSnackbarOnNavigate()
        }
    }

    val navigateToFundList = remember(navController, hideSnackbarOnNavigate) {
        {
            navController.navigateToFundList()
            hideSnackbarOnNavigate()
        }
    }

    val navigateToFundBuy = remember(navController, hideSnackbarOnNavigate) {
        { fundId: String ->
            navController.navigateToBuyFundScreen(fundId)
            hideSnackbarOnNavigate()
        }
    }

    // The model is stored on the entry being left, before navigate, because afterwards
    // currentBackStackEntry is the new screen. The sell screen must therefore read "fundDetail"
    // from its previous entry.
    val navigateToSellFund = remember(navController, hideSnackbarOnNavigate) {
        { fundDetailUiModel: FundDetailUiModel, fundId: String ->
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "fundDetail", fundDetailUiModel,
            )
            navController.navigateToSellFund(fundId)
            hideSnackbarOnNavigate()
        }
    }

    // Writes the same "fundDetail" key as navigateToSellFund, so if both run from one entry the
    // later call's model is the one that remains.
    val navigateToAccountList = remember(navController, hideSnackbarOnNavigate) {
        { fundDetailUiModel: FundDetailUiModel, fundType: String ->
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "fundDetail", fundDetailUiModel,
            )
            navController.navigateToDestinationAccount(fundType)
            hideSnackbarOnNavigate()
        }
    }

    // Both arguments are nullable; the profile and assets screens pass null, null to open the full
    // history.
    val navigateToHistory = remember(navController, hideSnackbarOnNavigate) {
        { fundId: String?, fundType: String? ->
            navController.navigateToHistory(fundId, fundType)
            hideSnackbarOnNavigate()
        }
    }

    // All three values are required Strings and are passed in this order to the history detail
    // route.
    val navigateToHistoryDetail =
        remember(navController, hideSnackbarOnNavigate) {
            { fundId: String, orderType: String, serviceType: String ->
                navController.navigateToHistoryDetail(fundId, orderType, serviceType)
                hideSnackbarOnNavigate()
            }
        }

    // A null request id is allowed; installment and profile callers pass null.
    val navigateToTransactions = remember(navController, hideSnackbarOnNavigate) {
        { transactionRequestId: String? ->
            navController.navigateToTransactions(
                transactionRequestId,
            )
            hideSnackbarOnNavigate()
        }
    }

    val navigateToPmaList = remember(navController, hideSnackbarOnNavigate) {
        {
            navController.navigateToPmaList()
            hideSnackbarOnNavigate()
        }
    }

    val navigateToPmaPlan = remember(navController, hideSnackbarOnNavigate) {
        { pmaId: String ->
            navController.navigateToPmaPlan(pmaId)
            hideSnackbarOnNavigate()
        }
    }

    // status may be null; assets and PMA list callers share this helper.
    val navigateToPmaDetail = remember(navController, hideSnackbarOnNavigate) {
        { pmaId: String, status: String? ->
            navController.navigateToPmaDetail(pmaId, status)
            hideSnackbarOnNavigate()
        }
    }

    val navigateToPmaTransaction = remember(navController, hideSnackbarOnNavigate) {
        { pmaId: String ->
            navController.navigateToPmaTransaction(
                pmaId,
            )
            hideSnackbarOnNavigate()
        }
    }

    // Missing values are mapped before navigating: a null dsCode becomes "" and a null orderId
    // becomes 0L, so the destination cannot tell a missing value from these.
    val navigateToPmaOnboarding = remember(navController, hideSnackbarOnNavigate) {
        { pmaId: String?, dsCode: String?, orderId: Long? ->
            navController.navigateToPmaOnboarding(pmaId, dsCode ?: "", orderId ?: 0L)
            hideSnackbarOnNavigate()
        }
    }

    val navigateToVideoScreen = remember(navController, hideSnackbarOnNavigate) {
        { videoId: String ->
            navController.navigateToVideo(videoId)
            hideSnackbarOnNavigate()
        }
    }

    val navigateToChangeBroker = remember(navController, hideSnackbarOnNavigate) {
        { dsCode: String ->
            navController.navigateToChangeBroker(dsCode)
            hideSnackbarOnNavigate()
        }
    }

    val navigateToReferral = remember(navController, hideSnackbarOnNavigate) {
        {
            navController.navigateToReferral()
            hideSnackbarOnNavigate()
        }
    }

    val navigateToVoucher = remember(navController, hideSnackbarOnNavigate) {
        {
            navController.navigateToVoucher()
            hideSnackbarOnNavigate()
        }
    }

    // Shared by the bank tab and the transfer amount screen, which both open bank onboarding from
    // here.
    val navigateToBankOnboarding = remember(navController, hideSnackbarOnNavigate) {
        {
            navController.navigateToBankOnboarding()
            hideSnackbarOnNavigate()
        }
    }

    // The status string is passed unchanged as the result screen's argument.
    val navigateToActivationResult = remember(navController, hideSnackbarOnNavigate) {
        { activationStatus: String ->
            navController.navigateToBankActivationResult(activationStatus)
            hideSnackbarOnNavigate()
        }
    }

    val navigateToFastInvest = remember(navController, hideSnackbarOnNavigate) {
        { fundId: String ->
            navController.navigateToFastInvest(fundId)
            hideSnackbarOnNavigate()
        }
    }

    val navigateToTransferAmount = remember(navController, hideSnackbarOnNavigate) {
        {
            navController.navigateToTransferAmountScreen()
            hideSnackbarOnNavigate()
        }
    }

    val navigateToSelectDestAccount = remember(navController, hideSnackbarOnNavigate) {
        {
            navController.navigateToSelectDestinationAccount()
            hideSnackbarOnNavigate()
        }
    }

    val navigateToTransferConfirmation = remember(navController, hideSnackbarOnNavigate) {
        {
            // Calls the NavController extension named transferConfirmationScreen, which differs
            // from the NavGraphBuilder function of the same name that registers the destination
            // below.
            navController.transferConfirmationScreen()
            hideSnackbarOnNavigate()
        }
    }

    val navigateToTransferReceipt = remember(navController, hideSnackbarOnNavigate) {
        {
            navController.navigateToTransferReceiptScreen()
            hideSnackbarOnNavigate()
        }
    }

    // requestType selects which bank history the list screen opens with.
    val navigateToBankTransactionHistory = remember(navController, hideSnackbarOnNavigate) {
        { requestType: String ->
            navController.onNavigateToBankTransactionHistoryScreen(requestType)
            hideSnackbarOnNavigate()
        }
    }

    // Same pattern as the fund model: the item goes under "detail" on the entry being left, so the
    // detail screen finds it on its previous entry.
    val navigateToBankTransactionDetail = remember(navController, hideSnackbarOnNavigate) {
        { transactionUi: BankTransactionItemUiModel ->
            navController.currentBackStackEntry?.savedStateHandle?.set("detail", transactionUi)
            navController.navigateToBankTransactionDetail()
            hideSnackbarOnNavigate()
        }
    }

    val navigateToAssetBack = remember(navController, hideSnackbarOnNavigate) {
        { fundId: String ->
            navController.navigateToAssetBackScreen(fundId)
            hideSnackbarOnNavigate()
        }
    }

    val navigateToBankCardSetting = remember(navController, hideSnackbarOnNavigate) {
        {
            navController.navigateToBankCardSettingScreen()
            hideSnackbarOnNavigate()
        }
    }
    // One BankAccountViewModel, created outside the NavHost, is passed to the transfer screens,
    // card settings, the profile screen and the bank tab, so all of them read and change the same
    // account state.
    val hiltViewModel = hiltViewModel<BankAccountViewModel>()

    // This helper and the next two navigate without dismissing the snackbar.
    val navigateToFundCertificate = remember(navController) {
        { fundId: String ->
            navController.navigateToFundCertificate(fundId)
        }
    }

    val onNavigateToTurnover =
        remember(navController) {
            { fundId: String ->
                navController.navigateToFundTurnover(fundId)
            }
        }

    val navigateToPrize =
        remember(navController) {
            {
                navController.navigateToPrize()
            }
        }

    // Pops up to and including the first entry whose route pattern equals routePattern, so callers
    // must pass the registered template with its placeholders. saveState false discards the popped
    // entries' state.
    val popBack =
        remember(navController) {
            { routePattern: String ->
                navController.popBackStack(routePattern, inclusive = true, saveState = false)
                // popBackStack returns a Boolean; Unit drops it so the lambda is (String) -> Unit.
                Unit
            }
        }

    // Takes the full number as one string and hands it to openDialer; it is rebuilt only when the
    // context changes.
    val launchDialer =
        remember(context) {
            { fullPhoneNumber: String -> context.openDialer(fullPhoneNumber) }
        }

    // Resolved during composition because stringResource is composable; the lambda below captures
    // the resolved text.
    val clipboardManager = LocalClipboardManager.current
    val copiedMessage = stringResource(R.string.general_copy_to_clip_board)

    // Copies the text, then reports success through openSnackbarMessage. Keying on copiedMessage
    // rebuilds it when the string resource changes, for example after a locale change.
    val clipboardCopy =
        remember(clipboardManager, openSnackbarMessage, copiedMessage) {
            { content: String ->
                clipboardManager.setText(AnnotatedString(content))
                openSnackbarMessage(
                    SnackbarMessage(copiedMessage, SnackBarMessageType.SUCCESS),
                )
            }
        }

    // The bottom bar slot runs during composition, so while the tab list is missing, every
    // recomposition of that slot calls getNavigationButtons once more. NavHost content is padded
    // by the Scaffold's insets and consumes them, and all four transitions slide over 150 ms,
    // leftward on push and rightward on pop.
    Scaffold(
        bottomBar = {
            val navButtonList = navButtons.valueOrNull
            if (navButtonList == null) {
                // No tabs loaded yet: request them again
                getNavigationButtons()
            } else {
                // Exact string match of the route pattern against the tab types. A route like
                // "HOME" matches a tab whose type is "HOME", while a route with arguments or a
                // null route gives false and hides the bar.
                val showBottomBar = currentRoute in navButtonList.map { it.type }

                // Enters by sliding up from a full bar height below; with ExitTransition.None, it
                // disappears at once on leaving a tab route.
                AnimatedVisibility(
                    visible = showBottomBar,
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = ExitTransition.None,
                ) {
                    // Tabs without action details do nothing when tapped; otherwise
                    // ActionDetails.navigate chooses between the single-copy route navigation and
                    // the web view.
                    val navigateWithActionDetails =
                        remember(navigateToRoute, navigateToWebView) {
                            { actionDetails: ActionDetails? ->
                                if (actionDetails != null) {
                                    actionDetails.navigate(
                                        navigateToRoute,
                                        navigateToWebView,
                                    )
                                }
                            }
                        }
                    // Receives the same currentRoute used for visibility, so the highlighted tab
                    // and the bar's visibility come from one value.
                    BottomNavigationBar(
                        currentRoute,
                        navButtonList,
                        navigateWithActionDetails,
                    )
                }
            }
        },
        snackbarHost = { WelnovikSnackBarHost(snackbarHostState) },
    ) { innerPaddings ->

        NavHost(
            navController = navController,
            startDestination = "Splash",
            modifier = Modifier
                .padding(innerPaddings)
                .consumeWindowInsets(innerPaddings),
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(150),
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(150),
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(150),
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(150),
                )
            },
        ) {
            // On the home path, home is opened first and the pending deeplink is opened on top of
            // it. On the login path, Splash is popped so back from login does not return to it.
            // The third path is the debounced relaunch with robot login enabled.
            splashScreen(
                {
                    navController.navigateToHome("Splash")
                    openDeeplinkRoute(navigateToRoute)
                },
                {
                    WebEngageLogout.logout()
                    navController.navigateToLogin(
                        navOptions = navOptions {
                            popUpTo("Splash") { inclusive = true }
                        },
                    )
                },
                {
                    onRelaunchToLogin("Splash", true)
                },
                openSnackbarMessage,
            )
            // Home is opened after a successful login and also when login is the only entry, since
            // navigateUp would then have nowhere to go. When the user is not authenticated and
            // login was pushed over another screen, it goes back up to that screen instead.
            loginScreen(
                { isAuthenticated ->
                    if (isAuthenticated || navController.previousBackStackEntry == null) {
                        navController.navigateToHome(
                            getLoginRoute(true),
                        )
                        openDeeplinkRoute(navigateToRoute)
                    } else {
                        navController.navigateUp()
                        hideSnackbarOnNavigate()
                    }
                },
                {
                    // launchSingleTop avoids a second enrollment screen, and a non-inclusive pop
                    // to Splash removes everything above Splash while keeping Splash below
                    // enrollment.
                    navController.navigate("bioAuthEnrollment") {
                        launchSingleTop = true
                        popUpTo("Splash") { inclusive = false }
                    }
                },
                ::onNavigateToLogin,
                openSnackbarMessage,
            )
            bioAuthEnrollmentScreen(
                {
                    // After enrollment the app navigates to Splash again with popUpTo(0)
                    // inclusive, so control passes once more through the splash callbacks above.
                    navController.navigate("Splash") {
                        popUpTo(0) { inclusive = true }
                    }
                },
                openSnackbarMessage,
            )
            // Activation from profile detail passes no dsCode.
            profileDetailScreen(
                navigateBack,
                ::onNavigateToLogin,
                openSnackbarMessage,
                { navigateToActivation(null) },
                clipboardCopy,
            )
            // FAQ list gets dialer access and the detail helper that dismisses the snackbar.
            faqListScreen(
                navigateBack,
                launchDialer,
                navigateToFaqDetail,
            )
            faqDetailScreen(navigateBack, launchDialer)
            regulationsScreen(
                navigateBack,
                navigateToWebView,
            )
            // Activation screens can open the web view and the debounced login.
            activationScreen(
                navigateBack,
                ::onNavigateToLogin,
                openSnackbarMessage,
                navigateToWebView,
            )
            // The fund list can open a tab route through the single-copy navigation and can open
            // fund detail or videos.
            fundListScreen(
                navigateBack,
                ::onNavigateToLogin,
                navigateToFundDetail,
                navigateToVideoScreen,
                navigateToRoute,
                navigateToWebView,
                openSnackbarMessage,
            )
            // Opening the bank tab passes "FundDetail" as the argument, and opening the divide
            // revenue history does not dismiss the snackbar.
            fundDetailScreen(
                navigateBack,
                ::onNavigateToLogin,
                navigateToHistory,
                navigateToWebView,
                navigateToFundBuy,
                navigateToFundCertificate,
                onNavigateToTurnover,
                navigateToSellFund,
                navigateToVideoScreen,
                openSnackbarMessage,
                navigateToChangeBroker,
                navigateToActivation,
                {
                    navController.navigateToBankTab("FundDetail")
                },
                { fundId: String ->
                    navController.navigateToDivideRevenueHistoryScreen(fundId)
                },
            )
            // Payment method navigation is built from navController here instead of taking a
            // remembered lambda.
            buyFundScreen(
                navigateBack,
                ::onNavigateToLogin,
                NavigateToPaymentMethod(navController),
                navigateToWebView,
                openSnackbarMessage,
            )
            paymentMethodScreen(
                navController,
                NavigateToUploadReceipt(navController),
                navigateBack,
            )
            // After upload, fund history is relaunched from "HOME" with no fund id. PMA history
            // detail pops to HOME but keeps it, so back returns to home.
            uploadReceiptScreen(
                navController,
                ::onNavigateToLogin,
                navigateBack,
                {
                    onRelaunchToHistoryScreen(
                        "HOME",
                        null,
                    )
                },
                { prx: String ->
                    navController.navigateToPmaHistoryDetail(
                        prx,
                        navOptions {
                            popUpTo("HOME") { inclusive = false }
                        },
                    )
                },
                openSnackbarMessage,
            )
            sellFundScreen(
                navController,
                navigateBack,
                navigateToWebView,
                navigateToAccountList,
                ::onNavigateToLogin,
                openSnackbarMessage,
            )
            // Back from the account list pops the SellFund entry too, using its full route
            // template. After completion, history is relaunched from "DestinationAccount" with the
            // fund id given by the screen.
            destinationAccountScreen(
                navController,
                {
                    popBack("SellFund?fundId={fundId}")
                },
                ::onNavigateToLogin,
                openSnackbarMessage,
                {
                    onRelaunchToHistoryScreen("DestinationAccount", it)
                },
            )
            // A blank route falls back to "HOME", and AfterPayment is popped in the same
            // navigation so it is not left under the next screen.
            afterPaymentScreen(
                { route: String ->
                    navController.navigate(if (route.isBlank()) "HOME" else route) {
                        popUpTo("AfterPayment") { inclusive = true }
                    }
                },
            )
            // History screens can open details and transaction lists; errors reach the shared
            // snackbar.
            historyScreen(
                navigateBack,
                navigateToHistoryDetail,
                navigateToTransactions,
                openSnackbarMessage,
            )
            historyDetailScreen(
                navigateBack,
                ::onNavigateToLogin,
                openSnackbarMessage,
                launchDialer,
            )
            transactionsScreen(
                navigateBack,
                openSnackbarMessage,
            )
            // PMA list reuses the FAQ detail helper and opens plans, details and videos.
            pmaListScreen(
                navigateBack,
                navigateToFaqDetail,
                navigateToPmaPlan,
                navigateToPmaDetail,
                navigateToVideoScreen,
                ::onNavigateToLogin,
                openSnackbarMessage,
            )
            pmaPlanScreen(
                navigateBack,
                navigateToVideoScreen,
                ::onNavigateToLogin,
                navigateToPmaOnboarding,
                openSnackbarMessage,
            )
            // Passes the bound NavController reference, so opening PMA transactions from here does
            // not dismiss the snackbar, unlike the lambda used by PMA history detail.
            pmaDetailScreen(
                navigateBack,
                navController::navigateToPmaTransaction,
                NavigateToPmaDeposit(navController),
                ::onNavigateToLogin,
                openSnackbarMessage,
            )
            pmaHistoryDetailScreen(
                Modifier,
                navigateBack,
                NavigateToPdfView(navController),
                navigateToPmaTransaction,
                openSnackbarMessage,
            )
            // The deposit screen gets both the PDF view and the payment method navigation, each
            // built from navController.
            pmaDepositScreen(
                Modifier,
                ::onNavigateToLogin,
                openSnackbarMessage,
                NavigateToPdfView(navController),
                NavigateToPaymentMethod(navController),
                navigateBack,
            )
            pmaTransactionScreen(
                navigateBack,
                openSnackbarMessage,
            )
            pmaOnboardingScreen(
                navigateBack,
                ::onNavigateToLogin,
                navigateToWebView,
                openSnackbarMessage,
                clipboardCopy,
            )
            // After payment, the PMA onboarding navigation is built from navController, and the
            // second callback resets the stack to the PMA list.
            pmaAfterPaymentScreen(
                clipboardCopy,
                NavigateToPmaOnboarding(navController),
                {
                    navController.navigateToPmaList(
                        navOptions {
                            popUpTo(0) { inclusive = true } // کل بک‌استک قبلی پاک شود
                        },
                    )
                },
            )
            // These three destinations only need back navigation.
            videoScreen(navigateBack)
            webViewScreen(navigateBack)
            pdfViewScreen(navigateBack)
            changeBrokerScreen(
                navigateBack,
                ::onNavigateToLogin,
                openSnackbarMessage,
            )
            // The route callback pushes route as given, without the single-copy options that
            // navigateToRoute adds.
            referralScreen(
                navigateBack,
                ::onNavigateToLogin,
                openSnackbarMessage,
                navigateToPrize,
                { route: String -> navController.navigate(route) },
                navigateToWebView,
            )
            // Bank onboarding opens activation with no dsCode and reaches fund detail and fast
            // invest through the shared helpers.
            bankOnboardingScreen(
                navigateBack,
                ::onNavigateToLogin,
                openSnackbarMessage,
                navigateToVideoScreen,
                navigateToRoute,
                launchDialer,
                navigateToFundDetail,
                navigateToFastInvest,
                navigateToWebView,
                {
                    navigateToActivation(null)
                },
            )
            // Going home from the activation result passes "BankActivationResult" to
            // navigateToHome.
            bankActivationResult(
                navigateBack,
                {
                    navController.navigateToHome("BankActivationResult")
                },
            )
            bankRenewalResult(
                Modifier,
                navigateBack,
                NavigateToBankTab(navController),
            )
            fastInvestScreen(
                navigateBack,
                ::onNavigateToLogin,
                openSnackbarMessage,
            )
            // The four transfer steps share hiltViewModel and are chained by their callbacks:
            // amount opens the destination account, which opens confirmation, which opens the
            // receipt.
            transferMoneyScreen(
                hiltViewModel,
                navigateBack,
                navigateToSelectDestAccount,
                navigateToBankOnboarding,
            )
            selectDestinationAccountScreen(
                hiltViewModel,
                navigateBack,
                navigateToTransferConfirmation,
                ::onNavigateToLogin,
                openSnackbarMessage,
            )
            transferConfirmationScreen(
                hiltViewModel,
                navigateBack,
                navigateToTransferReceipt,
                ::onNavigateToLogin,
                openSnackbarMessage,
            )
            // Closing the receipt pops up to and including the amount screen's template
            // "TransferAmount?type={type}", removing the whole transfer flow.
            bankTransactionReceiptScreen(
                hiltViewModel,
                {
                    popBack("TransferAmount?type={type}")
                },
                clipboardCopy,
                ::onNavigateToLogin,
                openSnackbarMessage,
            )
            // The item chosen here is stored under "detail" by navigateToBankTransactionDetail
            // before the detail screen is pushed.
            bankTransactionHistoryScreen(
                navigateBack,
                ::onNavigateToLogin,
                openSnackbarMessage,
                navigateToBankTransactionDetail,
            )
            // Receives navController itself; the entry holding the "detail" item is this screen's
            // previous entry.
            bankTransactionDetailScreen(
                navController,
                navigateBack,
                openSnackbarMessage,
            )
            // Fund and bank history opens from here through a plain lambda that does not dismiss
            // the snackbar.
            assetBackScreen(
                navigateBack,
                { fundId: String -> navController.navigateToFundAndBankHistory(fundId) },
            )
            // Card settings share the bank account ViewModel and can copy values to the clipboard
            // with the success snackbar.
            bankCardSettingScreen(
                hiltViewModel,
                navigateBack,
                clipboardCopy,
                navigateToWebView,
                ::onNavigateToLogin,
                openSnackbarMessage,
            )
            fundCertificateScreen(navigateBack)
            fundTurnoverScreen(navigateBack)
            // The route lambda repeats navigateToRoute's options inline: single top, with route
            // popped inclusively before the push.
            prizeScreen(
                navigateBack,
                { route: String ->
                    navController.navigate(route) {
                        launchSingleTop = true
                        popUpTo(route) { inclusive = true }
                    }
                },
                navigateToWebView,
            )
            // Voucher navigation to other routes uses the shared single-copy navigation.
            voucherScreen(
                navigateBack,
                navigateToWebView,
                ::onNavigateToLogin,
                navigateToRoute,
                openSnackbarMessage,
            )
            viewerScreen(navigateBack)
            divideRevenueHistoryScreen(navigateBack)
            fundAndBankHistoryScreen(navigateBack)
            // History and survey are opened through bound NavController references, so neither
            // dismisses the snackbar.
            recommendationHome(
                navigateBack,
                navController::navigateToRecommendationHistory,
                ::onNavigateToLogin,
                navigateToVideoScreen,
                navController::navigateToRecommendationSurvey,
                openSnackbarMessage,
                NavigateToRecommendationFundOffer(navController),
            )
            recommendationHistory(
                { },
                NavigateToRecommendationFundOffer(navController),
                navigateBack,
            )
            // The survey and the home and history screens build the fund offer navigation from
            // navController in the same way.
            recommendationSurvey(
                navigateBack,
                ::onNavigateToLogin,
                NavigateToRecommendationFundOffer(navController),
                openSnackbarMessage,
            )
            // The offer screen reaches recommendation payment and tracked history through
            // navigations built from navController.
            recommendationFundOffer(
                Modifier,
                navigateToVideoScreen,
                ::onNavigateToLogin,
                openSnackbarMessage,
                navigateBack,
                NavigateToRecommendationPaymentMethod(navController),
                NavigateToServiceTrackedHistory(navController),
            )
            recommendationPaymentMethod(
                Modifier,
                navigateBack,
                openSnackbarMessage,
                ::onNavigateToLogin,
            )
            // Its exit relaunches recommendation home, passing "RecommendationAfterPayment" as the
            // route to relaunch from.
            recommendationAfterPaymentScreen(
                Modifier,
                {
                    navController.onRelaunchToRecommendation(
                        "RecommendationAfterPayment",
                    )
                },
                clipboardCopy,
            )
            // The chatbot screen gets the debounced login and the shared snackbar.
            chatbotScreen(
                navigateBack,
                ::onNavigateToLogin,
                openSnackbarMessage,
            )
            // The root and inner BNPL home screens receive the same arguments, so changing a
            // callback means changing both registrations. Login is relaunched from "HOME".
            bnplHomeRootScreen(
                Modifier,
                navController::navigateToBnplPurchases,
                NavigateToBnplMerchantCategories(navController),
                showAppUpdateSheet,
                navigateBack,
                navigateToRoute,
                navigateToWebView,
                { onRelaunchToLogin("HOME", false) },
                openSnackbarMessage,
            )
            // The announcement can open any route with the single-copy option or a web page.
            bnplAnnouncementScreen(
                navigateToRoute,
                navigateToWebView,
                openSnackbarMessage,
            )
            bnplHomeScreen(
                Modifier,
                navController::navigateToBnplPurchases,
                NavigateToBnplMerchantCategories(navController),
                showAppUpdateSheet,
                navigateBack,
                navigateToRoute,
                navigateToWebView,
                { onRelaunchToLogin("HOME", false) },
                openSnackbarMessage,
            )
            // Merchant categories are reached through a navigation built from navController.
            bnplMerchantsScreen(
                NavigateToBnplMerchantCategories(navController),
                navigateBack,
                navigateToRoute,
                navigateToWebView,
                openSnackbarMessage,
            )
            // Both callbacks are bound references, so these pushes do not dismiss the snackbar.
            bnplPurchasesScreen(
                navController::navigateToBnplMerchants,
                navController::navigateToBnplPurchaseDetails,
                navigateBack,
            )
            bnplPurchaseDetailsScreen(navigateBack)
            // Merchant detail can show PDFs through a navigation built from navController and can
            // open routes with the single-copy option.
            bnplMerchantDetail(
                Modifier,
                navigateBack,
                navigateToRoute,
                NavigateToPdfView(navController),
                navigateToWebView,
                openSnackbarMessage,
            )
            bnplMerchantCategoriesScreen(
                navController::navigateToBnplMerchantDetail,
                navigateBack,
                openSnackbarMessage,
            )
            // The cards screen can trigger the app update sheet with its own reason.
            bnplCardsScreen(
                navigateBack,
                navigateToRoute,
                showAppUpdateSheet,
                navigateToWebView,
            )
            // The wallet detail reaches merchants and purchases through bound references without
            // dismissing the snackbar.
            bnplWalletDetail(
                Modifier,
                navController::navigateToBnplMerchants,
                navigateBack,
                navigateToRoute,
                navigateToWebView,
                openSnackbarMessage,
                navController::navigateToBnplPurchases,
            )
            // The installment screen opens the full transaction list by passing a null request id.
            bnplInstallment(
                Modifier,
                openSnackbarMessage,
                { navigateToTransactions(null) },
                navigateBack,
            )
            bnplPaymentOptions(
                Modifier,
                navigateBack,
                openSnackbarMessage,
            )
            // Collateral onboarding goes on to the cards screen through a bound reference.
            bnplCollateralOnboarding(
                Modifier,
                navigateBack,
                navController::navigateToBnplCardsScreen,
                openSnackbarMessage,
            )
            bnplCollateralInfoScreen(
                Modifier,
                navigateToRoute,
                navigateToWebView,
                navigateBack,
                navController::navigateToBnplCollateralOnboarding,
                openSnackbarMessage,
            )
            // The mandate receipt returns to collateral onboarding through a bound reference.
            mandateSuccessReceiptScreen(
                Modifier,
                navController::navigateToBnplCollateralOnboarding,
            )
            homeAllServices(
                navigateBack,
                navigateToRoute,
                navigateToWebView,
            )
            // The profile tab shares the bank account ViewModel. Its logout relaunches login from
            // "HOME" and keeps the robot flag the screen supplies. Its web link opens the web view
            // with null params.
            profileScreen(
                hiltViewModel,
                navigateToProfile,
                { isRobotLoginEnabled: Boolean -> onRelaunchToLogin("HOME", isRobotLoginEnabled) },
                { navigateToActivation(null) },
                { navigateToHistory(null, null) },
                navigateToReferral,
                navigateToVoucher,
                { navigateToTransactions(null) },
                openSnackbarMessage,
                launchDialer,
                showAppUpdateSheet,
                navigateToPrize,
                navigateToRoute,
                navigateToFaq,
                navigateToRegulationFromHome,
                { url: String ->
                    navigateToWebView(url, null)
                },
                navigateBack,
            )
            // Invest reuses the fund and PMA helpers, each of which dismisses the snackbar.
            investScreen(
                navigateToFundList,
                navigateToFundDetail,
                navigateToPmaList,
                navigateToPmaPlan,
                navigateToRoute,
                navigateToWebView,
                navigateToVideoScreen,
                openSnackbarMessage,
            )
            leaderboardScreen(
                Modifier,
                navigateToRoute,
                navigateToWebView,
                navigateBack,
            )
            // Login is relaunched from "HOME", and chatbot and cards are opened through bound
            // references.
            homeScreen(
                Modifier,
                { onRelaunchToLogin("HOME", false) },
                navigateToVideoScreen,
                navController::navigateToChatbot,
                navController::navigateToBnplCardsScreen,
                showAppUpdateSheet,
                navigateToRoute,
                navigateToWebView,
                openSnackbarMessage,
            )
            // Login is relaunched from "BANK", and the bank tab shares the bank account ViewModel
            // with the transfer flow.
            bankScreen(
                Modifier,
                hiltViewModel,
                navigateToBankOnboarding,
                { onRelaunchToLogin("BANK", false) },
                openSnackbarMessage,
                navigateToVideoScreen,
                navigateToActivationResult,
                navigateToWebView,
                launchDialer,
                navigateToTransferAmount,
                navigateToBankTransactionHistory,
                navigateToBankTransactionDetail,
                navigateToAssetBack,
                navigateToBankCardSetting,
            )
            // Login is relaunched from "ASSETS", and full history is opened with both filters
            // null.
            assetsScreen(
                Modifier,
                { onRelaunchToLogin("ASSETS", false) },
                navigateToFundDetail,
                navigateToPmaDetail,
                openSnackbarMessage,
                navController::navigateToInvestScreen,
                navigateToChangeBroker,
                {
                    navigateToHistory(null, null)
                },
            )
        }
    }

    // The sheet is composed only while sheetState reports it visible. Store links that are not
    // loaded yet give an empty list, and dismissing the sheet hides it through the shared
    // coroutine scope.
    if (sheetState.isVisible) {
        AppStoresSheet(
            sheetState = sheetState,
            description = appUpdateReason,
            storeList = apkLinks.valueOrNull ?: persistentListOf(),
            onDismiss = {
                coroutineScope.launch { sheetState.hide() }
            },
            onStoreUpdateClick = remember(context) {
                { store: StoreUiModel ->
                    context.openAppStore(
                        store.link,
                        store.packageName,
                    )
                }
            },
        )
    }
}

/**
 * Public constant whose value equals its own name; any code that uses it as a key must use this
 * exact string.
 */
const val IS_REFRESH_REQUIRED_KEY = "IS_REFRESH_REQUIRED_KEY"
