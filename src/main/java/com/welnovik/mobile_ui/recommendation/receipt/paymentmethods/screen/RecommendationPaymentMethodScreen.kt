package com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.common.DashedDivider
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import com.welnovik.domain.repository.recommendation.model.InvestOnRecommendationUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.payment.paymentMethod.screen.PaymentMethodItem
import com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.viewmodel.RecommendationPaymentMethodContract
import com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.viewmodel.RecommendationPaymentMethodViewModel
import kotlinx.collections.immutable.persistentListOf

/**
 * Route entry point. It wires the view model state, events and effects to the stateless screen
 * below.
 */
@Composable
fun RecommendationPaymentMethodRoute(
    modifier: Modifier = Modifier,
    viewModel: RecommendationPaymentMethodViewModel = hiltViewModel(),
    portfolioId: String?,
    onBack: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToLogin: () -> Unit,
) {
    val (state, effect, dispatcher) = use(viewModel = viewModel)

    // Keyed on Unit, so the fetch runs once when this route enters composition. A later
    // portfolioId change on the same instance does not fetch again.
    LaunchedEffect(Unit) {
        dispatcher(RecommendationPaymentMethodContract.Event.GetInvestPaymentMethods(portfolioId))
    }

    // Maps one-shot effects to host callbacks. Each message is wrapped in a SnackbarMessage before
    // it goes to the host.
    effect.collectInLaunchedEffect { nonNullEffect ->
        when (nonNullEffect) {
            is RecommendationPaymentMethodContract.Effect.OnDisplayMessage -> onDisplayMessage(
                SnackbarMessage(nonNullEffect.message)
            )

            RecommendationPaymentMethodContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
        }
    }
    val uriHandler = LocalUriHandler.current

    RecommendationPaymentMethodScreen(
        modifier = modifier,
        onBack = onBack,
        paymentMethods = state.investResult,
        onSelectPaymentMethod = remember(dispatcher) { { dispatcher(RecommendationPaymentMethodContract.Event.OnSelectInvestmentPaymentMethod(it)) } },
        onPaymentButtonClick = remember(uriHandler) { uriHandler::openUri },
        sendUserInteractionEvent = remember(dispatcher) { { dispatcher(RecommendationPaymentMethodContract.Event.SendUserInteractionEvent(it)) } }
    )
}

@Composable
fun RecommendationPaymentMethodScreen(
    modifier: Modifier = Modifier,
    paymentMethods: DataState<InvestOnRecommendationUiModel>,
    onBack: () -> Unit,
    onSelectPaymentMethod: (PaymentMethodUiModel) -> Unit,
    onPaymentButtonClick: (String) -> Unit,
    sendUserInteractionEvent: (AppEvent) -> Unit
) {

    // The description exists only in the Success state. During Loading or Error the button shows
    // the generic payment-method warning instead.
    val buttonMessage = (paymentMethods as? DataState.Success)?.data?.description
    Scaffold(
        modifier = modifier,
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.investment),
                endIcon = R.drawable.ic_arrow_right,
                onEndClick = onBack,
                backgroundColor = Gray_12
            )
        },
        bottomBar = {
            WelnovikBottomButton(
                textOne = stringResource(R.string.payment),
                textOneColor = Color.White,
                buttonMessage = buttonMessage ?: stringResource(R.string.payment_method_warning),
                enableButton = paymentMethods is DataState.Success,
                onClickButtonOne = remember(
                    paymentMethods,
                    onPaymentButtonClick,
                    sendUserInteractionEvent
                ) {
                    {
                        // The click handler runs before the interaction event is sent, and it can
                        // return early, so the event is still sent when nothing is opened (no
                        // loaded data or no selected method).
                        handleClickingPaymentMethod(
                            paymentMethods = paymentMethods,
                            onPaymentButtonClick = onPaymentButtonClick
                        )
                        sendUserInteractionEvent(AppEvent.ClickButtonRecommendationPayment)
                    }
                }
            )
        }
    ) { paddingValues ->
        when (paymentMethods) {
            is DataState.Loading -> LoadingItem(modifier = Modifier.padding(paddingValues))
            is DataState.Success -> RecommendationPaymentMethodContent(
                modifier = Modifier.padding(paddingValues),
                paymentMethods = paymentMethods.data,
                onSelectPaymentMethod = onSelectPaymentMethod
            )

            is DataState.Error -> {}
        }
    }
}

private fun handleClickingPaymentMethod(
    paymentMethods: DataState<InvestOnRecommendationUiModel>,
    onPaymentButtonClick: (String) -> Unit,
) {
    val data = (paymentMethods as? DataState.Success)?.data  //safe unwrap
    val paymentMethodInfo = data?.paymentMethodInfo ?: return
    // Only the first method with isSelected set is used. If none is selected, the click opens
    // nothing.
    val selectedMethod = paymentMethodInfo.find { it.isSelected } ?: return

    // This must match the "RECEIPT" check that turns on the receipt warning in the item list. Keep
    // the two strings in sync.
    if (selectedMethod.paymentMethodType == "RECEIPT") {
        TODO("We don't have receipt payment method for recommendation yet")
    } else {
        onPaymentButtonClick(selectedMethod.landingUrl)
    }
}


@Composable
fun RecommendationPaymentMethodContent(
    modifier: Modifier = Modifier,
    paymentMethods: InvestOnRecommendationUiModel,
    onSelectPaymentMethod: (PaymentMethodUiModel) -> Unit,
) {
    Column(
        modifier = modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        WelnovikCard {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                MultiStyleText(
                    persistentListOf(
                        MultiStyleTextItem(
                            text = paymentMethods.paymentAmount.toString().formatNumber(),
                            style = MaterialTheme.typography.headlineSmall.copy(
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = numberFont,
                                lineHeight = 40.sp
                            )
                        ),
                        MultiStyleTextItem(
                            text = " " + stringResource(R.string.rial),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    )
                )

                DashedDivider(modifier = Modifier.fillMaxWidth())
                //recommendation signature and logo
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.regard),
                        color = gray,
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = paymentMethods.title ?: "",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                        WelnovikIcon(
                            code = R.drawable.ic_basic_recom_filled,
                            modifier = Modifier.size(24.dp)
                        )

                    }
                }
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = stringResource(R.string.choose_payment_type),
            )
            // One item per method, in list order. An empty list leaves only the heading under the
            // card.
            paymentMethods.paymentMethodInfo.forEach {
                PaymentMethodItem(
                    data = it,
                    onSelectPaymentMethod = onSelectPaymentMethod,
                    enableReceiptWarning = it.paymentMethodType == "RECEIPT"
                )
            }
        }
    }
}

@Composable
@Preview
private fun RecommendationPaymentMethodScreenPreview() {
    PreviewWrapper {
    }
}
