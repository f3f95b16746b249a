/*
 * Builds the limited-account onboarding screen: an image, a card that describes the fund and its
 * amounts, a card that opens a voucher-code bottom sheet, and a bottom button that leads to fast
 * investing. LimitedAccount connects to its view model through use, which yields the state, a
 * one-shot effect flow and an event sender. It fires the visit and initial-data events and owns
 * the sheet's visibility flag and animation state. LimitedAccountContent keeps no state of its
 * own: it renders from the state and sends user actions back through the callbacks it is given.
 * Once a voucher redemption succeeds with data, the result view replaces the whole screen.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatDoubleToPersian
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.activation.model.InquiryAmountUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.general.model.VoucherSettingUiModel
import com.welnovik.mobile_ui.bank.bankOnboarding.viewModel.ScreenProp
import com.welnovik.mobile_ui.bank.common.component.BankTransactionFailureView
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.onBoarding.voucher.screen.component.VoucherTextField
import com.welnovik.mobile_ui.onBoarding.voucher.screen.component.VoucherResultScreen
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * Stateful entry point of the screen. Every click handler passed down is wrapped here, so the view
 * model hears about fund-detail and fast-invest clicks before navigation happens.
 */
@Composable
fun LimitedAccount(
    viewModel: LimitedAccountViewModel = hiltViewModel(),
    onSetScreenProp: (ScreenProp) -> Unit,
    fundId: String,
    onNavigateToFundDetail: (String) -> Unit,
    onNavigateToFastInvestScreen: (String) -> Unit,
    onNavigateToLogin: (Boolean) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToAction: (String, String, String) -> Unit,
) {
    // Runs on every recomposition, not once, so the title and the toolbar flag are pushed again
    // each time this function recomposes.
    onSetScreenProp(
        ScreenProp(
            stringResource(id = R.string.bank_onboarding_limited_account_title),
            true
        )
    )

    // Destructures what use returns into the current state snapshot, the effect flow and the
    // function that sends events to the view model.
    val (
        state,
        effectFlow,
        onTriggerEvent,
    ) = use(
        viewModel = viewModel,
    )

    // Effects are one-shot signals, unlike state. A message becomes a snackbar, and a login effect
    // always navigates with false.
    effectFlow.collectInLaunchedEffect { effect ->
        when (effect) {
            is LimitedAccountContract.Effect.OnDisplayMessage -> {
                onDisplayMessage(SnackbarMessage(message = effect.message))
            }

            is LimitedAccountContract.Effect.OnNavigateToLogin -> onNavigateToLogin(false)
        }
    }

    // The Unit key makes the visit event fire once each time this screen enters composition, not
    // on recompositions.
    LaunchedEffect(Unit) {
        onTriggerEvent(LimitedAccountContract.Event.OnSubmitVisitEvent)
    }

    // Keyed on fundId, so the fund and amount data are fetched again whenever a different fund id
    // is passed in.
    LaunchedEffect(fundId) {
        onTriggerEvent(LimitedAccountContract.Event.FetchInitialData(fundId))
    }

    // Remembered only for the life of this composition. The sheet starts closed and is flipped
    // solely by toggleVoucherCodeSheet.
    var showVoucherCodeSheet by remember { mutableStateOf(false) }

    // Scope used to run the sheet's suspend hide animation from plain click callbacks.
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set to true, the sheet has no half-open resting state. It is
    // either fully expanded or hidden.
    val voucherCodeSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // The sheet is flipped only after its hide animation has completed
    val toggleVoucherCodeSheet: () -> Unit = {
        scope.launch {
            // When the sheet is closed, nothing is awaited, so the coroutine finishes at once and
            // the completion handler opens the sheet right away.
            if (showVoucherCodeSheet) voucherCodeSheetState.hide()
        }.invokeOnCompletion {
            // invokeOnCompletion runs whether the coroutine ends normally or is cancelled, so the
            // flag still flips if the hide animation is interrupted.
            showVoucherCodeSheet = !showVoucherCodeSheet
        }
    }

    // Each time the sheet opens, its settings are fetched again. Closing it changes the key but
    // sends nothing.
    LaunchedEffect(showVoucherCodeSheet) {
        if (showVoucherCodeSheet)
            onTriggerEvent(LimitedAccountContract.Event.FetchVoucherSetting)
    }

    // Each keystroke is sent to the view model. The text field shows state.voucherCodeInput, so
    // the typed text comes back through state.
    val onVoucherCodeChanged: (voucherCode: String) -> Unit = {
        onTriggerEvent(LimitedAccountContract.Event.UpdateVoucherCodeValue(code = it))
    }

    // The sheet starts closing and the redeem event is sent right away, without waiting for the
    // hide animation. The code sent is the input value from the state of the composition that
    // built this lambda.
    val onVoucherCodeSubmit: () -> Unit = {
        toggleVoucherCodeSheet()
        onTriggerEvent(LimitedAccountContract.Event.RedeemVoucher(voucher = state.voucherCodeInput.value))
    }

    // Sends the click event first and then navigates with the fund id given by the caller.
    val onSeeFundDetail: (String) -> Unit = {
        onTriggerEvent(LimitedAccountContract.Event.OnSeeModalViewFundClickEvent)
        onNavigateToFundDetail(it)
    }

    // Also used by the bottom button, so that button sends the fast-invest click event before it
    // navigates.
    val onFastInvest: (String) -> Unit = {
        onTriggerEvent(LimitedAccountContract.Event.OnFastInvestClickEvent)
        onNavigateToFastInvestScreen(it)
    }

    // One retry handler serves both error views. While the sheet is open, only the voucher
    // settings are fetched again. Otherwise the fund data for the current fundId is fetched again.
    val onRetry: () -> Unit = {
        if (showVoucherCodeSheet)
            onTriggerEvent(LimitedAccountContract.Event.FetchVoucherSetting)
        else
            onTriggerEvent(LimitedAccountContract.Event.FetchInitialData(fundId = fundId))
    }

    // All state and callbacks are handed to the stateless layout below.
    LimitedAccountContent(
        fundId = fundId,
        state = state,
        showVoucherCodeSheet = showVoucherCodeSheet,
        voucherCodeSheetState = voucherCodeSheetState,
        onSetScreenProp = onSetScreenProp,
        onVoucherCodeChanged = onVoucherCodeChanged,
        onVoucherCodeSubmit = onVoucherCodeSubmit,
        onToggleVoucherCodeSheet = toggleVoucherCodeSheet,
        onNavigateToFundDetail = onSeeFundDetail,
        onNavigateToFastInvestScreen = onFastInvest,
        onNavigateToAction = onNavigateToAction,
        onRetry = onRetry,
    )
}

