/*
 * Builds the fund list screen from view model state. The route composable reads the view model's
 * state, its one-off effects and its dispatcher, and hands plain values and callbacks down to the
 * stateless screen. The screen draws one section for each entry of a settings list, in list order:
 * the fund list with tabs, a video preview, the user's total asset value, or a banner. The route
 * also starts one-time work when it enters composition: a visit event, a periodic user-asset sync
 * task and, when data is not already loaded, an initial fetch. The fund rows, tab filtering and
 * loading placeholders are built by the smaller composables further down.
 */
package com.welnovik.mobile_ui.fund.fundList.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.foundation.ScrollState
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatDoubleToPersian
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.helper.roundUp
import com.welnovik.designSystem.helper.screenWidthDp
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.tabs.TabData
import com.welnovik.designSystem.tabs.WelnovikTabRow
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray_9
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.video.WelnovikVideoPreview
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.domain.repository.asset.model.FundUiModel
import com.welnovik.domain.repository.general.model.FundListAssetOverviewUiModel
import com.welnovik.domain.repository.general.model.FundListBannerUiModel
import com.welnovik.domain.repository.general.model.FundListSettingRootUiModel
import com.welnovik.domain.repository.general.model.FundListUiModel
import com.welnovik.domain.repository.general.model.FundListVideoUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess.userAssetAsList.AssetListItem
import com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess.userAssetAsList.getUserAssetCardInfo
import com.welnovik.mobile_ui.common.resolveInternalNavigationRoute
import com.welnovik.mobile_ui.common.asset.fund.translateFundRiskToPersian
import com.welnovik.mobile_ui.common.asset.fund.translateFundTypeToPersian
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.taskmanager.PeriodicTaskHelper
import com.welnovik.mobile_ui.common.taskmanager.di.LocalPeriodicTaskHelper
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.fundList.viewModel.FundListContract
import com.welnovik.mobile_ui.fund.fundList.viewModel.FundListViewModel
import com.welnovik.mobile_ui.fund.history.screen.component.WelnovikListEmptyView
import com.welnovik.mobile_ui.home.screen.component.assetComposition.component.ShowUserAssetButton
import com.valentinilk.shimmer.shimmer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlin.math.abs

/**
 * Entry point wired to the view model. Navigation and snackbar output leave through the callbacks,
 * and user actions go back in as FundListContract events.
 */
