/*
 * Renders a rounded, bordered key/value table in Compose, with an optional section title above it,
 * an optional coloured header strip, striped rows and an optional footer text. WelnovikInfoTable
 * takes everything from one TableData. It passes the title fields to WelnovikSectionTitle and each
 * TableRow to WelnovikInfoRow. WelnovikSectionTitle can also be used on its own, with a leading
 * icon and a tag. Nothing is remembered between recompositions, so every colour, style and click
 * handler comes from the data passed in each time. A preview composes a five-row sample table.
 */
package com.welnovik.designSystem

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Blue
import com.welnovik.designSystem.ui.theme.Blue7
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.designSystem.ui.theme.Gray_6
import com.welnovik.designSystem.ui.theme.GrowGreen
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designsystem.R
import kotlinx.collections.immutable.persistentListOf

/**
 * Draws the whole table from data in a fixed top-to-bottom order: title, then a card that holds
 * the header, the rows and the footer. Each part is skipped when its field is null.
 */
@Composable
fun WelnovikInfoTable(
    data:TableData,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on this outer column. Any size or padding it sets therefore wraps
    // both the title and the card.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no title nothing is drawn here, and titleButton and titleStyle are ignored even
        // when they are set.
        data.title?.let { title ->
            WelnovikSectionTitle(
                modifier = Modifier.padding(bottom = 12.dp),
                title = title,
                titleButton = data.titleButton,
                titleStyle = data.titleStyle
            )
        }
        // The card is white with 8dp rounded corners and a 1dp Gray_6 border. Its 4dp inner
        // padding keeps the 4dp-rounded row backgrounds inset from the border.
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(1.dp, Gray_6, RoundedCornerShape(8.dp))
                .padding(4.dp)
        ) {
            // The header is a full-width strip that shows only a centred key, with no value. Its
            // background is headerRow.color, or white when that is null, and its text is always
            // white.
            data.headerRow?.let { headerRow ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            headerRow.color ?: Color.White,
                            RoundedCornerShape(4.dp)
                        )
                        .padding(
                            horizontal = 20.dp,
                            vertical = 8.dp
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = headerRow.key,
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = Color.White,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }
            // Worked stripes: with a header, indices 0, 1, 2 give white, Gray_12, white. Without
            // one they give Gray_12, white, Gray_12, so the row next to the header or card edge is
            // set apart from it.
            data.rows.mapIndexed { i, row ->
                // Rows alternate between white and gray; the first row is white only below a header row
                val isEvenIndex = if (data.headerRow != null) i % 2 == 0 else i % 2 == 1
                // A row without keyStyle uses labelMedium in Gray for its label.
                val keyTextStyle = row.keyStyle ?: MaterialTheme.typography.labelMedium.copy(
                    color = Gray
                )
                // Only rows whose onValueClicked is non-null get a click handler on the value.
                // Other rows get a plain Modifier, so their value does not react to taps.
                val valueModifier = row.onValueClicked?.let {
                    Modifier.debounceClickable {
                        row.onValueClicked.invoke()
                    }
                } ?: Modifier
                // Background and stripe colour are applied before the padding, so each row's
                // colour fills the padding too. hasDivider, isValueDigit and color are passed on
                // unchanged for WelnovikInfoRow to interpret.
                WelnovikInfoRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            if (isEvenIndex) Color.White else Gray_12,
                            RoundedCornerShape(4.dp)
                        )
                        .padding(
                            horizontal = 12.dp,
                            vertical = 8.dp
                        ),
                    title = row.key,
                    labelStyle = keyTextStyle,
                    valueModifier = valueModifier,
                    multiStyleValue = row.value,
                    color = row.color,
                    hasDivider = row.hasDivider , isValueDigit = row.isValueDigit
                )
            }
            // The footer sits inside the card, under the last row, with the same 12dp by 8dp
            // padding as the rows so its text lines up with the row labels.
            data.footerMessage?.let {
                MultiStyleText(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    texts = data.footerMessage
                )
            }
        }
    }
}

/**
 * Draws one title line: an optional tinted icon, a single-line title and an optional tag on the
 * left, and an optional pill button on the right. iconId and titleTag default to null, so callers
 * such as WelnovikInfoTable that pass neither get only the title and button.
 */
