package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.amount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.helper.toTomanInWords
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldInputType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_1
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.domain.usecase.core.validation.MoneyTransferValidation
import com.welnovik.domain.usecase.pma.model.Pma
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.changeBroker.screen.component.WelnovikMessageRow
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.amount.component.PmaOnboardingAmountRuleCard
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingContract
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
fun PmaOnboardingAmountScreen(
    viewModel: PmaOnboardingViewModel = hiltViewModel(),
    onStartOnboarding: () -> Unit,
    onBack: () -> Unit,
) {
    // Only the state and the dispatcher are used. The second component from use(viewModel) is
    // ignored on this screen.
    val (state, _, dispatch) = use(viewModel)

    // The top bar title gets the plan name only once the plan has loaded. Before that, the title
    // ends with a trailing space.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.pma_onboarding_amount_title) + " " + (if (state.pma is DataState.Success) state.pma.data.name else ""),
                icon = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                navIconOnClick = onBack,
                bgColor = gray_12
            )
        },
        bottomBar = {
            WelnovikBottomButton(
                text = stringResource(R.string.pma_onboarding_continue_button),
                type = WelnovikButtonType.Fill,
                onClick = onStartOnboarding,
                fillColor = Color.White,
                disable = state.amount.value.isNotEmpty() && state.amount.hasError.not(),
                containerColor = gray_12,
            )
        },
        containerColor = gray_12
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(gray_12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each edit carries the plan's minimum investment so the view model can validate
            // against the loaded plan. The 0L fallback is never reached from this field, because
            // the content below draws nothing until the plan has loaded.
            PmaOnboardingAmountContent(
                pma = state.pma,
                amount = state.amount,
                onAmountChanged = {
                    dispatch(
                        PmaOnboardingContract.Event.OnAmountChanged(
                            if (state.pma is DataState.Success) state.pma.data.minimumInvestmentAmount else 0L, it
                        )
                    )
                }
            )
        }
    }
}

@Composable
fun PmaOnboardingAmountContent(
    pma: DataState<PmaPlanDetailUiModel>,
    amount: TextInputEntry,
    onAmountChanged: (String) -> Unit,
) {
    // Loading and failed states both return here, leaving the column empty. There is no field,
    // warning or rule card until the plan detail is a Success.
    if (pma !is DataState.Success) return
    // The controller can be null when no software keyboard is available, so hiding it on Done is a
    // safe call that may do nothing.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InsertAmountSection(
            amount = amount,
            onAmountChanged = onAmountChanged,
            onInsertAmountIsDone = { keyboardController?.hide() },
            modifier = Modifier.padding(top = 16.dp)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The minimum is shown in words, built from the plan's raw minimumInvestmentAmount. It
            // uses the same helper as the message under the field, so both read in the same unit.
            WelnovikMessageRow(
                Modifier,
                R.drawable.ic_warning_filled,
                gray_1,
                Modifier
                    .size(12.dp),
                Modifier
                    .height(16.dp)
                    .width(12.dp),
                persistentListOf(
                    MultiStyleTextItem(
                        stringResource(
                            R.string.pma_onboarding_min_amount_warning,
                            pma.data.minimumInvestmentAmount.toString().toTomanInWords()
                        ),
                        MaterialTheme.typography.labelMedium.copy(
                            color = gray_1,
                            fontFamily = numberFont
                        )
                    )
                )
            )
        }

        // Plans whose name does not contain Tala show the Khord rules
        PmaOnboardingAmountRuleCard(
            modifier = Modifier.padding(vertical = 12.dp),
            pma.data.name.takeIf { it.contains(Pma.Tala.name) } ?: Pma.Khord.name
        )
    }
}

@Composable
fun InsertAmountSection(
    amount: TextInputEntry,
    onAmountChanged: (String) -> Unit,
    onInsertAmountIsDone: () -> Unit,
    modifier: Modifier,
) {
    // The entered text is passed back unchanged through onAmountChanged. Parsing and validation of
    // the amount happen in the view model, not in the field.
    WelnovikTextField(
        modifier = modifier,
        value = amount.value,
        onValueChange = onAmountChanged,
        label = stringResource(R.string.investment_amount),
        inputType = WelnovikTextFieldInputType.PRICE,
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = gray4,
            fontWeight = FontWeight.Bold,
            fontFamily = numberFont
        ),
        affixString = stringResource(R.string.rial),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { onInsertAmountIsDone() }),
        alert = getInsertAmountMessage(amount),
        alertText = stringResource(R.string.pma_onboarding_payment_amount_hint),
        isError = amount.hasError,
        singleLine = true,
        backgroundColor = gray_2,
        labelBackgroundColor = gray_12,
    )
}

@Composable
private fun getInsertAmountMessage(amount: TextInputEntry): ImmutableList<WelnovikTextFieldMessageItem> {
    return buildList {
        // Only the first error is shown. If hasError is set but the errors list is empty, the
        // field is still styled as an error through isError, but no error text appears.
        if (amount.hasError && amount.errors.isNotEmpty()) {
            add(
                WelnovikTextFieldMessageItem(
                    stringResource(
                        when (amount.errors.first()) {
                            MoneyTransferValidation.GreaterThanBalance -> R.string.bank_transfer_money_flow_amount_more_than_balance_error_message
                            MoneyTransferValidation.LessThanMin -> R.string.bank_transfer_money_flow_amount_low_amount_error_message
                            else -> R.string.bank_transfer_money_flow_amount_not_valid_error_message
                        }
                    ),
                    null,
                    type = TextFieldMessageType.ERROR
                )
            )
        }
        // The amount-in-words line is added whenever the value is not blank, even when it is
        // invalid. An error, if there is one, stays first in the list.
        if (amount.value.isNotBlank()) {
            add(
                WelnovikTextFieldMessageItem(
                    amount.value.toTomanInWords(),
                    null,
                    TextFieldMessageType.MESSAGE
                )
            )
        }
    }.toImmutableList()
}

@Composable
@Preview
fun PmaOnboardingAmountContentPrev() {
    PreviewWrapper {
    }
}