@Composable
fun FundListRoute(
    onBack: (() -> Unit)?,
    onNavigateToLogin: () -> Unit,
    onNavigateToFundDetail: (String) -> Unit,
    onNavigateToVideo: (String) -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (String, String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    WelnovikStatusBar()
    val viewModel: FundListViewModel = hiltViewModel()
    // Destructures the result of use into the current state, the effect stream and the event
    // dispatcher used by every callback below.
    val (state, effect, dispatcher) = use(viewModel)
    // Starts as false, so the total value is hidden until the flow emits its first value.
    val showUserAsset by viewModel.showUserAsset.collectAsState(initial = false)
    // One-off effects map directly to the route's callbacks: the login effect navigates, and the
    // message effect is wrapped in a SnackbarMessage.
    effect.collectInLaunchedEffect {
        when (it) {
            is FundListContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
            is FundListContract.Effect.OnDisplayMessage -> {
                onDisplayMessage(
                    SnackbarMessage(
                        message = it.message,
                    )
                )
            }
        }
    }
    // The scroll state is created here rather than inside the screen, so the scroll position is
    // kept across recompositions of the stateless screen. rememberScrollState also saves it across
    // configuration changes.
    val vScrollState = rememberScrollState()
    // A LaunchedEffect keyed on Unit runs once each time the route enters composition, not on
    // every recomposition. A visit event is therefore sent on every entry to the screen.
    LaunchedEffect(Unit) { dispatcher(FundListContract.Event.SubmitVisitEvent) }
    val periodicTaskHelper: PeriodicTaskHelper = LocalPeriodicTaskHelper.current
    // The sync task is registered on each entry to composition. The helper comes from a
    // composition local, so a provider must exist higher in the tree.
    LaunchedEffect(Unit) {
        periodicTaskHelper.registerUserAssetSyncTask()
    }
    // Reads the state as it was when this effect launched. The fetch is skipped only when both
    // allFunds and userAsset are already Success, so a Loading, Error or Empty in either one
    // triggers FetchInitialData. For example, returning to the screen with allFunds Success but
    // userAsset Error fetches again.
    LaunchedEffect(Unit) {
        /** بررسی اینکه آیا داده واقعاً خالی هست یا نه و یا در حال لودینگ هست */
        val isInitialDataReady =
            state.allFunds is DataState.Success && state.userAsset is DataStateEmpty.Success
        if (!isInitialDataReady) {
            dispatcher(FundListContract.Event.FetchInitialData)
        }
    }
    // Built on every composition from string resources. The ids, not the texts, drive which
    // content FundListTabContent shows.
    val tabs = fundListTabs()
    // Inside onTabIndexChange, the find looks up the constant "USER_FUNDS", so the second argument
    // is that id whenever the tab exists and null otherwise, whatever index was clicked.
    // onSetShowUserAsset dispatches the negation of the value collected above, so each tap flips
    // visibility.
    FundListScreen(
        onBack = onBack,
        verticalScrollState = vScrollState,
        setting = state.fundListSetting,
        userAsset = state.userAsset,
        allFunds = state.allFunds,
        video = state.video,
        tabIndex = state.tabIndex,
        tabs = tabs,
        onTabIndexChange = { index ->
            val tabId = tabs.find { it.id == "USER_FUNDS" }?.id
            dispatcher(FundListContract.Event.OnTabClicked(index, tabId))
        },
        onNavigateToFundDetail = { fsCode ->
            onNavigateToFundDetail(fsCode)
            dispatcher(FundListContract.Event.OnInvestFundsDetailsClickEvent)
        },
        onNavigateToVideo = {
            onNavigateToVideo(it)
            dispatcher(FundListContract.Event.OnClickFundVideoEvent)
        },
        onNavigateToRoute = onNavigateToRoute,
        onNavigateToWebView = onNavigateToWebView,
        onTryAgain = { dispatcher(FundListContract.Event.FetchInitialData) },
        showUserAsset = showUserAsset,
        onSetShowUserAsset = {
            dispatcher(FundListContract.Event.SetShowUserAsset(!showUserAsset))
        },
    )
}

/**
 * The list order defines the tab indices: ALL is 0, USER_FUNDS is 1, JOINT_STOCK is 2 and
 * FIXED_INCOME is 3. The previews rely on this order, and state.tabIndex indexes into this list.
 */
@Composable
fun fundListTabs(): PersistentList<TabData> {
    return persistentListOf(
        TabData(id = "ALL", text = stringResource(R.string.fund_list_tab_all)),
        TabData(id = "USER_FUNDS", text = stringResource(R.string.fund_list_tab_my_funds)),
        TabData(id = "JOINT_STOCK", text = stringResource(R.string.fund_list_tab_stock)),
        TabData(id = "FIXED_INCOME", text = stringResource(R.string.fund_list_tab_fixed_income)),
    )
}

/**
 * Stateless screen that takes only values and callbacks, which lets the previews below render it
 * without a view model.
 */
@Composable
fun FundListScreen(
    setting: ImmutableList<FundListSettingRootUiModel>,
    userAsset: DataStateEmpty<FundUiModel>,
    allFunds: DataState<ImmutableList<FundItemUiModel>>,
    video: DataState<VideoUiModel>,
    tabIndex: Int,
    tabs: ImmutableList<TabData>,
    onTabIndexChange: (Int) -> Unit,
    onBack: (() -> Unit)?,
    verticalScrollState: ScrollState,
    onNavigateToFundDetail: (String) -> Unit,
    onNavigateToVideo: (String) -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (String, String) -> Unit,
    onTryAgain: () -> Unit,
    showUserAsset: Boolean,
    onSetShowUserAsset: () -> Unit,
) {
    // The Scaffold's inner padding is applied to the content and then consumed, so nested
    // inset-aware children do not pad for the top bar a second time.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.funds_list),
                rightIconId = if (onBack == null) null else com.welnovik.designsystem.R.drawable.ic_arrow_right,
                onRightIconClick = onBack,
            )
        },
        containerColor = Color.White
    ) { innerPadding ->
        FundListContent(
            modifier = Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding),
            setting = setting,
            userAsset = userAsset,
            allFunds = allFunds,
            tabIndex = tabIndex,
            tabs = tabs,
            video = video,
            onTabIndexChange = onTabIndexChange,
            onNavigateToFundDetail = onNavigateToFundDetail,
            onNavigateToVideo = onNavigateToVideo,
            onNavigateToRoute = onNavigateToRoute,
            onNavigateToWebView = onNavigateToWebView,
            onTryAgain = onTryAgain,
            showUserAsset = showUserAsset,
            onSetShowUserAsset = onSetShowUserAsset,
            verticalScrollState = verticalScrollState,
        )
    }
}

