/*
 * Defines four private composable lambdas that preview the partially filled order step: a header
 * and a content view for each of the buy and sell sides. Each one wraps its composable in a white
 * Box aligned top-start. Each builds its order with OrderDetailUiModel.createPreviewModel, using
 * status "PARTIALLY_FILLED" and the fund FundSmallInfoUiModel.PREVIEW_ETF, so only the side
 * differs between the buy and sell pairs. The lambdas share no state.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.welnovik.domain.repository.fund.model.FundSmallInfoUiModel
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel

// Preview contents for the partially filled order step, on a white background.
private val headerBuyPreview: @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // The side is passed twice, as the isBuy flag and as the orderType string, and here both
        // say buy (true with "BUY").
        PartiallyFilledHeader(
            isBuy = true,
            orderData = OrderDetailUiModel.createPreviewModel(
                status = "PARTIALLY_FILLED",
                orderType = "BUY",
                fund = FundSmallInfoUiModel.PREVIEW_ETF
            )
        )
    }
}

/**
 * Unlike the header, the content composable also takes a cancel callback and a loading flag.
 */
private val contentBuyPreview: @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // The cancel callback does nothing here, and loading is false, so only the
        // idle state is shown.
        PartiallyFilledContent(
            isBuy = true,
            orderData = OrderDetailUiModel.createPreviewModel(
                status = "PARTIALLY_FILLED",
                orderType = "BUY",
                fund = FundSmallInfoUiModel.PREVIEW_ETF
            ),
            onCancelOrder = {},
            isCancelButtonLoading = false
        )
    }
}

/**
 * Mirrors headerBuyPreview, with isBuy false and orderType "SELL" as the only changes.
 */
private val headerSellPreview: @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // Both side inputs agree on sell here (false with "SELL"), as they agree on buy in the buy
        // previews.
        PartiallyFilledHeader(
            isBuy = false,
            orderData = OrderDetailUiModel.createPreviewModel(
                status = "PARTIALLY_FILLED",
                orderType = "SELL",
                fund = FundSmallInfoUiModel.PREVIEW_ETF
            )
        )
    }
}

private val contentSellPreview: @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // Same as the buy content with both side values switched to sell. The callback and loading
        // are unchanged.
        PartiallyFilledContent(
            isBuy = false,
            orderData = OrderDetailUiModel.createPreviewModel(
                status = "PARTIALLY_FILLED",
                orderType = "SELL",
                fund = FundSmallInfoUiModel.PREVIEW_ETF
            ),
            onCancelOrder = {},
            isCancelButtonLoading = false
        )
    }
}
