/*
 * Builds the fast investment payment screen: a route composable wires the view model to a
 * stateless screen that renders fund details, the amount still required and a payment guide. The
 * route splits the view model into state, a one-off effect stream and an event dispatcher. On
 * entry it sends a visit event, then loads data for the given fund id. The payment button sends a
 * click event and then a payment request carrying the inquired amount. Effects coming back open
 * the payment URL in a browser, go to login or show a snackbar.
 */
package com.welnovik.mobile_ui.bank.fastInvest.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikSectionTitle
import com.welnovik.designSystem.WelnovikSectionDivider
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldInputType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.designSystem.ui.theme.Gray_2
import com.welnovik.designSystem.ui.theme.Gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.activation.model.InquiryAmountUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.mobile_ui.bank.fastInvest.viewModel.FastInvestContract
import com.welnovik.mobile_ui.bank.fastInvest.viewModel.FastInvestViewModel
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import kotlinx.collections.immutable.persistentListOf
import kotlin.math.roundToInt

/**
 * Stateful entry point that feeds view model state into FastInvestScreen and turns its effects
 * into browser, navigation and snackbar actions. A null fundId skips both the initial fetch and
 * the payment request, so the screen shows whatever fund state the view model already holds.
 */
@Composable
fun FastInvestRoute(
    viewModel: FastInvestViewModel = hiltViewModel(),
    fundId: String?,
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    WelnovikStatusBar()

    // The result of use(viewModel) is destructured in the order state, effect stream, dispatcher;
    // reordering these names would swap their meaning.
    val (state, effect, eventDispatcher) = use(viewModel)

    val uriHandler = LocalUriHandler.current

    // Remembered with uriHandler as the key, so the lambda is rebuilt only when the platform URI
    // handler changes, not on every recomposition.
    val launchBrowser = remember(uriHandler) {
        {
                uri: String ->
            uriHandler.openUri(uri)
        }
    }



    // Each effect is handled exactly once as it arrives; OnDisplayMessage text is wrapped into a
    // SnackbarMessage before being passed up to the caller.
    effect.collectInLaunchedEffect {
        when (it) {
            is FastInvestContract.Effect.OnBankPaymentInBrowser -> launchBrowser(it.paymentUrl)
            is FastInvestContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
            is FastInvestContract.Effect.OnDisplayMessage -> onDisplayMessage(
                SnackbarMessage(message = it.message)
            )
        }
    }

    // Keyed on Unit, so the visit event is sent once each time this route enters composition, not
    // again on recomposition.
    LaunchedEffect(Unit) {
        eventDispatcher(FastInvestContract.Event.SubmitVisitEvent)
    }

    // Keyed on fundId, so the data is fetched again whenever the id changes; a null id sends no
    // event.
    LaunchedEffect(fundId) {
        if (fundId != null) {
            eventDispatcher(FastInvestContract.Event.FetchInitialData(fundId))
        }
    }

    // State is one of the remember keys, so the lambda is rebuilt with the latest inquiryAmount
    // instead of a stale snapshot. The click event is dispatched even when fundId is null.
    val onPaymentButtonClick = remember(eventDispatcher, fundId, state) {
        {
            eventDispatcher(FastInvestContract.Event.FastInvestPaymentClickEvent)
            if (fundId != null) {
                // Any inquiry state other than Success yields 0, as does a null
                // remainingRequiredAmount. For example, Success with 1500000 sends 1500000L, while
                // Loading or Error sends 0L.
                val amount = when (val iAmount = state.inquiryAmount) {
                    is DataState.Success -> iAmount.data.remainingRequiredAmount ?: 0
                    else -> 0
                }.toLong()
                eventDispatcher(FastInvestContract.Event.OnSendPaymentRequest(fundId, amount))
            }

        }
    }

    FastInvestScreen(
        onBack = onBack,
        fund = state.fund,
        inquiryAmount = state.inquiryAmount,
        paymentRequest = state.paymentRequest,
        onPaymentButtonClick = onPaymentButtonClick
    )
}

