/*
 * Renders a vertical stack of full-width action rows for a bottom sheet, one row per
 * FundAssetButtonInfo entry. FundAssetButtons walks the list and hands each entry's text, icon and
 * callback to FundAssetButton, adding a 12dp gap between rows but none after the last. Each row
 * shows its label on the left and a gray-tinted 20dp icon on the right, inside a white rounded
 * card with a thin border.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4

import kotlinx.collections.immutable.ImmutableList

@Composable
fun FundAssetButtons(buttons: ImmutableList<FundAssetButtonInfo>) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {

            buttons.forEachIndexed { i, button ->

                FundAssetButton(
                    buttonText = button.text,
                    iconId = button.iconId,
                    onClick = button.onClick
                )

                // Only rows before the last get a gap, so a three-item list produces two 12dp
                // spacers and nothing trails the final row; an empty list emits nothing.
                if (i < buttons.lastIndex) {
                    Spacer(modifier = Modifier.padding(bottom = 12.dp))
                }
            }

        }
    )

}

@Composable
fun FundAssetButton(
    buttonText: String,
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Modifier order matters here. Background and border are drawn on the full rounded bounds
    // before the padding is applied, so the 20dp/8dp inset only moves the content. Because
    // debounceClickable comes after the padding, it covers just the padded inner region.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(8.dp))
            .border(
                width = 0.5.dp,
                color = gray4,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .debounceClickable {
                onClick()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = buttonText,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.SemiBold,
            )
        )

        // Since contentDescription is null, accessibility services read only the label. The tint
        // recolors whatever drawable iconId names to gray4, matching the border.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(gray4)
        )

    }

}

@Composable
fun FundAssetButtonsPrev() {

    PreviewWrapper {
    }

}
