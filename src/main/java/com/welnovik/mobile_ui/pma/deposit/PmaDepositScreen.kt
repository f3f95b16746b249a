/*
 * Composables for a PMA deposit step. The route reads the amount and payment-method state from a
 * Hilt view model and passes it to a stateless screen. It also turns the view model's one-off
 * effects into login navigation, snackbars or navigation to the payment-method screen. On the
 * screen the user enters an amount and ticks the terms in the bottom bar. Continue then calls the
 * view model's payment-method request, whose loading state drives the button's spinner. A
 * collapsible card under the amount field shows deposit guidance.
 */
package com.welnovik.mobile_ui.pma.deposit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikSectionTitle
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.pma.deposit.model.PmaDepositEffects
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.amount.InsertAmountSection

/**
 * Stateful entry point: it owns the view model and holds no UI state of its own, so the screen
 * below can be previewed or tested with plain values.
 */
@Composable
fun PmaDepositRoute(
    modifier: Modifier = Modifier,
    viewModel: PmaDepositViewModel = hiltViewModel(),
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    navigateToPdf: (String, String) -> Unit,
    onNavigateToPaymentMethod: (
        prx: String,
        pmaName: String,
        paymentMethodInfoUiModel: PaymentMethodInfoUiModel?,
        bankAccounts: List<FundBankAccountItemUiModel>?,
    ) -> Unit,
    onBack: () -> Unit,
) {
    // Both flows are collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED.
    val amount by viewModel.amount.collectAsStateWithLifecycle()
    val paymentMethods by viewModel.paymentMethods.collectAsStateWithLifecycle()

    // Effects are handled here instead of being stored as state, so each navigation or message is
    // acted on when received, not replayed from a stored value on recomposition.
    viewModel.depositEffects.collectInLaunchedEffect { effect ->
        when (effect) {
            PmaDepositEffects.OnNavigateToLogin -> onNavigateToLogin.invoke()

            is PmaDepositEffects.OnDisplayMessage ->
                onDisplayMessage.invoke(SnackbarMessage(effect.message))

            is PmaDepositEffects.NavigateToPaymentMethodScreen -> {
                // If the view model has no prx, this effect is dropped silently and the user stays
                // on this screen.
                viewModel.prx?.let {
                    // copy makes a new info object with uploadReceiptInvestType set to "PMA",
                    // leaving the effect's own value as it was; a null paymentMethodInfo is passed
                    // on as null.
                    onNavigateToPaymentMethod.invoke(
                        it,
                        effect.pmaName,
                        effect.paymentMethodInfo?.copy(uploadReceiptInvestType = "PMA"),
                        effect.bankAccounts,
                    )
                }
            }
        }
    }

    // Continue is wired straight to getPaymentMethods, so the screen never navigates itself;
    // moving on depends on the view model later emitting NavigateToPaymentMethodScreen.
    PmaDepositScreen(
        modifier = modifier,
        amount = amount,
        onAmountChanged = viewModel::onAmountChanged,
        paymentMethods = paymentMethods,
        onBack = onBack,
        navigateToPdf = navigateToPdf,
        onButtonClicked = viewModel::getPaymentMethods
    )
}

/**
 * Stateless except for two saveable flags: whether the terms were confirmed and whether the guide
 * is expanded.
 */
@Composable
fun PmaDepositScreen(
    modifier: Modifier = Modifier,
    onAmountChanged: (String) -> Unit,
    amount: TextInputEntry,
    paymentMethods: DataState<PaymentMethodInfoUiModel?>,
    onBack: () -> Unit,
    navigateToPdf: (String, String) -> Unit,
    onButtonClicked: () -> Unit
) {
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.pma_deposit_title),
                rightIconId = R.drawable.ic_arrow_right,
                onRightIconClick = onBack,
            )
        },
        bottomBar = {
            val pdfLink = "https://cdn.example/public/pma-terms%26conditions.pdf"
            val title = stringResource(R.string.terms_of_service)

            val isRuleConfirmed = rememberSaveable {
                // Starts unconfirmed each time this screen enters composition; rememberSaveable
                // keeps the choice across configuration changes. Continue is enabled only when
                // this is true, the amount has no error and the amount is not blank. For example,
                // a confirmed rule with an amount of "  " still leaves the button disabled.
                mutableStateOf(false)
            }
            WelnovikBottomButton(
                text = stringResource(R.string.pma_onboarding_continue_button),
                onClick = onButtonClicked,
                textColor = Color.White,
                isRuleConfirmed = isRuleConfirmed.value,
                isLoading = paymentMethods is DataState.Loading,
                enabled = isRuleConfirmed.value && !amount.hasError
                        && amount.value.isNotBlank(),
                onDisplayRules = { navigateToPdf(pdfLink, title) },
                onConfirmRule = {
                    isRuleConfirmed.value = it
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = modifier
                .padding(innerPadding)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // May be null when no software keyboard controller is available, hence the safe call
            // in onInsertAmountIsDone.
            val keyboardController = LocalSoftwareKeyboardController.current
            // The guide starts expanded.
            val expanded: MutableState<Boolean> = rememberSaveable { mutableStateOf(true) }

            InsertAmountSection(
                amount = amount,
                onAmountChanged = onAmountChanged,
                onInsertAmountIsDone = { keyboardController?.hide() },
                modifier = Modifier.padding(top = 16.dp)
            )

            // Tapping anywhere on the card flips the same expanded flag as the arrow button.
            // animateContentSize smooths the height change when the description appears or
            // disappears.
            WelnovikCard(
                modifier = modifier
                    .fillMaxWidth()
                    .debounceClickable { expanded.value = !expanded.value }
                    .animateContentSize(),
                elevation = 0.dp,
                backgroundColor = gray_7
            ) {
                // Height is capped at 44dp so the header row stays compact whether the guide is
                // open or closed. The title button has empty text and acts as an arrow-only toggle
                // whose icon follows the expanded flag.
                WelnovikSectionTitle(
                    modifier = Modifier
                        .heightIn(max = 44.dp)
                        .padding(vertical = 8.dp)
                        .padding(start = 16.dp),
                    iconId = R.drawable.ic_info,
                    iconTintColor = blue,
                    iconBackground = Color.White,
                    title = stringResource(R.string.pma_deposit_guide_title),
                    titleStyle = MaterialTheme.typography.labelMedium.copy(
                        color = gray4,
                        fontWeight = FontWeight.Bold,
                        fontFamily = numberFont
                    ),
                    titleButton = TitleButton(
                        text = "",
                        iconId = if (expanded.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down,
                        iconSize = 24.dp,
                        color = gray_2,
                        onClick = {
                            expanded.value = !expanded.value
                        },
                    ),
                )
                // When collapsed, the description is removed from composition after its exit
                // animation, not just hidden.
                AnimatedVisibility(expanded.value) {
                    PmaDepositGuideDescription()
                }
            }
        }
    }
}
