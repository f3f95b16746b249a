/*
 * Builds the payment step of an onboarding flow with Jetpack Compose. PmaOnboardingPaymentScreen
 * takes state and a dispatcher from a Hilt-provided view model, frames the page with a top bar and
 * a bottom button, and hands the body to PmaOnboardingPaymentContent. That content composable
 * holds no state of its own. It shows the plan amount, a payment method picker and a notice, and
 * passes the chosen method back up, where the screen dispatches it as an OnSelectPaymentMethod
 * event. The bottom button is enabled only once the state holds a selected method, and its click
 * goes to the caller through onStartBrowserPayment.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_1
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.changeBroker.screen.component.WelnovikMessageRow
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.payment.component.PmaOnboardingPaymentAmount
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.payment.component.PmaOnboardingPaymentSelectMethod
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingContract
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingViewModel

import kotlinx.collections.immutable.persistentListOf

/**
 * The caller supplies the stage data and every navigation callback. The view model defaults to
 * hiltViewModel(), so a caller may pass its own instance instead.
 */
@Composable
fun PmaOnboardingPaymentScreen(
    viewModel: PmaOnboardingViewModel = hiltViewModel(),
    step: StageUiModel,
    onBack: () -> Unit,
    onCancel: () -> Unit,
    onStartBrowserPayment: () -> Unit
) {
    // The middle value returned by use is discarded because only the current state and the event
    // dispatcher are needed here.
    val (state, _, dispatcher) = use(viewModel)
    // imePadding shrinks the scaffold when the soft keyboard opens. In the top bar, the right
    // arrow icon calls onBack and the left close icon calls onCancel.
    Scaffold(
        modifier = Modifier
            .imePadding(),
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.pma_onboarding_pre_payment_title),
                rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                leftIconId = com.welnovik.designsystem.R.drawable.ic_close,
                onRightIconClick = onBack,
                onLeftClick = onCancel,
                backgroundColor = gray_12
            )
        },
        containerColor = gray_12,
        bottomBar = {
            WelnovikBottomButton(
                text = stringResource(R.string.pma_onboarding_payment_button),
                onClick = onStartBrowserPayment,
                type = WelnovikButtonType.Fill,
                enabled = state.selectedPaymentMethod != null,
                textColor = Color.White,
                backgroundColor = gray_12
            )
        },
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(gray_12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The lambda wraps each picked method in a PmaOnboardingContract event. The selection
            // then lives in view model state and returns here as selectedPaymentMethod on
            // recomposition, which is also what enables the bottom button.
            PmaOnboardingPaymentContent(
                step = step,
                pma = state.pma,
                selectedPaymentMethod = state.selectedPaymentMethod,
                onSelectPaymentMethod = {
                    dispatcher(PmaOnboardingContract.Event.OnSelectPaymentMethod(it))
                })
        }
    }
}

/**
 * The defaults let this be called with only the step and the plan state, with no selection shown
 * and taps ignored.
 */
@Composable
fun PmaOnboardingPaymentContent(
    step: StageUiModel,
    pma: DataState<PmaPlanDetailUiModel>,
    selectedPaymentMethod: PaymentMethodUiModel? = null,
    onSelectPaymentMethod: (PaymentMethodUiModel) -> Unit = {}
) {
    // Any DataState other than Success draws nothing, so while the plan is not loaded the scaffold
    // shows only its top and bottom bars.
    if (pma is DataState.Success) {
        // BottomCenter alignment places the notice row at the bottom of the box, while the filling
        // column lays its items out from the top.
        Box(
            contentAlignment = Alignment.BottomCenter
        ) {

            // The 28dp padding applies on all sides, inside the full-size area.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(28.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // pma.data is only reachable here because the surrounding check has smart-cast pma
                // to DataState.Success.
                PmaOnboardingPaymentAmount(step = step, pma = pma.data)
                // The picker is given the current selection and reports taps through
                // onSelectPaymentMethod, so this composable never stores a choice itself.
                PmaOnboardingPaymentSelectMethod(
                    modifier = Modifier.padding(vertical = 12.dp),
                    step = step,
                    selectedPaymentMethod = selectedPaymentMethod,
                    onSelectPaymentMethod = onSelectPaymentMethod
                )
            }

            // The notice is fixed: a 12dp warning icon inside a 12 by 16dp container, followed by
            // one styled text item in gray_1 set in the number font.
            WelnovikMessageRow(
                modifier = Modifier
                    .padding(vertical = 12.dp),
                iconId = R.drawable.ic_warning_filled,
                iconTintColor = gray_1,
                iconModifier = Modifier.size(12.dp),
                iconContainerModifier = Modifier
                    .height(16.dp)
                    .width(12.dp),
                multiText = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(id = R.string.pma_onboarding_payment_account_source),
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = gray_1,
                            fontFamily = numberFont
                        )
                    )
                )
            )
        }
    }
}

@Preview
@Composable
fun PmaOnboardingPaymentContentPrev() {
    PreviewWrapper {

    }
}
