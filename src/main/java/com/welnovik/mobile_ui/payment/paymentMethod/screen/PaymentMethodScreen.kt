/*
 * Shows the payment method picker for a fund purchase and routes the user to a gateway link or a
 * receipt upload. PaymentMethodRoute reads state from the view model, seeds it from the incoming
 * paymentMethodInfo argument, and wires each user action to dispatched events and navigation
 * callbacks. It then hands that state to the stateless PaymentMethodScreen, which builds the top
 * bar, the bottom action button, the method list and the bank account sheet.
 * PaymentMethodScreenContent puts RECEIPT methods after all others and shows the receipt guide
 * card only while a RECEIPT method is selected. Nothing is drawn until SetPaymentMethodInfo has
 * put info into the state.
 */
package com.welnovik.mobile_ui.payment.paymentMethod.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.WelnovikWarningCard
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designsystem.R as DesignSystemR
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import com.welnovik.mobile_ui.common.component.sheet.fundBankAccounts.FundBankAccountSheet
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.payment.paymentMethod.viewModel.PaymentMethodContact
import com.welnovik.mobile_ui.payment.paymentMethod.viewModel.PaymentMethodViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

// PaymentMethodScreen() + FundBankAccountSheet
@Composable
fun PaymentMethodRoute(
    viewModel: PaymentMethodViewModel = hiltViewModel(),
    id: String?,
    title: String?,
    paymentMethodInfo: PaymentMethodInfoUiModel?,
    bankAccounts: List<FundBankAccountItemUiModel>?,
    onNavigateToUploadReceipt: (
        PaymentMethodInfoUiModel,
        String?,
        String?,
        List<FundBankAccountItemUiModel>?,
    ) -> Unit,
    popUpPaymentFlow: () -> Unit,
) {

    // The second value from use is not needed here; only the current state and the dispatcher
    // function are used.
    val (state, _, dispatcher) = use(viewModel)
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    // When hiding, this waits for the sheet's hide animation to finish before the state flag
    // changes. invokeOnCompletion also runs if the coroutine is cancelled, so the toggle event is
    // still dispatched. When opening, nothing is hidden and the event is dispatched right after
    // the launch completes.
    val onToggleBankAccountSheet: (Boolean) -> Unit = { show ->
        // Hide an open sheet first, then update the state
        scope.launch { if (state.showFundBankAccountModal) sheetState.hide() }.invokeOnCompletion {
            dispatcher(PaymentMethodContact.Event.OnToggleBankAccountSheet(show))
        }
    }

    // This reads the route's paymentMethodInfo argument, not the view model state. A null id is
    // sent as an empty string, and a null info sends the amount as "0".
    val onPaymentButtonClickEvent: (String) -> Unit = { paymentType ->
        dispatcher(
            PaymentMethodContact.Event.SubmitPaymentButtonClickEvent(
                fundId = id.orEmpty(),
                amount = "${paymentMethodInfo?.amount ?: 0}",
                paymentMethod = paymentType,
            )
        )
    }
    // The selection comes from the isSelected flags in the state's list, and the first match wins.
    // It is null when nothing is selected or the state has no info yet.
    val selectedPaymentMethod = state.paymentMethodInfo?.paymentMethods?.find { it.isSelected }
    val uriHandler = LocalUriHandler.current
    // The url is passed unchanged to the platform's URI handler.
    val launchBrowser: (String) -> Unit = { url -> uriHandler.openUri(url) }


    // This is keyed on the argument, so it runs again only when a different paymentMethodInfo
    // instance arrives. Null skips both events. The info is set before the visit event is sent.
    LaunchedEffect(paymentMethodInfo) {
        paymentMethodInfo?.let { methodInfo ->
            dispatcher(PaymentMethodContact.Event.SetPaymentMethodInfo(methodInfo))
            dispatcher(
                PaymentMethodContact.Event.SubmitVisitEvent(
                    fundId = id.orEmpty(),
                    amount = "${methodInfo.amount}"
                )
            )
        }
    }

    // The screen stays empty until the state holds payment info, which the effect above supplies.
    state.paymentMethodInfo?.let { it ->
        PaymentMethodScreen(
            paymentMethods = it,
            onSelectPaymentMethod = { item -> dispatcher(PaymentMethodContact.Event.OnSelectPaymentMethod(item)) },
            selectedPaymentMethod = selectedPaymentMethod,
            onPaymentButtonClick = {
                if (selectedPaymentMethod?.paymentMethodType == "RECEIPT") {
                    // Navigation depends on the route argument. If that argument is null,
                    // navigation is skipped, but the two events below are still dispatched.
                    paymentMethodInfo?.let {
                        onNavigateToUploadReceipt(it, id, title, bankAccounts)
                    }
                    // The receipt branch reports the lowercase "receipt" as the payment method,
                    // while the other branch reports "IPG".
                    onPaymentButtonClickEvent("receipt")
                    dispatcher(
                        PaymentMethodContact.Event.OnBuyFundReceiptClickEvent(id.orEmpty())
                    )
                } else {
                    // This branch handles every type other than RECEIPT and also the case where
                    // nothing is selected. With no selection or no landingUrl, no browser opens,
                    // but the events are still sent.
                    selectedPaymentMethod?.landingUrl?.let { launchBrowser(it) }
                    onPaymentButtonClickEvent("IPG")
                    dispatcher(
                        PaymentMethodContact.Event.OnBuyFundPaymentClickEvent(id.orEmpty())
                    )
                }
            },
            onToggleBankAccountSheet = onToggleBankAccountSheet,
            popUpPaymentFlow = popUpPaymentFlow,
            bankAccounts = bankAccounts,
            showFundBankAccountModal = state.showFundBankAccountModal,
            sheetState = sheetState
        )
    }
}

