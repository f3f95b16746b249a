/*
 * Draws one purchase as a bordered, clickable card, with the merchant image, name and order type
 * at the top left and the date, price and an arrow icon at the top right. The two groups are
 * placed in opposite top corners of one Box rather than in a Row, so the space between them is not
 * shared out. priceText joins the formatted amount and the currency label into one
 * AnnotatedString, styled by the two theme-based getters at the end of the file. A separate header
 * composable shows a month label with a calendar icon, and the previews show sample cards inside
 * the theme.
 */
package com.welnovik.mobile_ui.bnpl.purchase.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.helper.toPrice
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designsystem.R
import com.welnovik.mobile_ui.bnpl.component.ItemHeader
import com.welnovik.mobile_ui.bnpl.component.MerchantImage

/**
 * The card shows every value as it is passed in, except price, which goes through toPrice. The
 * caller's modifier comes before clickable in the chain, so the whole card area runs onClick. In
 * the previews, the padding the caller passes sits ahead of the click modifier.
 */
@Composable
fun PurchaseCard(
    modifier: Modifier = Modifier,
    imageUrl: String,
    merchantName: String,
    orderType: String,
    date: String,
    price: Long,
    onClick: () -> Unit
) {
    WelnovikCard(
        modifier = modifier
            .clickable(onClick = onClick),
        borderWidth = 1.dp
    ) {
        // The 16dp padding here is inside the card's border and applies to both corner groups.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.align(Alignment.TopStart),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Merchant Icon
                MerchantImage(
                    imageUrl = imageUrl,
                    modifier = Modifier
                        .size(40.dp)
                        .padding(1.dp)
                )

                // Merchant Name & Subtitle
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The name and the order type share bodyMedium and differ only in weight, W600
                    // against W500, and in the gray color on the second line.
                    Text(
                        text = merchantName,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.W600)
                    )
                    Text(
                        text = orderType,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.W500),
                        color = gray
                    )
                }
            }

            // Amount
            Column(
                modifier = Modifier.align(Alignment.TopEnd),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                // The date uses numberFont, so digits keep the number face that the price also
                // uses through the theme.
                Text(
                    text = date,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontFamily = numberFont,
                        fontWeight = FontWeight.W500
                    ),
                    color = gray
                )

                // No style is given here, so the look comes only from the span styles that
                // priceText sets.
                Text(text = priceText(price))

                // The drawable comes from the design system's R, but the content description comes
                // from the app's R. Both resource sets must contain these ids.
                Icon(
                    imageVector = ImageVector.vectorResource(
                        id = R.drawable.ic_arrow_left
                    ),
                    contentDescription = stringResource(com.welnovik.app.R.string.bnpl_purchases_order_details_icon_desc),
                    modifier = Modifier.padding(top = 16.dp)
                        .size(22.dp)
                )
            }
        }
    }
}

@Composable
fun BnplPurchaseHeader(yearMonth: String) {
    // This delegates to ItemHeader and places the given month text at the start, next to the
    // calendar icon.
    ItemHeader(startText = yearMonth, startIconRes = R.drawable.ic_calendar)
}

/**
 * It must be composable because stringResource and both style getters read composition locals. The
 * amount is added first in priceStyle, then a leading space and the currency string in rialStyle.
 * For 1_000_000, this gives the toPrice text, a space and the label.
 */
@Composable
private fun priceText(price: Long): AnnotatedString = buildAnnotatedString {
    withStyle(priceStyle.toSpanStyle()) {
        append(price.toPrice())
    }
    withStyle(rialStyle.toSpanStyle()) {
        append(" ${stringResource(com.welnovik.app.R.string.rial)}")
    }
}

/**
 * This stacks a heading and the other two previews inside one scrollable column.
 */
@Preview(showSystemUi = true)
@Composable
private fun Preview_PurchaseCard() {
    WelnovikTheme {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "مایحتاج عمومی",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Start
            )

            // Each preview called here wraps itself in its own WelnovikTheme, nested inside the
            // outer one.
            Preview_PurchaseCard_Multiple_Titles()
            Preview_PurchaseCard_Single_Title()
        }

    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview_PurchaseCard_Single_Title() {
    WelnovikTheme {
        // The trailing lambda is the onClick argument, and here it does nothing.
        PurchaseCard(
            imageUrl = "",
            merchantName = "زیتون",
            orderType = "خرید اقساطی",
            price = 1_000_000,
            date = "۱/۱۶",
            modifier = Modifier.padding(16.dp)
        ) {}
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview_PurchaseCard_Multiple_Titles() {
    WelnovikTheme {
        PurchaseCard(
            imageUrl = "",
            merchantName = "فروشگاه رفاه",
            orderType = "خرید اقساطی",
            price = 1_000_000,
            date = "۱/۱۸",
            modifier = Modifier.padding(16.dp)
        ) {}
    }
}

/**
 * The getter runs on each read, so the style follows the current theme. It overrides size to 14sp,
 * line height to 24sp and letter spacing to 0.14sp.
 */
private val priceStyle: TextStyle
    @Composable
    get() = MaterialTheme.typography.bodyMedium.copy(
        fontWeight = FontWeight.W600,
        fontSize = 14.sp,
        lineHeight = 24.sp,
        letterSpacing = .14.sp
    )

/**
 * Only weight and line height are overridden, so the font size stays that of the theme's
 * labelMedium.
 */
private val rialStyle: TextStyle
    @Composable
    get() = MaterialTheme.typography.labelMedium.copy(
        fontWeight = FontWeight.W400,
        lineHeight = 22.sp
    )
