/*
 * Shows the result of a payment made during PMA onboarding and sends the user back afterwards.
 * PmaAfterPaymentRoute works out the success flag from AfterPaymentInfo, reports a visit event to
 * AfterPaymentViewModel, and sends system back, the close icon and the bottom button through
 * relaunchToPmaOnboarding. That function either resumes onboarding or opens the PMA screen.
 * PmaAfterPaymentScreen holds no state of its own: it gets the flag, the info and the callbacks,
 * and draws the status icon, title, amount, tracking code and time. Only the button path also logs
 * a buy-fund click on the view model.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.afterPayment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.consumeWindowInsets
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.common.DashedDivider
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_9
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.mobile_ui.payment.afterPayment.AfterPaymentViewModel
import com.welnovik.mobile_ui.payment.afterPayment.navigation.AfterPaymentInfo
import kotlinx.collections.immutable.persistentListOf

@Composable
fun PmaAfterPaymentRoute(
    modifier: Modifier = Modifier,
    viewModel: AfterPaymentViewModel = hiltViewModel(),
    info: AfterPaymentInfo,
    pmaOnbId: String?,
    onLaunchPmaOnboarding: (String?, String, Long, String) -> Unit,
    navigateToPmaScreen: () -> Unit,
    onCopyToClipboard: (String) -> Unit
) {

    // The status is matched ignoring case, so "success" or "Success" also count. A null status
    // yields null, which every later use turns into failure through isSuccess == true. The value
    // is recomputed only when info.status changes.
    val isSuccess = remember(info.status) {
        info.status?.equals("SUCCESS", true)
    }

    // Keyed on isSuccess, so the visit event is sent when the route enters composition. It is sent
    // again only if the computed outcome changes, not on each recomposition. A null status is
    // reported as unsuccessful.
    LaunchedEffect(isSuccess) {
        viewModel.submitAfterPaymentVisitEvent(isSuccessful = isSuccess == true)
    }

    // System back does not simply pop this screen. It takes the same route as the close icon, so
    // leaving always goes through onboarding or the PMA screen.
    BackHandler {
        relaunchToPmaOnboarding(pmaOnbId, onLaunchPmaOnboarding, navigateToPmaScreen, info)
    }

    // The button callback navigates first and then logs onBuyFundAfterPaymentClickEvent. The close
    // icon and back only navigate and log nothing.
    PmaAfterPaymentScreen(
        modifier = modifier,
        info = info,
        onRelaunchToPmaOnboarding = {
            relaunchToPmaOnboarding(pmaOnbId, onLaunchPmaOnboarding, navigateToPmaScreen, info)
            viewModel.onBuyFundAfterPaymentClickEvent()
        },
        onClose = {
            relaunchToPmaOnboarding(pmaOnbId, onLaunchPmaOnboarding, navigateToPmaScreen, info)
        },
        onCopyToClipboard = onCopyToClipboard,
        isSuccess = isSuccess == true
    )
}

/**
 * A known onboarding id resumes onboarding, with "PmaAfterPayment" passed as the source tag.
 * Otherwise it goes to the plain PMA screen. A null or unreadable amount is sent as 0.
 */
private fun relaunchToPmaOnboarding(
    pmaOnbId: String?,
    onLaunchPmaOnboarding: (String?, String, Long, String) -> Unit,
    navigateToPmaScreen: () -> Unit,
    info: AfterPaymentInfo
) {
    // For example, pmaOnbId "abc" and amount "150000" call onLaunchPmaOnboarding(null, "abc",
    // 150000L, "PmaAfterPayment"). An amount such as "150,000" fails toLongOrNull and is sent as
    // 0. The first argument is always null here.
    if (pmaOnbId != null) {
        onLaunchPmaOnboarding.invoke(
            null,
            pmaOnbId,
            info.amount?.toLongOrNull() ?: 0,
            "PmaAfterPayment"
        )
    } else {
        navigateToPmaScreen.invoke()
    }
}

/**
 * The screen has no state of its own and takes every action as a callback, so it can be driven
 * directly with any AfterPaymentInfo and flag.
 */
