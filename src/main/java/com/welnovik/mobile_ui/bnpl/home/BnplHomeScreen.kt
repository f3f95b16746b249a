/*
 * Renders the home screen for the Bnpl feature: a status bar and a top bar, then a body picked
 * from the view model's settings state, which is a full-screen loader, an error view with retry,
 * or the sectioned content. BnplHomeScreen collects the view model's flows and passes plain state
 * and remembered callbacks down to BnplHomeContent, which builds one section for each settings
 * entry, in list order, from that section's own DataState. User taps go back up as analytics
 * events through sendUserInteractionEvent, and then to a navigation callback; the two private
 * helpers choose the event for a tapped card or option. The categories sheet's visible flag lives
 * in the view model, and its animation state is a remembered SheetState here.
 */
package com.welnovik.mobile_ui.bnpl.home

import android.util.Log
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikFlowRow
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.FullScreenLoading
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.bnpl.common.model.BnplCard
import com.welnovik.domain.repository.bnpl.common.model.BnplCategory
import com.welnovik.domain.repository.bnpl.common.model.BnplHomeSetting
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItemType
import com.welnovik.domain.repository.bnpl.common.model.CardType
import com.welnovik.domain.repository.bnpl.common.model.IncredibleItem
import com.welnovik.domain.repository.common.model.getActionType
import com.welnovik.mobile_ui.bank.bankTab.WelnovikPullToRefreshLayout
import com.welnovik.mobile_ui.bnpl.component.CategoryRow
import com.welnovik.mobile_ui.bnpl.component.IncredibleItemsRow
import com.welnovik.mobile_ui.bnpl.component.MerchantRow
import com.welnovik.mobile_ui.bnpl.component.OptionCardItem
import com.welnovik.mobile_ui.bnpl.component.incredibleBackground
import com.welnovik.mobile_ui.bnpl.home.component.BnplCards
import com.welnovik.mobile_ui.bnpl.home.component.CategoriesBottomSheet
import com.welnovik.mobile_ui.common.component.BannerView
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.getValueOrNull
import com.welnovik.mobile_ui.common.util.navigate
import kotlinx.coroutines.launch

/**
 * Entry composable. Only the settings state decides between loading, error and content, so the
 * other section states matter only once settings is Success. The modifier parameter is applied to
 * the content column alone, not to the loader or the error view.
 */
