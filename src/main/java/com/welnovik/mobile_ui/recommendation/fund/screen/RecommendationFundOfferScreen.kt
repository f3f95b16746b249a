/*
 * Shows a recommended fund offer: a stateful route talks to the view model, and a stateless screen
 * and content composable draw whatever state it passes down. The route sends one load event on
 * first composition, turns view model effects into snackbar and login callbacks, and wraps each
 * navigation callback so that it also reports a user interaction event. The screen picks its body
 * and bottom button from the DataState of recommendedFund. The content then finds the selected
 * offer by portfolioId and shows a full or a blurred layout depending on its fee. The knowledge
 * bottom sheet state is owned by the screen and shown through a coroutine when the content's
 * knowledge rows are clicked.
 */
package com.welnovik.mobile_ui.recommendation.fund.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.general.model.RecommendationOfferSettingsUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationOrderOfferUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.recommendation.fund.screen.component.BlurredOffersInformationCard
import com.welnovik.mobile_ui.recommendation.fund.screen.component.WelnovikKnowledgeBottomSheet
import com.welnovik.mobile_ui.recommendation.fund.screen.component.WelnovikKnowledgeRow
import com.welnovik.mobile_ui.recommendation.fund.screen.component.OfferSelector
import com.welnovik.mobile_ui.recommendation.fund.screen.component.OffersInformationCard
import com.welnovik.mobile_ui.recommendation.fund.screen.component.PredictedAnnualReturnPercentageRow
import com.welnovik.mobile_ui.recommendation.fund.screen.component.RecommendationTitleRow
import com.welnovik.mobile_ui.recommendation.fund.screen.component.VipFeaturesDescriptions
import com.welnovik.mobile_ui.recommendation.fund.screen.component.YourInformationCard
import com.welnovik.mobile_ui.recommendation.fund.viewmodel.RecommendationFundOfferContract
import com.welnovik.mobile_ui.recommendation.fund.viewmodel.RecommendationFundOfferViewModel
import com.welnovik.mobile_ui.recommendation.home.screen.component.RecommendationVideo
import com.welnovik.mobile_ui.recommendation.util.RecommendationState

import kotlinx.coroutines.launch

/**
 * Callers should pass at least one of the two ids; otherwise nothing is requested and only a
 * snackbar message appears.
 */
@Composable
fun RecommendationFundOfferRoute(
    modifier: Modifier = Modifier,
    viewModel: RecommendationFundOfferViewModel = hiltViewModel(),
    recommendationManagerId: String?,
    recommendationOrderId: String?,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onBack: () -> Unit,
    onPlayVideo: (title: String) -> Unit,
    onGoToInvestmentPaymentMethodsScreen: (orderId: String?) -> Unit,
    onGoToRecommendationOrderDetailScreen: (serviceTrackingCode: String?) -> Unit
) {
    // Splits the view model into its current state, its one-shot effect stream and a function for
    // sending events back to it.
    val (recommendationState, effect, event) = use(viewModel)
    // Keyed on Unit, so this runs once when the route enters composition, and later changes to
    // either id do not trigger a new request.
    LaunchedEffect(Unit) {
        if (recommendationManagerId != null) {
            // The manager id takes priority: when both ids are non-null, only GetRecommendedFunds
            // is sent and the order id is ignored here.
            event.invoke(RecommendationFundOfferContract.Event.GetRecommendedFunds(recommendationManagerId))
        } else if (recommendationOrderId != null) {
            event.invoke(RecommendationFundOfferContract.Event.GetFundOrderById(recommendationOrderId))
        } else {
            // With no id, no event is sent, so the screen keeps whatever initial recommendedFund
            // state the view model starts with.
            onDisplayMessage.invoke(SnackbarMessage("ID not found"))
        }
    }
    // Each effect maps to exactly one outer callback; a display message is wrapped in a
    // SnackbarMessage before it is passed on.
    effect.collectInLaunchedEffect {
        when (it) {
            is RecommendationFundOfferContract.Effect.OnDisplayMessage -> onDisplayMessage.invoke(
                SnackbarMessage(it.message)
            )

            is RecommendationFundOfferContract.Effect.OnNavigateToLogin -> onNavigateToLogin.invoke()
        }
    }
    // The navigation lambdas below navigate first and then send SendUserInteractionEvent, so every
    // button click both leaves the screen and reports which button was used.
    RecommendationFundOfferScreen(
        modifier = modifier,
        recommendedFund = recommendationState.recommendedFund,
        offerSettings = recommendationState.offerSettings,
        video = recommendationState.video,
        selectedOffer = recommendationState.selectedOffer,
        recommendationOrderId = recommendationOrderId,
        onBack = onBack,
        onGoToInvestmentPaymentMethods = { orderId ->
            onGoToInvestmentPaymentMethodsScreen.invoke(orderId)
            event.invoke(
                RecommendationFundOfferContract.Event.SendUserInteractionEvent(
                    AppEvent.ClickButtonRecommendationInvestment
                )
            )
        },
        onGoToOrdersHistory = { serviceTrackingCode ->
            onGoToRecommendationOrderDetailScreen.invoke(serviceTrackingCode)
            event.invoke(
                RecommendationFundOfferContract.Event.SendUserInteractionEvent(
                    AppEvent.ClickButtonRecommendationViewOrders
                )
            )
        },
        onDisplayMessage = onDisplayMessage,
        onOfferSelected = { itemId ->
            event.invoke(
                RecommendationFundOfferContract.Event.SelectOffer(
                    itemId
                )
            )
        },
        onPlayVideo = onPlayVideo
    )
}

