/*
 * Holds one composable lambda that renders MerchantDetailsHeader with a fixed sample
 * MerchantDetails and callbacks that do nothing, so the header can be drawn without live data. The
 * actionDetails value comes from the getActionDetails extension, called on a literal string with
 * null as its first argument and a website URL. Both the tab callback and the two-argument payment
 * callback ignore their input, so interacting with the rendered header changes no state.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.domain.repository.bnpl.common.model.CredentialPaymentMethods
import com.welnovik.domain.repository.bnpl.common.model.ShoppingTypes
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetails
import com.welnovik.domain.repository.common.model.getActionDetails
import kotlinx.collections.immutable.persistentListOf

/**
 * As an object property, the lambda is created once, when the object is first accessed, and the
 * same instance is returned on every later read.
 */
object `ComposableSingletons$MerchantDetailsHeaderKt` {

    // Sample merchant used to preview MerchantDetailsHeader.
    internal val `lambda$-830094441`: @Composable () -> Unit = {
        MerchantDetailsHeader(
            modifier = Modifier,
            merchantDetails = MerchantDetails(
                merchantID = "8739j9n9887gb87",
                bannerImageUrl = "https://www.shop.example/images/menu-page/061/desk.jpg",
                logoUrl = "https://www.shop.example/site/app/img/logo/logo.png",
                name = "فروشگاه نمونه",
                imagesUrl = persistentListOf("مد", "پوشاک"),
                types = ShoppingTypes.ALL,
                actionDetails = "EXTERNAL".getActionDetails(
                    null,
                    webSiteUrl = "https://www.shop.example"
                ),
                credentialPaymentMethods = CredentialPaymentMethods.ALL,
                needsRequestCode = false
            ),
            onTabSelected = {},
            onPayCredentialChoose = { _, _ -> },
        )
    }
}
