/*
 * Provides two fixed sample renderings of BnplPlanItem, each held in an object field so the same
 * lambda is reused across compositions. For each sample, a body lambda calls BnplPlanItem with 20
 * dp padding, and a Surface lambda hosts that body. An outer lambda then sets right-to-left layout
 * direction before invoking the Surface lambda.
 */
package com.welnovik.mobile_ui.bnpl.component.wallet

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.bnpl.common.model.BnplCardTag

object ComposableSingletonsBnplPlanItem {
    /**
     * This is the single-tag sample. Its one BnplCardTag is built from a label and two hex color
     * strings, and the credit amount is 100000000.
     */
    internal val planBodyA: @Composable () -> Unit = {
        BnplPlanItem(
            modifier = Modifier.padding(20.dp),
            bankName = "با پشتوانه دارایی",
            color = Color.DarkGray,
            imageUrl = "",
            isEligible = true,
            creditAmount = 100000000,
            onClick = {},
            tags = listOf(
                BnplCardTag("اعتباری", "#1570EF", "#F1F6FE")
            )
        )
    }
    internal val planSurfaceA: @Composable () -> Unit = { Surface(content = planBodyA) }
    internal val planRtlA: @Composable () -> Unit = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            planSurfaceA()
        }
    }

    /**
     * This sample differs from planBodyA in its bank label and color. It also has a tenfold credit
     * amount (1000000000 against 100000000) and a second tag, so the item renders more than one
     * tag.
     */
    internal val planBodyB: @Composable () -> Unit = {
        BnplPlanItem(
            modifier = Modifier.padding(20.dp),
            bankName = "وام بانک تجارت",
            color = Color.Cyan,
            imageUrl = "",
            isEligible = true,
            creditAmount = 1000000000,
            onClick = {},
            tags = listOf(
                BnplCardTag("اعتباری", "#1570EF", "#F1F6FE"),
                BnplCardTag("جدید", "#1570EF", "#F1F6FE")
            )
        )
    }

    internal val planSurfaceB: @Composable () -> Unit = {
        Surface(content = planBodyB)
    }
    internal val planRtlB: @Composable () -> Unit = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            planSurfaceB()
        }
    }

}