/**
 * Lays out sections in the order of the setting list. Each branch renders the section matching the
 * item's type, and an item matching none of the branches draws nothing.
 */
@Composable
fun FundListContent(
    setting: ImmutableList<FundListSettingRootUiModel>,
    userAsset: DataStateEmpty<FundUiModel>,
    allFunds: DataState<ImmutableList<FundItemUiModel>>,
    video: DataState<VideoUiModel>,
    tabIndex: Int,
    tabs: ImmutableList<TabData>,
    onTabIndexChange: (Int) -> Unit,
    verticalScrollState: ScrollState,
    onNavigateToFundDetail: (String) -> Unit,
    onNavigateToVideo: (String) -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    showUserAsset: Boolean,
    onSetShowUserAsset: () -> Unit,
    onTryAgain: () -> Unit,
) {
    // Everything sits in one scrolling Column. The fund rows below are therefore plain Columns,
    // and all of them are composed at once rather than lazily.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(verticalScrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty setting list leaves the body blank, which is why the Tab1 to Tab3 previews show
        // no fund list at any tab index.
        setting.forEach { settingItem ->
            when (settingItem) {
                is FundListUiModel -> FundList(
                    modifier = modifier,
                    userAsset = userAsset,
                    allFunds = allFunds,
                    tabIndex = tabIndex,
                    tabs = tabs,
                    onTabIndexChange = onTabIndexChange,
                    onNavigateToFundDetail = onNavigateToFundDetail,
                    onTryAgain = onTryAgain,
                )

                is FundListVideoUiModel -> {
                    // Loading shows a spinner, Success shows the preview, and any other state,
                    // such as an error, draws nothing for this section.
                    when (video) {
                        is DataState.Loading -> {
                            LoadingItem()
                        }

                        is DataState.Success -> {
                            // Fields are copied out of the Success value once, so the preview's
                            // parameters below read from plain locals.
                            val videoData = video.data
                            val title = videoData.title
                            val link = videoData.link
                            val coverPhoto = videoData.coverPhoto
                            val duration = videoData.duration
                            // Playing forwards the link, which is the same value passed as
                            // videoUrl, to the video navigation callback.
                            WelnovikVideoPreview(
                                modifier = Modifier
                                    .padding(horizontal = 20.dp)
                                    .padding(vertical = 8.dp),
                                title = title,
                                videoUrl = link,
                                coverUrl = coverPhoto,
                                duration = duration,
                                onPlay = {
                                    onNavigateToVideo(video.data.link)
                                },
                            )
                        }

                        else -> Unit
                    }
                }

                is FundListAssetOverviewUiModel -> {
                    // Returns early and draws nothing when userAsset is Error. The divider below
                    // is outside that call, so it is still drawn in that case.
                    UserTotalFundInfo(
                        modifier = Modifier
                            .padding(bottom = 16.dp),
                        userAsset = userAsset,
                        showUserAsset = showUserAsset,
                        onToggleShowUserAsset = onSetShowUserAsset
                    )
                    // A thick 8dp divider separates the asset overview from the section that
                    // follows it.
                    HorizontalDivider(thickness = 8.dp, color = gray_9)
                }

                is FundListBannerUiModel -> {
                    // For an INTERNAL action, the route is resolved from actionType (null becomes
                    // an empty string) and link, and a null result means no navigation. Any other
                    // action opens the link in the web view with an empty second argument, and a
                    // null link does nothing.
                    val handleFundListBannerUIState: () -> Unit = {
                        if (settingItem.action == "INTERNAL") {
                            val routeDestination = resolveInternalNavigationRoute(
                                settingItem.actionType ?: "", settingItem.link
                            )
                            routeDestination?.let {
                                onNavigateToRoute(it)
                            }
                        } else {
                            settingItem.link?.let { onNavigateToWebView(it, "") }
                        }
                    }
                    // The click handler is rebuilt on each composition and captures this
                    // particular banner item.
                    FundListBanner(
                        banner = settingItem,
                        onBannerClick = handleFundListBannerUIState
                    )
                }
            }
        }
    }
}

