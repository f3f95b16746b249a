/*
 * Function object that opens the receipt upload screen from a required payment info model plus an
 * optional fund paper id, group id and bank account list.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.mobile_ui.payment.uploadReceipt.screen.navigation.navigateToUploadReceipt

class NavigateToUploadReceipt(
    private val navController: NavController,
) : (PaymentMethodInfoUiModel, String?, String?, List<FundBankAccountItemUiModel>?) -> Unit {

    override fun invoke(
        model: PaymentMethodInfoUiModel,
        fundPaperId: String?,
        fundGroupId: String?,
        accounts: List<FundBankAccountItemUiModel>?
    ) {
        // Maps model to info, fundPaperId to id and fundGroupId to title, while accounts passes
        // through unchanged, null included.
        navController.navigateToUploadReceipt(
            info = model,
            id = fundPaperId,
            title = fundGroupId,
            accounts = accounts,
        )
    }
}