@Composable
fun WelnovikSectionTitle(
    modifier: Modifier = Modifier,
    iconId: Int? = null,
    iconTintColor:Color = Blue,
    iconBackground:Color = Blue7,
    title: String,
    titleStyle: TextStyle? = null,
    titleButton : TitleButton?,
    titleTag: TitleTag? = null,
) {
    // SpaceBetween places the left group at the start and the button at the end of the full width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the left group take all width the button leaves free. A long title is
        // then cut with an ellipsis instead of pushing the button off screen.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon glyph is 20dp inside a 28dp box, which leaves a 4dp rounded margin of
            // iconBackground around it. The 8dp spacer is added only when an icon is present.
            iconId?.let { icon->
                WelnovikIcon(
                    icon = icon,
                    iconModifier = Modifier
                        .size(20.dp),
                    tint = iconTintColor,
                    modifier = Modifier
                        .size(28.dp)
                        .background(iconBackground, RoundedCornerShape(4.dp))
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
            // maxLines = 1 with Ellipsis keeps the title row at one text line. Without titleStyle
            // the text is bodyMedium in SemiBold.
            Text(
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                text = title,
                style = titleStyle ?: MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )
            // The spacer is inside the let, so the gap before the tag appears only when a tag is
            // given.
            titleTag?.let { tag ->
                Spacer(modifier = Modifier.size(8.dp))
                Tag(
                    text = tag.text,
                    textColor = tag.textColor,
                    backgroundColor = tag.backgroundColor,
                    textStyle = tag.textStyle
                )
            }
        }
        // The click modifier comes before background and padding, so the whole padded pill, not
        // just its text, responds to taps.
        titleButton?.let { button ->
            Row(
                modifier = Modifier
                    .debounceClickable {
                        // onClick may be null. The pill is still drawn and clickable, but a tap
                        // then does nothing.
                        button.onClick?.invoke()
                    }
                    .background(button.bgColor, RoundedCornerShape(8.dp))
                    .padding(
                        horizontal = 12.dp,
                        vertical = 4.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = button.text, color = button.color, style = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.Medium,
                        fontFamily = numberFont,
                    )
                )
                // The optional trailing icon is sized by button.iconSize and tinted with
                // button.color, so it always matches the button text colour.
                button.iconId?.let {
                    Spacer(modifier = Modifier.size(4.dp))
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(button.iconSize),
                        colorFilter = ColorFilter.tint(button.color)
                    )
                }
            }
        }
    }
}

/**
 * A design-time preview with fixed sample data: a title with a green confirmation button, and five
 * rows with no header, so striping starts with a gray row.
 */
@Composable
@Preview
private fun WelnovikInfoTablePrev() {
    val tableData = TableData(
        title = "۱. ثبت درخواست خرید",
        titleButton = TitleButton(
            text = "ثبت شد",
            iconId = R.drawable.ic_tick_circle,
            color = GrowGreen
        ),
        rows = persistentListOf(
            TableRow(
                key = "تاریخ ثبت درخواست:",
                value = persistentListOf(
                    MultiStyleTextItem(
                        "۱۴۰۲ /۰۸/۲۴•۱۴:۲۵",
                        MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                    )
                )
            ),

            TableRow(
                key = "نحوه پرداخت:",
                value = persistentListOf(
                    MultiStyleTextItem(
                        "واریز آنی",
                        MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                    )
                )
            ),
            TableRow(
                key = "نام صندوق:",
                value = persistentListOf(
                    MultiStyleTextItem(
                        "فیروزه موفقیت",
                        MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                    )
                )
            ),
            TableRow(
                key = "تاریخ ثبت درخواست:",
                value = persistentListOf(
                    MultiStyleTextItem(
                        "۵٫۵۰۸٫۷۰۶",
                        MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                    ),
                    MultiStyleTextItem("ریال", MaterialTheme.typography.labelMedium)
                )
            ),

            TableRow(
                key = "شناسه درخواست:",
                value = persistentListOf(
                    MultiStyleTextItem(
                        "۱۶۴۲۲۰۷۵۲۲۱۴۷",
                        MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                    )
                )
            )
        )
    )
    // PreviewWrapper supplies the surrounding theme context. The table gets a full-width white
    // background with 20dp padding so the card's border is visible against it.
    PreviewWrapper {
        WelnovikInfoTable(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(20.dp),
            data = tableData
        )
    }
}