@Composable
fun BnplHomeScreen(
    modifier: Modifier = Modifier,
    vm: BnplHomeViewModel = hiltViewModel(),
    navigateToPurchases: () -> Unit,
    navigateToMerchantCategories: (categoryId: Int?) -> Unit,
    navigateUp: () -> Unit,
    showUpdateDialog: (msg: String) -> Unit,
    navigateToRoute: (route: String) -> Unit,
    navigateWithWebView: (link: String, title: String?) -> Unit,
    onRelaunchToLogin: () -> Unit,
    displayMessage: (SnackbarMessage) -> Unit,
) {
    // The outer column's background comes from the theme, so the status bar, top bar and every
    // body state share one color.
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.background)
    ) {
        WelnovikStatusBar(
            color = MaterialTheme.colorScheme.background,
            isLight = true
        )

        // The purchases action is wired to onLeftClick and navigateUp to the right arrow icon. The
        // lambda is remembered against vm and navigateToPurchases, so the top bar gets the same
        // instance on each recomposition until one of those changes.
        WelnovikTopBar(
            title = stringResource(R.string.bnpl_home_title),
            buttonText = stringResource(R.string.bnpl_purchases_title),
            rightIconId = R.drawable.ic_arrow_right,
            onRightIconClick = navigateUp,
            onLeftClick = remember(vm, navigateToPurchases) {
                {
                    // The analytics event is sent before navigation, so the click is recorded even
                    // though the screen is about to be left.
                    vm.sendUserInteractionEvent(AppEvent.ClickButtonCFHomePurchases, emptyList())
                    navigateToPurchases()
                }
            },
            backgroundColor = MaterialTheme.colorScheme.background,
            iconBackgroundColor = MaterialTheme.colorScheme.background
        )
        // This scope is tied to this composable's place in the composition. It runs the suspending
        // sheet hide() call from an ordinary click callback.
        val scope = rememberCoroutineScope()
        // With skipPartiallyExpanded set to true, the sheet moves only between hidden and fully
        // expanded, with no half-open stop in between.
        val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
        // resumes when it comes back, so the screen doesn't consume updates in the background.
        val settings by vm.settings.collectAsStateWithLifecycle()
        val cards by vm.cards.collectAsStateWithLifecycle()
        val optionCards by vm.optionCards.collectAsStateWithLifecycle()
        val banners by vm.banners.collectAsStateWithLifecycle()
        val categories by vm.categories.collectAsStateWithLifecycle()
        val incredibleItems by vm.incredibleItems.collectAsStateWithLifecycle()
        val merchants by vm.merchants.collectAsStateWithLifecycle()
        // Whether the categories sheet is shown is view model state, so it survives recomposition.
        // The sheet's own animation state is local and does not.
        val isBottomSheetVisible by vm.isBottomSheetVisible.collectAsStateWithLifecycle()

        // Hands the navigateToLogin flow to collectInLaunchedEffect together with a callback that
        // calls onRelaunchToLogin. The wrapper lambda is remembered per onRelaunchToLogin, so a
        // new one is made only when that callback changes.
        vm.navigateToLogin.collectInLaunchedEffect(remember(onRelaunchToLogin) {
            { onRelaunchToLogin() }
        })

        // AnimatedContent animates between body states whenever the settings DataState changes,
        // for example Loading to Success after the first load, or Success to Error after a failed
        // refresh.
        AnimatedContent(
            targetState = settings
        ) { settingState ->
            when (settingState) {
                is DataState.Loading -> {
                    // full-screen loading
                    FullScreenLoading(
                        modifier = Modifier.fillMaxSize(),
                        backgroundColor = MaterialTheme.colorScheme.background
                    )
                }

                is DataState.Error -> {
                    // The retry button and pull-to-refresh both call the same vm::refresh
                    // reference, remembered per vm.
                    WelnovikErrorView(
                        onTryAgain = remember(vm) { vm::refresh },
                        modifier = Modifier.background(MaterialTheme.colorScheme.background)
                    )
                }

                is DataState.Success -> {
                    // Every section state is passed in still wrapped in its DataState, so each
                    // section can show its own loading or error while the settings list itself has
                    // loaded.
                    BnplHomeContent(
                        modifier = modifier,
                        settings = settingState.data,
                        cards = cards,
                        optionCards = optionCards,
                        banners = banners,
                        incredibleItems = incredibleItems,
                        categories = categories,
                        merchants = merchants,
                        showBottomSheet = isBottomSheetVisible,
                        bottomSheetState = bottomSheetState,
                        refresh = remember(vm) { vm::refresh },
                        toggleBottomSheet = remember(scope, bottomSheetState, vm) {
                            {
                                // hide() suspends until the sheet's animation ends, so it has to
                                // run in a coroutine. toggleBottomSheetVisibility runs right after
                                // the launch and doesn't wait for the animation. This one lambda
                                // is used both by the "show all" action that opens the sheet and
                                // by the sheet's dismiss.
                                scope.launch {
                                    bottomSheetState.hide()
                                }
                                // Flips the view model flag that gates whether
                                // CategoriesBottomSheet is composed at all.
                                vm.toggleBottomSheetVisibility()
                            }
                        },
                        showUpdateDialog = showUpdateDialog,
                        navigateToMerchantCategories = navigateToMerchantCategories,
                        navigateToRoute = navigateToRoute,
                        navigateWithWebView = navigateWithWebView,
                        displayMessage = remember(displayMessage) {
                            {
                                // Wraps the plain error text into a SnackbarMessage, so the
                                // content layer deals only with strings.
                                displayMessage(
                                    SnackbarMessage(it)
                                )
                            }
                        },
                        sendUserInteractionEvent = remember(vm) { vm::sendUserInteractionEvent },
                    )
                }
            }
        }
    }
}

