package com.welnovik.mobile_ui.recommendation.receipt.afterPayment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.common.DashedDivider
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_9
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.mobile_ui.payment.afterPayment.AfterPaymentViewModel
import com.welnovik.mobile_ui.payment.afterPayment.navigation.AfterPaymentInfo
import kotlinx.collections.immutable.persistentListOf

/**
 * **RecommendationAfterPaymentRoute**
 *
 * دریافت درخواست
 * بررسی و فرمت‌آوری اطلاعات
 * فرستادن اطلاعات به RecommendationAfterPaymentScreen
 *
 * @param modifier عملکرد‌های نمایشی صفحه
 * @param viewModel ارتباط با داده‌ها
 */
@Composable
internal fun RecommendationAfterPaymentRoute(
    modifier: Modifier = Modifier,
    viewModel: AfterPaymentViewModel = hiltViewModel(),
    info: AfterPaymentInfo,
    onRelaunchToRecommendations: () -> Unit,
    onCopyToClipboard: (String) -> Unit,
) {
    // Null when status is null, so this is a Boolean?; the match ignores case, so "success" and
    // "Success" also count. Recomputed only when status changes.
    val isSuccess = remember(info.status) {
        info.status?.equals("SUCCESS", ignoreCase = true)
    }

    // Keyed on isSuccess, so the visit event fires when the route enters composition and again
    // only if the outcome flips. Null and false are both reported as false.
    LaunchedEffect(isSuccess) {
        viewModel.submitAfterPaymentVisitEvent(isSuccess == true)
    }

    // isSuccess == true makes a missing status render as a failed payment.
    RecommendationAfterPaymentScreen(
        modifier = modifier,
        info = info,
        onRelaunchToRecommendations = remember(
            onRelaunchToRecommendations,
            viewModel,
        ) {
            {
                // Navigation is requested before the click event is recorded, so the event follows
                // the relaunch call.
                onRelaunchToRecommendations()

                viewModel.onBuyFundAfterPaymentClickEvent()
            }
        },
        onCopyToClipboard = onCopyToClipboard,
        isSuccess = isSuccess == true,
        sendUserInteractionEvent = remember(viewModel) {
            // Remembered per view model so the same function reference is passed on each
            // recomposition and the screen sees a stable parameter.
            viewModel::submitRecommendationAfterPaymentButtonClickEvent
        },
    )
}

/**
 * **RecommendationAfterPaymentScreen**
 *
 * @param modifier عملکرد‌های نمایشی صفحه
 */
