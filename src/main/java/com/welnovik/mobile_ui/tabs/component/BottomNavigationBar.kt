/*
 * Draws a Material 3 bottom bar from a list of tab models. It highlights the tab whose type equals
 * the current route and forwards the tapped tab's action details to the caller instead of
 * navigating itself. The caller owns the selection: this composable keeps no state, and a new
 * selectedTabRoute after onSelectItem is what moves the highlight.
 */
package com.welnovik.mobile_ui.tabs.component

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray1
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.domain.repository.common.model.ActionDetails
import com.welnovik.domain.repository.fund.model.HomeNavigationItemUiModel

import kotlinx.collections.immutable.ImmutableList

/**
 * The modifier is applied before the corner clip, so size and padding passed in by the caller are
 * clipped along with the bar.
 */
@Composable
fun BottomNavigationBar(
    selectedTabRoute: String?,
    tabs: ImmutableList<HomeNavigationItemUiModel>,
    onSelectItem: (ActionDetails?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the top corners are rounded, so the bar sits flush with the bottom edge of the screen.
    NavigationBar(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            ),
        containerColor = Color.White,
        tonalElevation = 20.dp,
    ) {
        // Tabs are drawn in list order, and the priority field is not used for sorting, so the
        // caller must supply them already ordered.
        tabs.forEach {
            // Selection is exact string equality. For example, a route of "HOME" selects only the
            // tab whose type is "HOME", and a route that matches no type leaves every tab
            // unselected.
            val isSelected = selectedTabRoute == it.type
            val iconSize = 26.dp
            // Setting the selected indicator to white, the same as the container color, hides the
            // pill behind the selected icon. Selection then shows only through the icon swap and
            // the label style.
            NavigationBarItem(
                selected = isSelected,
                colors = NavigationBarItemDefaults.colors().copy(selectedIndicatorColor = Color.White),
                onClick = {
                    onSelectItem(it.actionDetails)
                },
                icon = {
                    BadgedBox(
                        badge = {
                            if (it.isNewFeature == true && !isSelected) {
                                // The badge appears only while the new-feature flag is true and
                                // the tab is not selected. For example, the default home tab shows
                                // it when another tab is active and hides it once home is
                                // selected.
                                Badge(
                                    containerColor = error,
                                    contentColor = Color.White,
                                ) {
                                    Text(text = "جدید")
                                }
                            }
                        }
                    ) {
                        // Switches between the two icon URLs by selection state at a fixed 26 dp
                        // size.
                        WelnovikIcon(
                            icon = if (isSelected) it.activeIcon else it.notActiveIcon,
                            modifier = Modifier.size(iconSize)
                        )
                    }
                },
                label = {
                    Text(
                        text = it.name,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = if(isSelected) gray4 else gray1,
                            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                            fontSize = 10.5.sp,
                            lineHeight = 22.sp
                        )
                    )
                },
                alwaysShowLabel = true,
            )
        }
    }
}
