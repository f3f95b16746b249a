/*
 * Draws the header row of an expandable section, with no state or click handling of its own. The
 * caller passes isExpanded, and the row only reflects it by rotating a single up-arrow drawable.
 */
package com.welnovik.designSystem.expandable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designsystem.R

/**
 * Header row of ExpandableSection: the optional title icon, the title, and an arrow that points
 * up while the section is expanded and down while it is collapsed.
 */
@Composable
fun ExpandableSectionTitle(
    isExpanded: Boolean,
    title: String,
    titleTextStyle: TextStyle,
    tintColor: Color?,
    @DrawableRes titleIcon: Int?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon there is no leading slot at all, so the title starts at the padding edge
        // instead of after a 20 dp icon and an 8 dp gap.
        titleIcon?.let {
            // A null tintColor keeps the drawable's own colours. The arrow below ignores tintColor
            // and always uses gray4.
            WelnovikIcon(icon = it, modifier = Modifier.size(20.dp), tint = tintColor)
        }
        // weight(1f) gives the title all the space that is left over, which keeps the arrow at the
        // end edge.
        Text(text = title, style = titleTextStyle, modifier = Modifier.weight(1f))
        // A 180 degree turn makes the same up-arrow drawable point down while collapsed.
        WelnovikIcon(
            icon = R.drawable.ic_keyboard_arrow_up,
            modifier = Modifier
                .size(20.dp)
                .rotate(if (isExpanded) 0f else 180f),
            tint = gray4,
        )
    }
}
