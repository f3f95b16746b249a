/*
 * Renders BnplAnnouncementHeader with 16 dp padding and a fixed Header item holding a Persian
 * title, a description and a cover image URL.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementItem

object ComposableSingletonsBnplAnnouncementHeaderKt {
    /**
     * Uses 16 dp padding, unlike the 20 dp used by the button, benefits and credit-type lambdas.
     */
    internal val lambda13461479: @Composable () -> Unit = {
        BnplAnnouncementHeader(
            modifier = Modifier.padding(16.dp),
            item = BnplAnnouncementItem.Header(
                title = "خرید اقساطی به پشتوانه دارایی‌های نمونه",
                desc = "خرید از فروشگاه‌های معتبر",
                coverImageUrl = "https://cdn.lender.example/public/CF/banner-home.png"
            )
        )
    }
}
