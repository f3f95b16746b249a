package com.welnovik.mobile_ui.fund.destinationAccount.screen.component

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.domain.repository.profile.model.AccountUiModel

@Suppress("ComposableNaming")
internal object ComposableSingletonsDestinationAccountContent {
    @Suppress("MaxLineLength")
    val lambda_84369630 = @Composable {
        // Shows no account selected, a sale price of 1000 and three identical accounts, so only
        // the unselected list state is covered.
        DestinationAccountContent(
            salePriceData = 1000,
            selectedAccount = null,
            askExistingAccounts = listOf(
                AccountUiModel.PREVIEW,
                AccountUiModel.PREVIEW,
                AccountUiModel.PREVIEW,
            ),
            selectDestinationAccount = {},
            scrollState = rememberScrollState(),
            modifier = Modifier
        )
    }
}
