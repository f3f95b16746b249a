/*
 * Function object that opens the payment method screen by handing the held NavController and all
 * four arguments, with their names kept, to the top-level navigateToPaymentMethod.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.mobile_ui.payment.paymentMethod.screen.navigation.navigateToPaymentMethod

class NavigateToPaymentMethodAlt(
    private val navController: NavController,
) : (String, String, PaymentMethodInfoUiModel?, List<FundBankAccountItemUiModel>?) -> Unit {

    override fun invoke(
        fundPaperId: String,
        fundGroupId: String,
        model: PaymentMethodInfoUiModel?,
        accounts: List<FundBankAccountItemUiModel>?
    ) {
        // Unlike the extension call, this form keeps fundPaperId and fundGroupId under their own
        // names, and the nullable model and accounts pass through untouched.
        navigateToPaymentMethod(
            navController = navController,
            fundPaperId = fundPaperId,
            fundGroupId = fundGroupId,
            model = model,
            accounts = accounts,
        )
    }
}