/**
 * Stateless rendering of the three data states, with no view model access, which lets the preview
 * call it directly with fixed values.
 */
@Composable
fun FastInvestScreen(
    onBack: () -> Unit,
    fund: DataState<FundDetailUiModel>,
    inquiryAmount: DataState<InquiryAmountUiModel>,
    paymentRequest: DataStateEmpty<PaymentMethodInfoUiModel>,
    onPaymentButtonClick: () -> Unit
) {
    // The bottom button is enabled as soon as the fund is Success, whatever the inquiry state; it
    // shows a spinner while paymentRequest is Loading.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.bank_onboarding_fast_invest_title),
                rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                onRightIconClick = onBack
            )
        },
        bottomBar = {
            WelnovikBottomButton(
                text = stringResource(R.string.bank_onboarding_fast_invest_button_text),
                onClick = onPaymentButtonClick,
                type = WelnovikButtonType.Fill,
                textColor = Color.White,
                enabled = fund is DataState.Success,
                isLoading = paymentRequest is DataStateEmpty.Loading
            )
        },
        containerColor = Color.White
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fund state gates everything below it: the inquiry amount and the payment guide are
            // composed only after the fund has loaded successfully.
            when (fund) {
                is DataState.Error -> WelnovikErrorView({})
                is DataState.Loading -> LoadingItem()
                is DataState.Success -> {
                    FundInfo(fund.data, Modifier.padding(horizontal = 20.dp))
                    WelnovikSectionDivider(Modifier.padding(vertical = 24.dp))
                    when (inquiryAmount) {
                        is DataState.Error -> WelnovikErrorView({})
                        is DataState.Loading -> LoadingItem()
                        is DataState.Success -> InvestAmount(
                            fund = fund.data,
                            inquiryAmount = inquiryAmount.data,
                            modifier = Modifier.padding(horizontal = 20.dp)
                        )
                    }

                    // The guide card appears only when the fund has a name; it does not wait for
                    // the inquiry amount.
                    fund.data.fundName?.let {
                        PaymentAlert(it, Modifier.padding(top = 32.dp).padding(horizontal = 20.dp))
                    }

                }
            }
        }
    }
}

/**
 * Draws a flat gray card with the prefixed fund name and its icon on one row. The remaining-amount
 * row and its divider are added only when userAssetInfo is non-null.
 */
@Composable
private fun FundInfo(
    fund: FundDetailUiModel,
    modifier: Modifier
) {
    WelnovikCard(modifier, elevation = 0.dp, backgroundColor = Gray_12, cornerRadius = 4.dp) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.bank_onboarding_fast_invest_fund_info_fund_name_prefiix) + " " + fund.fundName,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
            )

            WelnovikIcon(
                icon = fund.fundIcon,
                modifier = Modifier.size(24.dp)
            )
        }
        fund.userAssetInfo?.let {
            HorizontalDivider(modifier = Modifier.padding(horizontal = 20.dp), color = Gray_12)

            // The remaining amount is turned into a string and then passed through formatNumber
            // for display.
            WelnovikInfoRow(
                modifier = Modifier.padding(16.dp),
                title = stringResource(R.string.bank_onboarding_fast_invest_fund_info_amount_label),
                labelStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                value = it.remainingAmount.toString().formatNumber(),
                valueStyle = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = numberFont
                )
            )

        }
    }

}

/**
 * Shows the required amount in a text field whose change handler does nothing, so the field always
 * displays the inquired amount and ignores typed input. A message under the field reports how many
 * units that amount buys.
 */
