/*
 * Holds one stored composable lambda that draws BankTabCardScreen filled with PREVIEW sample
 * models, so that a fully loaded bank card tab with fixed data can be shown. The lambda is built
 * once, when the object is first used, and that same instance is handed to every caller afterward.
 */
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
 * The lambda reads nothing from outside its own body, so sharing one instance carries no data
 * between callers. cardUrl is null, and the transaction list holds the same PREVIEW item twice,
 * giving two entries.
 */
internal object ComposableSingletonsBankTabCard {
    /**
     * Every state is Success and the balance is shown; the account is not expired, so no renewal
     * card is drawn. All callbacks do nothing. The scroll state is remembered here, so this lambda
     * must run inside composition.
     */
    val lambda: @Composable () -> Unit = {
        val scrollState = rememberScrollState()
        BankTabCardScreen(
            cardUrl = null,
            balance = DataState.Success(BalanceUiModel.PREVIEW),
            fund = DataState.Success(FundDetailUiModel.PREVIEW),
            yearlyReturn = DataState.Success(
                BankAssetBackFundYearlyReturnUiModel.PREVIEW
            ),
            transactions = DataState.Success(
                persistentListOf(
                    BankTransactionItemUiModel.PREVIEW,
                    BankTransactionItemUiModel.PREVIEW
                )
            ),
            showBalance = true,
            accountExpired = false,
            onToggleShowBalance = {},
            onRefreshBalance = {},
            onTryFetchTransactionsAgain = {},
            onNavigateToMoneyTransfer = { _ -> },
            onSeeAllTransactionClick = {},
            onNavigateToBankTransactionDetail = { _ -> },
            onFundInfoSectionClick = {},
            onNavigateToBankCardSettingScreen = {},
            onBannerClick = {},
            onBankRenewalCardClicked = {},
            modifier = Modifier,
            scrollState = scrollState,
        )
    }
}