/**
 * Renders purely from its parameters. Which view appears depends first on redeemedVoucher, then on
 * the fund and voucher-setting load states.
 */
@Composable
fun LimitedAccountContent(
    fundId: String,
    state: LimitedAccountContract.State,
    showVoucherCodeSheet: Boolean,
    voucherCodeSheetState: SheetState,
    onSetScreenProp: (ScreenProp) -> Unit,
    onVoucherCodeChanged: (voucherCode: String) -> Unit,
    onVoucherCodeSubmit: () -> Unit,
    onToggleVoucherCodeSheet: () -> Unit,
    onNavigateToFundDetail: (fundId: String) -> Unit,
    onNavigateToFastInvestScreen: (fundId: String) -> Unit,
    onNavigateToAction: (actionLink: String, correlationId: String, description: String) -> Unit,
    onRetry: () -> Unit,
) {
    // Both checks are needed. A Success whose data is null falls through to the normal screen
    // instead of the result view.
    if (state.redeemedVoucher is DataStateEmpty.Success && state.redeemedVoucher.data != null) {
        // This call comes after the title call that LimitedAccount makes in the same pass, so the
        // result view is shown with an empty title and a false flag.
        onSetScreenProp(ScreenProp("", false))
        // While a voucher result exists, none of the cards, the bottom button or the sheet below
        // are composed.
        VoucherResultScreen(
            redeemedVoucher = state.redeemedVoucher.data,
            onNavigateToAction = onNavigateToAction,
        )
    } else {
        // Full-screen white container. The Column, the bottom button and the sheet are stacked in
        // it, and the button is pinned by its own alignment.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .padding(top = 48.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Children are centred horizontally and stacked from the top inside 20 dp of padding.
            Column(
                modifier = Modifier
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The padding is applied after size, so the slot stays 160 by 160 dp while the
                // image draws in the top 160 by 128 dp.
                Image(
                    painter = painterResource(R.drawable.img_limited_account),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size = 160.dp)
                        .padding(bottom = 32.dp),
                )

                // The plain Modifier means no extra spacing above this card. The voucher card adds
                // its own 12 dp top gap.
                InvestmentCard(
                    modifier = Modifier,
                    fundId = fundId,
                    fund = state.fund,
                    inquiryAmount = state.inquiryAmount,
                    onNavigateToFundDetail = onNavigateToFundDetail,
                    onRetry = onRetry,
                )

                // Tapping this card only toggles the sheet. All voucher input happens inside the
                // sheet.
                VoucherCodeCard(
                    modifier = Modifier.padding(top = 12.dp),
                    onToggleVoucherCodeSheet = onToggleVoucherCodeSheet,
                )
            }

            // Always enabled, whatever the load state, and it reports the screen's fundId
            // directly.
            WelnovikBottomButton(
                modifier = Modifier.align(Alignment.BottomCenter),
                text = stringResource(id = R.string.bank_onboarding_limited_account_button_text),
                onClick = { onNavigateToFastInvestScreen(fundId) },
                type = WelnovikButtonType.Fill,
                textColor = Color.White,
                enabled = true,
                elevation = 0.dp,
            )

            // The sheet exists in composition only while the flag is true. Removing it is delayed
            // by the toggle until the hide animation ends.
            if (showVoucherCodeSheet) {
                // A swipe-down or outside tap goes through the same toggle, so the flag drops only
                // after the hide completes.
                WelnovikBottomSheet(
                    sheetState = voucherCodeSheetState,
                    title = stringResource(id = R.string.voucher_title),
                    onDismiss = { onToggleVoucherCodeSheet() },
                ) {
                    // Each voucher-setting load state gets its own view. The error branch reuses
                    // onRetry, which fetches settings again because the sheet is open.
                    when (state.voucherSetting) {
                        is DataState.Loading -> LoadingItem()
                        is DataState.Success -> VoucherCodeBottomSheet(
                            voucherButtonLoading = state.redeemedVoucher is DataStateEmpty.Loading,
                            voucherSetting = state.voucherSetting.data,
                            voucherCodeInput = state.voucherCodeInput,
                            onVoucherCodeChanged = onVoucherCodeChanged,
                            onButtonClicked = onVoucherCodeSubmit,
                        )

                        is DataState.Error -> WelnovikErrorView(
                            onTryAgain = onRetry,
                            modifier = Modifier.background(gray_12),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Form inside the voucher sheet. It holds no state and shows the configured icon and title, the
 * code field and the submit button.
 */
@Composable
fun VoucherCodeBottomSheet(
    voucherButtonLoading: Boolean,
    voucherSetting: VoucherSettingUiModel,
    voucherCodeInput: TextInputEntry,
    onVoucherCodeChanged: (voucherCode: String) -> Unit,
    onButtonClicked: () -> Unit,
) {
    // Content is start-aligned inside 20 dp of side padding. Only the icon row is centred, by its
    // own Box.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The full-width Box is what centres the icon, since the column aligns its children to the
        // start.
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // Both the icon and the title text come from the fetched voucher settings, not from
            // resources.
            WelnovikIcon(
                icon = voucherSetting.voucherCode.icon,
                modifier = Modifier.size(100.dp).padding(bottom = 4.dp)
            )
        }

        // Instruction text from the settings, drawn in the muted gray body style.
        Text(
            text = voucherSetting.voucherCode.title,
            modifier = Modifier.padding(vertical = 12.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray4,
                fontWeight = FontWeight.Normal,
            )
        )

        // The errors attached to the input entry are shown under the field. They are converted to
        // an immutable list for the field.
        VoucherTextField(
            inputInfo = voucherCodeInput,
            title = stringResource(id = R.string.bank_onboarding_limited_account_voucher_input_title),
            placeHolder = "",
            errorMessages = voucherCodeInput.errors.toImmutableList(),
            onVoucherCodeChanged = onVoucherCodeChanged,
            trailingTextId = null,
        )

        // Submitting is blocked while the input is empty. The spinner shows while redemption is in
        // the Loading state.
        WelnovikButton(
            text = stringResource(R.string.bank_onboarding_limited_account_voucher_submit_button),
            enabled = voucherCodeInput.value.isNotEmpty(),
            isLoading = voucherButtonLoading,
            onClick = onButtonClicked,
            color = Color.White,
            modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
        )
    }

}

/**
 * Card that switches on the fund's load state. The inquiry amount is only looked at once the fund
 * has loaded.
 */
@Composable
fun InvestmentCard(
    modifier: Modifier,
    fundId: String,
    fund: DataState<FundDetailUiModel>,
    inquiryAmount: DataState<InquiryAmountUiModel>,
    onNavigateToFundDetail: (fundId: String) -> Unit,
    onRetry: () -> Unit,
) {
    // Flat card with a gray background. The caller's modifier is applied as given.
    WelnovikCard(
        modifier = modifier,
        elevation = 0.dp,
        backgroundColor = gray_7,
    ) {
        // A fund error shows a failure view whose retry goes to onRetry. When the sheet is closed,
        // that fetches the initial data again.
        when (fund) {
            is DataState.Error -> BankTransactionFailureView(
                text = stringResource(id = R.string.bank_tab_card_transaction_list_error),
                onTryAgain = onRetry
            )

            is DataState.Loading -> LoadingItem()
            is DataState.Success -> InvestmentDescription(
                fund = fund.data,
                inquiryAmount = inquiryAmount,
                onSeeFundDetailClick = { onNavigateToFundDetail(fundId) },
            )
        }
    }
}

/**
 * Writes the investment text from the fund and the inquiry amounts. It renders only when the
 * inquiry state is Success.
 */
@Composable
fun InvestmentDescription(
    fund: FundDetailUiModel,
    inquiryAmount: DataState<InquiryAmountUiModel>,
    onSeeFundDetailClick: () -> Unit
) {
    // On an inquiry error nothing is drawn here and no retry is offered, so the card is left
    // empty.
    when (inquiryAmount) {
        is DataState.Error -> Unit
        is DataState.Loading -> LoadingItem()
        is DataState.Success -> {
            // A null fund name is replaced by a string resource. This name is used in both
            // paragraphs and on the button.
            val fundName = fund.fundName
                ?: stringResource(id = R.string.bank_onboarding_limited_account_description_title_2)
            // Holds the two paragraphs and the detail-button row, inside 12 dp of horizontal and
            // 16 dp of vertical padding.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A missing asset amount becomes 0.0 and is formatted like any other value.
                val numberAmount = inquiryAmount.data.assetAmount?.toDouble() ?: 0.0
                // The formatted pair gives the scaled number first and the unit word second; both
                // are rendered below.
                val formattedAmount = numberAmount.formatDoubleToPersian()
                // The unit word, joined to the number by a single space in the first item.
                val description = formattedAmount.second
                // The first paragraph is built from seven styled pieces. Every second piece is a
                // one-space item, so the words stay apart even though each piece has its own
                // style.
                MultiStyleText(
                    texts = persistentListOf(
                        MultiStyleTextItem(
                            text = formattedAmount.first + " " + description,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = turquoise,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = numberFont,
                            )
                        ),
                        MultiStyleTextItem(
                            text = " ",
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = stringResource(id = R.string.bank_onboarding_limited_account_description_message_4),
                            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                        ),
                        MultiStyleTextItem(
                            text = " ",
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = stringResource(id = R.string.bank_onboarding_limited_account_description_title_1),
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = gray4,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        ),
                        MultiStyleTextItem(
                            text = " ",
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = fundName,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = gray4, fontWeight = FontWeight.SemiBold,
                            ),
                        ),
                    ),
                    modifier = Modifier.padding(bottom = 12.dp),
                )

                // A missing minimum amount is shown as zero. As on the asset line, both parts of
                // the formatted pair are shown here, number then unit.
                val minimumInvestmentPrice = inquiryAmount.data.minAmount ?: 0
                // The Int is widened to Double so that it goes through the same formatter as the
                // asset amount.
                val minimumInvestmentPriceValue = minimumInvestmentPrice.toDouble().formatDoubleToPersian()
                // The second paragraph alternates fixed resource strings, the fund name (used
                // twice) and the minimum amount. A single-space item follows each piece, including
                // the last one.
                MultiStyleText(
                    texts = persistentListOf(
                        MultiStyleTextItem(
                            text = stringResource(id = R.string.bank_onboarding_limited_account_description_message_1),
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = " ",
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = fundName,
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = " ",
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = stringResource(id = R.string.bank_onboarding_limited_account_description_message_2),
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = " ",
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = stringResource(id = R.string.bank_onboarding_limited_account_description_message_3),
                            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                        ),
                        MultiStyleTextItem(
                            text = " ",
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = minimumInvestmentPriceValue.first + " " + minimumInvestmentPriceValue.second,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = numberFont,
                            ),
                        ),
                        MultiStyleTextItem(
                            text = " ",
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = stringResource(id = R.string.bank_onboarding_limited_account_description_message_4),
                            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                        ),
                        MultiStyleTextItem(
                            text = " ",
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = stringResource(id = R.string.bank_onboarding_limited_account_description_message_5),
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = " ",
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = fundName,
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = " ",
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = stringResource(id = R.string.bank_onboarding_limited_account_description_message_6),
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                        MultiStyleTextItem(
                            text = " ",
                            style = MaterialTheme.typography.bodyMedium,
                        ),
                    ),
                    modifier = Modifier.padding(bottom = 12.dp),
                )

                // Arrangement.End places the button at the end side of the current layout
                // direction.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The label is the resource text, a space and the fund name. The click calls
                    // back with the fundId captured by InvestmentCard.
                    WelnovikButton(
                        onClick = onSeeFundDetailClick,
                        text = stringResource(id = R.string.bank_onboarding_limited_account_see_fund_detail) + " " + fundName,
                        type = WelnovikButtonType.TEXT,
                        size = WelnovikButtonSize.MEDIUM,
                        color = blue,
                    )
                }
            }
        }
    }
}

