/*
 * Holds one composable lambda that draws MerchantBranchItem with fixed sample branch data inside a
 * box padded by 16 dp and aligned to the top start, so the item can be rendered without live data.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantBranchData

/**
 * Its lambda field is internal, so code outside this module cannot reach it.
 */
object `ComposableSingletons$MerchantBranchItemKt` {

    // Sample branch shown inside a padded box to preview MerchantBranchItem.
    internal val `lambda$1405628163`: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
            // The item gets a bare Modifier, so all spacing around it comes from the enclosing Box
            // padding.
            MerchantBranchItem(
                modifier = Modifier,
                info = MerchantBranchData(
                    name = "شعبه گرگان",
                    location = Pair(36.8317896, 54.4593546),
                    address = "گرگان، خیابان نمونه، پلاک ۱۲",
                    workingHours = "۱۰ تا ۲۲",
                    telephoneNumber = "071-00000000"
                )
            )
        }
    }
}
