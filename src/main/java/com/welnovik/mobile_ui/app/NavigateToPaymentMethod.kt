/*
 * Function object that opens the payment method screen for a fund paper, taking its id, its group
 * id, optional payment info and an optional bank account list.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.mobile_ui.payment.paymentMethod.screen.navigation.navigateToPaymentMethod

class NavigateToPaymentMethod(
    private val navController: NavController,
) : (String, String, PaymentMethodInfoUiModel?, List<FundBankAccountItemUiModel>?) -> Unit {

    override fun invoke(
        fundPaperId: String,
        fundGroupId: String,
        model: PaymentMethodInfoUiModel?,
        accounts: List<FundBankAccountItemUiModel>?
    ) {
        // Arguments are renamed on the way: fundPaperId goes in as id, fundGroupId as title and
        // model as info, while a null info or accounts value is forwarded as it is.
        navController.navigateToPaymentMethod(
            id = fundPaperId,
            title = fundGroupId,
            info = model,
            accounts = accounts,
        )
    }
}
