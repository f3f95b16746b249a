/*
 * Function object that opens the payment method screen from a fund paper id, a group id, optional
 * payment info and optional bank accounts.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.mobile_ui.payment.paymentMethod.screen.navigation.navigateToPaymentMethod

class NavigateToPaymentMethodWithAccounts(
    private val navController: NavController,
) : (String, String, PaymentMethodInfoUiModel?, List<FundBankAccountItemUiModel>?) -> Unit {

    override fun invoke(
        fundPaperId: String,
        fundGroupId: String,
        model: PaymentMethodInfoUiModel?,
        accounts: List<FundBankAccountItemUiModel>?
    ) {
        // Delegates to the top-level navigateToPaymentMethod with the held NavController, and no
        // argument is checked or changed, so a null model or accounts list reaches the navigation
        // call as null.
        navigateToPaymentMethod(
            navController = navController,
            fundPaperId = fundPaperId,
            fundGroupId = fundGroupId,
            model = model,
            accounts = accounts,
        )
    }
}
