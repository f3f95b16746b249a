package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.domain.repository.bank.model.BalanceUiModel
import com.welnovik.domain.repository.bank.model.BankAssetBackFundYearlyReturnUiModel
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.persistentListOf

/**
 * Renders BankTabCardScreen with fixed PREVIEW data, so the loaded screen can be shown without
 * real data or handlers.
 */
internal object ComposableSingletonsBankTabCard {
    /**
     * Every state is Success and the bottom sheet starts open, so both the content and the sheet
     * are drawn. All callbacks do nothing. The scroll state is remembered here, so this lambda
     * must run inside composition.
     */
    val lambda: @Composable () -> Unit = {
        val scrollState = rememberScrollState()
        BankTabCardScreen(
            userName = "",
            balanceState = DataState.Success(BalanceUiModel.PREVIEW),
            bankTabFundState = DataState.Success(FundDetailUiModel.PREVIEW),
            bankTabByFundReturnState = DataState.Success(
                BankAssetBackFundYearlyReturnUiModel.PREVIEW
            ),
            bankTabAssetByInterestCalculationState = DataState.Success(
                persistentListOf(
                    BankTransactionItemUiModel.PREVIEW,
                    BankTransactionItemUiModel.PREVIEW
                )
            ),
            bottomSheetOpen = true,
            isRefreshing = false,
            navigateBack = {},
            onMoveMoney = {},
            getBalance = {},
            getAccountList = { _ -> },
            getSettlementInfo = {},
            setShowPin = { _ -> },
            onUserDropdownExpanded = {},
            onBottomSheetStateChange = {},
            onTransactionsClick = {},
            onFundUserClick = {},
            modifier = Modifier,
            scrollState = scrollState,
        )
    }
}
