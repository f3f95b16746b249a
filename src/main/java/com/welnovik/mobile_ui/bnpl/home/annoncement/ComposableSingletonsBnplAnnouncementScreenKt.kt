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
 * sections of the same type split by another section. selectedIndex is zero-based: 2 selects the
 * third credit type entry, which is the only one with an empty tag list, so the selected state is
 * drawn with no tags. Entry ids 1 to 3 are unique across the list, but tag ids restart at 1 in
 * each entry, so a tag id is unique only within its entry. Colours are six-digit hex strings with
 * a leading '#'. Each tag uses its entry's colour for text over a lighter background: for example,
 * #33A0AC on #EDF9FB. Both banner links are null, covering banners without a destination.
 * isRefreshing is false, and onClickTryAgain, onItemClick and onWebView ignore their input, so
 * nothing here changes state or navigates.
 */
internal object ComposableSingletonsBnplAnnouncementScreenKt {
    // Announcement screen filled with sample content and no-op callbacks
    internal val `lambda$1983611126`: @Composable () -> Unit =
        {
            BnplAnnouncementScreen(
                modifier = Modifier,
                state =
                    BnplAnnouncementSetting(
                        list =
                            listOf(
                                BnplAnnouncementItem.Header(
                                    title = "خرید اقساطی به پشتوانه دارایی‌های نمونه",
                                    subtitle = "خرید از فروشگاه‌های معتبر",
                                    image =
                                        "https://cdn.bnpl.example/public/CF/banner-home.png",
                                ),
                                BnplAnnouncementItem.CreditType(
                                    title = "",
                                    list =
                                        listOf(
                                            BnplAnnouncementCreditTypeEntry(
                                                title = "خرید اعتباری",
                                                description = "امروز بخر و بعدا پرداخت کن",
                                                color = "#33A0AC",
                                                image =
                                                    "https://cdn.bnpl.example/public/CF/basket.png",
                                                activeImage =
                                                    "https://cdn.bnpl.example/public/CF/active-basket.png",
                                                list =
                                                    listOf(
                                                        BnplAnnouncementTag(
                                                            title = "1قسطه",
                                                            textColor = "#33A0AC",
                                                            backgroundColor = "#EDF9FB",
                                                            id = 1,
                                                        ),
                                                        BnplAnnouncementTag(
                                                            title = "4قسط",
                                                            textColor = "#33A0AC",
                                                            backgroundColor = "#EDF9FB",
                                                            id = 2,
                                                        ),
                                                    ),
                                                id = 1,
                                            ),
                                            BnplAnnouncementCreditTypeEntry(
                                                title = "وام بانکی",
                                                description =
                                                    "وام بانکی تا سقف ۲ میلیارد ریال",
                                                color = "#F79009",
                                                image =
                                                    "https://cdn.bnpl.example/public/CF/bank.png",
                                                activeImage =
                                                    "https://cdn.bnpl.example/public/CF/active-bank.png",
                                                list =
                                                    listOf(
                                                        BnplAnnouncementTag(
                                                            title = "1ساله",
                                                            textColor = "#F79009",
                                                            backgroundColor = "#FEF5E9",
                                                            id = 1,
                                                        ),
                                                        BnplAnnouncementTag(
                                                            title = "3ساله",
                                                            textColor = "#F79009",
                                                            backgroundColor = "#FEF5E9",
                                                            id = 2,
                                                        ),
                                                    ),
                                                id = 2,
                                            ),
                                            BnplAnnouncementCreditTypeEntry(
                                                title = "طرح‌های اختصاصی",
                                                description =
                                                    "پیشنهادهای خرید اعتباری برای کاربران نمونه",
                                                color = "#1570EF",
                                                image =
                                                    "https://cdn.bnpl.example/public/CF/card.png",
                                                activeImage =
                                                    "https://cdn.bnpl.example/public/CF/active-card.png",
                                                list = listOf(),
                                                id = 3,
                                            ),
                                        ),
                                    selectedIndex = 2,
                                ),
                                BnplAnnouncementItem.Banner(
                                    list =
                                        listOf(
                                            BnplAnnouncementBannerItem(
                                                image =
                                                    "https://cdn.bnpl.example/public/CF/bnpl-banner.png",
                                                link = null,
                                            ),
                                        ),
                                ),
                                BnplAnnouncementItem.CreditBenefits(
                                    title = "مزایای اعتبار نمونه‌ای",
                                    list =
                                        listOf(
                                            "حفظ ارزش و سود دارایی‌های پشتوانه",
                                            "بدون ضامن، چک و سفته",
                                            "دریافت در کوتاه‌ترین زمان ",
                                        ),
                                ),
                                BnplAnnouncementItem.Banner(
                                    list =
                                        listOf(
                                            BnplAnnouncementBannerItem(
                                                image =
                                                    "https://cdn.bnpl.example/public/CF/merchant-banner.png",
                                                link = null,
                                            ),
                                        ),
                                ),
                            ),
                    ),
                isRefreshing = false,
                onClickTryAgain = { },
                onItemClick = {},
                onWebView = { _, _ -> },
            )
        }
}
