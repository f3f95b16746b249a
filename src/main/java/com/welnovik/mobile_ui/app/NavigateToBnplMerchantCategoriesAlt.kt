/*
 * Function object that opens the BNPL merchant categories screen by calling the top-level
 * navigateToBnplMerchantCategories form with the held NavController and the optional merchant id.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.bnpl.merchant.categories.navigateToBnplMerchantCategories

class NavigateToBnplMerchantCategoriesAlt(
    private val navController: NavController,
) : (Int?) -> Unit {
    override fun invoke(merchantId: Int?) {
        navigateToBnplMerchantCategories(
            navController = navController,
            merchantId = merchantId,
        )
    }
}
