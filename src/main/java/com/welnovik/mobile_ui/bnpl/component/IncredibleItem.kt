/*
 * Draws a 156dp white product card for a discounted offer and a horizontal row that lays such
 * cards out under a header. The card shows an image, the merchant's logo and name, a discount
 * badge, a struck-through old price and the price to pay in rials. IncredibleItemsRow takes domain
 * IncredibleItem models and keys them by id. It maps each one through IncredibleItemsRowItem onto
 * the plain-parameter IncredibleItem composable, which never sees the model. A tap leaves the card
 * as the item's ActionDetails through the row's onClick. The preview wraps a sample card in a
 * right-to-left layout.
 */
package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.welnovik.app.R
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.helper.toPrice
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bnpl.common.model.IncredibleItem
import com.welnovik.domain.repository.common.model.ActionDetails
import com.welnovik.mobile_ui.bnpl.component.price.DiscountBadge

@Preview
@Composable
fun IncredibleItemRTL() {
    incredibleItemContent()
}

/**
 * The preview body is held as a composable lambda value, and IncredibleItemRTL just invokes it.
 */
private val incredibleItemContent: @Composable () -> Unit = {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Surface(content = incredibleItemSurfaceContent)
    }
}

private val incredibleItemSurfaceContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // With these values the card shows 400_000_000 struck through and 200_000_000 as the price
        // to pay, because IncredibleItem draws its reducedPrice argument with a line-through.
        IncredibleItem(
            itemName = "کفش زنانه ۱۳۵",
            itemImageUrl = "",
            merchantName = "چرم مشهد",
            merchantImageUrl = "",
            originalPrice = 200_000_000L,
            reducedPrice = 400_000_000L,
            discountPercentage = 50,
        )
    }
}

/**
 * Draws a header line followed by a horizontally scrolling row of offer cards spaced 12dp apart;
 * LazyRow composes only the cards that are on screen.
 */