@Composable
fun PmaAfterPaymentScreen(
    modifier: Modifier = Modifier,
    info: AfterPaymentInfo,
    onRelaunchToPmaOnboarding: () -> Unit,
    onClose: () -> Unit,
    onCopyToClipboard: (String) -> Unit,
    isSuccess: Boolean
) {

    // The card applies the Scaffold padding and then consumes those insets, so nested content does
    // not pad for the top bar a second time. It then adds a fixed 100dp top offset and 20dp on
    // each side.
    Scaffold(
        modifier = modifier
            .fillMaxSize(),
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.payment),
                leftIconId = R.drawable.ic_close,
                onLeftClick = onClose,
                backgroundColor = gray_12
            )
        },
        containerColor = gray_9
    ) { paddingValues ->
        WelnovikCard(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .padding(top = 100.dp)
                .padding(horizontal = 20.dp),
            elevation = 0.dp,
        ) {
            // Icon, title, divider, detail block and button are stacked with a fixed 24dp gap and
            // centred horizontally. The detail block below overrides this with its own start
            // alignment.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon, the title text and the title colour all switch on the same isSuccess
                // value. Any status other than success, including a missing one, shows the blocked
                // icon.
                WelnovikIcon(
                    modifier = Modifier.size(60.dp),
                    icon = if (isSuccess) R.drawable.ic_bank_activation_success
                    else R.drawable.ic_bank_activation_block
                )

                // The failure branch shows the canceled-payment text in the error colour, so the
                // screen makes no distinction between failed, canceled and unknown statuses.
                Text(
                    text = if (isSuccess) stringResource(R.string.pma_onboarding_success_payment)
                    else stringResource(R.string.pma_onboarding_canceled_payment),
                    style = MaterialTheme.typography.headlineMedium.copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 32.sp
                    ),
                    color = if (isSuccess) turquoise1 else error
                )

                DashedDivider(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp))

                Column(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.small)
                        .background(gray_12)
                        .padding(horizontal = 12.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {

                    // The price is built from two styled spans. The first is the raw amount string
                    // passed through formatNumber in the number font. The second is the rial label
                    // with a leading space and its own line height.
                    WelnovikInfoRow(
                        title = stringResource(R.string.price),
                        multiStyleValue = persistentListOf(
                            MultiStyleTextItem(
                                info.amount.formatNumber(),
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = numberFont,
                                    lineHeight = 40.sp
                                )
                            ),
                            MultiStyleTextItem(
                                " " + stringResource(R.string.rial),
                                style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 28.sp)
                            )
                        ),
                    )

                    // A custom value slot is used so the tracking code can be tapped and scrolled
                    // sideways. With a single line and visible overflow, a long code is read by
                    // scrolling instead of being cut off.
                    WelnovikInfoRow(
                        title = stringResource(R.string.tracking_code),
                        customValue = {
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .horizontalScroll(rememberScrollState())
                                    .clickable {
                                        // A trace number equal to "none" in any letter case is
                                        // copied as "-". A null trace number copies an empty
                                        // string. Tapping anywhere across the full-width row
                                        // triggers the copy.
                                        onCopyToClipboard.invoke(
                                            (if (info.traceNumber?.lowercase() == "none") "-" else info.traceNumber)
                                                ?: ""
                                        )
                                    }
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The same expression as the copy action is used here, so the text
                                // shown always matches the text put on the clipboard.
                                Text(
                                    text = (if (info.traceNumber?.lowercase() == "none") "-" else info.traceNumber)
                                        ?: "",
                                    overflow = TextOverflow.Visible,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = numberFont
                                    )
                                )
                            }
                        },
                    )

                    // Time comes first and date second, joined by " | ", as one plain value
                    // string.
                    WelnovikInfoRow(
                        title = stringResource(R.string.date),
                        value = info.time + " | " + (info.date),
                    )
                }

                // Tapping this button fires onRelaunchToPmaOnboarding. In the route, that callback
                // both navigates and logs the buy-fund click.
                WelnovikButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onRelaunchToPmaOnboarding,
                    text = stringResource(R.string.pma_onboarding_return_to_pma_page),
                    textColor = Color.White
                )
            }
        }
    }
}

@Preview
@Composable
fun AfterPaymentScreenPrev() {
    PreviewWrapper {

    }
}

@Preview
@Composable
fun AfterPaymentScreenPrev2() {
    PreviewWrapper {

    }
}
