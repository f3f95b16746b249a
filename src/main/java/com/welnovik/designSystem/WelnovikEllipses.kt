/*
 * Draws a horizontal row of circular dots, one per count, where the dot at selectedIndex is drawn
 * with the selected size and color and every other dot with the unselected ones.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Turquoise

@Composable
fun Ellipses(
  modifier: Modifier = Modifier,
  count: Int,
  selectedIndex: Int,
  selectedSize: Dp = 8.dp,
  unSelectedSize: Dp = 6.dp,
  selectedColor: Color = Turquoise,
  unselectedColor: Color = Gray,
  spacedBy: Dp = 6.dp
) {
  // Centering vertically keeps the larger selected dot and the smaller dots on one midline, and
  // spacedBy adds a fixed gap between dots whatever their sizes.
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(spacedBy),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Indices run from 0 to count minus 1, so a count of zero or less draws nothing, and a
    // selectedIndex outside that range leaves every dot unselected.
    repeat(count) { curr ->
      Box(
        modifier = Modifier
          .clip(shape = CircleShape)
          .size(if (curr == selectedIndex) selectedSize else unSelectedSize)
          .background(
            color = if (curr == selectedIndex) selectedColor else unselectedColor
          )
      )
    }
  }
}