/**
 * Clickable card that toggles the voucher sheet.
 */
@Composable
fun VoucherCodeCard(
    modifier: Modifier,
    onToggleVoucherCodeSheet: () -> Unit,
) {
    // The debounced click is attached to the whole card after the caller's modifier, so any part
    // of the card opens or closes the sheet.
    WelnovikCard(
        modifier = modifier.fillMaxWidth().debounceClickable { onToggleVoucherCodeSheet() },
        elevation = 0.dp,
        backgroundColor = gray_7,
    ) {
        // Inner padding matches the investment card: 12 dp horizontal and 16 dp vertical.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 16.dp),
        ) {
            // SpaceBetween has only one child row here, so that row sits at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is decorative, with a null content description, and has 12 dp of
                    // space after it before the label.
                    Image(
                        painter = painterResource(R.drawable.ic_voucher_code),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 12.dp),
                    )

                    // The label is drawn in white on the card's gray background.
                    Text(
                        text = stringResource(id = R.string.voucher_code),
                        style = MaterialTheme.typography.bodySmall.copy(
                            color = Color.White,
                        )
                    )
                }
            }
        }
    }
}

/**
 * Design-time preview of the investment description only.
 */
@Preview
@Composable
fun InvestmentDescriptionPrev() {
    PreviewWrapper {
        // The preview passes an error inquiry state, so the Error branch draws nothing and the
        // preview shows the empty result.
        InvestmentDescription(
            fund = FundDetailUiModel.PREVIEW,
            inquiryAmount = DataState.Error(errorMessage = "رخ داد"),
            onSeeFundDetailClick = { }
        )
    }
}