/**
 * Lays out the sections in a scrollable column inside a pull-to-refresh layout. For each settings
 * entry it reads the matching DataState: Success with a non-empty list draws the section, Success
 * with an empty list draws nothing, Loading draws a LoadingItem, and Error shows a message through
 * displayMessage.
 */
@Composable
private fun BnplHomeContent(
    modifier: Modifier = Modifier,
    settings: List<BnplHomeSetting>,
    cards: DataState<List<BnplCard>>,
    optionCards: DataState<List<BnplSettingItem.OptionCard>>,
    banners: DataState<List<BnplSettingItem.Banner>>,
    incredibleItems: DataState<List<IncredibleItem>>,
    categories: DataState<List<BnplCategory>>,
    merchants: DataState<List<BnplMerchant>>,
    showBottomSheet: Boolean,
    bottomSheetState: SheetState,
    refresh: () -> Unit,
    toggleBottomSheet: () -> Unit,
    showUpdateDialog: (msg: String) -> Unit,
    navigateToMerchantCategories: (categoryId: Int?) -> Unit,
    navigateToRoute: (route: String) -> Unit,
    navigateWithWebView: (link: String, title: String?) -> Unit,
    displayMessage: (String) -> Unit,
    sendUserInteractionEvent: (AppEvent, List<Pair<String, String>>) -> Unit,
    ) {
    // isRefreshing is passed as the constant false, so this layout only forwards the pull gesture
    // to refresh. Loading progress shows through the DataState values instead.
    WelnovikPullToRefreshLayout(
        isRefreshing = false,
        onRefresh = refresh,
    ) {
        // verticalScroll needs the column to fill the height so pull-to-refresh can pick up drags
        // anywhere on the screen. The scroll position is remembered across recompositions.
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // The settings list sets both which sections appear and their order. If a type appears
            // twice, its section is drawn twice from the same shared data. For example, settings
            // [BANNER, CATEGORIES, BANNER] draws the banners, then the categories, then the
            // banners again.
            settings.forEach { item ->
                when (item.type) {
                    // Kept as its own branch so this type draws nothing and doesn't fall through
                    // to the error log in the else branch.
                    BnplSettingItemType.SEARCH_BOX -> {
                        // the search box has no content on this screen
                    }

                    // Each section branch copies its state into a local val named metadata so that
                    // smart casts work on the subclass checks below.
                    BnplSettingItemType.BANNER -> {
                        when (val metadata = banners) {
                            is DataState.Success -> {
                                // takeIf turns an empty or null list into null, so the let block
                                // is skipped and no empty banner strip is composed.
                                metadata.data.takeIf { !it.isNullOrEmpty() }?.let { value ->
                                    BannerView(
                                        modifier = Modifier.padding(
                                            start = 20.dp,
                                            end = 20.dp,
                                            bottom = 20.dp
                                        ),
                                        onClick = remember(
                                            sendUserInteractionEvent,
                                            navigateToRoute,
                                            navigateWithWebView,
                                        ) {
                                            { banner ->
                                                sendUserInteractionEvent(
                                                    AppEvent.ClickButtonCFHomeBanner,
                                                    listOf("Object ID" to banner.objectId)
                                                )
                                                // A banner with null actionDetails still sends its
                                                // click event but doesn't navigate anywhere.
                                                banner.actionDetails?.let {
                                                    it.navigate(
                                                        navigateToRoute,
                                                        navigateWithWebView
                                                    )
                                                }
                                            }
                                        },
                                        bannerList = value,
                                        imageUlr = remember {
                                            { banner -> banner.imageUrl }
                                        }
                                    )
                                }
                            }

                            is DataState.Loading -> LoadingItem()
                            is DataState.Error -> {
                                // Keying LaunchedEffect on the error state shows the message once
                                // per distinct error value instead of on every recomposition. A
                                // new error value starts the effect again and shows the message
                                // again.
                                LaunchedEffect(metadata) { displayMessage(metadata.errorMessage) }
                            }
                        }
                    }

                    // Plan cards use item.title.orEmpty(), so a missing title becomes an empty
                    // header instead of null.
                    BnplSettingItemType.PLANS_CARD -> {
                        when (val metadata = cards) {
                            is DataState.Success -> {
                                val cardItems = metadata.data
                                if (!cardItems.isNullOrEmpty()) {
                                    // stringResource is composable and can't be called inside a
                                    // click lambda, so the text is resolved during composition and
                                    // captured. It is also a remember key, so a change of locale
                                    // rebuilds the callback.
                                    val walletReceiveNotImplemented =
                                        stringResource(R.string.bnpl_wallet_receive_not_implemented_dsc)
                                    BnplCards(
                                        titleHeader = item.title.orEmpty(),
                                        cardList = cardItems,
                                        onClick = remember(
                                            sendUserInteractionEvent,
                                            navigateToRoute,
                                            navigateWithWebView,
                                        ) {
                                            { card ->
                                                sendCFCardWebEngageEvent(
                                                    card,
                                                    sendUserInteractionEvent
                                                )
                                                // Unlike banners and options, a card's actionDetails
                                                // is used directly, with no null check. The event
                                                // from sendCFCardWebEngageEvent is always sent
                                                // before navigation starts.
                                                card.actionDetails.navigate(
                                                    navigateToRoute,
                                                    navigateWithWebView
                                                )
                                            }
                                        },
                                        featureNotImplemented = remember(
                                            showUpdateDialog,
                                            walletReceiveNotImplemented
                                        ) {
                                            { showUpdateDialog(walletReceiveNotImplemented) }
                                        },
                                        modifier = Modifier.padding(top = 20.dp, bottom = 16.dp)
                                    )
                                }
                            }

                            is DataState.Loading -> LoadingItem()
                            is DataState.Error -> {
                                LaunchedEffect(metadata) { displayMessage(metadata.errorMessage) }
                            }
                        }
                    }

                    // Option cards are laid out in a flow row, and each one's click sends the
                    // event chosen by sendCFOptionWebEngageEvent and then navigates.
                    BnplSettingItemType.OPTIONS_CARD -> {
                        when (val metadata = optionCards) {
                            is DataState.Success -> {
                                val options = metadata.data
                                if (!options.isNullOrEmpty()) {
                                    // Each option gets weight(1f), so the options in one row share
                                    // its width equally. WelnovikFlowRow is passed 3 and
                                    // occupyEntireWidth = false.
                                    WelnovikFlowRow(
                                        Modifier.padding(
                                            start = 20.dp,
                                            end = 20.dp,
                                            bottom = 20.dp
                                        ),
                                        options,
                                        3,
                                        occupyEntireWidth = false
                                    ) { item ->
                                        OptionCardItem(
                                            modifier = Modifier
                                                .weight(1f)
                                                .clickable(
                                                    onClick = remember(
                                                        item,
                                                        sendUserInteractionEvent,
                                                        navigateToRoute,
                                                        navigateWithWebView
                                                    ) {
                                                        {
                                                            // The event is chosen from the option's action type,
                                                            // and some types send no event. Navigation below
                                                            // runs either way when actionDetails is present.
                                                            sendCFOptionWebEngageEvent(
                                                                item,
                                                                sendUserInteractionEvent
                                                            )
                                                            // An option with null actionDetails sends at most
                                                            // its event and then does nothing more.
                                                            item.actionDetails?.let {
                                                                it.navigate(
                                                                    navigateToRoute,
                                                                    navigateWithWebView
                                                                )
                                                            }
                                                        }
                                                    }
                                                ),
                                            name = item.title,
                                            imageUrl = item.iconUrl
                                        )
                                    }
                                }
                            }

                            is DataState.Loading -> LoadingItem()
                            is DataState.Error -> {
                                LaunchedEffect(metadata) { displayMessage(metadata.errorMessage) }
                            }
                        }
                    }

                    // The inline row shows only the first four categories, while the bottom sheet
                    // gets the whole list. For example, seven categories show four here and all
                    // seven in the sheet.
                    BnplSettingItemType.CATEGORIES -> {
                        when (val metadata = categories) {
                            is DataState.Success -> {
                                val categoryItems = metadata.data
                                if (!categoryItems.isNullOrEmpty()) {
                                    CategoryRow(
                                        titleHeader = item.title,
                                        categoryList = categoryItems.take(4),
                                        modifier = Modifier.padding(
                                            start = 20.dp,
                                            end = 20.dp,
                                            bottom = 20.dp
                                        ),
                                        onClick = remember(
                                            sendUserInteractionEvent,
                                            navigateToMerchantCategories
                                        ) {
                                            {
                                                // The category lambda takes the tapped category's id
                                                // and passes it straight to
                                                // navigateToMerchantCategories after logging the
                                                // click.
                                                sendUserInteractionEvent(
                                                    AppEvent.ClickButtonCFHomeCategoryItem,
                                                    emptyList()
                                                )
                                                navigateToMerchantCategories(it)
                                            }
                                        },
                                        hasShowAllOption = true,
                                        showAllCategories = remember(
                                            sendUserInteractionEvent,
                                            toggleBottomSheet
                                        ) {
                                            {
                                                // Sends the "all categories" event before
                                                // toggleBottomSheet, and that toggle makes the view
                                                // model flag visible.
                                                sendUserInteractionEvent(
                                                    AppEvent.ClickButtonCFHomeAllCategory,
                                                    emptyList()
                                                )
                                                toggleBottomSheet()
                                            }
                                        }
                                    )
                                }
                            }

                            is DataState.Loading -> LoadingItem()
                            is DataState.Error -> {
                                LaunchedEffect(metadata) { displayMessage(metadata.errorMessage) }
                            }
                        }
                    }

                    // Offer taps navigate through each item's navigate extension. This branch
                    // sends no analytics event first.
                    BnplSettingItemType.OFFERS -> {
                        when (val metadata = incredibleItems) {
                            is DataState.Success -> {
                                val incredibles = metadata.data
                                if (!incredibles.isNullOrEmpty()) {
                                    // The section uses incredibleBackground instead of the
                                    // horizontal padding used by the other sections, so its
                                    // background can span the full width.
                                    IncredibleItemsRow(
                                        titleHeader = item.title,
                                        incredibleItemList = incredibles,
                                        onClick = remember(
                                            navigateToRoute,
                                            navigateWithWebView
                                        ) {
                                            {
                                                it.navigate(navigateToRoute, navigateWithWebView)
                                            }
                                        },
                                        modifier = Modifier.incredibleBackground()
                                    )
                                }
                            }

                            is DataState.Loading -> LoadingItem()
                            is DataState.Error -> {
                                LaunchedEffect(metadata) { displayMessage(metadata.errorMessage) }
                            }
                        }
                    }

                    // The local merchants val shadows the DataState parameter of the same name
                    // inside this branch, so merchants here means the unwrapped list.
                    BnplSettingItemType.MERCHANTS -> {
                        when (val metadata = merchants) {
                            is DataState.Success -> {
                                val merchants = metadata.data
                                if (!merchants.isNullOrEmpty()) {
                                    MerchantRow(
                                        titleHeader = item.title,
                                        merchants = merchants,
                                        onClick = remember(
                                            sendUserInteractionEvent,
                                            navigateToRoute,
                                            navigateWithWebView,
                                        ) {
                                            { actionDetails ->
                                                sendUserInteractionEvent(
                                                    AppEvent.ClickButtonCFHomeStoreItem,
                                                    emptyList()
                                                )
                                                // Store taps send the store-item event and then
                                                // navigate with the action details that MerchantRow
                                                // passes back.
                                                actionDetails.navigate(
                                                    navigateToRoute,
                                                    navigateWithWebView
                                                )
                                            }
                                        },
                                        navigateToMerchantCategories = remember(
                                            sendUserInteractionEvent,
                                            navigateToMerchantCategories
                                        ) {
                                            {
                                                // The "all stores" action passes null as the
                                                // category id, which sends
                                                // navigateToMerchantCategories with no category
                                                // selected.
                                                sendUserInteractionEvent(
                                                    AppEvent.ClickButtonCFHomeAllStore,
                                                    emptyList()
                                                )
                                                navigateToMerchantCategories(null)
                                            }
                                        },
                                        modifier = Modifier.padding(horizontal = 20.dp)
                                    )
                                }
                            }

                            is DataState.Loading -> LoadingItem()
                            is DataState.Error -> {
                                LaunchedEffect(metadata) { displayMessage(metadata.errorMessage) }
                            }
                        }
                    }

                    else -> {
                        // A type not matched by any branch above is logged under TAG and draws
                        // nothing. The screen keeps rendering the remaining entries.
                        Log.e(TAG, "BnplHomeContent: ${item.type} is not handled")
                    }
                }
            }
            // The sheet is composed only when the categories state gives a value through
            // getValueOrNull and showBottomSheet is true. If either fails, takeIf or the null
            // chain yields null and let is skipped, so the sheet leaves the composition.
            categories
                .getValueOrNull()
                ?.takeIf {
                    showBottomSheet
                }
                ?.let {
                    // Dismissing the sheet calls the same toggleBottomSheet used to open it. That
                    // hides the sheet's animation and flips the view model flag back, which
                    // removes the sheet on the next composition.
                    CategoriesBottomSheet(
                        modifier = Modifier,
                        sheetState = bottomSheetState,
                        categories = it,
                        onDismiss = toggleBottomSheet,
                        onClick = remember(
                            sendUserInteractionEvent,
                            navigateToMerchantCategories
                        ) {
                            {
                                // A category picked in the sheet sends the same event as one
                                // picked in the inline row and goes to the same destination.
                                sendUserInteractionEvent(
                                    AppEvent.ClickButtonCFHomeCategoryItem,
                                    emptyList()
                                )
                                navigateToMerchantCategories(it)
                            }
                        },
                    )
                }
        }
    }
}


