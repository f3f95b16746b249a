/*
 * Renders a horizontally scrollable row of pill-shaped filter chips, with previews.
 * WelnovikChipRow is generic over the item type: for each item it asks the caller's selected and
 * label lambdas, then draws a WelnovikFilterChip whose click reports that item back. No selection
 * state is held here, so the caller must supply new values and recompose for a chip's look to
 * change. WelnovikFilterChip turns the selected flag into turquoise or gray text and border over
 * the theme background.
 */
package com.welnovik.designSystem

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.turquoise

/**
 * itemModifier receives each chip's index and item so single chips can get their own modifiers;
 * the default adds nothing.
 */
@Composable
fun <T> WelnovikChipRow(
    modifier: Modifier = Modifier,
    itemModifier: (Int, T) -> Modifier = { _, _ -> Modifier },
    spacedByDp: Dp = 8.dp,
    items: List<T>,
    selected: (T) -> Boolean,
    label: (T) -> String,
    onClick: (T) -> Unit
) {
    // The remembered scroll state keeps the row's offset across recompositions, for example when
    // selection changes.
    val scrollState = rememberScrollState()
    Row(
        modifier = modifier
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(spacedByDp),
        verticalAlignment = Alignment.Top
    ) {
        // Only the iteration of onEachIndexed matters here, since its returned list is unused; an
        // empty list draws an empty row.
        items.onEachIndexed { index, item ->
            val isSelected = selected(item)
            val labelName = label(item)
            WelnovikFilterChip(
                modifier = itemModifier(index, item),
                selected = isSelected,
                onClick = { onClick(item) },
                label = labelName
            )
        }
    }
}

@Composable
fun WelnovikFilterChip(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    label: String
) {
    // RoundedCornerShape clamps each radius to half the shorter side, so any chip up to 80.dp tall
    // gets semicircular ends.
    val shape = RoundedCornerShape(40.dp)
    val textColor = if (selected) turquoise else gray4
    // Selected and unselected containers both use the background color, so selection shows only
    // through text and border color.
    val colors = FilterChipDefaults.filterChipColors(
        containerColor = MaterialTheme.colorScheme.background,
        labelColor = textColor,
        selectedContainerColor = MaterialTheme.colorScheme.background
    )
    // With selected, text and border are both turquoise; otherwise text is gray4 while the border
    // is gray_7.
    val strokeColor = if (selected) turquoise else gray_7
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = {
            val style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.SemiBold,
                lineHeight = 22.sp
            )
            Text(
                label,
                color = textColor,
                style = style
            )
        },
        modifier = modifier,
        shape = shape,
        colors = colors,
        border = BorderStroke(1.dp, strokeColor)
    )
}

@Preview
@Composable
private fun Preview_FilterChipRow() {
    WelnovikTheme {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.background
        ) {
            WelnovikChipRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                items = listOf(0, 1),
                selected = { it == 1 },
                label = { if (it == 0) "Upcoming Matches" else "Archived Matches" },
                onClick = {}
            )
        }
    }
}

/**
 * Shows one chip alone in its selected state; the next preview shows the unselected one.
 */
@Preview
@Composable
private fun Preview_SelectedChip() {
    WelnovikTheme {
        WelnovikFilterChip(
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            selected = true,
            onClick = {},
            label = "Upcoming Matches"
        )
    }
}

@Preview
@Composable
private fun Preview_UnselectedChip() {
    WelnovikTheme {
        WelnovikFilterChip(
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            selected = false,
            onClick = {},
            label = "Upcoming Matches"
        )
    }
}
