package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikRadioButton
import com.welnovik.designSystem.helper.convertRialToTomanCurrency
import com.welnovik.designSystem.helper.formatDoubleToPersian
import com.welnovik.designSystem.helper.round
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray1
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.dropRed_1
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.recommendation.model.RecommendationOfferUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Shows a horizontal choice between offers and draws nothing for a null, empty or single-item
 * list. A null selectedOffer leaves every card unselected. The click callback receives the
 * portfolioId as a string.
 */
@Composable
fun OfferSelector(
    modifier: Modifier = Modifier,
    offers: ImmutableList<RecommendationOfferUiModel>?,
    selectedOffer: String?,
    onItemClicked: (portfolioId: String) -> Unit
) {
    // Nothing to choose between when there is at most one offer
    if (offers.isNullOrEmpty() || offers.size == 1) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.recommendation_offer_selector_title),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray, fontWeight = FontWeight.SemiBold
            )
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Lazy list keys must be unique, so two offers with the same portfolioId would make
            // the row throw. The same string form is compared with selectedOffer below.
            items(
                items = offers,
                key = {
                    it.portfolioId.toString()
                }
            ) { offer ->
                val isSelected = offer.portfolioId.toString() == selectedOffer
                // An offer counts as free only when its fee, once converted to toman, is exactly
                // 0.0; any nonzero result, however small, is drawn as a paid card.
                if (offer.feeAmount.convertRialToTomanCurrency() == 0.0) {
                    FreeOffer(
                        modifier = Modifier,
                        offer = offer,
                        selected = isSelected,
                        onItemClicked = onItemClicked
                    )
                } else {
                    PaidOffer(
                        offer = offer,
                        selected = isSelected,
                        onItemClicked = onItemClicked
                    )
                }
            }
        }
    }
}

/**
 * Card for an offer with no fee. Selection changes the border colour and swaps the icon between
 * filled and outlined.
 */
@Composable
fun FreeOffer(
    modifier: Modifier,
    offer: RecommendationOfferUiModel,
    selected: Boolean,
    onItemClicked: (portfolioId: String) -> Unit
) {
    Column(
        modifier = modifier
            .border(
                width = 1.dp,
                color = if (selected) gray1 else gray_7,
                shape = RoundedCornerShape(8.dp)
            )
            .clip(MaterialTheme.shapes.small)
            .padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = modifier
                .height(80.dp)
                .padding(12.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the radio button reports a click. The card itself has no click handler, so
            // tapping elsewhere on it does nothing.
            WelnovikRadioButton(
                isSelected = selected,
                onSelectedRadioButton = { onItemClicked(offer.portfolioId.toString()) },
                modifier = Modifier.align(Alignment.TopStart)
            )
            // The icon is decorative, so it has no content description.
            Image(
                painter = painterResource(
                    id = if (selected) R.drawable.ic_basic_recom_filled
                    else R.drawable.ic_basic_recom_outlined
                ),
                contentDescription = null,
                Modifier
                    .size(20.dp)
                    .align(Alignment.TopEnd)
            )
            // With a null title the card shows only the radio button and icon.
            offer.title?.let { title ->
                Text(
                    title,
                    modifier = Modifier.align(Alignment.BottomStart),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
        Text(
            text = stringResource(R.string.free),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 5.dp),
            style = MaterialTheme.typography.labelMedium.copy(
                color = gray,
                fontWeight = FontWeight.Bold,
                fontFamily = numberFont,
                textAlign = TextAlign.End
            )
        )
    }
}

/**
 * Card for an offer with a fee. Selection changes the card background to turquoise and the price
 * text to white.
 */
@Composable
fun PaidOffer(
    modifier: Modifier = Modifier,
    offer: RecommendationOfferUiModel,
    selected: Boolean,
    onItemClicked: (portfolioId: String) -> Unit
) {
    Column(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .background(if (selected) turquoise else gray_7)
            .padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here. The first 4dp leaves a gap around the panel, the clip and
        // background form the rounded gray panel, and the last 8dp insets its content.
        Box(
            modifier = modifier
                .height(80.dp)
                .padding(4.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(gray_12)
                .padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // As on the free card, only the radio button reports a click.
            WelnovikRadioButton(
                isSelected = selected,
                onSelectedRadioButton = { onItemClicked(offer.portfolioId.toString()) },
                modifier = Modifier.align(Alignment.TopStart)
            )
            Image(
                painter = painterResource(
                    id = if (selected) R.drawable.ic_crown_filled
                    else R.drawable.ic_crown_outlined
                ),
                contentDescription = null,
                Modifier
                    .size(20.dp)
                    .align(Alignment.TopEnd)
            )
            offer.title?.let { title ->
                Text(
                    title,
                    modifier = Modifier.align(Alignment.BottomStart),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 4.dp), contentAlignment = Alignment.TopStart
        ) {
            // The amount passed in has already been converted to toman. The two parts of the
            // returned pair are joined with spaces, and the toman label is added at the end.
            val price = offer.feeAmount.convertRialToTomanCurrency().formatDoubleToPersian()
            val tooman = stringResource(R.string.tooman)
            val fee = "${price.first} ${price.second} $tooman"
            Text(
                text = fee,
                modifier = Modifier.align(Alignment.CenterEnd),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = if (selected) Color.White else gray,
                    fontWeight = FontWeight.Bold,
                    fontFamily = numberFont
                )
            )
            // The badge appears only when a discount is present, showing the rounded value
            // followed by "%". ContentOrLtr makes text with no strong direction, such as digits
            // and "%", lay out left to right.
            offer.discountPercent?.let { discountPercent ->
                Text(
                    text = "${discountPercent.round()}%",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clip(RoundedCornerShape(4.dp))
                        .background(dropRed_1)
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = Color.White,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontFamily = numberFont,
                        textDirection = TextDirection.ContentOrLtr
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewOfferItems() = PreviewWrapper {
    // An empty list makes OfferSelector return early, so this preview renders nothing.
    OfferSelector(
        offers = persistentListOf(),
        selectedOffer = "",
        onItemClicked = {}
    )
}
