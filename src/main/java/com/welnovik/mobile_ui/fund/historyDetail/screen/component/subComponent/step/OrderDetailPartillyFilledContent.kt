/*
 * Renders the partially filled state of a fund order's detail: a header row with the amount
 * already completed, and a body with the amount still in progress, an optional cancel button, and
 * a percentage with a progress bar. Both composables branch on isBuy. Buy orders use the buy
 * calculators and show rial amounts passed through formatNumber, while sell orders use the sell
 * calculators and show the unit count as plain toString output. The caller supplies the order
 * model, the cancel button's loading flag and the cancel callback, and no state is kept here. Four
 * previews render each composable once for buy and once for sell.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_6
import com.welnovik.designSystem.ui.theme.green_Checkmark
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.fund.model.FundSmallInfoUiModel
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util.calculateBuyCompletedAmount
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util.calculateBuyInProgressAmount
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util.calculateBuyProgress
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util.calculateSellCompletedAmount
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util.calculateSellInProgressAmount
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util.calculateSellProgress

import kotlinx.collections.immutable.persistentListOf

/**
 * Shows one row with the label at the start edge and the completed value at the end edge, since
 * SpaceBetween pushes the two children apart across the full width.
 */
@Composable
fun PartiallyFilledHeader(
    isBuy: Boolean,
    orderData: OrderDetailUiModel
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is chosen by isBuy (bought amount or sold unit) and passed through collen
        // before display, and it is drawn in gray at normal weight.
        Text(
            text = stringResource(if (isBuy) R.string.bought_amount else R.string.sold_unit).collen(),
            style = MaterialTheme.typography.labelMedium.copy(
                color = gray,
                fontWeight = FontWeight.Normal,
                fontFamily = numberFont
            )
        )
        // The value is built from three styled pieces: the bold number, a single space and the
        // unit label (rial for buy, unit for sell). The number is forced to Ltr text direction so
        // its digits keep left-to-right order inside a right-to-left layout.
        MultiStyleText(
            texts = persistentListOf(
                MultiStyleTextItem(
                    text = if (isBuy) (calculateBuyCompletedAmount(orderData).toString()).formatNumber() else calculateSellCompletedAmount(
                        orderData
                    ).toString(),
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.Bold,
                        fontFamily = numberFont,
                        textDirection = TextDirection.Ltr
                    ),
                ),
                MultiStyleTextItem(
                    text = " ",
                    style = MaterialTheme.typography.labelMedium
                ),
                MultiStyleTextItem(
                    text = stringResource(if (isBuy) R.string.rial else R.string.unit),
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.Normal
                    ),
                )
            ),
        )
    }
}

/**
 * Composes the in-progress part of the step. isCancelButtonLoading only drives the button's
 * loading look, and the cancel button calls onCancelOrder. Nothing here flips the loading flag, so
 * the caller must update it and recompose.
 */
