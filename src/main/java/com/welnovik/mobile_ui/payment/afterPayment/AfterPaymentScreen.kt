/*
 * Shows the result of a payment: a status icon and message, the amount, the date and time, the
 * tracking code, and a button that takes the user back. AfterPaymentRoute works out success once
 * from the status string and reports a visit event to the view model whenever that flag is set. It
 * also wraps the button click so that it first relaunches the destination held in the view model's
 * returnDestination flow and then fires a click event. AfterPaymentScreen keeps no state and draws
 * only from the info and flag it is given, which lets the two previews feed it fixed data.
 */
package com.welnovik.mobile_ui.payment.afterPayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.error_8
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.gray_9
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.growGreen_8
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.mobile_ui.payment.afterPayment.navigation.AfterPaymentInfo

import kotlinx.collections.immutable.persistentListOf

/**
 * Picks the success string when the status matches SUCCESS in any letter case, and the canceled
 * string for every other value, including FAILED. It is composable because stringResource reads
 * resources from the composition.
 */
@Composable
fun String.translatePaymentStatus(): String {
    return if (@Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") isPaymentSuccessful(
            this
        )
    ) stringResource(R.string.success_payment) else stringResource(R.string.canceled_payment)
}

/**
 * Lowercases both sides, so "success", "Success" and "SUCCESS" all match. A null status turns into
 * a null left side through the safe call and compares unequal, giving false.
 */
private fun isPaymentSuccessful(status: String?): Boolean {
    return status?.lowercase() == "SUCCESS".lowercase()
}


/**
 * Connects the view model to the stateless screen. The view model comes from hiltViewModel unless
 * a caller passes one in.
 */
@Composable
fun AfterPaymentRoute(
    viewModel: AfterPaymentViewModel = hiltViewModel(),
    onRelaunchTargetRoute: (String) -> Unit,
    info: AfterPaymentInfo
) {
    WelnovikStatusBar(color = gray_9)

    // Because the property is delegated, the click lambda below reads the state each time it runs,
    // so it gets the destination current at the moment of the click and not the one seen at first
    // composition.
    val returnDestination by viewModel.returnDestination.collectAsStateWithLifecycle()
    // Keyed on info.status, so the string check runs again only when the status changes and not on
    // every recomposition.
    val isSuccess = remember(info.status) { isPaymentSuccessful(info.status) }

    // Keyed on the success flag, so the visit event is sent once on entry and again only if the
    // flag flips. Ordinary recompositions do not send it again.
    LaunchedEffect(isSuccess) {
        viewModel.submitAfterPaymentVisitEvent(isSuccess)
    }

    // On click, navigation to the return destination happens before the click event is recorded.
    AfterPaymentScreen(
        onRelaunchTargetRoute = {
            onRelaunchTargetRoute(returnDestination)
            viewModel.onBuyFundAfterPaymentClickEvent()
        },
        info = info,
        isSuccess = isSuccess
    )
}

@Composable
fun AfterPaymentScreen(
    onRelaunchTargetRoute: () -> Unit,
    info: AfterPaymentInfo,
    isSuccess: Boolean
) {
    // The scaffold padding is applied and then consumed, so nested content does not count the same
    // insets twice. The card then sits a further 100dp from the top.
    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = gray_9) { padding ->
        WelnovikCard(
            Modifier
                .padding(padding)
                .consumeWindowInsets(padding)
                .padding(top = 100.dp)
                .padding(horizontal = 20.dp),
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier.padding(vertical = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Success uses the green pair and failure the error pair, for the tint and for the
                // round 60dp backdrop behind the 40dp icon.
                val color = if (isSuccess) growGreen else error
                val backgroundColor = if (isSuccess) growGreen_8 else error_8
                WelnovikIcon(
                    icon = if (isSuccess) R.drawable.ic_tick_square else R.drawable.ic_close_square,
                    iconModifier = Modifier.size(40.dp),
                    tint = color,
                    modifier = Modifier
                        .size(60.dp)
                        .background(backgroundColor, RoundedCornerShape(30.dp))
                        .padding(8.dp)
                )
                Spacer(Modifier.size(12.dp))
                // When the status is null, no status text is drawn at all. Any non-null status
                // shows either the success or the canceled string.
                info.status?.translatePaymentStatus()?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                // The amount goes through formatNumber in a large number font, followed by a
                // smaller rial label with a leading space. When the amount is null, the whole line
                // is left out.
                info.amount?.let {
                    MultiStyleText(
                        persistentListOf(
                            MultiStyleTextItem(
                                text = it.formatNumber(),
                                style = MaterialTheme.typography.headlineLarge.copy(
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = numberFont, fontSize = 40.sp
                                )
                            ),
                            MultiStyleTextItem(
                                text = " ${stringResource(R.string.rial)}",
                                style = MaterialTheme.typography.labelLarge.copy(
                                    fontSize = 28.sp
                                )
                            )
                        )
                    )
                }
                HorizontalDivider(
                    modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                    color = gray_7
                )
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Time comes first, then the date, for example "18:00 | 1403/01/10".
                    WelnovikInfoRow(
                        title = stringResource(R.string.date).collen(),
                        value = info.time + " | " + info.date,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                    // A trace number of "none", in any letter case, is shown as "-". Every other
                    // value is passed through unchanged.
                    WelnovikInfoRow(
                        title = stringResource(R.string.tracking_code).collen(),
                        value = if (info.traceNumber?.lowercase() == "none") "-" else info.traceNumber,
                        modifier = Modifier.padding(bottom = 48.dp)
                    )
                    // Runs the wrapped lambda from the route, which navigates and then logs the
                    // click.
                    WelnovikButton(
                        text = stringResource(R.string.back_to_welnovik),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onRelaunchTargetRoute,
                        textColor = Color.White
                    )
                }
            }
        }
    }
}

/**
 * Success case: a green tick with the success string.
 */
@Preview
@Composable
fun AfterPaymentScreenPrev() {
    PreviewWrapper {
        AfterPaymentScreen(
            onRelaunchTargetRoute = {},
            info = AfterPaymentInfo(
                amount = "50000",
                time = "18:00",
                date = "1403/01/10",
                traceNumber = "22987121131",
                status = PaymentStatus.SUCCESS.name
            ),
            isSuccess = true
        )
    }
}

/**
 * Failure case: FAILED fails the SUCCESS match, so this shows the canceled string. The flag is
 * passed in directly here rather than derived from the status.
 */
@Preview
@Composable
fun AfterPaymentScreenPrev2() {
    PreviewWrapper {
        AfterPaymentScreen(
            onRelaunchTargetRoute = {},
            info = AfterPaymentInfo(
                amount = "50000",
                time = "18:00",
                date = "1403/01/10",
                traceNumber = "22987121131",
                status = PaymentStatus.FAILED.name
            ),
            isSuccess = false
        )
    }
}
