/*
 * Runs a contract-signing step. Three view-model flows drive it: the OTP-request state decides
 * what is drawn, the contract URL feeds the PDF viewer, and the OTP-submit state drives loading
 * and error display. If the request state succeeds with no usable specs, the user reads the PDF,
 * ticks the confirmation and asks for a code. Once specs arrive, a five-digit OTP form replaces
 * the PDF and sends the typed code to the view model. A request error shows a snackbar and falls
 * back to the PDF so the code can be requested again.
 */
package com.welnovik.mobile_ui.bnpl.collateral.contract

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.activation.model.PmaContractRequestOtpUiModel
import com.welnovik.domain.repository.general.model.StageStatus
import com.welnovik.mobile_ui.common.component.otp.WelnovikOtpView
import com.welnovik.mobile_ui.common.pdfView.PdfViewRoute
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.getValueOrNull

/**
 * Routes on the OTP-request state alone; the contract URL and submit status only feed whichever
 * child is drawn.
 */
@Composable
fun CollateralOnboardingContractScreen(
    modifier: Modifier = Modifier,
    viewModel: CollateralOnboardingContractViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onClose: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    // System back is routed to onBack instead of the default handling, so hardware back and the
    // top-bar back behave the same.
    BackHandler {
        onBack()
    }
    // The flows are collected only while the lifecycle is at least STARTED, so the values shown
    // are the latest emitted before the screen became visible again.
    val otpStatusState by viewModel.contractOtp.collectAsStateWithLifecycle()
    val contractPdf by viewModel.contractPdfUrl.collectAsStateWithLifecycle()
    val submitOtpCodeStatus by viewModel.submitOtpCodeStatus.collectAsStateWithLifecycle()
    // While the request is loading nothing is drawn, so the screen is blank until a Success or
    // Error arrives.
    when (otpStatusState) {
        is DataState.Loading -> {

        }

        is DataState.Success -> {
            // Without OTP specs the contract itself is shown first
            val data: Any? = (otpStatusState as DataState.Success).data
            // Null or an empty list counts as no specs yet, so the PDF is shown. For example,
            // Success(null) shows the PDF, and Success(specs) after requestForContractOtp switches
            // to the OTP form.
            if (data == null || (data is List<*> && data.isEmpty())) {
                CollateralOnboardingContractPdf(
                    modifier = modifier.fillMaxSize(),
                    contractPdfUrl = contractPdf.orEmpty(),
                    requestForContractOtp = viewModel::requestForContractOtp,
                    buttonLoading = otpStatusState is DataState.Loading,
                    onBack = onBack
                )
            } else {
                (otpStatusState as DataState.Success).data?.let { specs ->
                    CollateralOnboardingContractOtp(
                        modifier = modifier.fillMaxSize(),
                        submitOtpCodeStatus = submitOtpCodeStatus,
                        onButtonClicked = viewModel::submitOtp,
                        otpSpecs = specs,
                        onTryAgain = viewModel::requestForContractOtp,
                        onBack = onBack,
                        onClose = onClose
                    )
                }
            }
        }

        is DataState.Error -> {
            val errorMessage = (otpStatusState as DataState.Error).errorMessage
            // Keyed on the state object, so the snackbar is not shown again on each recomposition.
            // It shows again when the effect restarts with a new key or after leaving and
            // re-entering composition, as in Error, then Loading, then Error.
            LaunchedEffect(otpStatusState) {
                onDisplayMessage(SnackbarMessage(errorMessage))
            }
            // The button is not loading here, so after a failed request the user can tap it again
            // to retry.
            CollateralOnboardingContractPdf(
                modifier = modifier.fillMaxSize(),
                contractPdfUrl = contractPdf.orEmpty(),
                requestForContractOtp = viewModel::requestForContractOtp,
                buttonLoading = false,
                onBack = onBack
            )
        }
    }
}

@Composable
fun CollateralOnboardingContractPdf(
    modifier: Modifier = Modifier,
    contractPdfUrl: String,
    requestForContractOtp: () -> Unit,
    buttonLoading: Boolean,
    onBack: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Saved across recreation, so the tick survives a rotation. It starts false, which keeps
        // the request button disabled until the user confirms.
        var isRuleConfirmed by rememberSaveable {
            mutableStateOf(false)
        }

        // weight(1f) gives the PDF all the height left after the bottom button has been measured.
        PdfViewRoute(
            modifier = Modifier.weight(1f),
            url = contractPdfUrl,
            onBack = onBack,
            title = stringResource(R.string.pma_onboarding_sign_contract_title)
        )

        // The same flag both enables the button and drives its confirmation control; onConfirmRule
        // writes the new value back, closing the loop.
        WelnovikBottomButton(
            text = stringResource(R.string.pma_onboarding_sign_contract_button),
            onClick = requestForContractOtp,
            textColor = Color.White,
            backgroundColor = Color.White,
            enabled = isRuleConfirmed,
            isLoading = buttonLoading,
            isRuleConfirmed = isRuleConfirmed,
            onConfirmRule = {
                isRuleConfirmed = it
            }
        )
    }
}

@Composable
fun CollateralOnboardingContractOtp(
    modifier: Modifier = Modifier,
    submitOtpCodeStatus: DataState<StageStatus?>,
    onButtonClicked: (String) -> Unit,
    otpSpecs: PmaContractRequestOtpUiModel,
    onTryAgain: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit
) {
    // The typed code lives only in this composable and reaches the view model only through
    // onButtonClicked.
    var otpText by rememberSaveable {
        mutableStateOf("")
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The right arrow icon goes back to the previous step, while the left close icon calls
        // onClose.
        WelnovikTopBar(
            title = stringResource(R.string.pma_onboarding_sign_contract_title),
            rightIconId = R.drawable.ic_arrow_right,
            leftIconId = R.drawable.ic_close,
            onRightIconClick = onBack,
            onLeftClick = onClose
        )

        WelnovikIcon(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            iconModifier = Modifier.size(120.dp),
            icon = R.drawable.ic_regulation_header
        )

        // The length 5 here must match the check at the bottom button. The resend timer counts
        // from the spec's expireSeconds. onTryAgain requests a new code through the same
        // view-model call as the PDF button.
        WelnovikOtpView(
            modifier = Modifier
                .weight(1f),
            onTryAgain = onTryAgain,
            otpCodeLength = 5,
            otpText = otpText,
            buttonLoading = submitOtpCodeStatus is DataState.Loading,
            timerInterval = otpSpecs.result.expireSeconds,
            onOtpTextChanged = { value, otpInputFilled ->
                otpText = value
            },
            hasError = submitOtpCodeStatus.getValueOrNull() == StageStatus.FAILED,
            onConfirmButtonClick = {
                onButtonClicked(otpText)
            }
        )

        // Enabled only at exactly five characters. This button and the OTP view's confirm both
        // submit the same otpText, and the message is a fixed notice shown with the button.
        WelnovikBottomButton(
            text = stringResource(R.string.pma_onboarding_button_text_base_info_confirm),
            textColor = Color.White,
            backgroundColor = Color.White,
            enabled = otpText.length == 5,
            isLoading = submitOtpCodeStatus is DataState.Loading,
            onClick = {
                onButtonClicked(otpText)
            },
            message = "وارد کردن کد به معنای پذیرفتن و امضای قرارداد می‌باشد."
        )
    }
}