@Composable
fun PartiallyFilledContent(
    isBuy: Boolean,
    orderData: OrderDetailUiModel,
    isCancelButtonLoading: Boolean,
    onCancelOrder: () -> Unit
) {

    Column(
        modifier = Modifier.padding(6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The in-progress text sits at the start edge, and the cancel button, when shown, is
        // pushed to the end edge by SpaceBetween.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Five pieces form one line: the gray label passed through collen, a space, the bold
            // number, a space and the unit label. Buy shows the buy in-progress amount formatted
            // with formatNumber, and sell shows the raw sell in-progress count.
            MultiStyleText(
                texts = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(
                                if (isBuy) R.string.buying_amount_in_progress else R.string.selling_unit_in_progress
                            ).collen(),
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = gray,
                            fontWeight = FontWeight.Normal,
                        )
                    ),
                    MultiStyleTextItem(
                        text = " ",
                        style = MaterialTheme.typography.labelMedium
                    ),
                    MultiStyleTextItem(
                        text = if (isBuy) (calculateBuyInProgressAmount(
                                orderData
                            ).toString()).formatNumber() else calculateSellInProgressAmount(orderData).toString(),
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.Bold,
                            fontFamily = numberFont
                        )
                    ),
                    MultiStyleTextItem(
                        text = " ",
                        style = MaterialTheme.typography.labelMedium
                    ),
                    MultiStyleTextItem(
                        text = stringResource(if (isBuy) R.string.rial else R.string.unit),
                        style = MaterialTheme.typography.labelMedium
                    )
                )
            )
            // دکمه انصراف
            if (orderData.isCancellable == true) {
                // The button is shown only when isCancellable is exactly true, so both null and
                // false hide it. It uses the small outline style with a close icon, and its text
                // and outline are red.
                WelnovikButton(
                    text = stringResource(R.string.cancel_order),
                    onClick = onCancelOrder,
                    size = WelnovikButtonSize.SMALL,
                    type = WelnovikButtonType.OUTLINE,
                    isLoading = isCancelButtonLoading,
                    leftIconId = com.welnovik.designsystem.R.drawable.ic_close,
                    textColor = Color.Red,
                    color = Color.Red,
                )
            }
        }
        // The fraction is computed once and used by both the percentage text and the bar, so the
        // two always agree. LinearProgressIndicator expects a value from 0 to 1, where 1 means
        // fully filled.
        val progress =
            if (isBuy) calculateBuyProgress(orderData) else calculateSellProgress(orderData)

        // The background comes before the padding in the modifier chain, so the white rounded
        // shape also covers the 16dp top gap.
        Row(
            modifier = Modifier
                .background(Color.White, shape = RoundedCornerShape(8.dp))
                .padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The fraction is scaled to a percent and truncated by toInt, with the sign placed
            // before the number. For example, 0.376 becomes 37.6 and then 37, which is shown as
            // "%37". Because toInt drops the fraction, 0.999 shows "%99" instead of 100.
            Text(
                text = "%" + (progress * 100).toInt(),
                color = green_Checkmark,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.Normal,
                    fontFamily = numberFont
                )
            )
            // Adds a 4dp gap between the percentage text and the tick icon.
            Spacer(modifier = Modifier.size(4.dp))
            // The tick icon is decorative; its null contentDescription keeps accessibility
            // services from announcing it.
            Image(
                painter = painterResource(R.drawable.ic_tick_circle),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
            )
            // Progress is passed as a lambda that returns the fraction computed above. The 180
            // degree rotation mirrors the bar, so the filled part grows from the opposite edge to
            // the default one. The end padding keeps the rotated bar from touching the row's edge,
            // and the bar uses blue for the fill and gray_6 for the track, with round ends.
            LinearProgressIndicator(

                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .rotate(180f)
                    .height(14.dp)
                    .padding(end = 8.dp),
                color = blue,
                trackColor = gray_6,
                strokeCap = StrokeCap.Round
            )
        }
    }
}

/**
 * Previews the buy header, built from a partially filled buy preview model on the ETF sample fund.
 */
@Preview
@Composable
fun PartiallyFilledHeaderBuyPrev() {
    PreviewWrapper {
        PartiallyFilledHeader(
            isBuy = true,
            orderData = OrderDetailUiModel.createPreviewModel("PARTIALLY_FILLED", "BUY", FundSmallInfoUiModel.PREVIEW_ETF)
        )
    }
}

@Preview
@Composable
fun PartiallyFilledContentBuyPrev() {
    PreviewWrapper {
        // Passes true for isCancelButtonLoading, so the loading look of the cancel button can be
        // checked whenever the preview model is cancellable.
        PartiallyFilledContent(
            isBuy = true,
            orderData = OrderDetailUiModel.createPreviewModel("PARTIALLY_FILLED", "BUY", FundSmallInfoUiModel.PREVIEW_ETF),
            onCancelOrder = {},
            isCancelButtonLoading = true,
        )
    }
}

/**
 * Previews the sell header, which shows the unit count without formatNumber.
 */
@Preview
@Composable
fun PartiallyFilledHeaderSellPrev() {
    PreviewWrapper {
        PartiallyFilledHeader(
            isBuy = false,
            orderData = OrderDetailUiModel.createPreviewModel("PARTIALLY_FILLED", "SELL", FundSmallInfoUiModel.PREVIEW_ETF)
        )
    }
}

@Preview
@Composable
fun PartiallyFilledContentSellPrev() {
    PreviewWrapper {
        // Renders the sell body with the cancel button in its normal, non-loading state.
        PartiallyFilledContent(
            isBuy = false,
            orderData = OrderDetailUiModel.createPreviewModel("PARTIALLY_FILLED", "SELL", FundSmallInfoUiModel.PREVIEW_ETF),
            isCancelButtonLoading = false,
            onCancelOrder = {}
        )
    }
}
