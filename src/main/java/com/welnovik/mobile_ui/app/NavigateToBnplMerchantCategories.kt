/*
 * Function object that opens the BNPL merchant categories screen through a NavController
 * extension, passing the optional merchant id as categoryId.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.bnpl.merchant.categories.navigateToBnplMerchantCategories

class NavigateToBnplMerchantCategories(
    private val navController: NavController,
) : (Int?) -> Unit {
    override fun invoke(merchantId: Int?) {
        navController.navigateToBnplMerchantCategories(
            categoryId = merchantId,
        )
    }
}