@Composable
private fun InvestAmount(
    fund: FundDetailUiModel,
    inquiryAmount: InquiryAmountUiModel,
    modifier: Modifier
) {


    // A null required amount shows as 0. A null sellNav divides by 1.0, so the unit count equals
    // the amount. With amount 1000000 and sellNav 30000.0 the division gives 33.33, and roundToInt
    // yields 33.
    val amount = inquiryAmount.remainingRequiredAmount ?: 0L
    // Number of fund units the amount buys at the current sell NAV
    val unit = (fund.sellNav ?: 1.0).let {
        (amount.toDouble() / it).roundToInt()
    }

    // The message reads as prefix text plus the collen suffix, then the unit count, then the
    // trailing text, with single spaces between the parts.
    WelnovikTextField(
        modifier = modifier,
        value = amount.toString(),
        onValueChange = {   },
        title = stringResource(R.string.bank_onboarding_fast_invest_input_title),
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            fontWeight = FontWeight.Medium,
            fontFamily = numberFont
        ),
        messages = persistentListOf(
            WelnovikTextFieldMessageItem(
                text = stringResource(R.string.bank_onboarding_fast_invest_input_message_1).collen() +
                        " " +
                        unit +
                        " " +
                        stringResource(R.string.bank_onboarding_fast_invest_input_message_2),
                iconId = R.drawable.ic_tick_circle,
                type = TextFieldMessageType.MESSAGE,
            ),
        ),
        trailingTextId = R.string.bank_onboarding_fast_invest_input_trailing,
        entryType = WelnovikTextFieldInputType.PRICE
    )
}

/**
 * A collapsible guide card whose expanded flag lives only in local remembered state. It starts
 * expanded and goes back to expanded whenever this composable leaves composition and returns.
 */
@Composable
private fun PaymentAlert(fundName: String, modifier: Modifier) {
    var expanded by remember { mutableStateOf(true) }

    // One toggle is shared by the card's debounced click and the title's arrow button, so both
    // flip the same flag.
    val onExpandedChanged = remember {
        { expanded = !expanded }
    }


    // The fund name is placed between two localized fragments, with explicit single-space items
    // around it because MultiStyleText joins items with no separator.
    val message = persistentListOf(
        MultiStyleTextItem(
            text = stringResource(id = R.string.bank_onboarding_fast_invest_payment_guid_message_1),
            style = MaterialTheme.typography.bodyMedium,
        ),
        MultiStyleTextItem(
            text = " ",
            style = MaterialTheme.typography.bodyMedium,
        ),
        MultiStyleTextItem(
            text = fundName,
            style = MaterialTheme.typography.bodyMedium
        ),
        MultiStyleTextItem(
            text = " ",
            style = MaterialTheme.typography.bodyMedium,
        ),
        MultiStyleTextItem(
            text = stringResource(id = R.string.bank_onboarding_fast_invest_payment_guid_message_2),
            style = MaterialTheme.typography.bodyMedium,
        )
    )




    // The whole card is clickable through debounceClickable, which limits how often rapid taps
    // reach the toggle.
    WelnovikCard(
        modifier = modifier
            .fillMaxWidth()
            .debounceClickable {
                onExpandedChanged()
            },
        backgroundColor = Gray_7,
        elevation = 0.dp
    ) {
        // The leading icon switches between info and question, and the arrow between up and down,
        // both driven by the same expanded flag.
        WelnovikSectionTitle(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(start = 16.dp),
            iconId = if (expanded) R.drawable.ic_info else R.drawable.ic_question,
            title = stringResource(R.string.bank_onboarding_fast_invest_payment_guid_title),
            titleButton = TitleButton(
                text = "",
                iconId = if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down,
                iconSize = 24.dp,
                color = Gray_2,
                onClick = onExpandedChanged
            )
        )
        // The guide text animates in and out instead of being removed at once when the flag
        // changes.
        AnimatedVisibility(visible = expanded) {
            MultiStyleText(
                texts = message, modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 16.dp)
            )
        }

    }
}

/**
 * Preview of the all-loading case: a loading indicator in the body and a disabled bottom button
 * showing its loading state.
 */
@Preview
@Composable
fun FastInvestScreenPrev() {
    PreviewWrapper {
        FastInvestScreen(
            onBack = {},
            fund = DataState.Loading,
            inquiryAmount = DataState.Loading,
            paymentRequest = DataStateEmpty.Loading,
            onPaymentButtonClick = {}
        )
    }
}
