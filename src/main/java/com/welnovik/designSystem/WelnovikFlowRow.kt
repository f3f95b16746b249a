/*
 * Lays out a list in rows: the first row takes itemsInFirstRow items and every later row takes up
 * to itemsInEachRow, all stacked in a full-width Column. Each row goes through EachRow, which
 * calls the caller's content once per item and may add weighted empty boxes to pad a short row.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun <T> WelnovikFlowRow(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemsInEachRow: Int,
    itemsInFirstRow: Int = itemsInEachRow,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    fixedWidthItems: Boolean = true,
    occupyEntireWidth: Boolean = true,
    content: @Composable RowScope.(item: T) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start,
    ) {
        val firstRowItems = items.take(itemsInFirstRow)
        // With 7 items, itemsInFirstRow 2 and itemsInEachRow 3, the first row gets 2 items and the
        // rest chunk into [3] and [2]; chunked throws if itemsInEachRow is not positive.
        val restItems = items.drop(itemsInFirstRow).chunked(itemsInEachRow)

        EachRow(
            items = firstRowItems,
            horizontalArrangement = horizontalArrangement,
            itemsInEachRow = itemsInEachRow,
            occupyEntireWidth = occupyEntireWidth,
            content = content,
            firstRowItems = firstRowItems,
            fixedWidthItems = fixedWidthItems
        )

        restItems.forEach { rowItems ->
            EachRow(
                items = rowItems,
                horizontalArrangement = horizontalArrangement,
                itemsInEachRow = itemsInEachRow,
                occupyEntireWidth = occupyEntireWidth,
                content = content,
                firstRowItems = rowItems,
                fixedWidthItems = fixedWidthItems
            )
        }
    }
}

@Composable
private fun <T> EachRow(
    items: List<T>,
    horizontalArrangement: Arrangement.Horizontal,
    firstRowItems: List<T>,
    fixedWidthItems: Boolean,
    itemsInEachRow: Int,
    occupyEntireWidth: Boolean,
    content: @Composable RowScope.(T) -> Unit
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top,
    ) {
        // Both callers pass the same list as items and firstRowItems, so items.size below counts
        // exactly the items drawn here.
        firstRowItems.forEach { item ->
            content(item)
        }

        // Fill the empty slots of a short row so items keep the same width as in full rows
        if (fixedWidthItems && occupyEntireWidth && items.size < itemsInEachRow) {
            // Each filler takes weight 1 in the RowScope, so the 2-item rows in the example above
            // each get one filler; an empty list still draws a row of itemsInEachRow fillers when
            // both flags are true.
            repeat(itemsInEachRow - items.size) {
                Box(modifier = Modifier.weight(1f))
            }
        }
    }
}
