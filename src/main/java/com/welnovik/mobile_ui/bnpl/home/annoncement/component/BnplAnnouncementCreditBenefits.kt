/*
 * Renders a credit-benefits block from a BnplAnnouncementItem.CreditBenefits. It shows an optional
 * gray semibold heading above a stack of bordered cards, one for each benefit string, and each
 * card puts a small bullet icon beside its text. The caller's modifier applies only to the outer
 * column, which fills the available width. A private composable feeds it sample data inside
 * PreviewWrapper.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementItem

@Composable
fun BnplAnnouncementCreditBenefits(
    modifier: Modifier = Modifier,
    benefits: BnplAnnouncementItem.CreditBenefits
) {
    // The outer column puts 12dp between the heading and the card list. When title is null only
    // the card list is emitted, so no gap appears above it.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A null title skips the heading entirely rather than rendering empty text.
        benefits.title?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }

        // Tighter 4dp spacing keeps the cards visually grouped. An empty items list leaves this
        // column with no children.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            benefits.items.forEach {
                // Cards follow list order, and duplicate strings each get their own card.
                WelnovikCard(
                    borderWidth = 2.dp
                ) {
                    // The row fills the card width and centers the bullet vertically against text
                    // that may wrap onto several lines.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The bullet stays at a fixed 6dp whatever the text style.
                        WelnovikIcon(
                            icon = R.drawable.ic_bullet,
                            modifier = Modifier
                                .size(6.dp)
                        )

                        Text(
                            text = it,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Supplies a title and three items so both the heading and the card list render.
 */
@Composable
private fun Preview_BnplAnnouncementCreditBenefits() {
    PreviewWrapper  {
        BnplAnnouncementCreditBenefits(
            benefits = BnplAnnouncementItem.CreditBenefits(
                title = "اثرمثبت پرداخت به موقع در اپ نمونه",
                items = listOf(
                    "🔹 بالا رفتن سریع سطح اعتباری تو",
                    "🔹 امکان دریافت اعتبار بیشتر",
                    "🔹 افزایش احتمال دریافت درخواست به موقع"
                )
            )
        )
    }
}