/**
 * Maps a tapped card's type to its analytics event and sends it with no extra attributes.
 */
private fun sendCFCardWebEngageEvent(
    card: BnplCard,
    sendUserInteractionEvent: (AppEvent, List<Pair<String, String>>) -> Unit,
) {
     // This when is an expression with no else branch, so the compiler requires every CardType
     // value to be listed. A new card type won't compile until it is mapped here.
     val status = when (card.type) {
        CardType.WALLET -> AppEvent.ClickButtonCFHomeDetailWallet
        CardType.PLAN -> AppEvent.ClickButtonCFHomeGetWallet
        CardType.SHOW_ALL -> AppEvent.ClickButtonCFHomeViewAllWallet
    }
       // Each card tap sends exactly one event, because every branch above yields a non-null
       // AppEvent.
       sendUserInteractionEvent(status, emptyList())
}


/**
 * Picks an analytics event from the option's action type string and sends it only when one
 * matches.
 */
private fun sendCFOptionWebEngageEvent(
    option: BnplSettingItem.OptionCard,
    sendUserInteractionEvent: (AppEvent, List<Pair<String, String>>) -> Unit,
) {
    // A null actionDetails makes the safe call yield null, which falls into the else branch. The
    // match is an exact string comparison, so "INSTALLMENTS" maps to the installments event and
    // any other spelling maps to nothing.
    val status = when (option.actionDetails?.getActionType()) {
          "INSTALLMENTS" -> {
              AppEvent.ClickButtonCFHomeInstallments
          }

          "MERCHANTS" -> {
              AppEvent.ClickButtonCFHomeStores
          }
            else -> {
                null
            }
    }
    // Options whose action type matched neither string send no event. The caller still navigates
    // for them.
    if (status != null) {
        sendUserInteractionEvent(status, emptyList())
    }
}
/**
 * Log tag used by the unhandled-type branch in BnplHomeContent.
 */
private const val TAG = "BnplHomeScreen"
