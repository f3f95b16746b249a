package com.welnovik.designSystem

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.designSystem.ui.theme.warning_7
import com.welnovik.designsystem.R

import kotlinx.collections.immutable.persistentListOf

/**
 * A composable component that displays a recommendation item within a card.
 * It includes a title, optional title button, header row, and a table-like body with rows of data.
 * The item is clickable and features an action button on the bottom-left.
 *
 * @param modifier The modifier to be applied to the top-level container of this composable.
 * @param data The [TableData] containing all the information to be displayed in the card.
 * @param buttonLabel The string resource ID for the action button's text.
 * @param onItemClicked A lambda function invoked when the user clicks anywhere on the item.
 */
@Composable
fun WelnovikRecommendationItem(
    modifier: Modifier = Modifier,
    data: TableData,
    buttonLabel: Int,
    onItemClicked: () -> Unit
) {
    // Order matters: clickable comes after the 4dp padding, so that outer ring does not take
    // clicks. Shadow comes before background so the gray_12 fill is clipped to the 8dp rounded
    // shape.
    Column(
        modifier = modifier
            .shadow(
                elevation = 6.dp,
                shape = RoundedCornerShape(8.dp)
            )
            .background(gray_12)
            .padding(4.dp)
            .clickable(onClick = onItemClicked),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 1dp card sits inside the 4dp gray_12 padding, which leaves a thin gray frame around
        // it and below it around the button row.
        WelnovikCard(elevation = 1.dp) {
            // Only the first item of headerRow's value is read, and only as plain text, so its
            // style and any further items are dropped. Only titleButton's iconId is passed on; its
            // text and backgroundColor are not used here.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Render the header of the table only if a title is present.
                data.title?.let { title ->
                    WelnovikInfoRow(
                        title = title,
                        labelStyle = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
                        valueType = WelnovikInfoRowValueType.Text,
                        value = data.headerRow?.value?.firstOrNull()?.text,
                        valueStyle = MaterialTheme.typography.labelMedium.copy(
                            color = Color.Gray,
                            fontFamily = numberFont
                        ),
                        valueIconId = data.titleButton?.iconId,
                    )
                }

                // Render each row in the body of the data set.
                data.rows.forEach { row ->
                    WelnovikInfoRow(
                        title = row.key,
                        labelStyle = MaterialTheme.typography.bodySmall,
                        valueType = WelnovikInfoRowValueType.MultiStyleText,
                        multiStyleValue = row.value
                    )
                }
            }
        }
        // The action button, aligned to the end (left in RTL, right in LTR).
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // buttonLabel must be a valid string resource ID; stringResource throws for an ID that
            // cannot be resolved.
            Text(
                text = stringResource(id = buttonLabel), // Use the buttonLabel parameter
                style = MaterialTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            // The icon is decorative, so contentDescription is null and the label text alone
            // carries the meaning for accessibility.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_left_mini),
                contentDescription = null
            )
        }
    }
}

/**
 * The preview fills every TableData field, but only the header row's first text and the button
 * icon reach the header.
 */
@Composable
@Preview
private fun WelnovikRecommendationItemPreview() {
    // 1. To prepare the Table Data, you should create a TableData object as an input
    //    parameter of the Composable function
    // -----------------------------------------------------------------------------
    // 1.1. Header
    val row = TableRow(
        key = "پیشنهاد اختصاصی",
        value = persistentListOf(
            MultiStyleTextItem(
                text = "۱۸:۳۰ ۰۵ اردیبهشت ۱۴۰۴",
                style = MaterialTheme.typography.bodySmall.copy(color = gray)
            )
        )
    )
    // 1.2. Title button
    val button = TitleButton(
        text = "ثبت شد",
        iconId = R.drawable.ic_crown,
        color = turquoise
    )
    // 1.3. Rows
    val rows = persistentListOf(
        TableRow(
            key = "مبلغ سرمایه\u200cگذاری:",
            value = persistentListOf(
                MultiStyleTextItem(
                    text = "۲ هزار میلیارد",
                    style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                ),
                MultiStyleTextItem(
                    text = " ${stringResource(R.string.rial)}",
                    style = MaterialTheme.typography.labelMedium
                )
            )
        ),
        TableRow(
            key = "افق سرمایه\u200cگذاری:",
            value = persistentListOf(
                MultiStyleTextItem(
                    text = "۳",
                    style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                ),
                MultiStyleTextItem(
                    text = " سال",
                    style = MaterialTheme.typography.labelMedium
                )
            )
        ),
        TableRow(
            key = "وضعیت:",
            value = persistentListOf(
                MultiStyleTextItem(
                    text = "در انتظار سرمایه\u200cگذاری",
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.Bold,
                        color = warning,
                        background = warning_7
                    )
                )
            )
        )
    )
    // 1.4. Table Data
    val data = TableData(
        title = "پیشنهاد اختصاصی",
        headerRow = row,
        titleButton = button,
        rows = rows
    )
    // 2. Table Preview
    // ----------------
    PreviewWrapper {
        // The caller's modifier starts the chain, so this white background and 20dp padding sit
        // outside the item's shadow and rounded background.
        WelnovikRecommendationItem(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(20.dp),
            data = data,
            buttonLabel = R.string.ok,
            onItemClicked = {}
        )
    }
}
