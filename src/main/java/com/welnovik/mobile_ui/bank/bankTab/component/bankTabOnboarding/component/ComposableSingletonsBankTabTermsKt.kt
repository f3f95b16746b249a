/*
 * Holds a ready-made composable lambda that draws BankTabTerms with three fixed slider items, so
 * the terms slider can be shown as preview content without loading real data.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.domain.repository.general.model.BankPromotionUiModel.HomeUiModel.TermsSliderUiModel.ItemUiModel
import kotlinx.collections.immutable.persistentListOf

/**
 * persistentListOf builds the immutable list of items, and each item takes two texts, an icon
 * address and an integer, with the integers running 1 to 3 in list order. The bare Modifier adds
 * no outer size or padding.
 */
internal val bankTabTermsPreview: @Composable () -> Unit =
    {
        BankTabTerms(persistentListOf(
            ItemUiModel(
                "سود روزانه بالاتر از سود بانکی",
                "https://cdn.app.example/public/daily-profit-icon.svg",
                1,
                "سود روزشمار",
            ),
            ItemUiModel(
                "متصل به شبکه بانکی با همکاری بانک خاورمیانه",
                "https://cdn.app.example/public/more-than-bank.svg",
                2,
                "متصل به شبکه شتاب",
            ),
            ItemUiModel(
                "سرمایه\u200c\u200cگذاری اتوماتیک موجودی کارت در صندوق",
                "https://cdn.app.example/public/auto-invest-icon.svg",
                3,
                "سرمایه\u200cگذاری خودکار",
            )), Modifier)
    }
