/*
 * Renders BnplAnnouncementCreditBenefits with 20 dp padding and a fixed CreditBenefits item
 * holding a title and three benefit lines.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementItem

object ComposableSingletonsBnplAnnouncementCreditBenefitsKt {
    /**
     * The item is built inside the lambda body, so each invocation passes the component a new
     * instance with the same content.
     */
    internal val lambda_1521012249: @Composable () -> Unit = {
        BnplAnnouncementCreditBenefits(
            modifier = Modifier.padding(20.dp),
            item = BnplAnnouncementItem.CreditBenefits(
                title = "مزایای اعتبار نمونه‌ای",
                items = listOf(
                    "حفظ ارزش و سود دارایی‌های پشتوانه",
                    "بدون ضامن، چک و سفته",
                    "دریافت در کوتاه‌ترین زمان "
                )
            )
        )
    }
}