@Composable
fun PaymentMethodScreen(
    bankAccounts: List<FundBankAccountItemUiModel>?,
    showFundBankAccountModal: Boolean,
    popUpPaymentFlow: () -> Unit,
    paymentMethods: PaymentMethodInfoUiModel,
    onSelectPaymentMethod: (PaymentMethodUiModel) -> Unit,
    onPaymentButtonClick: () -> Unit,
    selectedPaymentMethod: PaymentMethodUiModel?,
    onToggleBankAccountSheet: (Boolean) -> Unit,
    sheetState: SheetState,
) {

    // The button label follows the selection: the upload receipt text for a RECEIPT method,
    // otherwise the payment text.
    val bottomText = if (selectedPaymentMethod?.paymentMethodType == "RECEIPT")
        stringResource(R.string.upload_receipt)
    else
        stringResource(R.string.payment)


    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.choose_payment_type),
                leftIconId = DesignSystemR.drawable.ic_arrow_right,
                onLeftClick = popUpPaymentFlow,
                backgroundColor = gray_12,
            )
        },
        bottomBar = {
            WelnovikBottomButton(
                text = bottomText,
                onClick = onPaymentButtonClick,
                textColor = Color.White,
                message = stringResource(R.string.payment_method_warning)
            )
        },
        containerColor = gray_12,
    ) { paddingValues ->
        WelnovikCard(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 20.dp, vertical = 32.dp),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PaymentMethodScreenContent(
                    paymentInfo = paymentMethods,
                    onSelectPaymentMethod = onSelectPaymentMethod,
                    selectedPaymentMethod = selectedPaymentMethod,
                    onShowBankAccountSheet = { onToggleBankAccountSheet(true) },
                )
            }
        }
        // The sheet appears only when the state flag is true and the bank account list is not
        // null. Closing it goes back through onToggleBankAccountSheet, so it waits for the hide
        // animation to finish.
        if (showFundBankAccountModal) {
            bankAccounts?.let {
                FundBankAccountSheet(
                    bankAccounts = bankAccounts,
                    onToggleBankAccountSheet = onToggleBankAccountSheet,
                    sheetState = sheetState,
                )
            }
        }
    }

}


@Composable
fun PaymentMethodScreenContent(
    paymentInfo: PaymentMethodInfoUiModel,
    onSelectPaymentMethod: (PaymentMethodUiModel) -> Unit,
    selectedPaymentMethod: PaymentMethodUiModel?,
    onShowBankAccountSheet: () -> Unit,
) {


    // The amount row at the top shows the total with its currency label.
    PaymentAmountRow(
        amount = paymentInfo.amount,
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 44.dp)
    )

    HorizontalDivider(
        color = gray_7,
        modifier = Modifier.padding(bottom = 40.dp),
    )

    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(id = R.string.choose_payment_type).collen(),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray, fontWeight = FontWeight.SemiBold
            ),
            modifier = Modifier
                .padding(bottom = 20.dp)

        )

        // The sort returns a new list, so the order supplied by the model is left unchanged.
        val sortedMethods = paymentInfo.paymentMethods.moveReceiptToEnd()
        sortedMethods.forEachIndexed { index, paymentMethod ->
            val isReceipt = paymentMethod.paymentMethodType == "RECEIPT"
            // Because RECEIPT methods come last, this header sits between the other methods and
            // the receipt. It is hidden when the receipt is the only method. If there are several
            // RECEIPT items, the header is repeated above each one.
            AnimatedVisibility(visible = isReceipt && sortedMethods.size > 1) {
                Column {
                    Text(
                        text = stringResource(R.string.other_payment_method),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = gray, fontWeight = FontWeight.SemiBold
                        ),
                        modifier = Modifier
                            .padding(vertical = 20.dp)
                    )

                }
            }
            // Each item reads its own isSelected flag. The list holds no selection state of its
            // own, and tapping an item only reports it upward.
            PaymentMethodItem(
                paymentMethod = paymentMethod,
                onSelectPaymentMethod = onSelectPaymentMethod,
                isReceipt = isReceipt
            )
            // Spacing goes between items only, so for three methods two spacers are added and none
            // follows the last item.
            if (index < sortedMethods.lastIndex) {
                Spacer(modifier = Modifier.size(16.dp))
            }
        }

        // The guide card depends on the selected method, not on whether a receipt exists. Its
        // button opens the bank account sheet through onShowBankAccountSheet.
        AnimatedVisibility(visible = selectedPaymentMethod?.paymentMethodType == "RECEIPT") {
            WelnovikWarningCard(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(id = R.string.payment_with_receipt_guide_title),
                message = listOf(
                    MultiStyleTextItem(
                        text = stringResource(id = R.string.payment_with_receipt_guide_desc),
                        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal)
                    )
                ).toImmutableList(),
                titleButton = TitleButton(
                    text = stringResource(id = R.string.payment_type_fund_bank_accounts_button_text),
                    iconId = null,
                    bgColor = gray4,
                    color = Color.White,
                    onClick = onShowBankAccountSheet
                )
            )
        }
    }
}


