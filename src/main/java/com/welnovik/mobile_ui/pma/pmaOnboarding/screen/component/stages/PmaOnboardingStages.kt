/*
 * Draws the onboarding stages screen: a top bar, a scrollable numbered list of the timeline's
 * stages, and a bottom button that acts on the current stage. The caller supplies the stage and
 * the timeline, and the view model's state supplies the plan and whether payment has started. The
 * outer screen works out whether payment is done from the timeline and passes that down to the
 * content. The content sorts the stages and draws one row per stage, and each row picks its colour
 * and weight from the stage's status and from whether it is current. The rules-accepted flag lives
 * only in the outer screen and gates the button.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.stages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingViewModel

/**
 * Step keys that have a page of their own in the onboarding flow; the stages button opens that
 * page. For any other stage the button submits the stage.
 */
private val STEPS_WITH_PAGE = listOf("risk", "sign_contract", "create_prx", "additional_amount")

/**
 * The overview of the onboarding stages. The button acts on the current stage: payment starts
 * the payment, a stage with a page of its own opens it, any other stage is submitted. The rules
 * must be accepted before the button is enabled.
 */
@Composable
fun PmaOnboardingStagesScreen(
    pmaOnboardingViewModel: PmaOnboardingViewModel,
    stage: StageUiModel,
    timeline: ActivationTimeLineUiModel,
    onRuleClick: () -> Unit,
    onBack: () -> Unit,
    onCancel: () -> Unit,
    onStartPayment: () -> Unit,
    onStepButton: () -> Unit,
    goToStep: (String) -> Unit,
) {
    // Only the first component of what `use` returns is kept; the content reads `pma` and
    // `isPaymentStarted` from it.
    val (state, _, _) = use(pmaOnboardingViewModel)
    // Starts false on every fresh composition, so the bottom button stays disabled until the user
    // confirms the rules through `onConfirmRule`. Under `remember`, the flag is lost when the
    // screen leaves composition.
    var isRulesAccepted by remember { mutableStateOf(false) }
    // The payment stage is found case-insensitively, but its status must equal "DONE" exactly.
    // With no payment stage, `null == "DONE"` is false, so payment counts as not done.
    val isPaymentDone = timeline.stages.firstOrNull { it.key.lowercase() == "payment" }?.status == "DONE"
    // Lowercased so that "Payment" and "PAYMENT" both pick the payment label and branch.
    // `goToStep` still receives the original `stage.key`, not this lowercased copy.
    val stageKey = stage.key.lowercase()

    // The top bar's right icon goes back and its left close icon cancels. The bottom button's
    // label and action both switch on `stageKey`, and the rule checkbox state it shows is
    // `isRulesAccepted`.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.pma_onboarding_steps_title),
                rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                onRightIconClick = onBack,
                leftIconId = R.drawable.ic_close,
                onLeftClick = onCancel,
                backgroundColor = gray_12,
            )
        },
        bottomBar = {
            WelnovikBottomButton(
                textColor = Color.White,
                text = stringResource(
                    if (stageKey == "payment") R.string.pma_onboarding_payment_button
                    else R.string.pma_onboarding_continue_button
                ),
                onClick = {
                    when (stageKey) {
                        "payment" -> onStartPayment()
                        in STEPS_WITH_PAGE -> goToStep(stage.key)
                        else -> onStepButton()
                    }
                },
                enabled = isRulesAccepted,
                isRuleConfirmed = isRulesAccepted,
                onDisplayRules = onRuleClick,
                onConfirmRule = { isRulesAccepted = it },
            )
        },
        containerColor = gray_12,
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // `isPaymentDone` comes from the timeline, while `isPaymentStarted` comes from view
            // model state. These two sources can disagree, and the content resolves that
            // disagreement in favour of done.
            PmaOnboardingStagesContent(
                pma = state.pma,
                timeline = timeline,
                isPaymentStarted = state.isPaymentStarted,
                isPaymentDone = isPaymentDone,
                isRulesAccepted = isRulesAccepted,
                onStartPayment = onStartPayment,
            )
        }
    }
}

/**
 * The plan name and the stages in their order. The payment stage also tells whether the payment
 * is done or has been started.
 */
@Composable
fun PmaOnboardingStagesContent(
    pma: DataState<PmaPlanDetailUiModel>,
    timeline: ActivationTimeLineUiModel,
    isPaymentStarted: Boolean,
    isPaymentDone: Boolean,
    isRulesAccepted: Boolean,
    onStartPayment: () -> Unit,
) {
    // Scrolls as one column, so a long stage list stays reachable above the bottom button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The plan name appears only once the plan has loaded; any other state draws no title.
        if (pma is DataState.Success) {
            Text(
                text = pma.data.name,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            )
        }
        // Rows are numbered by position after sorting, not by `sort` itself. For example, sort
        // values 20, 5, 10 give numbers 1 for 5, 2 for 10 and 3 for 20. `isCurrent` compares keys
        // case-sensitively, unlike the payment check.
        timeline.stages.sortedBy { it.sort }.forEachIndexed { index, stage ->
            PmaOnboardingStageRow(
                number = index + 1,
                stage = stage,
                isCurrent = stage.key == timeline.currentStage,
                paymentNote = if (stage.key.lowercase() != "payment") null else when {
                    // Done wins over started, so a finished payment never shows the in-progress
                    // note. Stages other than payment always get a null note.
                    isPaymentDone -> stringResource(R.string.pma_payment_done)
                    isPaymentStarted -> stringResource(R.string.pma_payment_in_progress)
                    else -> null
                },
            )
        }
    }
}

/**
 * Draws one stage: its number and title in a shared colour, then an optional grey description and
 * an optional payment note.
 */
@Composable
private fun PmaOnboardingStageRow(
    number: Int,
    stage: StageUiModel,
    isCurrent: Boolean,
    paymentNote: String?,
) {
    // A DONE status outranks being current, so a current stage that is already done is green yet
    // still bold. Stages that are neither done nor current are grey.
    val color = when {
        stage.status == "DONE" -> growGreen
        isCurrent -> MaterialTheme.colorScheme.onSurface
        else -> gray
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = number.toString(),
            style = MaterialTheme.typography.bodyMedium.copy(fontFamily = numberFont, color = color),
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = stage.title.orEmpty(),
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal,
                    color = color,
                ),
            )
            // The description line is drawn only when present; a null description adds no empty
            // line.
            stage.description?.let {
                Text(text = it, style = MaterialTheme.typography.labelMedium.copy(color = gray))
            }
            // The note takes the row's colour, so a done payment shows it in green.
            paymentNote?.let {
                Text(text = it, style = MaterialTheme.typography.labelMedium.copy(color = color))
            }
        }
    }
}
