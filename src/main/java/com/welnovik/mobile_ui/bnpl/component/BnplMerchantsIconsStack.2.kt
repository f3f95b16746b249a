package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.repository.common.model.getActionDetails2
import kotlinx.collections.immutable.persistentListOf

/**
 * No layout direction is provided here, so the stack uses the preview's default direction.
 */
@Preview
@Composable
fun MerchantsIconsStackRTL() {
    merchantsIconsStackContent()
}

/**
 * This is sample data of six merchants with unique ids 1 to 6. Names and logos repeat after the
 * third entry, so there are more icons than distinct logos. The two unnamed strings stay empty,
 * and every entry has the same action details. The click and long-press handlers do nothing, so
 * taps in an interactive preview have no effect.
 */
private val merchantsIconsStackContent: @Composable () -> Unit = {
    val merchants = persistentListOf(
        BnplMerchant(
            id = "1",
            title = "دیجیکالا",
            logoUrl = "https://s.cafebazaar.ir/images/icons/com.digikala-bc2c8992-6f13-4338-a9cb-7fda8f0c6402_512x512.png",
            "",
            "",
            actionDetails = "INTERNAL".getActionDetails2("", null)
        ),
        BnplMerchant(
            id = "2",
            title = "بانی مد",
            logoUrl = "https://s.cafebazaar.ir/images/icons/com.banimode.app_512x512.png",
            "",
            "",
            actionDetails = "INTERNAL".getActionDetails2("", null)
        ),
        BnplMerchant(
            id = "3",
            title = "تپ\u200cسی\u200cشاپ",
            logoUrl = "https://s.cafebazaar.ir/images/icons/com.tapsi.tapsishop-bb483fee-0f71-4622-bfd9-1f5c1f1ecf3b_512x512.png",
            "",
            "",
            actionDetails = "INTERNAL".getActionDetails2("", null)
        ),
        BnplMerchant(
            id = "4",
            title = "دیجیکالا",
            logoUrl = "https://s.cafebazaar.ir/images/icons/com.digikala-bc2c8992-6f13-4338-a9cb-7fda8f0c6402_512x512.png",
            "",
            "",
            actionDetails = "INTERNAL".getActionDetails2("", null)
        ),
        BnplMerchant(
            id = "5",
            title = "بانی مد",
            logoUrl = "https://s.cafebazaar.ir/images/icons/com.banimode.app_512x512.png",
            "",
            "",
            actionDetails = "INTERNAL".getActionDetails2("", null)
        ),
        BnplMerchant(
            id = "6",
            title = "تپ\u200cسی\u200cشاپ",
            logoUrl = "https://s.cafebazaar.ir/images/icons/com.tapsi.tapsishop-bb483fee-0f71-4622-bfd9-1f5c1f1ecf3b_512x512.png",
            "",
            "",
            actionDetails = "INTERNAL".getActionDetails2("", null)
        )
    )

    BnplMerchantsIconsStack(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        merchantsList = merchants,
        onNavigateInternally = {},
        onNavigateWithWebView = { _, _ -> }
    )
}