@Composable
fun PaymentMethodItem(
    paymentMethod: PaymentMethodUiModel,
    onSelectPaymentMethod: (PaymentMethodUiModel) -> Unit,
    isReceipt: Boolean,
) {
    // A selected item gets the darker border; all others use the light gray_7 border.
    WelnovikCard(
        borderColor = if (paymentMethod.isSelected) gray else gray_7,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier
                .debounceClickable {
                    onSelectPaymentMethod(paymentMethod)
                }
                .background(
                    Color.White, shape = RoundedCornerShape(8.dp)
                )
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Setting the minimum interactive size to zero stops the radio button from being
            // padded past its 18.dp size.
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentSize provides 0.dp,
            ) {
                RadioButton(
                    selected = paymentMethod.isSelected,
                    onClick = {
                        onSelectPaymentMethod(paymentMethod)
                    },
                    modifier = Modifier.size(18.dp),
                    colors = RadioButtonColors(
                        selectedColor = gray4,
                        unselectedColor = gray4,
                        disabledSelectedColor = gray_2,
                        disabledUnselectedColor = gray_2
                    )
                )
            }
            Spacer(modifier = Modifier.size(8.dp))
            // Non-receipt items get the PSP title suffix followed by a space before pspName. A
            // receipt item shows pspName alone.
            Text(
                text = "${if (isReceipt.not()) stringResource(R.string.payment_list_psp_title_suffix) + " " else ""}" + paymentMethod.pspName,
                modifier = Modifier,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = if (paymentMethod.isSelected) FontWeight.SemiBold else FontWeight.Medium)
            )
            // The weighted spacer pushes the icon to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // When pspIcon is blank, no icon is drawn and the row ends after the name.
            if (paymentMethod.pspIcon.isNotBlank()) {
                WelnovikIcon(
                    icon = paymentMethod.pspIcon,
                    iconModifier = Modifier.size(20.dp),
                    modifier = Modifier.size(20.dp),
                )
            }
        }
    }

}

/**
 * The caller's modifier is applied after fillMaxWidth, so its padding is added on top of full
 * width. PaymentMethodScreenContent passes in its 20.dp horizontal and 44.dp vertical padding this
 * way.
 */
@Composable
fun PaymentAmountRow(amount: Long, modifier: Modifier) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.payment_amount).collen(),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray, fontWeight = FontWeight.Medium
            ),
        )
        // The number and the rial label are drawn as two styled runs of one text. The number uses
        // numberFont at headline size, and the label is smaller and gray.
        MultiStyleText(
            texts = persistentListOf(
                MultiStyleTextItem(
                    text = amount.toString().formatNumber(),
                    style = MaterialTheme.typography.headlineSmall.copy(
                        fontFamily = numberFont,
                        fontWeight = FontWeight.SemiBold
                    )
                ),
                MultiStyleTextItem(
                    text = " " + stringResource(R.string.rial),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = gray,
                        fontWeight = FontWeight.Medium
                    )
                )
            )
        )
    }
}


@Composable
@PreviewLightDark
private fun PaymentMethodScreenPrev() {
    // The preview only sets right-to-left layout direction around its content.
    CompositionLocalProvider(
        value = LocalLayoutDirection provides LayoutDirection.Rtl,
        content = {}
    )
}

/**
 * The first key sorts false before true, so non-RECEIPT methods come first. The second key orders
 * by type within each group. For example, [RECEIPT, IPG, CARD] becomes [CARD, IPG, RECEIPT].
 * sortedWith is stable, so equal types keep their input order, and an empty list gives an empty
 * list.
 */
fun List<PaymentMethodUiModel>.moveReceiptToEnd(): List<PaymentMethodUiModel> =
    sortedWith(
        compareBy(
            { it.paymentMethodType == "RECEIPT" },
            { it.paymentMethodType }
        )
    )