/**
 * The tab row and fund rows appear only once allFunds is Success. Error shows a retry view wired
 * to onTryAgain, which the route maps to FetchInitialData. The incoming modifier is used only by
 * the error and loading views.
 */
@Composable
fun FundList(
    modifier: Modifier = Modifier,
    userAsset: DataStateEmpty<FundUiModel>,
    allFunds: DataState<ImmutableList<FundItemUiModel>>,
    tabIndex: Int,
    tabs: ImmutableList<TabData>,
    onTabIndexChange: (Int) -> Unit,
    onNavigateToFundDetail: (String) -> Unit,
    onTryAgain: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The branch is chosen only by allFunds. userAsset is passed through to the "my funds"
        // tab, which handles its own loading and error states.
        when (allFunds) {
            is DataState.Error -> WelnovikErrorView(
                modifier = modifier,
                onTryAgain = onTryAgain
            )

            is DataState.Loading -> LoadingItem(modifier)

            is DataState.Success<ImmutableList<FundItemUiModel>> -> {
                // The tab row receives only the labels. The ids stay in tabs so that
                // FundListTabContent can pick the content for the selected index.
                WelnovikTabRow(
                    tabs = tabs.map { item -> item.text }.toImmutableList(),
                    tabIndex = tabIndex,
                    onTabIndexChange = onTabIndexChange,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
                FundListTabContent(
                    tabIndex = tabIndex,
                    tabs = tabs,
                    userFunds = userAsset,
                    allFunds = allFunds.data,
                    onNavigateToFundDetail = onNavigateToFundDetail
                )
                // Leaves 100dp of empty space after the last row at the bottom of the scroll.
                Spacer(modifier = Modifier.size(100.dp))
            }

        }

    }
}

/**
 * Picks the fund rows for the selected tab. The two type tabs filter the full list by exact
 * fundType strings, and the filter runs again on every recomposition.
 */
