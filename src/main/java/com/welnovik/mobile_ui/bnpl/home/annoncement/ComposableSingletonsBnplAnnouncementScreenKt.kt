@file:Suppress("ktlint:standard:function-naming")

package com.welnovik.mobile_ui.bnpl.home.annoncement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementBannerItem
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementCreditTypeEntry
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementItem
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementSetting
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementTag

/**
 * Holds one composable lambda that draws BnplAnnouncementScreen from a fixed
 * BnplAnnouncementSetting, so the layout renders without a repository or network. The list covers
 * Header, CreditType, Banner and CreditBenefits, then a second Banner, so it also shows two
 * sections of the same type split by another section. The credit type component starts on index 2,
 * the third credit type entry, which is the only one with an empty tag list, so the selected state
 * is drawn with no tags. Colours are six-digit hex strings with a leading '#'. Each tag uses its
 * entry's colour for text over a lighter background: for example, #33A0AC on #EDF9FB. Both
 * banners' action details are null, covering banners without a destination. isRegistered is false,
 * and onNotifyUserButtonClicked, onNavigateToRoute and onNavigateToWebView ignore their input, so
 * nothing here changes state or navigates.
 */
internal object ComposableSingletonsBnplAnnouncementScreenKt {
    // Announcement screen filled with sample content and no-op callbacks
    internal val `lambda$1983611126`: @Composable () -> Unit =
        {
            BnplAnnouncementScreen(
                modifier = Modifier,
                announcementSetting =
                    BnplAnnouncementSetting(
                        items =
                            listOf(
                                BnplAnnouncementItem.Header(
                                    title = "خرید اقساطی به پشتوانه دارایی‌های نمونه",
                                    description = "خرید از فروشگاه‌های معتبر",
                                    image =
                                        "https://cdn.bnpl.example/public/CF/banner-home.png",
                                ),
                                BnplAnnouncementItem.CreditType(
                                    title = "",
                                    items =
                                        listOf(
                                            BnplAnnouncementCreditTypeEntry(
                                                title = "خرید اعتباری",
                                                description = "امروز بخر و بعدا پرداخت کن",
                                                titleColor = "#33A0AC",
                                                defaultIcon =
                                                    "https://cdn.bnpl.example/public/CF/basket.png",
                                                activeIcon =
                                                    "https://cdn.bnpl.example/public/CF/active-basket.png",
                                                tags =
                                                    listOf(
                                                        BnplAnnouncementTag(
                                                            title = "1قسطه",
                                                            textColor = "#33A0AC",
                                                            backgroundColor = "#EDF9FB",
                                                        ),
                                                        BnplAnnouncementTag(
                                                            title = "4قسط",
                                                            textColor = "#33A0AC",
                                                            backgroundColor = "#EDF9FB",
                                                        ),
                                                    ),
                                            ),
                                            BnplAnnouncementCreditTypeEntry(
                                                title = "وام بانکی",
                                                description =
                                                    "وام بانکی تا سقف ۲ میلیارد ریال",
                                                titleColor = "#F79009",
                                                defaultIcon =
                                                    "https://cdn.bnpl.example/public/CF/bank.png",
                                                activeIcon =
                                                    "https://cdn.bnpl.example/public/CF/active-bank.png",
                                                tags =
                                                    listOf(
                                                        BnplAnnouncementTag(
                                                            title = "1ساله",
                                                            textColor = "#F79009",
                                                            backgroundColor = "#FEF5E9",
                                                        ),
                                                        BnplAnnouncementTag(
                                                            title = "3ساله",
                                                            textColor = "#F79009",
                                                            backgroundColor = "#FEF5E9",
                                                        ),
                                                    ),
                                            ),
                                            BnplAnnouncementCreditTypeEntry(
                                                title = "طرح‌های اختصاصی",
                                                description =
                                                    "پیشنهادهای خرید اعتباری برای کاربران نمونه",
                                                titleColor = "#1570EF",
                                                defaultIcon =
                                                    "https://cdn.bnpl.example/public/CF/card.png",
                                                activeIcon =
                                                    "https://cdn.bnpl.example/public/CF/active-card.png",
                                                tags = listOf(),
                                            ),
                                        ),
                                ),
                                BnplAnnouncementItem.Banner(
                                    items =
                                        listOf(
                                            BnplAnnouncementBannerItem(
                                                icon =
                                                    "https://cdn.bnpl.example/public/CF/bnpl-banner.png",
                                                actionDetails = null,
                                            ),
                                        ),
                                ),
                                BnplAnnouncementItem.CreditBenefits(
                                    title = "مزایای اعتبار نمونه‌ای",
                                    items =
                                        listOf(
                                            "حفظ ارزش و سود دارایی‌های پشتوانه",
                                            "بدون ضامن، چک و سفته",
                                            "دریافت در کوتاه‌ترین زمان ",
                                        ),
                                ),
                                BnplAnnouncementItem.Banner(
                                    items =
                                        listOf(
                                            BnplAnnouncementBannerItem(
                                                icon =
                                                    "https://cdn.bnpl.example/public/CF/merchant-banner.png",
                                                actionDetails = null,
                                            ),
                                        ),
                                ),
                            ),
                    ),
                isRegistered = false,
                onNotifyUserButtonClicked = { },
                onNavigateToRoute = {},
                onNavigateToWebView = { _, _ -> },
            )
        }
}