@Composable
internal fun RecommendationAfterPaymentScreen(
    modifier: Modifier = Modifier,
    info: AfterPaymentInfo,
    onRelaunchToRecommendations: () -> Unit,
    onCopyToClipboard: (String) -> Unit,
    isSuccess: Boolean,
    sendUserInteractionEvent: (appEvent: AppEvent) -> Unit,
) {
    // The top bar's close icon relaunches recommendations without sending the button click event
    // that the bottom button sends.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.recommendation_paymentـreceipt),
                iconRes = R.drawable.ic_close,
                onIconClick = onRelaunchToRecommendations,
                containerColor = gray_12,
            )
        },
        containerColor = gray_9,
    ) { paddingValues ->

        WelnovikCard(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .padding(top = 100.dp)
                .padding(horizontal = 20.dp),
            elevation = 0.dp,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Every non-success case, including an unknown or missing status, uses the blocked
                // icon, the canceled text and the error color.
                WelnovikIcon(
                    iconRes = if (isSuccess) {
                        R.drawable.ic_bank_activation_success
                    } else {
                        R.drawable.ic_bank_activation_block
                    },
                    modifier = Modifier.size(60.dp),
                )
                Text(
                    text = if (isSuccess) {
                        stringResource(R.string.recommendation_success_payment)
                    } else {
                        stringResource(R.string.recommendation_canceled_payment)
                    },
                    color = if (isSuccess) {
                        turquoise1
                    } else {
                        error
                    },
                    style = MaterialTheme.typography.headlineMedium.copy(
                        fontWeight = FontWeight.Medium,
                        fontSize = 18.sp,
                        lineHeight = 32.sp,
                    ),
                )
                DashedDivider(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                )
                Column(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.small)
                        .background(gray_12)
                        .padding(horizontal = 12.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The amount is formatted as a number in the number font, and the currency
                    // label follows after a separating space.
                    WelnovikInfoRow(
                        title = stringResource(R.string.price),
                        multiStyleValue = persistentListOf(
                            MultiStyleTextItem(
                                text = info.amount.formatNumber(),
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = numberFont,
                                    lineHeight = 40.sp,
                                ),
                            ),
                            MultiStyleTextItem(
                                text = " " + stringResource(R.string.rial),
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    lineHeight = 28.sp,
                                ),
                            ),
                        ),
                    )
                    // Copied into a local so the nullable value can be compared and reused below.
                    val traceNumber = info.traceNumber
                    // A "none" tracking code is shown as "-"
                    val traceText = if (traceNumber?.lowercase() == "none") {
                        "-"
                    } else {
                        // Any casing of "none" becomes "-"; null stays null and is later shown and
                        // copied as an empty string.
                        info.traceNumber
                    }
                    WelnovikInfoRow(
                        title = stringResource(R.string.tracking_code),
                        customValue = {
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .horizontalScroll(rememberScrollState())
                                    .clickable(
                                        onClick = remember(
                                            onCopyToClipboard,
                                            traceText,
                                        ) {
                                            {
                                                // Copies the displayed text, not the raw value, so
                                                // "-" is copied for a "none" code.
                                                onCopyToClipboard(traceText.orEmpty())
                                            }
                                        },
                                    )
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // softWrap = false with a single line keeps long codes on one
                                // line, and the Row's horizontalScroll lets them be scrolled
                                // instead of cut.
                                Text(
                                    text = traceText.orEmpty(),
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = numberFont,
                                    ),
                                    overflow = TextOverflow.Visible,
                                    softWrap = false,
                                    maxLines = 1,
                                )
                            }
                        },
                    )
                    // Joined as "time | date"; with both empty the row still shows " | ".
                    WelnovikInfoRow(
                        title = stringResource(R.string.date),
                        value = info.time + " | " + info.date,
                    )
                }

                // isSuccess is a remember key so a rebuilt lambda reports the event for the
                // current state.
                WelnovikButton(
                    onClick = remember(
                        onRelaunchToRecommendations,
                        sendUserInteractionEvent,
                        isSuccess,
                    ) {
                        {
                            // Relaunch runs first, then the state-specific click event from
                            // getCurrentStateButtonEvent.
                            onRelaunchToRecommendations()

                            sendUserInteractionEvent(
                                getCurrentStateButtonEvent(isSuccess),
                            )
                        }
                    },
                    text = stringResource(
                        if (isSuccess) {
                            R.string.recommendation_see_offered_title
                        } else {
                            R.string.recommendation_back_to_offered_title
                        },
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    textColor = Color.White,
                )
            }
        }
    }
}

/**
 * Success maps to the view-suggestion event, anything else to the return-to-suggestion event.
 */
private fun getCurrentStateButtonEvent(isSuccess: Boolean): AppEvent = when (isSuccess) {
    true -> AppEvent.ClickButtonRecommendationViewSuggestion
    false -> AppEvent.ClickButtonRecommendationReturnToSuggestion
}

/**
 * Drives the screen directly with fixed values and an empty event handler, so no view model is
 * involved.
 */
@Composable
fun AfterPaymentScreenPrev() {
    PreviewWrapper {
        RecommendationAfterPaymentScreen(
            info = AfterPaymentInfo(
                amount = "200000",
                volumeFactor = "",
                status = "SUCCESS",
                traceNumber = "49235462",
                time = "4",
                date = "2018",
            ),
            onRelaunchToRecommendations = {},
            onCopyToClipboard = {},
            isSuccess = true,
        ) { event ->

        }
    }
}

/**
 * Goes through the route, so the view model comes from hiltViewModel() and the visit event runs
 * with a failed status.
 */
@Composable
fun AfterPaymentScreenPrev2() {
    PreviewWrapper {
        RecommendationAfterPaymentRoute(
            info = AfterPaymentInfo(
                amount = "200000",
                volumeFactor = "",
                status = "ERROR",
                traceNumber = "",
                time = "",
                date = "",
            ),
            onRelaunchToRecommendations = {},
            onCopyToClipboard = {},
        )
    }
}
