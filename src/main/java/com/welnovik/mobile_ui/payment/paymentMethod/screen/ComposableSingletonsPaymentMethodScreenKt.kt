/*
 * Holds two composable lambdas as top-level values. One renders PaymentMethodScreen with a single
 * empty bank account, sample info, the receipt method, a fresh bottom sheet state and callbacks
 * that do nothing. The other draws a gray divider with bottom padding.
 */
package com.welnovik.mobile_ui.payment.paymentMethod.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel

// Preview content: the payment method screen with sample data and no-op callbacks
@OptIn(ExperimentalMaterial3Api::class)
val paymentMethodScreenLambda: @Composable () -> Unit = {
    PaymentMethodScreen(
        bankList = listOf(FundBankAccountItemUiModel.EMPTY),
        isLoading = false,
        infoList = PaymentMethodInfoUiModel.PREVIEW,
        method = PaymentMethodUiModel.RECEIPT,
        sheetState = rememberModalBottomSheetState(),
        onAction = remember { { _ -> } },
        onBankItemClicked = remember { { } },
        onAddBankClicked = remember { { } },
        setUpdatedItemIndex = remember { { _ -> } },
    )

}

/**
 * Typed as an extension on AnimatedVisibilityScope so it fits as AnimatedVisibility content; the
 * body never uses the scope, and the 16 dp bottom padding spaces the divider from what follows.
 */
val dividerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    HorizontalDivider(
        modifier = Modifier.padding(bottom = 16.dp),
        color = gray_7
    )
}
