/*
 * Draws a rounded, gray tab bar whose selected tab sits on a white, slightly shadowed pill that
 * follows the selected index. The caller owns the selection: a tap reports the tab's index through
 * onTabIndexChange, and the row only moves once the caller passes that index back as tabIndex.
 * Press ripples are switched off for the whole row.
 */
package com.welnovik.designSystem.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray_10
import com.welnovik.designSystem.ui.theme.Gray_2
import com.welnovik.designSystem.ui.theme.Turquoise1
import kotlinx.collections.immutable.ImmutableList

/**
 * tabIndex is expected to be a valid position in tabs, because it both places the indicator and
 * picks which label is highlighted.
 */
@Composable
fun WelnovikTabRow(
    modifier: Modifier = Modifier,
    tabIndex: Int,
    tabs: ImmutableList<String>,
    onTabIndexChange: (Int) -> Unit,
    activeTabTextColor: Color = Turquoise1,
) {

    // All four alpha values are zero, so any ripple that uses this configuration is fully
    // transparent.
    val ripple = RippleConfiguration(
        color = Color.Unspecified,
        rippleAlpha = RippleAlpha(0f, 0f, 0f, 0f)
    )
    // Every ripple inside the row that reads LocalRippleConfiguration gets the transparent setup
    // above, so tapping a tab shows no ripple.
    CompositionLocalProvider(LocalRippleConfiguration provides ripple) {
        // The empty divider removes the bottom line. The indicator is inset 4dp inside the
        // selected tab's bounds and drawn as a white 8dp-rounded pill.
        SecondaryTabRow(
            selectedTabIndex = tabIndex,
            modifier = modifier.clip(RoundedCornerShape(10.dp)),
            containerColor = Gray_10,
            divider = {},
            indicator = {
                Box(
                    Modifier
                        .tabIndicatorOffset(tabIndex)
                        .fillMaxSize()
                        .padding(4.dp)
                        .shadow(
                            elevation = 1.dp,
                            shape = RoundedCornerShape(8.dp),
                            clip = true,
                            spotColor = Gray_2,
                        )
                        .background(color = Color.White, shape = RoundedCornerShape(8.dp))
                        .zIndex(1f)
                )
            },
        ) {

            // The labels use zIndex 2 against the indicator's 1, so they are drawn above the white
            // pill.
            tabs.forEachIndexed { index, title ->
                Box(
                    modifier = Modifier
                        .zIndex(2f)
                        .fillMaxWidth()
                        .heightIn(min = 32.dp)
                        .debounceClickable {
                            // This fires even when the tab is already selected, because the index
                            // is not compared with tabIndex.
                            onTabIndexChange(index)
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // With tabIndex 1, only the second title uses activeTabTextColor and SemiBold,
                    // and the others are Gray and Normal.
                    Text(
                        text = title,
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = if (tabIndex == index) activeTabTextColor else Gray,
                            fontWeight = if (tabIndex == index) FontWeight.SemiBold else FontWeight.Normal
                        )
                    )
                }
            }
        }
    }
}
