/*
 * Shows the detail page for a BNPL merchant. A route composable collects the view model's state
 * flows and one-shot events, then hands plain values and callbacks to a screen composable that
 * keeps only one piece of local state. The screen picks what to draw from the top-level settings
 * state: an error view with retry, a loading item, or the full page. The full page has setting
 * sections ordered by type, a bottom buy button and a guide bottom sheet. Two chargeable-merchant
 * overlays follow the current chargeable tab held in the view model. The buy button sets it to
 * DESCRIPTION, the description overlay moves it to PRE_GATEWAY, and dismissing either overlay
 * clears it to null.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray_9
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem.Banner
import com.welnovik.domain.repository.bnpl.merchant.detail.model.ChargeableMerchantSetting
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSetting
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSettingItem.MerchantDetailSettingBannerItem
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSettingItem.MerchantDetailSettingGuideItem
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSettingType
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetails
import com.welnovik.mobile_ui.bnpl.component.ItemHeader
import com.welnovik.mobile_ui.bnpl.merchant.detail.chargeable.BnplChargeScreen
import com.welnovik.mobile_ui.bnpl.merchant.detail.chargeable.BnplChargeableMerchantScreen
import com.welnovik.mobile_ui.bnpl.merchant.detail.chargeable.model.ChargeableTab
import com.welnovik.mobile_ui.bnpl.merchant.detail.chargeable.model.MerchantDetailEvent
import com.welnovik.mobile_ui.bnpl.merchant.detail.component.MerchantChargeableGuideItem
import com.welnovik.mobile_ui.bnpl.merchant.detail.component.MerchantDetailsHeader
import com.welnovik.mobile_ui.bnpl.merchant.detail.component.MerchantGuideBottomSheet
import com.welnovik.mobile_ui.bnpl.merchant.detail.component.MerchantShoppingGuideItem
import com.welnovik.mobile_ui.common.component.BannerView
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.navigate
import com.welnovik.mobile_ui.common.util.valueOrNull

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Binds the view model to the screen. Each flow is collected with collectAsStateWithLifecycle, so
 * collection pauses while the lifecycle is below STARTED and the last value stays in place. Every
 * user action is routed back to a view model method.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun BnplMerchantDetailRoute(
    modifier: Modifier = Modifier,
    viewmodel: BnplMerchantDetailViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    navigateWithWebView: (title: String, String?) -> Unit,
    navigateToPdf: (url: String, title: String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    val setting by viewmodel.setting.collectAsStateWithLifecycle()
    val chargeableSettings by viewmodel.chargeableSettings.collectAsStateWithLifecycle()
    val shoppingGuides by viewmodel.shoppingGuides.collectAsStateWithLifecycle()
    val merchant by viewmodel.merchants.collectAsStateWithLifecycle()
    val chargeableGuidePdfLink by viewmodel.chargeableGuidePdfLink.collectAsStateWithLifecycle()
    val phoneNumberState by viewmodel.phoneNumber.collectAsStateWithLifecycle()
    // This single tab value drives both overlay flags below. A null tab shows neither overlay, and
    // the two flags can never both be true.
    val currentChargeableTab by viewmodel.currentChargeableTab.collectAsStateWithLifecycle()

    val uriHandler = LocalUriHandler.current
    // The second argument is ignored so that this lambda fits the same (url, title) shape as the
    // web view callback and can be passed where either is expected. openUri throws
    // IllegalArgumentException when the system cannot handle the URI; that exception's localized
    // message becomes a snackbar instead of a crash.
    val navigateWithBrowser: (String, String?) -> Unit = { url: String, _ ->
        try {
            uriHandler.openUri(url)
        } catch (e: IllegalArgumentException) {
            onDisplayMessage(SnackbarMessage(e.localizedMessage))
        }
    }

    // Handles one-shot events from the view model. An Error event shows its message as a snackbar.
    // A LaunchBrowser event opens its url in the browser, and is dropped when the url is null.
    viewmodel.events.collectInLaunchedEffect {
        when (it) {
            is MerchantDetailEvent.Error -> {
                onDisplayMessage(SnackbarMessage(it.msg))
            }

            is MerchantDetailEvent.LaunchBrowser -> {
                it.url?.let { url ->
                    navigateWithBrowser(url, null)
                }
            }
        }
    }

    // The two visibility flags are derived here from the one tab value. For example, a PRE_GATEWAY
    // tab gives showChargeableMerchantScreen = false and showChargeScreen = true.
    BnplMerchantDetailScreen(
        modifier = modifier,
        settings = setting,
        shoppingGuides = shoppingGuides,
        chargeableSettings = chargeableSettings,
        merchant = merchant,
        chargeableGuidePdfLink = chargeableGuidePdfLink,
        phoneNumber = phoneNumberState,
        onNavigateToRoute = onNavigateToRoute,
        onBack = onBack,
        onDisplayMessage = onDisplayMessage,
        navigateWithWebView = navigateWithWebView,
        setCurrentChargeableTab = { item -> viewmodel.setCurrentChargeableTab(item) },
        showChargeableMerchantScreen = currentChargeableTab == ChargeableTab.DESCRIPTION,
        showChargeScreen = currentChargeableTab == ChargeableTab.PRE_GATEWAY,
        onChargeWallet = { viewmodel.chargeWallet(it) },
        navigateWithBrowser = navigateWithBrowser,
        navigateToPdf = navigateToPdf,
        fetchSettings = { viewmodel.refreshSettings() },
        sendUserInteractionEvent = { appEvent, pairs ->
            viewmodel.sendUserInteractionEvent(appEvent, pairs)
        },
    )
}

/**
 * Renders the page from the given states, with no view model access. Clicks are reported through
 * sendUserInteractionEvent before their navigation runs, and errors from nested states are shown
 * through onDisplayMessage.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongParameterList")
fun BnplMerchantDetailScreen(
    modifier: Modifier = Modifier,
    settings: DataState<out ImmutableList<MerchantDetailSetting>>,
    chargeableSettings: DataState<ChargeableMerchantSetting>,
    fetchSettings: () -> Unit,
    merchant: DataState<MerchantDetails>,
    shoppingGuides: DataState<MerchantDetailSettingGuideItem>,
    chargeableGuidePdfLink: String?,
    phoneNumber: DataState<String>,
    showChargeableMerchantScreen: Boolean,
    showChargeScreen: Boolean,
    setCurrentChargeableTab: (ChargeableTab?) -> Unit,
    onChargeWallet: (String) -> Unit,
    onNavigateToRoute: (String) -> Unit,
    navigateWithWebView: (title: String, String?) -> Unit,
    navigateWithBrowser: (String, String?) -> Unit,
    navigateToPdf: (url: String, title: String) -> Unit,
    onBack: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    sendUserInteractionEvent: (AppEvent, ImmutableList<Pair<String, String>>) -> Unit,
) {
    // Holds the guide item picked in the shopping guides card. While it is non-null the bottom
    // sheet is shown. It is kept with remember, so it survives recomposition but is reset when the
    // screen leaves composition.
    var showGuide by remember { mutableStateOf<MerchantDetailSettingGuideItem?>(null) }
    // The settings state gates the whole page. Only Success draws the scaffold and the chargeable
    // overlays, and Error retries through fetchSettings.
    when (settings) {
        is DataState.Error -> {
            WelnovikErrorView(onTryAgain = fetchSettings)
        }

        DataState.Loading -> {
            LoadingItem()
        }

        is DataState.Success -> {
            Scaffold(
                topBar = {
                    WelnovikTopBar(
                        title = stringResource(R.string.bnpl_merchant_detail_title),
                        rightIconId = R.drawable.ic_arrow_right,
                        onRightIconClick = onBack,
                        backgroundColor = Color.Transparent,
                    )
                },
                bottomBar = {
                    when (merchant) {
                        is DataState.Success -> {
                            // The buy bar appears only once the merchant has loaded. While the
                            // merchant is loading or has failed, the bottom bar slot is left
                            // empty.
                            Card(
                                modifier = Modifier.height(84.dp),
                                shape = RectangleShape,
                                colors = CardDefaults.cardColors(containerColor = Color.White),
                                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                            ) {
                                val defaultText = stringResource(R.string.bnpl_merchant_detail_buy_button)
                                val data = merchant.data
                                // On click the analytics event is sent first, then the merchant
                                // decides the path. A charge wallet merchant opens the DESCRIPTION
                                // overlay. Any other merchant follows its actionDetails with the
                                // browser callback, and nothing happens if actionDetails is null.
                                WelnovikButton(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(20.dp),
                                    onClick = {
                                        sendUserInteractionEvent(AppEvent.ClickButtonCFStoreDetailBuyOnline, persistentListOf())
                                        if (data.hasChargeWallet) {
                                            setCurrentChargeableTab(ChargeableTab.DESCRIPTION)
                                        } else {
                                            data.actionDetails?.let {
                                                it.navigate(onNavigateToRoute, navigateWithBrowser)
                                            }
                                        }
                                    },
                                    text = if (data.hasChargeWallet) {
                                        // A charge wallet merchant titled "X" gets the fixed
                                        // prefix followed by X. Without a title, or for a merchant
                                        // without a charge wallet, the default resource text is
                                        // used.
                                        data.title?.let {
                                            "خرید از $it"
                                        } ?: defaultText
                                    } else {
                                        defaultText
                                    },
                                    color = Color.Black,
                                    textColor = Color.White,
                                )
                            }
                        }
                        else -> {}
                    }
                },
            ) { innerPadding ->
                Column(
                    modifier = modifier.padding(innerPadding),
                ) {
                    // Sections are drawn in the natural ordering of their type, not in the order
                    // the list arrives. If two settings share a type, each one is drawn.
                    settings.data.sortedBy { it.type }.forEach { setting ->
                        when (setting.type) {
                            // Product settings draw nothing on this page.
                            MerchantDetailSettingType.MERCHANT_PRODUCTS -> {}

                            MerchantDetailSettingType.MERCHANT_INFO_CARD -> {
                                // The info card follows the separate merchant state, so it can
                                // still be loading while the rest of the page is shown.
                                when (merchant) {
                                    is DataState.Success -> {
                                        val data = merchant.data
                                        MerchantDetailsHeader(
                                            info = data,
                                            onNavigateToRoute = onNavigateToRoute,
                                            onNavigateWithWebView = { url, title ->
                                                sendUserInteractionEvent(AppEvent.ClickButtonCFStoreDetailWebsite, persistentListOf())
                                                navigateWithBrowser(url, title)
                                            },
                                        )
                                        HorizontalDivider(
                                            modifier = modifier.padding(bottom = 20.dp),
                                            thickness = 8.dp,
                                            color = Gray_9,
                                        )
                                    }
                                    is DataState.Loading -> {
                                        LoadingItem()
                                    }
                                    is DataState.Error -> {
                                        LoadingItem()
                                        // Keyed on the error state, so the snackbar fires once per
                                        // distinct error value rather than on every recomposition.
                                        LaunchedEffect(merchant) {
                                            onDisplayMessage(SnackbarMessage((merchant as DataState.Error).errorMessage))
                                        }
                                    }
                                }
                            }
                            MerchantDetailSettingType.BANNER -> {
                                // Only banner items are kept. Items of other types, and items
                                // whose banner is null, are dropped before the list reaches
                                // BannerView.
                                val banners = setting.items
                                    .mapNotNull { (it as? MerchantDetailSettingBannerItem)?.banner }
                                BannerView(
                                    bannerList = banners,
                                    imageUlr = { it.imageUrl },
                                    onClick = { banner: Banner ->
                                        sendUserInteractionEvent(AppEvent.ClickButtonCFStoreDetailBanner, persistentListOf("Object ID" to banner.objectId))
                                        banner.actionDetails?.let {
                                            it.navigate(onNavigateToRoute, navigateWithWebView)
                                        }
                                    },
                                    modifier = Modifier
                                        .padding(horizontal = 12.dp)
                                        .padding(bottom = 20.dp),
                                )
                            }
                            MerchantDetailSettingType.SHOPPING_GUIDES_CARD -> {
                                // The guide card follows its own shoppingGuides state, so it loads
                                // independently of the settings list.
                                when (shoppingGuides) {
                                    is DataState.Success -> {
                                        val guide = (shoppingGuides as DataState.Success<MerchantDetailSettingGuideItem>).data
                                        Column(
                                            modifier = Modifier
                                                .padding(horizontal = 20.dp)
                                                .padding(bottom = 20.dp)
                                        ) {
                                            guide.title?.let {
                                                ItemHeader(
                                                    startText = it,
                                                    endText = null,
                                                    textColor = Gray,
                                                )
                                            }
                                            // The chargeable guide entry needs a loaded merchant
                                            // whose hasChargeWallet is true. While the merchant is
                                            // loading or has failed, the entry is hidden.
                                            val showChargeableMerchant = merchant.valueOrNull?.hasChargeWallet == true

                                            if (showChargeableMerchant) {
                                                // A null PDF link becomes an empty string before it
                                                // reaches navigateToPdf. The click opens the PDF
                                                // only once chargeableSettings.valueOrNull is
                                                // non-null, and does nothing before then.
                                                val pdfLink = chargeableGuidePdfLink.orEmpty()
                                                val title = stringResource(R.string.bnpl_merchant_detail_chargeable_guide_item_title)
                                                MerchantChargeableGuideItem(
                                                    modifier = Modifier.padding(bottom = 12.dp),
                                                    onItemClick = {
                                                        chargeableSettings.valueOrNull?.let { guide ->
                                                            navigateToPdf(pdfLink, title)
                                                        }
                                                    },
                                                )
                                            }

                                            // A null item list draws no entries. Clicking an entry
                                            // stores that entry in showGuide, which opens the
                                            // bottom sheet below.
                                            guide.items?.forEach {
                                                MerchantShoppingGuideItem(
                                                    modifier = Modifier.padding(bottom = 12.dp),
                                                    guideItem = it,
                                                    selectGuide = { showGuide = it },
                                                )
                                            }
                                        }
                                    }
                                    is DataState.Loading -> {
                                        // Two placeholders stand in for the card while the guides
                                        // load.
                                        LoadingItem()
                                        LoadingItem()
                                    }
                                    is DataState.Error -> {
                                        val error = shoppingGuides.errorMessage
                                    }
                                }
                            }
                        }
                    }
                }
                // The sheet state is created only while a guide is selected. skipPartiallyExpanded
                // opens the sheet fully, and dismissing it clears showGuide so the sheet is
                // removed.
                showGuide?.let { guide ->
                    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    MerchantGuideBottomSheet(
                        item = guide,
                        sheetState = bottomSheetState,
                        onDismiss = { showGuide = null },
                    )
                }
            }
            // Both overlays need loaded merchant details and chargeable settings. Until both have
            // values, neither overlay is composed, whatever the tab says.
            merchant.valueOrNull?.let { merchantDetails ->
                when (chargeableSettings) {
                    is DataState.Success -> {
                        val chargeableMerchantGuide = (chargeableSettings as DataState.Success<ChargeableMerchantSetting>).data
                        // The extra link opens a PDF under a fixed title. Dismissing clears the
                        // tab, and continuing sets PRE_GATEWAY, which hides this overlay and shows
                        // the charge screen.
                        BnplChargeableMerchantScreen(
                            visible = showChargeableMerchantScreen,
                            merchantLogoUrl = chargeableMerchantGuide.logo,
                            merchantName = merchantDetails.title.orEmpty(),
                            title = chargeableMerchantGuide.title,
                            descriptionList = chargeableMerchantGuide.items,
                            onExtraClick = { url ->
                                navigateToPdf(url, "راهنمای خرید")
                            },
                            onDismiss = {
                                setCurrentChargeableTab(null)
                            },
                            transitionToBnplChargeScreen = {
                                setCurrentChargeableTab(ChargeableTab.PRE_GATEWAY)
                            },
                        )
                        // The charge screen also needs the user's phone number. While the number
                        // is loading nothing is composed, so a PRE_GATEWAY tab shows no overlay
                        // until the number arrives. The minimum charge comes from the merchant
                        // details, not from the chargeable settings.
                        when (phoneNumber) {
                            is DataState.Success -> {
                                BnplChargeScreen(
                                    visible = showChargeScreen,
                                    merchantLogoUrl = chargeableMerchantGuide.logo,
                                    minChargeLimit = merchantDetails.minChargeableCredit,
                                    merchantName = merchantDetails.title.orEmpty(),
                                    phoneNumber = phoneNumber.data,
                                    onDismiss = {
                                        setCurrentChargeableTab(null)
                                    },
                                    onChargeWallet = onChargeWallet,
                                )
                            }

                            is DataState.Loading -> {}

                            is DataState.Error -> {
                                // Shown once per distinct phone number error, because the effect
                                // is keyed on that state.
                                LaunchedEffect(phoneNumber) {
                                    onDisplayMessage(SnackbarMessage(phoneNumber.errorMessage))
                                }
                            }
                        }
                    }
                    is DataState.Loading -> {}
                    is DataState.Error -> {
                        // Keyed on the failed state, so a new error value shows a new snackbar,
                        // while recomposition with the same error does not show it again.
                        LaunchedEffect(chargeableSettings) {
                            onDisplayMessage(SnackbarMessage(chargeableSettings.errorMessage))
                        }
                    }
                }
            }
        }
    }
}
