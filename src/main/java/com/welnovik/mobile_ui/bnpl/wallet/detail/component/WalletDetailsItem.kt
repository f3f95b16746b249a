/*
 * Renders a wallet credit card as a Compose card: a colored strip sits behind a white rounded
 * panel whose rows show the card logo and name, the available credit, plan tags, and a footer with
 * received credit and expiration date. The public composable only lays out nullable values, and
 * each section is skipped when its data is missing. Private helpers build two-span price strings:
 * a styled amount from toPrice followed by the rial label. Each helper derives its text style from
 * the current MaterialTheme typography, so they must run inside a theme.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.helper.toPrice
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.blue_6
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.domain.repository.bnpl.common.model.CredentialPaymentMethods
import com.welnovik.mobile_ui.bnpl.component.getPaymentMethodTitle

private val height = 252

/**
 * The modifier argument goes only to the inner white Column, not to the outer Box or the colored
 * strip. So size or padding passed by a caller does not change the 146dp strip.
 */
@Composable
fun WalletDetailsItem(
    modifier: Modifier = Modifier,
    logoUrl: String?,
    cardName: String?,
    totalCredit: Long?,
    remainingCredit: Long?,
    frozenCredit: Long?,
    cardColor: Color?,
    expirationDate: String?,
    planType: CredentialPaymentMethods?
) {
    // A Box with no alignment stacks its children at the top-start corner. The strip is drawn
    // first, so the 252dp panel covers it and the strip shows only where the panel is inset or
    // rounded.
    Box {
        // Colored header strip behind the card; falls back to the theme background
        Box(
            modifier = Modifier.fillMaxWidth().height(146.dp)
                .background(cardColor ?: MaterialTheme.colorScheme.background)
        )
        // clip comes before background, so the white fill follows the 12dp rounded corners.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .height(252.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopBar(
                logoUrl = logoUrl,
                cardName = cardName
            )
            HorizontalDivider(modifier = Modifier.padding(bottom = 12.dp))
            Text(
                text = stringResource(R.string.bnpl_credit_details_available_credit),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = gray,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp
                )
            )

            // The headline amount is remaining plus frozen credit. If either value is null, this
            // Text is omitted. For example, remaining 3000000 and frozen 500000 give
            // priceText(3500000).
            if (remainingCredit != null && frozenCredit != null)
                Text(
                    text = priceText(remainingCredit + frozenCredit),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    )
                )
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each title from getPaymentMethodTitle becomes its own Tag. If planType or the
                // title list is null, the Row has no children, but the 16dp Spacer below still
                // follows it.
                planType?.let {
                    it.getPaymentMethodTitle()?.forEach {
                        Tag(text = it, textColor = blue, backgroundColor = blue_6, textStyle = getTagStyle())
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each CardInfo takes weight(1f), so two present entries split the row's leftover
                // width equally. If totalCredit is null, only the expiration entry takes that
                // width, and the divider is still drawn.
                totalCredit?.let {
                    CardInfo(stringResource(R.string.bnpl_credit_details_received_credit)) {
                        Text(smallPriceText(totalCredit))
                    }
                }
                // The divider is drawn whether or not the entries on either side exist.
                VerticalDivider()
                expirationDate?.let {
                    CardInfo(stringResource(R.string.bnpl_credit_details_expiration_date)) {
                        Text(
                            text = expirationDate,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = numberFont,
                                lineHeight = 24.sp
                            )
                        )
                    }
                }
            }
        }
    }

}

/**
 * Lays out the header row with an optional logo and an optional card name. When both are null, the
 * row keeps only its 12dp vertical padding.
 */
@Composable
private fun TopBar(logoUrl: String?, cardName: String?) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Modifier order matters here: clip then background gives a rounded gray tile, and the
        // padding applied after the background insets the image 4dp inside that tile.
        logoUrl?.let {
            NetworkImage(
                Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(gray_12)
                    .padding(4.dp),
                logoUrl,
            )
        }
        cardName?.let {
            Text(
                text = cardName,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 24.sp
                )
            )
        }
    }
}

/**
 * CardInfo is a RowScope extension so it can call weight. It can only be used inside a Row, where
 * it stacks a gray label over the caller-supplied content.
 */
@Composable
private fun RowScope.CardInfo(
    topText: String,
    bottomSlot: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = topText,
            color = gray,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp
            )
        )
        bottomSlot()
    }
}

/**
 * Builds the large amount as two spans: the toPrice text in the bold 24sp style, then a space and
 * the rial string in a lighter style. It is composable because stringResource and the theme styles
 * need composition.
 */
@Composable
private fun priceText(price: Long): AnnotatedString {
    return buildAnnotatedString {
        withStyle(getPriceStyle().toSpanStyle()) {
            append(price.toPrice())
        }
        withStyle(getRialStyle().toSpanStyle()) {
            append(" " + stringResource(R.string.rial))
        }
    }
}

/**
 * This style is passed as a span style, so only its font attributes apply; its lineHeight, a
 * paragraph setting, is not carried by toSpanStyle.
 */
@Composable
private fun getPriceStyle() = MaterialTheme.typography.bodyMedium.copy(
    fontSize = 24.sp,
    fontWeight = FontWeight.Bold,
    lineHeight = 40.sp
)

@Composable
private fun getRialStyle() = MaterialTheme.typography.bodyMedium.copy(
    fontWeight = FontWeight.Medium,
    lineHeight = 24.sp
)


/**
 * Same two-span layout as priceText, with smaller SemiBold and Medium styles, for the footer's
 * received-credit value.
 */
@Composable
private fun smallPriceText(price: Long): AnnotatedString {
    return buildAnnotatedString {
        withStyle(getSmallPriceStyle().toSpanStyle()) {
            append(price.toPrice())
        }
        withStyle(getSmallRialStyle().toSpanStyle()) {
            append(" " + stringResource(R.string.rial))
        }
    }
}

@Composable
private fun getSmallPriceStyle() = MaterialTheme.typography.bodyMedium.copy(
    fontWeight = FontWeight.SemiBold,
    lineHeight = 24.sp
)

@Composable
private fun getSmallRialStyle() = MaterialTheme.typography.bodyMedium.copy(
    fontWeight = FontWeight.Medium,
    lineHeight = 22.sp
)

/**
 * Tag text uses numberFont at a fixed 12sp and overrides the labelSmall size from the theme.
 */
@Composable
private fun getTagStyle() = MaterialTheme.typography.labelSmall.copy(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = numberFont,
    lineHeight = 22.sp
)


@Preview
@Composable
private fun Preview_WalletDetailsItem() {
    WelnovikTheme {
    }

}
