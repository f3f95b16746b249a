/*
 * Draws a vertical bank timeline from a BankTimeLine. The public composable walks the items in
 * order. For each item it emits a header row with the icon, the text and any action or status
 * label, then a connector row that holds the item's messages. The connector draws a 2.dp line in
 * the item's color toward the next item, and that line turns transparent after the last item so
 * the column has no trailing line. A tap on an action label is passed up through
 * onActionLabelClick with the item that owns it, and no state is kept here.
 */
package com.welnovik.designSystem.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.timeline.model.BankTimeLine
import com.welnovik.designSystem.timeline.model.BankTimeLineItem
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.warning

@Composable
fun WelnovikBankTimeLine(
    timeLine: BankTimeLine,
    modifier: Modifier = Modifier,
    onActionLabelClick: (BankTimeLineItem) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The index is needed to find the last item: with three items lastIndex is 2, so indices 0
        // and 1 get a visible line and index 2 does not. An empty list draws nothing.
        timeLine.items.forEachIndexed { index, item ->
            TimeLineItem(
                item = item,
                onActionLabelClick = onActionLabelClick
            )
            // The connector row is emitted even for the last item, because it also carries that
            // item's messages; only the line color changes.
            TimeLineItemDivider(
                item = item,
                showDivider = index < timeLine.items.lastIndex
            )
        }
    }
}

@Composable
private fun TimeLineItem(
    item: BankTimeLineItem,
    onActionLabelClick: (BankTimeLineItem) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes any labels to the right edge while the icon and text group stays at
        // the start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                WelnovikIcon(
                    icon = item.iconId,
                    modifier = Modifier.size(20.dp),
                    tint = item.color
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = item.text,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = item.color,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 24.sp
                    )
                )
            }
            // When both actionLabel and statusLabel are set, both are shown side by side at the
            // right, with the action label first.
            item.actionLabel?.let {
                Text(
                    text = item.actionLabel,
                    modifier = Modifier.clickable { onActionLabelClick(item) },
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = blue,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
            item.statusLabel?.let {
                Text(
                    text = item.statusLabel,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = warning,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }
}

@Composable
private fun TimeLineItemDivider(item: BankTimeLineItem, showDivider: Boolean = true) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 9.dp padding on each side plus the 2.dp width make a 20.dp slot, the same as the
        // icon size, so the line sits under the icon's center. Its height is fixed at 28.dp and
        // does not grow with the messages beside it.
        Spacer(
            modifier = Modifier
                .padding(horizontal = 9.dp)
                .height(28.dp)
                .width(2.dp)
                .background(
                    color = if (showDivider)
                        item.color
                    else
                        Color.Transparent
                )
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each message is shown 8.dp from the line in the warning color. An empty list leaves
            // only the line in this row.
            item.messages.forEach {
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = warning,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 22.sp
                    )
                )
            }
        }
    }
}