/**
 * Only recommendedFund decides what is drawn here; offerSettings, video and the ids are passed
 * through to the bottom bar and the content.
 */
@Composable
fun RecommendationFundOfferScreen(
    modifier: Modifier = Modifier,
    recommendedFund: DataState<RecommendationOrderOfferUiModel>,
    offerSettings: DataState<RecommendationOfferSettingsUiModel>,
    video: DataState<VideoUiModel>,
    selectedOffer: String?,
    recommendationOrderId: String?,
    onBack: () -> Unit,
    onGoToInvestmentPaymentMethods: (orderId: String?) -> Unit,
    onGoToOrdersHistory: (serviceTrackingCode: String?) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onOfferSelected: (itemId: String) -> Unit,
    onPlayVideo: (title: String) -> Unit
) {
    // This state decides both when the knowledge sheet is composed and when it is dismissed,
    // through isVisible.
    val knowledgeDialogState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.recommendation_home_title),
                backgroundColor = gray_12,
                leftIconId = R.drawable.ic_close,
                onLeftClick = onBack
            )
        },
        bottomBar = {
            val firstOffer = (recommendedFund as? DataState.Success)?.data?.recommendationOffers?.firstOrNull()
            firstOffer?.let {
                // The bottom bar looks only at the first offer, not the selected one, and appears
                // only after a Success whose offer list is non-empty. If that offer's status
                // equals the Initialized state value, invested is false and the button reads
                // "investment", is filled and has white text. Any other status switches the button
                // to the outlined orders-list variant.
                val invested = firstOffer.status != RecommendationState.Initialized.state
                WelnovikBottomButton(
                    text = stringResource(
                        if (invested) {
                            R.string.see_orders_list_title
                        } else {
                            R.string.investment
                        }
                    ),
                    onClick = {
                        if (invested) {
                            // The orders path uses the first offer's serviceTrackingCode, which
                            // may be null.
                            onGoToOrdersHistory.invoke(
                                firstOffer.serviceTrackingCode
                            )
                        } else {
                            // The payment path receives the selected portfolio id, which is null
                            // when nothing is selected.
                            onGoToInvestmentPaymentMethods.invoke(
                                selectedOffer
                            )
                        }
                    },
                    type = if (invested) {
                        WelnovikButtonType.OUTLINE
                    } else {
                        WelnovikButtonType.Fill
                    },
                    textColor = if (invested) {
                        gray4
                    } else {
                        Color.White
                    }
                )
            }
        }
    ) { innerPadding ->
        when (recommendedFund) {
            is DataState.Error -> {
                // The error branch draws no body; the error text goes to the snackbar callback
                // instead.
                onDisplayMessage.invoke(SnackbarMessage(recommendedFund.errorMessage))
            }

            DataState.Loading -> {
                // The loading indicator is drawn without innerPadding, unlike the success content.
                LoadingItem()
            }

            is DataState.Success -> {
                // innerPadding is added to the caller's modifier so the top and bottom bars do not
                // cover the scrolling content.
                RecommendedOfferContent(
                    modifier = modifier.padding(innerPadding),
                    data = recommendedFund.data,
                    video = video,
                    offerSettings = offerSettings,
                    recommendationOrderId = recommendationOrderId,
                    selectedOfferId = selectedOffer,
                    onOfferSelected = { onOfferSelected.invoke(it) },
                    onWelnovikKnowledgeClicked = {
                        scope.launch {
                            // show() is a suspend call, so it runs in the screen's remembered
                            // coroutine scope rather than directly in the click handler.
                            knowledgeDialogState.show()
                        }
                    },
                    onGetVipRecommendationClicked = {
                        TODO()
                    },
                    onPlayVideo = onPlayVideo
                )
            }
        }
        // The sheet is composed only while the dialog state reports visible and offerSettings has
        // loaded with knowledge items.
        val knowledgeItem = (offerSettings as? DataState.Success)?.data?.generalComponents?.welnovikKnowledge
        if (knowledgeDialogState.isVisible && knowledgeItem != null) {
            // Dismissing hides the outer dialog state, which turns isVisible false and removes the
            // sheet from composition at the next recomposition.
            WelnovikKnowledgeBottomSheet(
                item = knowledgeItem,
                sheetState = rememberModalBottomSheetState(),
                onDismiss = {
                    scope.launch { knowledgeDialogState.hide() }
                }
            )
        }
    }
}

