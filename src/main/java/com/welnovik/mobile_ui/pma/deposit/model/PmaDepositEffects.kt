/*
 * One-off effects the PMA deposit screen can emit: send the user to login, show a message that may
 * be null, or open the payment method screen.
 */
package com.welnovik.mobile_ui.pma.deposit.model

import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel

sealed interface PmaDepositEffects {
    data object OnNavigateToLogin : PmaDepositEffects
    data class OnDisplayMessage(val message:String?) : PmaDepositEffects
    /**
     * Carries what the payment method screen needs; paymentMethodInfo may be absent, while
     * bankAccounts is always a list, possibly empty.
     */
    data class NavigateToPaymentMethodScreen(
        val pmaName:String,
        val paymentMethodInfo: PaymentMethodInfoUiModel?,
        val bankAccounts: List<FundBankAccountItemUiModel>,
    ) : PmaDepositEffects
}
