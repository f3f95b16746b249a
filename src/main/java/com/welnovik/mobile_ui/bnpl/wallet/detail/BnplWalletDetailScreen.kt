/*
 * Renders a wallet detail screen from several independent DataState streams held by a view model.
 * The route composable collects those streams with lifecycle awareness and sends URLs from one
 * event stream to the platform URI handler. It then hands the state and the view-model callbacks
 * to the stateless screen composable. The screen first branches on the settings state alone: a
 * loading item, a retryable error view, or a scrolling column that draws one section per setting,
 * with most sections reading their own separate state. Taps report an interaction event through
 * sendUserInteractionEvent before they navigate or call back into the view model.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikFlowRow
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailSetting
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetails
import com.welnovik.domain.repository.common.model.getActionType
import com.welnovik.mobile_ui.bnpl.component.MerchantRow
import com.welnovik.mobile_ui.bnpl.component.OptionCardItem
import com.welnovik.mobile_ui.bnpl.wallet.detail.component.FullSettlementItem
import com.welnovik.mobile_ui.bnpl.wallet.detail.component.WalletDetailsItem
import com.welnovik.mobile_ui.common.component.BannerView
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.mobile_ui.common.util.getValueOrNull
import com.welnovik.mobile_ui.common.util.navigate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Binds the Hilt-provided view model to the stateless screen. Callers supply navigation and
 * snackbar callbacks, while the data, refresh and settle-all actions come from the view model, so
 * the screen itself holds no view-model reference.
 */
@Composable
fun BnplWalletDetailRoute(
    modifier: Modifier = Modifier,
    viewmodel: BnplWalletDetailViewModel = hiltViewModel(),
    navigateToMerchants: () -> Unit,
    navigateToPurchases: (String?) -> Unit,
    onBack: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    navigateToRoute: (String) -> Unit, navigateWithWebView: (title: String, url: String?) -> Unit
) {
    // Each delegate recomposes the route when its flow emits, and collection pauses while the
    // lifecycle is below STARTED, so a backgrounded screen stops consuming updates.
    val settings by viewmodel.settings.collectAsStateWithLifecycle()
    val wallet by viewmodel.walletInfo.collectAsStateWithLifecycle()
    val options by viewmodel.options.collectAsStateWithLifecycle()
    val merchants by viewmodel.merchants.collectAsStateWithLifecycle()
    val settlementState by viewmodel.fullSettlementCard.collectAsStateWithLifecycle()

    val uriHandler = LocalUriHandler.current
    // Each value emitted by goToIpgWebsite is passed as a URI to the platform handler rather than
    // to the navigation callbacks, so these links leave the app's own navigation.
    viewmodel.goToIpgWebsite.collectInLaunchedEffect { uriHandler.openUri(it) }
    BnplWalletDetailScreen(
        modifier = modifier,
        wallet = wallet,
        settings = settings,
        options = options,
        merchants = merchants,
        navigateToMerchants = navigateToMerchants,
        navigateToPurchases = navigateToPurchases,
        fetchSettings = viewmodel::refreshSettings,
        onSettleAllClicked = viewmodel::getSettleAllHandler,
        navigateToRoute = navigateToRoute,
        navigateWithWebView = navigateWithWebView,
        onDisplayMessage = onDisplayMessage,
        onBack = onBack,
        settlement = settlementState,
        sendUserInteractionEvent = viewmodel::sendUserInteractionEvent
    )
}

/**
 * Stateless rendering of the wallet details: all data arrives as DataState values and all effects
 * go out through lambdas, so it can be driven without a view model.
 */