/**
 * Lays out one offer response. Every branch decision here depends on which offer in the list
 * matches selectedOfferId.
 */
@Composable
fun RecommendedOfferContent(
    modifier: Modifier = Modifier,
    data: RecommendationOrderOfferUiModel,
    video: DataState<VideoUiModel>,
    offerSettings: DataState<RecommendationOfferSettingsUiModel>,
    selectedOfferId: String?,
    recommendationOrderId: String?,
    onOfferSelected: (itemId: String) -> Unit,
    onWelnovikKnowledgeClicked: () -> Unit,
    onGetVipRecommendationClicked: () -> Unit,
    onPlayVideo: (title: String) -> Unit
) {
    // This is null when the offer list is null, when no id is selected, or when no offer has that
    // portfolioId.
    val selectedItem = data.recommendationOffers?.firstOrNull { it.portfolioId == selectedOfferId }
    Column(
        modifier = modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
            .fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title row receives the possibly null selection along with the order id from
        // navigation.
        RecommendationTitleRow(currentRecommendation = selectedItem, recommendationOrderId = recommendationOrderId)
        // The selector gets the whole offer list and the selected id, and reports clicks straight
        // to the view model through onOfferSelected.
        OfferSelector(
            offers = data.recommendationOffers,
            selectedOffer = selectedOfferId,
            onItemClicked = onOfferSelected
        )
        // Free offers show full details; paid ones show the blurred VIP teaser
        if (selectedItem != null && selectedItem.feeAmount == 0L) {
            // The fee check is an exact match: an offer with feeAmount 0 shows its order items,
            // while a fee of 1 or more falls into the else branch.
            OffersInformationCard(orderInfo = selectedItem.orderItems)
            WelnovikKnowledgeRow(
                onButtonClick = onWelnovikKnowledgeClicked
            )
            HorizontalDivider()
            // The full layout is the only one that shows the user's own data, using the whole
            // response rather than the selected offer.
            YourInformationCard(yourData = data)
        } else {
            // The blurred branch also covers the case where no offer is selected, because
            // selectedItem is null then.
            BlurredOffersInformationCard(onGetRecommendationClicked = onGetVipRecommendationClicked)
            // The predicted return can be null here when there is no selection.
            PredictedAnnualReturnPercentageRow(predictedAnnualReturnPercentage = selectedItem?.predictedAnnualReturnPercentage)
            RecommendationVideo(
                video = video,
                onPlayVideo = onPlayVideo
            )
            // The items list stays null until offerSettings has loaded as Success and contains VIP
            // components.
            VipFeaturesDescriptions(
                items = (offerSettings as? DataState.Success)?.data?.vipComponents?.vipRecommendationInfo?.items
            )
            // Both branches end with a knowledge row wired to the same callback, so the sheet can
            // be opened from either layout.
            WelnovikKnowledgeRow(onButtonClick = onWelnovikKnowledgeClicked)
        }
    }
}

@Preview
@Composable
private fun PreviewOfferItems() {
    PreviewWrapper {
    }
}
