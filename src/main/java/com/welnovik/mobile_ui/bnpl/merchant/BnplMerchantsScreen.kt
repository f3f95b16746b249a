/*
 * Renders the BNPL merchants page as a top bar over a body that follows the view model's settings
 * state. While settings load, a full-screen spinner shows. On error, a retry view calls the view
 * model's refresh. On success, BnplMerchantsContent walks the settings list and draws one section
 * per entry. The category, banner, merchant and offer sections each read their own DataState, so
 * each can load, succeed or fail on its own, apart from the settings list. Clicks log interaction
 * events through the view model and route through navigate to a deep link or a web view, and
 * section errors are shown as snackbar messages.
 */
package com.welnovik.mobile_ui.bnpl.merchant

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.FullScreenLoading
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.bnpl.common.model.BnplCategory
import com.welnovik.domain.repository.bnpl.common.model.BnplHomeSetting
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItemType
import com.welnovik.domain.repository.bnpl.common.model.IncredibleItem
import com.welnovik.mobile_ui.bnpl.component.CategoryRow
import com.welnovik.mobile_ui.bnpl.component.IncredibleItemsRow
import com.welnovik.mobile_ui.bnpl.component.incredibleBackground
import com.welnovik.mobile_ui.bnpl.component.MerchantRow
import com.welnovik.mobile_ui.common.component.BannerView
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.navigate

import io.sentry.android.core.SentryLogcatAdapter

import kotlinx.collections.immutable.persistentListOf

/**
 * Log tag, used only when a setting type has no branch in BnplMerchantsContent.
 */
private const val TAG = "MerchantsScreen"

/**
 * The view model comes from Hilt by default. Every navigation and message callback belongs to the
 * caller, so this screen never navigates by itself.
 */
