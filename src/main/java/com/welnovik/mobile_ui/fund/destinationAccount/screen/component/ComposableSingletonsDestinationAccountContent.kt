package com.welnovik.mobile_ui.fund.destinationAccount.screen.component

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.domain.repository.profile.model.AccountUiModel

@Suppress("ComposableNaming")
internal object ComposableSingletonsDestinationAccountContent {
    @Suppress("MaxLineLength")
    val lambda_84369630 = @Composable {
        // Shows no unit, a sale price of 1000 and three identical accounts, each marked selected,
        // so only the selected list state is covered.
        DestinationAccountContent(
            approximateValue = 1000,
            unit = null,
            accounts = listOf(
                AccountUiModel.PREVIEW,
                AccountUiModel.PREVIEW,
                AccountUiModel.PREVIEW,
            ),
            onItemClick = {},
            scrollState = rememberScrollState(),
            modifier = Modifier
        )
    }
}
