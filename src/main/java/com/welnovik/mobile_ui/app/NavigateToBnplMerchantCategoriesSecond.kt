/*
 * Function object that forwards an optional merchant id, together with the held NavController, to
 * the non-extension navigateToBnplMerchantCategories to open the BNPL merchant categories screen.
 */
package com.welnovik.mobile_ui.app

import androidx.navigation.NavController
import com.welnovik.mobile_ui.bnpl.merchant.categories.navigateToBnplMerchantCategories

class NavigateToBnplMerchantCategoriesSecond(
    private val navController: NavController,
) : (Int?) -> Unit {
    override fun invoke(merchantId: Int?) {
        navigateToBnplMerchantCategories(
            navController = navController,
            merchantId = merchantId,
        )
    }
}