@Composable
fun IncredibleItemsRow(
    titleHeader: String?,
    incredibleItemList: List<IncredibleItem>,
    onClick: (ActionDetails) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Passes null for onEndPartClick, so this header gets no end-part click handler from here;
        // text and end icon are tinted white.
        ItemHeader(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 20.dp,
                end = 20.dp,
                bottom = 12.dp,
            ),
            startText = titleHeader,
            textColor = Color.White,
            onEndPartClick = null,
            endIconTint = Color.White,
        )
        // The header's 12dp bottom padding plus this 12dp top padding leave a 24dp gap between
        // title and cards. The row has no horizontal padding, so cards scroll edge to edge.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 12.dp,
                    bottom = 24.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keying by item.id lets scroll position and per-item state follow an offer when the
            // list changes; ids must be unique within the list, since lazy layouts reject
            // duplicate keys.
            itemsIndexed(
                items = incredibleItemList,
                key = { _, item -> item.id },
            ) { index, item ->
                IncredibleItemsRowItem(
                    index = index,
                    item = item,
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * One offer of the row; the first gets the header's 20dp start inset. A tap hands on the offer's
 * action.
 */
@Composable
private fun IncredibleItemsRowItem(
    index: Int,
    item: IncredibleItem,
    onClick: (ActionDetails) -> Unit,
) {
    // Padding comes before clickable, so the first card's 20dp inset is not part of the tap
    // target. IncredibleItem's own 156dp width is applied inside this padding: the first card
    // takes 176dp of row width, the others 156dp.
    IncredibleItem(
        modifier = Modifier
            .padding(start = if (index == 0) 20.dp else 0.dp)
            .clickable { onClick(item.actionDetails) },
        itemName = item.name,
        itemImageUrl = item.itemImageUrl,
        merchantName = item.merchantName,
        merchantImageUrl = item.merchantLogoUrl,
        // IncredibleItem strikes its reducedPrice through and shows originalPrice as the price to pay.
        originalPrice = item.reducedPrice,
        reducedPrice = item.originalPrice,
        discountPercentage = item.discountPercentage,
    )
}

/**
 * Stateless card that receives every value ready to show. The caller's modifier comes first in the
 * chain, so whatever it adds (padding, clickable) wraps the fixed 156dp width, the rounded clip
 * and the white background.
 */
@Composable
fun IncredibleItem(
    modifier: Modifier = Modifier,
    itemName: String,
    itemImageUrl: String,
    merchantName: String,
    merchantImageUrl: String,
    originalPrice: Long,
    reducedPrice: Long,
    discountPercentage: Int,
) {
    // Clipping before the background gives the white fill its rounded 8dp corners; the 4dp padding
    // leaves 148dp of inner width.
    Column(
        modifier = modifier
            .width(156.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .padding(4.dp),
    ) {
        // A 148dp square image tile, equal to the inner width (156 − 2 × 4), so fillMaxWidth and
        // size agree.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .size(148.dp)
                .background(
                    color = gray_12,
                    shape = RoundedCornerShape(8.dp),
                ),
        ) {
            // Inside its 120dp box, the 14dp padding leaves 92dp for the picture, centered on the
            // gray tile.
            NetworkImage(
                modifier = Modifier
                    .size(120.dp)
                    .padding(14.dp)
                    .align(Alignment.Center),
                url = itemImageUrl,
            )
            // Declared after the product image, so the merchant logo is drawn over it at the Box's
            // default top-start corner. The 32dp white tile sits 8dp from the edges, and its 4dp
            // inner padding leaves 24dp for the logo.
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .size(32.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(4.dp),
                    )
                    .padding(4.dp),
            ) {
                NetworkImage(
                    url = merchantImageUrl,
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 8.dp,
                    vertical = 12.dp,
                ),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // Unspecified tint keeps the vector's own colors, and the null description marks
                // the icon as decorative for accessibility services.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_store),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                Text(
                    text = merchantName,
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontSize = 10.sp,
                    ),
                    color = gray,
                )
            }
            Text(
                modifier = Modifier.padding(bottom = 12.dp),
                text = itemName,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = numberFont,
                ),
            )
            // Arrangement.End pushes the badge and the old price to the end edge, which is the
            // left side under right-to-left layout.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DiscountBadge(
                    modifier = Modifier.padding(end = 4.dp),
                    discountPercentage = discountPercentage,
                )
                // Gray 10sp text with a line-through sets this value off as the former price
                // against the 16sp amount below it.
                Text(
                    modifier = Modifier.padding(end = 4.dp),
                    text = reducedPrice.toPrice(),
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.W500,
                        textDecoration = TextDecoration.LineThrough,
                        lineHeight = 16.sp,
                    ),
                    color = gray,
                )
            }
            // Aligned to the end edge like the badge row above, so both prices line up on the same
            // side.
            Text(
                modifier = Modifier.align(Alignment.End),
                text = priceText(originalPrice),
            )
        }
    }
}

// Formatted price followed by the currency label, each with its own style
@Composable
private fun priceText(price: Long): AnnotatedString {
    // Builds one Text from two spans: the amount in 16sp semi-bold, then a space and the
    // R.string.rial label in 10sp regular. It is @Composable because stringResource and both
    // styles read resources and the theme.
    return buildAnnotatedString {
        withStyle(style = priceStyle.toSpanStyle()) {
            append(price.toPrice())
        }
        withStyle(style = rialStyle.toSpanStyle()) {
            append(" ${stringResource(R.string.rial)}")
        }
    }
}

private val priceStyle: TextStyle
    @Composable
    get() = MaterialTheme.typography.bodyMedium.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.W600,
        letterSpacing = 0.16.sp,
        lineHeight = 28.sp,
    )

/**
 * Smaller, lighter style for the currency label that follows the amount.
 */
private val rialStyle: TextStyle
    @Composable
    get() = MaterialTheme.typography.labelMedium.copy(
        fontSize = 10.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 16.sp,
    )

@Composable
@Preview
private fun Preview_IncredibleItem() {
    WelnovikTheme {
    }
}
