/*
 * Renders BnplAnnouncementCreditTypeComponent on a Material Surface under a right-to-left layout
 * direction, fed with three fixed credit-type entries. Control nests from outside in:
 * lambda1604540394 places a Surface, whose content lambda_271168187 provides LayoutDirection.Rtl
 * through CompositionLocalProvider, and its content lambda1435574405 draws the component with 20
 * dp padding. Only the innermost lambda holds data; the outer two only set up the environment it
 * draws in.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementCreditTypeEntry
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementItem
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementTag

object ComposableSingletonsBnplAnnouncementCreditTypeComponentKt {
    /**
     * Builds a CreditType but hands the component only its items list, so the constructor's first
     * string and final integer never reach the component. Each entry carries a plain and an active
     * image URL, a hex colour, a title, a subtitle, a tag list and a trailing integer, while each
     * tag carries a label, two hex colours and an integer. The first two entries have two tags
     * each and the third has an empty tag list, so the component is given both tagged and tagless
     * entries.
     */
    internal val lambda1435574405: @Composable () -> Unit = {
        BnplAnnouncementCreditTypeComponent(
            items = BnplAnnouncementItem.CreditType(
                "",
                listOf(
                    BnplAnnouncementCreditTypeEntry(
                        "https://cdn.lender.example/public/CF/basket.png",
                        "https://cdn.lender.example/public/CF/active-basket.png",
                        "#33A0AC",
                        "خرید اعتباری",
                        "امروز بخر و بعدا پرداخت کن",
                        listOf(
                            BnplAnnouncementTag(
                                "1قسطه",
                                "#33A0AC",
                                "#EDF9FB",
                                1
                            ),
                            BnplAnnouncementTag(
                                "4قسط",
                                "#33A0AC",
                                "#EDF9FB",
                                2
                            )
                        ),
                        1
                    ),
                    BnplAnnouncementCreditTypeEntry(
                        "https://cdn.lender.example/public/CF/bank.png",
                        "https://cdn.lender.example/public/CF/active-bank.png",
                        "#F79009",
                        "وام بانکی",
                        "وام بانکی تا سقف ۲ میلیارد ریال",
                        listOf(
                            BnplAnnouncementTag(
                                "1ساله",
                                "#F79009",
                                "#FEF5E9",
                                1
                            ),
                            BnplAnnouncementTag(
                                "3ساله",
                                "#F79009",
                                "#FEF5E9",
                                2
                            )
                        ),
                        2
                    ),
                    BnplAnnouncementCreditTypeEntry(
                        "https://cdn.lender.example/public/CF/card.png",
                        "https://cdn.lender.example/public/CF/active-card.png",
                        "#1570EF",
                        "طرح‌های اختصاصی",
                        "پیشنهادهای خرید اعتباری برای کاربران نمونه",
                        emptyList(),
                        3
                    )
                ),
                2
            ).items,
            modifier = Modifier.padding(20.dp)
        )
    }

    /**
     * Forces right-to-left layout for everything beneath it, matching the Persian text, whatever
     * layout direction the device itself uses.
     */
    internal val lambda_271168187: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = lambda1435574405
        )
    }

    /**
     * Surface supplies the theme's surface colour and a matching content colour, so the component
     * is drawn on a themed background rather than a transparent one.
     */
    internal val lambda1604540394: @Composable () -> Unit = {
        Surface(content = lambda_271168187)
    }
}