@Composable
fun BnplMerchantsScreen(
    vm: BnplMerchantsViewModel = hiltViewModel(),
    navigateToMerchantCategories: (categoryId: Int?) -> Unit,
    navigateUp: () -> Unit,
    navigateToRoute: (deepLink: String) -> Unit,
    navigateWithWebView: (url: String, title: String?) -> Unit,
    displayMessage: (message: SnackbarMessage) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The right icon is the screen's back action and calls navigateUp directly.
        WelnovikTopBar(
            title = stringResource(R.string.bnpl_merchants_title),
            rightIconId = R.drawable.ic_arrow_right,
            onRightIconClick = navigateUp,
            backgroundColor = MaterialTheme.colorScheme.background
        )

        Spacer(modifier = Modifier.height(20.dp))

        // All six flows are collected here, outside AnimatedContent, so they keep being collected
        // while settings are still loading. collectAsStateWithLifecycle pauses collection while
        // the lifecycle is below STARTED.
        val settings by vm.settings.collectAsStateWithLifecycle()
        val searchBoxPlaceHolder by vm.searchBoxPlaceHolder.collectAsStateWithLifecycle()
        val banners by vm.banner.collectAsStateWithLifecycle()
        val categories by vm.categories.collectAsStateWithLifecycle()
        val incredibleItems by vm.incredibleItems.collectAsStateWithLifecycle()
        val merchants by vm.merchants.collectAsStateWithLifecycle()

        // Only the settings state is the animation target. A change such as Loading to Success
        // animates, but updates to banners, categories, incredible items or merchants just
        // recompose the current content.
        AnimatedContent(
            targetState = settings
        ) {
            // Uses the lambda's `it` rather than `settings`, so content that is animating out
            // keeps rendering the state it was created for.
            when (it) {
                is DataState.Loading -> {
                    FullScreenLoading(
                        modifier = Modifier.fillMaxSize(),
                        backgroundColor = MaterialTheme.colorScheme.background
                    )
                }

                is DataState.Success -> {
                    BnplMerchantsContent(
                        settings = it.data,
                        banners = banners,
                        incredibleItems = incredibleItems,
                        categories = categories,
                        merchants = merchants,
                        navigateToMerchantCategories = navigateToMerchantCategories,
                        navigateToRoute = navigateToRoute,
                        navigateWithWebView = navigateWithWebView,
                        displayMessage = remember(displayMessage) {
                            {
                                // Here `it` is the String message passed in by the content, not
                                // the outer DataState.
                                displayMessage(SnackbarMessage(it))
                            }
                        },
                        sendUserInteractionEvent = remember(vm) {
                            // A remembered method reference, so the content gets the same callback
                            // instance for the same view model.
                            vm::sendUserInteractionEvent
                        }
                    )
                }

                is DataState.Error -> {
                    WelnovikErrorView(
                        modifier = Modifier.background(MaterialTheme.colorScheme.background),
                        onTryAgain = remember(vm) {
                            // Retry only delegates to the view model's refresh, which is expected
                            // to move settings back through Loading.
                            vm::refresh
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one section for each setting, in the order the settings list gives. Each data list sits
 * inside a DataState and may be null. A Success that holds null or an empty list draws nothing for
 * that section, with no placeholder.
 */
@Composable
private fun BnplMerchantsContent(
    settings: List<BnplHomeSetting>,
    banners: DataState<List<BnplSettingItem.Banner>?>,
    incredibleItems: DataState<List<IncredibleItem>?>,
    categories: DataState<List<BnplCategory>?>,
    merchants: DataState<List<BnplMerchant>?>,
    navigateToMerchantCategories: (categoryId: Int?) -> Unit,
    navigateToRoute: (deepLink: String) -> Unit,
    navigateWithWebView: (url: String, title: String?) -> Unit,
    displayMessage: (message: String) -> Unit,
    sendUserInteractionEvent: (
        eventId: AppEvent,
        arguments: List<Pair<String, String>>
    ) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shared by the category and banner sections. Merchants use only horizontal padding, and
        // offers use incredibleBackground instead.
        val padding = Modifier.padding(
            start = 20.dp,
            end = 20.dp,
            bottom = 20.dp
        )
        // The order of the list is the order on screen; for example [BANNER, CATEGORIES] draws
        // banners above categories. A repeated type draws its section again with the same data.
        for (item in settings) {
            when (item.type) {
                BnplSettingItemType.SEARCH_BOX -> {

                }

                BnplSettingItemType.CATEGORIES -> {
                    // Binding the state to a local lets the `is` branches smart-cast it, so
                    // `result.data` and `result.errorMessage` can be read.
                    when (val result = categories) {
                        is DataState.Success -> {
                            // Both null and an empty list hide the whole row, including its title.
                            if (!result.data.isNullOrEmpty()) {
                                CategoryRow(
                                    titleHeader = item.title,
                                    categoryList = result.data,
                                    onClick = remember(
                                        sendUserInteractionEvent,
                                        navigateToMerchantCategories
                                    ) {
                                        {
                                            // The click event is logged with no arguments before
                                            // navigating. The category id CategoryRow passes in is
                                            // then forwarded unchanged.
                                            sendUserInteractionEvent.invoke(
                                                AppEvent.ClickButtonCFStoresCategoryItem,
                                                emptyList()
                                            )
                                            navigateToMerchantCategories.invoke(it)
                                        }
                                    },
                                    showAllCategories = remember {
                                        {

                                        }
                                    },
                                    modifier = padding,
                                    false
                                )
                            }
                        }

                        is DataState.Loading -> LoadingItem()
                        is DataState.Error -> LaunchedEffect(result) {
                            // LaunchedEffect is keyed on the error value, so the message is sent
                            // once when this error enters composition, not on every recomposition.
                            // It fires again only when the key changes or the section re-enters
                            // composition.
                            displayMessage.invoke(result.errorMessage)
                        }
                    }
                }
                // Banners carry no header, so item.title is not used here.
                BnplSettingItemType.BANNER -> {
                    when (val result = banners) {
                        is DataState.Success -> {
                            // Same rule as categories: a null or empty banner list draws nothing.
                            if (!result.data.isNullOrEmpty()) {
                                BannerView(
                                    bannerList = result.data,
                                    imageUlr = remember {
                                        { it.imageUrl }
                                    },
                                    onClick = remember(
                                        sendUserInteractionEvent,
                                        navigateToRoute,
                                        navigateWithWebView
                                    ) {
                                        { banner ->
                                            sendUserInteractionEvent.invoke(
                                                AppEvent.ClickButtonCFStoresBanner,
                                                persistentListOf("Object ID" to banner.objectId)
                                            )
                                            // The click is always logged with the banner's
                                            // objectId. When actionDetails is null, nothing else
                                            // happens and no navigation takes place.
                                            banner.actionDetails?.let {
                                                // Hands over both routes. Which one is taken is
                                                // decided by navigate from the banner's action
                                                // details.
                                                it.navigate(
                                                    onNavigateInternally = navigateToRoute,
                                                    onNavigateWithWebView = navigateWithWebView
                                                )
                                            }
                                        }
                                    },
                                    modifier = padding
                                )
                            }
                        }

                        is DataState.Loading -> LoadingItem()
                        is DataState.Error -> LaunchedEffect(result) {
                            displayMessage.invoke(result.errorMessage)
                        }
                    }
                }

                // Unlike categories and banners, a merchant click logs no interaction event; it
                // only navigates.
                BnplSettingItemType.MERCHANTS -> {
                    when (val result = merchants) {
                        is DataState.Success -> {
                            if (!result.data.isNullOrEmpty()) {
                                MerchantRow(
                                    titleHeader = item.title,
                                    merchants = result.data,
                                    onClick = remember(navigateToRoute, navigateWithWebView) {
                                        {
                                            // Each merchant is routed through navigate with the
                                            // same two callbacks banners use.
                                            it.navigate(
                                                onNavigateInternally = navigateToRoute,
                                                onNavigateWithWebView = navigateWithWebView
                                            )
                                        }
                                    },
                                    navigateToMerchantCategories = remember(navigateToMerchantCategories) {
                                        {
                                            // The see-all action passes null instead of a category
                                            // id, using the same callback that category clicks
                                            // call with a concrete id.
                                            navigateToMerchantCategories(null)
                                        }
                                    },
                                    modifier = Modifier.padding(horizontal = 20.dp)
                                )
                            }
                        }

                        is DataState.Loading -> LoadingItem()
                        is DataState.Error -> LaunchedEffect(result) {
                            displayMessage.invoke(result.errorMessage)
                        }
                    }
                }

                // OFFERS settings are drawn from the incredible items state.
                BnplSettingItemType.OFFERS -> {
                    when (val result = incredibleItems) {
                        is DataState.Success -> {
                            if (!result.data.isNullOrEmpty()) {
                                // Gets no outer padding. Its look comes from incredibleBackground
                                // instead.
                                IncredibleItemsRow(
                                    titleHeader = item.title,
                                    incredibleItemList = result.data,
                                    onClick = remember(navigateToRoute, navigateWithWebView) {
                                        {
                                            it.navigate(
                                                onNavigateInternally = navigateToRoute,
                                                onNavigateWithWebView = navigateWithWebView
                                            )
                                        }
                                    },
                                    modifier = Modifier.incredibleBackground()
                                )
                            }
                        }

                        is DataState.Loading -> LoadingItem()
                        is DataState.Error -> LaunchedEffect(result) {
                            // Like the other sections, this error reaches the user only as a
                            // snackbar message, while the rest of the page stays visible.
                            displayMessage.invoke(result.errorMessage)
                        }
                    }
                }

                BnplSettingItemType.PLANS_CARD -> {

                }

                BnplSettingItemType.OPTIONS_CARD -> {

                }

                else -> {
                    // Runs during composition, so an unknown type is logged again each time this
                    // content recomposes, and nothing is drawn for it.
                    SentryLogcatAdapter.e(TAG, "BnplMerchantsContent: ${item.type} is not handled")
                }
            }
        }
    }
}