@Composable
fun FundListTabContent(
    userFunds: DataStateEmpty<FundUiModel>,
    allFunds: ImmutableList<FundItemUiModel>,
    tabIndex: Int,
    tabs: ImmutableList<TabData>,
    onNavigateToFundDetail: (String) -> Unit,
) {
    // tabIndex must be within 0..tabs.lastIndex, otherwise list indexing throws. An id matching
    // none of the branches renders nothing.
    when (tabs[tabIndex].id) {
        "USER_FUNDS" -> {
            HandleUserFundState(
                userFundsState = userFunds,
                onNavigateToFundDetail = onNavigateToFundDetail
            )
        }

        "ALL" -> {
            FundListTabItemContent(
                funds = allFunds,
                onNavigateToFundDetail = onNavigateToFundDetail
            )
        }

        "FIXED_INCOME" -> {
            FundListTabItemContent(
                funds = allFunds.filter { it.fundType == "FixedIncome" }.toImmutableList(),
                onNavigateToFundDetail = onNavigateToFundDetail
            )
        }

        "JOINT_STOCK" -> {
            FundListTabItemContent(
                funds = allFunds.filter { it.fundType == "JointStock" }.toImmutableList(),
                onNavigateToFundDetail = onNavigateToFundDetail
            )
        }
    }
}

/**
 * Maps the user's own fund state to a view. Empty is shown with the same spinner as Loading, and
 * Success is split into an empty-state view or the fund rows.
 */
@Composable
fun HandleUserFundState(
    userFundsState: DataStateEmpty<FundUiModel>,
    onNavigateToFundDetail: (String) -> Unit,
) {
    when (userFundsState) {
        is DataStateEmpty.Error -> {
            // The error view here gets an empty retry lambda instead of the fetch callback used
            // elsewhere.
            WelnovikErrorView(onTryAgain = {})
        }

        // Empty is grouped with Loading, so a spinner shows until a Success or Error arrives.
        DataStateEmpty.Empty, is DataStateEmpty.Loading -> {
            LoadingItem()
        }

        is DataStateEmpty.Success -> {
            // A successful response with no assets shows the empty-list illustration instead of an
            // empty Column.
            if (userFundsState.data.assets.isEmpty()) {
                val modifier = Modifier.fillMaxSize()
                UserFundListEmptyState(
                    modifier = modifier
                )
            } else {
                FundListTabItemContent(
                    funds = userFundsState.data.assets,
                    onNavigateToFundDetail = onNavigateToFundDetail,
                )
            }
        }
    }
}

/**
 * Empty state for the "my funds" tab. It shows a title and illustration but no description.
 */
@Composable
fun UserFundListEmptyState(
    modifier: Modifier = Modifier
) {
    WelnovikListEmptyView(
        modifier = modifier,
        title = stringResource(R.string.user_fund_list_empty_list_title),
        description = null,
        iconId = R.drawable.img_order_empty
    )
}

/**
 * Draws one AssetListItem per fund, with 12dp gaps. An empty list draws an empty Column.
 */
@Composable
fun FundListTabItemContent(
    funds: ImmutableList<FundItemUiModel>,
    onNavigateToFundDetail: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same listener is used for the details action and the debounced whole-row click. A
        // null dsCode is passed on as an empty string.
        funds.forEachIndexed { index, asset ->
            val clickListener = {
                onNavigateToFundDetail(asset.dsCode ?: "")
            }
            // A missing aum falls back to a pair of empty strings, so the value area renders blank
            // rather than failing.
            val assetValueNumber = asset.aum?.formatDoubleToPersian() ?: Pair("", "")
            // The shown daily return is the absolute value, so its sign is carried only by
            // isGrowing. For example, -0.42 is shown without a minus sign and isGrowing is false.
            // A null return is shown as 0.0 with isGrowing false, while an exact 0.0 gives
            // isGrowing true.
            AssetListItem(
                item = asset.getUserAssetCardInfo(
                    value = assetValueNumber,
                    valueTitle = stringResource(R.string.asset_under_management).collen(),
                    assetDescriptionLabel = stringResource(R.string.daily_revenue).collen(),
                    assetDescriptionValue = (abs(asset.dailyReturn ?: 0.0).roundUp().toString())
                        .percentage(),
                    tags = persistentListOf(
                        translateFundTypeToPersian(asset.fundType),
                        translateFundRiskToPersian(asset.riskType)
                    )
                ),
                onDetailsClick = clickListener,
                modifier = Modifier
                    .debounceClickable(onClick = clickListener),
                isGrowing = asset.dailyReturn != null && asset.dailyReturn!! >= 0
            )
            // The gap is added only between rows, never after the last one. A single fund
            // therefore gets no spacer.
            if (index < funds.lastIndex) {
                Spacer(modifier = Modifier.size(12.dp))
            }
        }
    }
}

