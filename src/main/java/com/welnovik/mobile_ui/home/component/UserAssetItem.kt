/*
 * Renders a fixed-size asset card: a header with a title and a refresh icon, a status line chosen
 * by RefreshState, a balance at the bottom end, an optional strip of colored bars, and a clickable
 * footer. UserAssetsItem passes the caller's strings, credit and callbacks down to three private
 * pieces stacked in one Column. The refresh and navigation lambdas run only on clicks, so any new
 * state must come back from the caller. A null title or button text falls back to a built-in
 * default, and the bar strip appears only when credit is positive.
 */
package com.welnovik.mobile_ui.home.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard2
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.gold
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_8
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.mobile_ui.home.model.RefreshState

@Composable
fun UserAssetsItem(
    modifier: Modifier = Modifier,
    title: String?,
    buttonText: String?,
    credit: Long,
    refreshState: RefreshState,
    refresh: () -> Unit,
    onNavigate: () -> Unit,
) {
    // The card is fixed at 171 by 200 dp, and the weighted Spacer in UserAssetsContent absorbs
    // whatever height the card leaves after the header, the chart and the footer.
    WelnovikCard2(
        modifier = modifier
            .width(171.dp)
            .height(200.dp),
        cornerRadius = 12.dp,
        shadowElevation = 4.dp,
    ) {
        Column {
            // UserAssetsContent is a ColumnScope extension, so its Spacer weight and align calls
            // act on this Column.
            UserAssetsContent(refreshState, title, credit, refresh)
            // A credit of zero or less skips the strip, so the footer sits directly below the
            // balance.
            if (credit > 0)
                LineChart()
            BottomPart(buttonText, onNavigate)
        }
    }
}

@Composable
private fun ColumnScope.UserAssetsContent(
    refreshState: RefreshState,
    title: String?,
    credit: Long,
    refresh: () -> Unit,
) {
    // SpaceBetween puts the title at the start and the icon at the end, and Bottom aligns their
    // lower edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            modifier = Modifier,
            text = title ?: "مجموع دارایی",
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Medium,
                lineHeight = 24.sp
            )
        )
        // Unspecified tint keeps the drawable's own colors. Clicking only calls refresh, and
        // nothing here changes refreshState.
        Icon(
            ImageVector.vectorResource(R.drawable.ic_refresh),
            modifier = Modifier.clickable(onClick = refresh),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
    val refreshTextStyle = MaterialTheme.typography.labelSmall.copy(
        color = gray,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = numberFont,
        lineHeight = 16.sp
    )
    // The content animates when refreshState changes to an unequal value. Any state not matched by
    // the three branches renders nothing.
    AnimatedContent(refreshState) {
        when (it) {
            is RefreshState.UpToDate -> Tag(
                modifier = Modifier.padding(horizontal = 12.dp),
                text = "بروز شده",
                iconId = R.drawable.ic_tick_circle,
            )

            is RefreshState.LessThanAnHour -> Text(
                modifier = Modifier.padding(horizontal = 12.dp),
                text = "بروز رسانی: دقایقی پیش",
                style = refreshTextStyle
            )

            is RefreshState.OverAnHour -> Text(
                modifier = Modifier.padding(horizontal = 12.dp),
                text = "بروز رسانی: ${it.date}",
                style = refreshTextStyle
            )

            else -> Unit
        }
    }
    // The weight takes the leftover column height, so the balance is pushed down against the chart
    // or footer.
    Spacer(Modifier.weight(1f))
    HideableBalance(
        modifier = Modifier
            .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
            .align(Alignment.End),
        credit = credit,
        color = gray4
    )
}

@Composable
private fun RowScope.AssetLine(
    color: Color,
    weight: Float,
) {
    // Each divider takes a share of the row width in proportion to its weight.
    HorizontalDivider(
        modifier = Modifier
            .weight(weight),
        thickness = 2.dp,
        color = color
    )
}


@Composable
private fun LineChart() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The four weights add up to 1.0. On the 171 dp card, warning gets about 51 dp (0.30 ×
        // 171) and turquoise about 63 dp (0.37 × 171). The shares are fixed and do not depend on
        // credit.
        AssetLine(warning, 0.30f)
        AssetLine(blue, 0.18f)
        AssetLine(gold, 0.15f)
        AssetLine(turquoise, 0.37f)
    }
}

@Composable
private fun BottomPart(
    buttonText: String?,
    onNavigate: () -> Unit,
) {
    // The background comes before padding, so the gray fill covers the whole footer. Clickable
    // comes after padding, so taps on the outer 12 dp do not call onNavigate.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(gray_8, RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp))
            .padding(12.dp)
            .clickable(onClick = onNavigate),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(end = 4.dp),
            text = buttonText ?: "سرمایه\u200cگذاری",
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp
            )
        )
        // This icon uses the design system's own R class rather than the app's, and it has no
        // content description.
        Icon(
            ImageVector.vectorResource(com.welnovik.designsystem.R.drawable.ic_arrow_left_mini),
            null
        )
    }
}

@Preview
@Composable
private fun Preview_UserAssetsItem() {
    Surface {
    }
}
