/*
 * Shows three promotional term cards: two side by side in a row, then one at full width beneath
 * them. BankTabTerms places the cards and BankTabTermItem draws each one as a white rounded box
 * holding an icon, a title and a description. The preview feeds in three sample items.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Turquoise1
import com.welnovik.domain.repository.general.model.BankPromotionUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Reads only indices 0, 1 and 2, in list order, and ignores priority, so a list with fewer than
 * three items throws IndexOutOfBoundsException during composition, and any items after the third
 * are never shown.
 */
@Composable
fun BankTabTerms(
    terms: ImmutableList<BankPromotionUiModel.HomeUiModel.TermsSliderUiModel.ItemUiModel>,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // IntrinsicSize.Max sets the row's height from the taller card's intrinsic height. The
        // cards do not fill that height, so a shorter card keeps its own height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weights split the width left after the 8dp spacer in a 2:3 ratio. For example, a
            // 328dp row leaves 320dp, giving 128dp here and 192dp for the second card.
            BankTabTermItem(terms[0], modifier = Modifier.weight(2f))
            Spacer(Modifier.size(8.dp))
            BankTabTermItem(terms[1], modifier = Modifier.weight(3f))
        }

        // This gap matches the 8dp gap between the two cards in the row above.
        Spacer(Modifier.size(8.dp))

        BankTabTermItem(terms[2], modifier = Modifier.fillMaxWidth())
    }
}


/**
 * The caller's modifier comes first in the chain, so the parent's weight or fillMaxWidth applies
 * before the height floor and the background.
 */
@Composable
private fun BankTabTermItem(
    term: BankPromotionUiModel.HomeUiModel.TermsSliderUiModel.ItemUiModel,
    modifier: Modifier
) {
    // Cards are at least 114dp tall and grow with longer text. Center arrangement keeps short
    // content vertically centred. The background is set before the padding, so the white shape
    // also covers the 16dp and 12dp insets.
    Column(
        modifier = modifier
            .heightIn(
                min = 114.dp
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding comes after size(32.dp), so it sits inside the 32dp box and leaves the icon
        // 28dp of height above a 4dp gap.
        WelnovikIcon(
            icon = term.image,
            modifier = Modifier
                .size(32.dp)
                .padding(bottom = 4.dp)
        )

        // The title and the description below it are both centre-aligned, so wrapped lines stay
        // centred in narrow cards.
        Text(
            text = term.title,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Turquoise1,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            ),
        )

        Text(
            text = term.description,
            style = MaterialTheme.typography.labelMedium.copy(
                color = Gray,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            ),
        )
    }
}

/**
 * Supplies exactly three items, the number BankTabTerms reads. Mixed-length descriptions show how
 * the cards grow with their text.
 */
@Preview(showBackground = true)
@Composable
fun BankTabTermsPrev() = PreviewWrapper {
    Column {
        BankTabTerms(
            terms = persistentListOf(
                BankPromotionUiModel.HomeUiModel.TermsSliderUiModel.ItemUiModel(
                    image = "https://mock.example/gateway/api/1.0/public/banks/files/bank_center.svg",
                    title = "حساب پس انداز",
                    description = "رایگان و تا ۲٬۸۸۰ میلیارد تومان",
                    priority = 0
                ),
                BankPromotionUiModel.HomeUiModel.TermsSliderUiModel.ItemUiModel(
                    image = "https://mock.example/gateway/api/1.0/public/banks/files/bank_center.svg",
                    title = "کارت بانکی",
                    description = "تحویل ۲۴ ساعته کارت بانکی در بانک مرکزی با نرم‌افزار فیروزه",
                    priority = 0
                ),
                BankPromotionUiModel.HomeUiModel.TermsSliderUiModel.ItemUiModel(
                    image = "https://mock.example/gateway/api/1.0/public/banks/files/bank_center.svg",
                    title = "ارتباط با بانک",
                    description = "با پشتیبانی ۲۴ ساعته بانکی با فیروزه",
                    priority = 0
                ),
            ),
            modifier = Modifier
        )
    }
}