/**
 * Shows the "total fund value" title with a visibility toggle and then the amount. Error draws
 * nothing. Loading draws the title row and a shimmer bar. Success shows the formatted total only
 * when showUserAsset is true, and Empty always shows the hidden-balance text.
 */
@Composable
fun UserTotalFundInfo(
    userAsset: DataStateEmpty<FundUiModel>,
    showUserAsset: Boolean,
    onToggleShowUserAsset: () -> Unit,
    modifier: Modifier,
) {
    // The early return means an error leaves no space for this section except the modifier of the
    // caller's divider, which is drawn separately.
    if (userAsset is DataStateEmpty.Error) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title and the show or hide button share one row, with 8dp between them.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.my_total_fund_value_title),
                modifier = Modifier.padding(bottom = 8.dp),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
            )
            Spacer(modifier = Modifier.size(8.dp))
            ShowUserAssetButton(showUserAsset, onToggleShowUserAsset)
        }
        // The when expression either produces the text for the amount or, in the Loading case,
        // draws the placeholder and leaves.
        val userAssetValue = when (userAsset) {
            is DataStateEmpty.Loading -> {
                TotalValueLoading()
                // Column is an inline composable, so this return exits UserTotalFundInfo itself.
                // The value Text below is never composed while loading.
                return
            }

            is DataStateEmpty.Success ->
                if (showUserAsset) {
                    // The total is converted to its string form and then formatted. The
                    // hidden-balance resource replaces it when showUserAsset is false.
                    userAsset.data.totalValue.toString().formatNumber()
                } else {
                    stringResource(R.string.bank_tab_card_info_hide_balance)
                }

            else -> stringResource(R.string.bank_tab_card_info_hide_balance)
        }
        Text(
            text = userAssetValue,
            style = MaterialTheme.typography.headlineLarge.copy(
                fontWeight = FontWeight.Bold, fontFamily = numberFont
            ),
        )
    }
}

@Composable
fun TotalValueLoading() {
    // Screen width minus the 20dp horizontal margin on each side. For example, a 360dp screen
    // gives 320dp, and the bar below is half of that, 160dp.
    val width = (screenWidthDp().dp - (20.dp * 2))
    // The required size ignores parent constraints. The bar is clipped to rounded corners before
    // the shimmer and the gray fill are applied.
    Box(
        modifier = Modifier
            .requiredHeight(30.dp)
            .requiredWidth(width / 2)
            .clip(RoundedCornerShape(8.dp))
            .shimmer()
            .background(
                gray_2
            )
    )
}


/**
 * The image fills the width, its height is capped at 64dp, and it is stretched to its bounds with
 * FillBounds.
 */
@Composable
fun FundListBanner(
    banner: FundListBannerUiModel,
    onBannerClick: () -> Unit,
) {
    val media = banner.media
    // Modifier order matters here. The white background covers the padding, and the clip comes
    // after the padding and before clickable, so both the rounded corners and the click ripple
    // apply only to the image area.
    NetworkImage(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 20.dp)
            .padding(top = 8.dp)
            .fillMaxWidth()
            .heightIn(max = 64.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = { onBannerClick() })
        , url = media,
        contentScale = ContentScale.FillBounds
    )
}

/**
 * All data states are Loading with the PREVIEW settings, so each configured section shows its
 * loading placeholder.
 */
