/*
 * Holds one fixed merchant for previews of the merchant detail components.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail.component

import com.welnovik.domain.repository.bnpl.common.model.CredentialPaymentMethods
import com.welnovik.domain.repository.bnpl.common.model.ShoppingTypes
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetails
import com.welnovik.domain.repository.common.model.ActionDetails
import kotlinx.collections.immutable.persistentListOf

internal object PreviewData {
    /**
     * A merchant with all shopping types and payment methods, two categories, an external action
     * and hasChargeWallet false; being an object property, it is built once and the same instance
     * is read by every preview.
     */
    val merchantDetails = MerchantDetails(
        id = "8739j9n9887gb87",
        topImage = "https://www.shop.example/images/menu-page/061/desk.jpg",
        logo = "https://www.shop.example/site/app/img/logo/logo.png",
        title = "فروشگاه نمونه",
        category = persistentListOf("مد", "پوشاک"),
        shoppingType = ShoppingTypes.ALL,
        actionDetails = ActionDetails.External(link = "https://www.shop.example"),
        paymentMethod = CredentialPaymentMethods.ALL,
        hasChargeWallet = false,
    )
}
