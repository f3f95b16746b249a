/*
 * Renders a horizontally scrolling ticker of market entries, one compact item per entry.
 * MarqueeMarketInfo maps each InvestMarketInfo to a private item composable, formatting the price
 * before passing it down. Each item shows a colored divider, the title, the price and a growth or
 * drop tag, all driven by the same returnOverPeriod value. The preview wraps the ticker in the app
 * theme with sample data.
 */
package com.welnovik.mobile_ui.invest.component

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.absoluteValue

import com.welnovik.designSystem.badge.GrowDropTag
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.helper.toTwoDecimalString
import com.welnovik.designSystem.ui.theme.DropRed
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.designSystem.ui.theme.GrowGreen
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.invest.model.InvestMarketInfo

@Composable
fun MarqueeMarketInfo(
    marketInfoList: List<InvestMarketInfo>,
    modifier: Modifier = Modifier
) {
    // The whole row scrolls horizontally like a ticker
    Row(
        modifier = modifier
            .fillMaxWidth()
            .basicMarquee(),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Items appear in list order. An empty list leaves the Row empty, but the trailing Spacer
        // is still emitted.
        marketInfoList.forEach { info ->
            InvestMarketInfoItem(
                title = info.name,
                price = info.finalPrice.toString().formatNumber(),
                returnOverPeriod = info.returnOverPeriod
            )
        }
    }
    // The Spacer sits outside the marquee Row, so it is laid out by the caller's parent. It only
    // adds vertical space when that parent stacks children vertically.
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun InvestMarketInfoItem(
    modifier: Modifier = Modifier,
    title: String,
    price: String,
    returnOverPeriod: Double
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An exact zero gets Gray. The tag below still treats zero as growing, so its arrow and
        // the divider color come from different rules.
        val bgColor = when {
            returnOverPeriod < 0 -> DropRed
            returnOverPeriod > 0 -> GrowGreen
            else -> Gray
        }
        // The divider is the per-item color accent. Its 8dp end padding is applied inside the 22dp
        // height modifier chain.
        VerticalDivider(
            modifier = Modifier
                .height(22.dp)
                .padding(end = 8.dp),
            thickness = 2.dp,
            color = bgColor
        )
        Text(
            modifier = Modifier
                .padding(end = 16.dp),
            text = title,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = numberFont,
                lineHeight = 22.sp,
            ),
        )

        // The 8dp padding applies on all sides, which gives the price a gap on both the title side
        // and the tag side.
        Text(
            modifier = Modifier.padding(8.dp),
            text = price,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontFamily = numberFont,
                lineHeight = 24.sp,
            ),
            color = Gray4
        )
        // The value is passed without its sign, so direction is carried only by isGrowing. For
        // example, -2.4736 is passed as the absolute value 2.4736 with isGrowing false, next to a
        // DropRed divider.
        GrowDropTag(
            text = returnOverPeriod.absoluteValue.toTwoDecimalString(),
            isGrowing = returnOverPeriod >= 0,
            backgroundColor = Color.White,
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = numberFont,
                lineHeight = 24.sp,
            )
        )
    }
}

@Preview
@Composable
private fun Preview_MarqueeInvestMarketInfo() {
    // The repeated negative entries make the row wider than a typical screen, which lets the
    // marquee scroll in the preview.
    val list = listOf(
        InvestMarketInfo(
            assetKey = "1",
            name = "شاخص کل",
            finalPrice = 2447767.0,
            returnOverPeriod = 3.4736
        ),
        InvestMarketInfo(
            assetKey = "2",
            name = "شاخص دیگر",
            finalPrice = 3447767.0,
            returnOverPeriod = -2.4736
        ),
        InvestMarketInfo(
            assetKey = "3",
            name = "شاخص دیگر",
            finalPrice = 3447767.0,
            returnOverPeriod = -2.4736
        ),
        InvestMarketInfo(
            assetKey = "4",
            name = "شاخص دیگر",
            finalPrice = 3447767.0,
            returnOverPeriod = -2.4736
        ),
    )
    WelnovikTheme {
        MarqueeMarketInfo(
            marketInfoList = list
        )
    }

}