@Preview
@Composable
fun FundListScreenTab0Prev() {
    PreviewWrapper {
        FundListScreen(
            onBack = {},
            verticalScrollState = rememberScrollState(),
            setting = FundListSettingRootUiModel.PREVIEW,
            userAsset = DataStateEmpty.Loading,
            allFunds = DataState.Loading,
            video = DataState.Loading,
            tabIndex = 0,
            tabs = fundListTabs(),
            onTabIndexChange = {},
            onNavigateToFundDetail = {},
            onNavigateToVideo = {},
            onTryAgain = {},
            showUserAsset = true,
            onSetShowUserAsset = {},
            onNavigateToRoute = {},
            onNavigateToWebView = { _, _ -> },
        )
    }
}


/**
 * With an empty setting list, the body is blank, and the tabIndex of 1 has no visible effect.
 */
@Preview
@Composable
fun FundListScreenTab1Prev() {
    PreviewWrapper {
        FundListScreen(
            onBack = {},
            verticalScrollState = rememberScrollState(),
            setting = persistentListOf(),
            userAsset = DataStateEmpty.Loading,
            allFunds = DataState.Loading,
            video = DataState.Loading,
            tabIndex = 1,
            tabs = fundListTabs(),
            onTabIndexChange = {},
            onNavigateToFundDetail = {},
            onNavigateToVideo = {},
            onTryAgain = {},
            showUserAsset = true,
            onSetShowUserAsset = {},
            onNavigateToRoute = {},
            onNavigateToWebView = { _, _ -> },
        )
    }
}

/**
 * Same as the previous preview with tabIndex 2. The empty setting list still leaves the body
 * blank.
 */
@Preview
@Composable
fun FundListScreenTab2Prev() {
    PreviewWrapper {
        FundListScreen(
            onBack = {},
            verticalScrollState = rememberScrollState(),
            setting = persistentListOf(),
            userAsset = DataStateEmpty.Loading,
            allFunds = DataState.Loading,
            video = DataState.Loading,
            tabIndex = 2,
            tabs = fundListTabs(),
            onTabIndexChange = {},
            onNavigateToFundDetail = {},
            onNavigateToVideo = {},
            onTryAgain = {},
            showUserAsset = true,
            onSetShowUserAsset = {},
            onNavigateToRoute = {},
            onNavigateToWebView = { _, _ -> },
        )
    }
}

/**
 * Same as the previous preview with tabIndex 3. No section is drawn because setting is empty.
 */
@Preview
@Composable
fun FundListScreenTab3Prev() {
    PreviewWrapper {
        FundListScreen(
            onBack = {},
            verticalScrollState = rememberScrollState(),
            setting = persistentListOf(),
            userAsset = DataStateEmpty.Loading,
            allFunds = DataState.Loading,
            video = DataState.Loading,
            tabIndex = 3,
            tabs = fundListTabs(),
            onTabIndexChange = {},
            onNavigateToFundDetail = {},
            onNavigateToVideo = {},
            onTryAgain = {},
            showUserAsset = true,
            onSetShowUserAsset = {},
            onNavigateToRoute = {},
            onNavigateToWebView = { _, _ -> },
        )
    }
}

/**
 * showUserAsset is false, but because userAsset is Loading the overview shows the shimmer bar
 * rather than the hidden-balance text. The fund list section below shows its spinner.
 */
@Preview
@Composable
fun FundListScreenHideUserAssetPrev() {
    PreviewWrapper {
        FundListScreen(
            onBack = {},
            verticalScrollState = rememberScrollState(),
            setting = persistentListOf(
                FundListAssetOverviewUiModel(priority = 1),
                FundListUiModel(priority = 2, title = "")
            ),
            userAsset = DataStateEmpty.Loading,
            allFunds = DataState.Loading,
            video = DataState.Loading,
            tabIndex = 0,
            tabs = fundListTabs(),
            onTabIndexChange = {},
            onNavigateToFundDetail = {},
            onNavigateToVideo = {},
            onTryAgain = {},
            showUserAsset = false,
            onSetShowUserAsset = {},
            onNavigateToRoute = {},
            onNavigateToWebView = { _, _ -> },
        )
    }
}
