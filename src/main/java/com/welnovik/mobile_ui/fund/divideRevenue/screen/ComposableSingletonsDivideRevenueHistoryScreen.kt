/*
 * Holds two composable lambdas that render sample content: the revenue history screen with one
 * item, and the empty-list view filling the screen on a white background.
 */
package com.welnovik.mobile_ui.fund.divideRevenue.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.welnovik.domain.repository.fund.model.FundDivideRevenueUiModel
import com.welnovik.mobile_ui.common.util.DataState

internal object ComposableSingletonsDivideRevenueHistoryScreen {
    @Suppress("MaxLineLength")
    val lambda_2082087895 = @Composable {
        // Wraps one sample item in DataState.Success, so only the loaded, non-empty list state is
        // shown.
        DivideRevenueHistoryScreen(
            divideRevenueHistory = DataState.Success(data = listOf(FundDivideRevenueUiModel.PREVIEW)),
            onBack = {},
        )
    }

    @Suppress("MaxLineLength")
    val lambda_840906820 = @Composable {
        RevenueListEmptyView(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        )
    }
}
