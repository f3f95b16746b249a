/*
 * Shows the outcome screen for a withdrawal mandate step, choosing its icon, title colour and
 * description from a MandateReceiptStates value that the caller passes in. MandateReceiptRoute
 * collects the view model's submit result and passes it down to MandateReceiptScreen. It also
 * wires the bottom button to submitMandateStage with the onboarding id. Once the submit result
 * holds a value, the route hands that value's plan id and onboarding uuid to resumeOnboarding.
 * Three private helpers map the status to visuals, and a null status falls through to their
 * default branches.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate.receipt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.valueOrNull

@Composable
fun MandateReceiptRoute(
    modifier: Modifier = Modifier,
    viewModel: MandateReceiptViewModel = hiltViewModel(),
    status: MandateReceiptStates?,
    message: String?,
    onbId: String?,
    resumeOnboarding: (String?, String?) -> Unit,
) {


    val onUIState by viewModel.submitMandateResult.collectAsStateWithLifecycle()

    // The effect is keyed on the whole state, so it runs again for each new DataState.
    // resumeOnboarding is called only when valueOrNull yields a non-null model, so states without
    // a model trigger nothing.
    LaunchedEffect(onUIState) {
        onUIState.valueOrNull?.let {
            resumeOnboarding(it.planId, it.onbUuid)
        }
    }

    // Status, message and onbId come from the route's caller, not the view model. The submit
    // result only drives the button's loading indicator here.
    MandateReceiptScreen(
        modifier = modifier,
        result = onUIState,
        status = status,
        onbId = onbId,
        message = message,
        onButtonClicked = viewModel::submitMandateStage
    )
}

@Composable
internal fun MandateReceiptScreen(
    modifier: Modifier = Modifier,
    result: DataState<CollateralOnbModel?>,
    status: MandateReceiptStates?,
    message: String?,
    onbId: String?,
    onButtonClicked: (onbId: String?) -> Unit
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WelnovikTopBar(
            title = "مجوز برداشت"
        )

        // weight(1f) gives this column the height left between the top bar and the bottom button,
        // which keeps the button at the bottom of the parent column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 40.dp, vertical = 60.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            WelnovikIcon(
                getTopIcon(status),
                modifier = Modifier.size(100.dp)
            )
            Spacer(modifier = Modifier.height(24.dp))

            // A null message skips both the title and its 8dp spacer, so the description then sits
            // 24dp below the icon.
            message?.let {
                Text(
                    style = MaterialTheme.typography.headlineMedium.copy(
                        color = getTitleMessageColor(status),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    text = it
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            Text(
                color = gray,
                text = getDescriptionMessage(status),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        WelnovikBottomButton(
            text = stringResource(R.string.pma_onboarding_continue_button),
            onClick = remember(onButtonClicked, onbId) { { onButtonClicked(onbId) } },
            isLoading = result is DataState.Loading,
            type = WelnovikButtonType.OUTLINE,
        )
    }
}

private fun getDescriptionMessage(status: MandateReceiptStates?): String {
    val inactiveMessage =
        "صدور مجوز برای برداشت مستقیم اقساط انجام نشد.\nلطفا دوباره تلاش کنید."
    val otherMessage =
        "در صورت عدم پرداخت اقساط ماهیانه شما به‌طور خودکار از حسابتان برداشت خواهد شد."

    // Only INACTIVE gets the first text. PENDING, ACTIVE and a null status all share the second
    // one.
    return if (status == MandateReceiptStates.INACTIVE) {
        inactiveMessage
    } else {
        otherMessage
    }
}

private fun getTitleMessageColor(status: MandateReceiptStates?): Color {

    // Each known status gets its own theme colour. A null status lands in else and gets gray, the
    // same colour as the description text.
    return when (status) {
        MandateReceiptStates.INACTIVE -> {
            error
        }

        MandateReceiptStates.PENDING -> {
            warning
        }

        MandateReceiptStates.ACTIVE -> {
            turquoise1
        }

        else -> {
            gray
        }
    }
}

private fun getTopIcon(status: MandateReceiptStates?): Int {
    // ACTIVE has no branch of its own, so it shares the success drawable with a null status.
    return when (status) {
        MandateReceiptStates.INACTIVE -> {
            R.drawable.ic_bank_activation_block
        }

        MandateReceiptStates.PENDING -> {
            R.drawable.ic_bank_activation_pending
        }

        else -> {
            R.drawable.ic_bank_activation_success
        }
    }
}

@Preview
@Composable
private fun Preview_MandateSuccessReceiptScreen() {
    PreviewWrapper {
    }
}