@Composable
fun BnplWalletDetailScreen(
    modifier: Modifier = Modifier,
    settings: DataState<ImmutableList<BnplWalletDetailSetting>>,
    wallet: DataState<BnplWalletDetails>,
    options: DataState<ImmutableList<BnplSettingItem.OptionCard>>,
    merchants: DataState<List<BnplMerchant>>,
    navigateToMerchants: () -> Unit,
    navigateToPurchases: (String?) -> Unit,
    fetchSettings: () -> Unit,
    onSettleAllClicked: () -> Unit,
    navigateToRoute: (String) -> Unit, navigateWithWebView: (title: String, url: String?) -> Unit,
    onBack: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    settlement: DataState<BnplWalletDetailSetting.BnplWalletSettlementSetting>,
    sendUserInteractionEvent: (event: AppEvent, segments: ImmutableList<Pair<String, String>>) -> Unit
) {
    // Only the settings state decides whether the page exists at all. A failing or loading section
    // state is handled inside its own section, so it never replaces the whole screen.
    when (settings) {
        is DataState.Loading -> {
            LoadingItem()
        }

        is DataState.Success -> {
            Scaffold(
                topBar = {
                    WelnovikTopBar(
                        title = stringResource(R.string.bnpl_wallet_details_screen_title),
                        buttonText = stringResource(R.string.bnpl_purchases_title),
                        rightIconId = R.drawable.ic_arrow_right,
                        onLeftClick = {
                            sendUserInteractionEvent(AppEvent.ClickButtonCFWalletDetailPurchases, persistentListOf())
                            navigateToPurchases(wallet.getValueOrNull()?.id)
                        },
                        onRightIconClick = onBack
                    )
                },
            ) { innerPadding ->
                Column(
                    modifier = modifier
                        .padding(
                            top = innerPadding.calculateTopPadding(),
                            bottom = innerPadding.calculateBottomPadding()
                        )
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Sections are drawn in the order given by each setting's priority value, not by
                    // list position. sortedBy is stable, so settings with equal order keep their
                    // incoming sequence.
                    settings.data.sortedBy { it.priority }.forEach {
                        // The setting mostly fixes where a section goes. Wallet, merchants,
                        // options and settlement content come from their own state parameters,
                        // while banners take their items straight from the setting.
                        when (it) {
                            is BnplWalletDetailSetting.BnplWalletInfoCardSetting -> {
                                when (wallet) {
                                    is DataState.Success -> {
                                        // A successful state with null data draws nothing, so the
                                        // wallet card silently drops out of the list.
                                        if (wallet.data != null) {
                                            WalletDetailsItem(
                                                modifier = Modifier.padding(
                                                    start = 20.dp,
                                                    top = 20.dp,
                                                    end = 20.dp
                                                ),
                                                logoUrl = wallet.data.logo,
                                                cardName = wallet.data.title,
                                                totalCredit = wallet.data.grantedCredit,
                                                remainingCredit = wallet.data.availableCredit,
                                                frozenCredit = wallet.data.frozenCredit,
                                                cardColor = wallet.data.color?.let { Color(AndroidColor.parseColor(it)) },
                                                expirationDate = wallet.data.expiresAt,
                                                planType = wallet.data.planType
                                            )
                                        }
                                    }

                                    is DataState.Loading -> LoadingItem()

                                    is DataState.Error -> {
                                        // Keyed on the error state, so the snackbar fires once
                                        // when this state first appears and again only when it
                                        // changes to an unequal value, not on every recomposition.
                                        LaunchedEffect(wallet) {
                                            onDisplayMessage(SnackbarMessage(wallet.errorMessage))
                                        }
                                    }
                                }
                            }

                            is BnplWalletDetailSetting.BnplWalletMerchantsSetting -> {
                                when (merchants) {
                                    is DataState.Success -> {
                                        // The comparison is true only for a non-null list with at
                                        // least one merchant; null or empty hides the row
                                        // entirely.
                                        if (merchants.data?.isEmpty() == false) {
                                            MerchantRow(
                                                modifier = Modifier.padding(horizontal = 20.dp),
                                                titleHeader = stringResource(R.string.bnpl_merchants_title),
                                                merchants = merchants.data,
                                                onClick = {
                                                    sendUserInteractionEvent(AppEvent.ClickButtonCFWalletDetailStoreItem, persistentListOf())
                                                    it.navigate(navigateToRoute, navigateWithWebView)
                                                },
                                                navigateToMerchantCategories = {
                                                    sendUserInteractionEvent(AppEvent.ClickButtonCFWalletDetailAllStore, persistentListOf())
                                                    navigateToMerchants()
                                                }
                                            )
                                        }

                                    }

                                    is DataState.Loading -> LoadingItem()

                                    is DataState.Error -> {
                                        // Same one-shot snackbar pattern as the wallet card, keyed
                                        // on the merchants error state.
                                        LaunchedEffect(merchants) {
                                            onDisplayMessage(SnackbarMessage(merchants.errorMessage))
                                        }
                                    }
                                }
                            }

                            is BnplWalletDetailSetting.BnplWalletOptionsCardsSetting -> {
                                when (options) {
                                    is DataState.Success -> {
                                        if (options.data?.isEmpty() == false) {
                                            // More than three options switches to two per row. For
                                            // example, 3 options give one row of 3, 4 give two
                                            // rows of 2, and 5 give rows of 2, 2 and 1.
                                            val row = options.data.count() > 3
                                            WelnovikFlowRow(
                                                items = options.data,
                                                modifier = Modifier.padding(horizontal = 20.dp),
                                                itemsInEachRow = if (row) 2 else 3,
                                                occupyEntireWidth = false
                                            ) {
                                                // weight(1f) splits each row's width equally among
                                                // the cards placed in it.
                                                OptionCardItem(
                                                    modifier = Modifier
                                                        .weight(1f)
                                                        .debounceClickable {
                                                            // The interaction event is sent even when
                                                            // actionDetails is null; in that case the tap
                                                            // navigates nowhere.
                                                            sendCFOptionWebEngageEvent(it, sendUserInteractionEvent)
                                                            it.actionDetails?.let { action ->
                                                                action.navigate(
                                                                    navigateToRoute,
                                                                    navigateWithWebView
                                                                )
                                                            }
                                                        },
                                                    name = it.title,
                                                    imageUrl = it.iconUrl,
                                                )
                                            }
                                        }
                                    }

                                    is DataState.Loading -> LoadingItem()

                                    is DataState.Error -> {
                                        options.errorMessage
                                    }
                                }
                            }

                            is BnplWalletDetailSetting.BnplWalletBannersSetting -> {
                                BannerView(
                                    bannerList = it.bannerItems,
                                    imageUlr = { it.imageUrl },
                                    onClick = {
                                        sendUserInteractionEvent(AppEvent.ClickButtonCFWalletDetailBanner, persistentListOf("Object ID" to it.objectId))
                                        it.actionDetails?.let { detail ->
                                            detail.navigate(navigateToRoute, navigateWithWebView)
                                        }
                                    },
                                    modifier = Modifier.padding(horizontal = 20.dp),

                                    )
                            }

                            is BnplWalletDetailSetting.BnplWalletSettlementSetting -> {
                                when (settlement) {
                                    is DataState.Success -> {
                                        // The settlement card appears only for a loaded setting
                                        // with a strictly positive amount; a zero or negative
                                        // amount hides it.
                                        if (settlement.data != null && settlement.data.amount > 0) {
                                            FullSettlementItem(
                                                modifier = Modifier.padding(horizontal = 20.dp),
                                                title = settlement.data.title
                                                    ?: stringResource(R.string.bnpl_wallet_details_full_settlement_title),
                                                iconUrl = settlement.data.iconUrl,
                                                amount = settlement.data.amount,
                                                onFullSettlementClicked = {
                                                    sendUserInteractionEvent(AppEvent.ClickButtonCFWalletDetailCompleteSettlement, persistentListOf())
                                                    onSettleAllClicked()
                                                }
                                            )
                                        }
                                    }

                                    is DataState.Loading -> LoadingItem()

                                    is DataState.Error -> {
                                        settlement.errorMessage
                                    }
                                }

                            }
                        }
                    }
                }

            }
        }

        is DataState.Error -> {
            // Retry calls refreshSettings, the only way out of this state from the screen; the
            // section states are not refreshed from here.
            WelnovikErrorView(onTryAgain = fetchSettings)
        }
    }
}

/**
 * Maps an option card's action type to an interaction event. Only "PLANS" and "INSTALLMENTS"
 * produce an event; any other type, including a missing one, sends nothing.
 */
internal fun sendCFOptionWebEngageEvent(
    item: BnplSettingItem.OptionCard,
    sendUserInteractionEvent: (event: AppEvent, segments: ImmutableList<Pair<String, String>>) -> Unit
) {
    // A card without actionDetails yields a null type, which falls into the else branch below.
    val type = item.actionDetails?.getActionType()
    val event: AppEvent? = when (type) {
        "PLANS" -> AppEvent.ClickButtonCFWalletDetailPlans
        "INSTALLMENTS" -> AppEvent.ClickButtonCFWalletDetailInstallments
        else -> null
    }
    event?.let { sendUserInteractionEvent(it, persistentListOf()) }
}
