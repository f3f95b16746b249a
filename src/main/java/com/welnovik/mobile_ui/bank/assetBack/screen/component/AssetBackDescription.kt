/*
 * Renders a collapsible card that shows the description of an asset-back setting once it has
 * loaded. One remembered flag, which starts expanded, drives the title's icons and whether the
 * description text is shown, with animation. A debounced click on the whole card and the title's
 * arrow button both flip that flag. While the data loads, the card shows a loading item, and on
 * error the card has no content.
 */
package com.welnovik.mobile_ui.bank.assetBack.screen.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikSectionTitle
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.domain.repository.general.model.AssetBackSettingUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState

@Composable
fun AssetBackDescription(
    assetBack: DataState<AssetBackSettingUiModel>,
    modifier: Modifier = Modifier,
) {
    // Held with remember rather than saved state, so it goes back to expanded whenever this
    // composable leaves and re-enters composition.
    var expanded by remember { mutableStateOf(true) }
    // Remembered so that the card click and the title button get the same lambda on every
    // recomposition; each call flips the flag, so two calls bring it back to where it was.
    val onExpandedChanged = remember { { expanded = !expanded } }

    // Clicking the card toggles the description; rapid repeated clicks are ignored
    val descriptionDebounceModifier = modifier
        .fillMaxWidth()
        .debounceClickable(delayMillis = 400L) { onExpandedChanged() }

    // The click modifier sits on the card itself, so a tap anywhere on it toggles the flag even
    // while loading or on error, and that state shows once data arrives.
    WelnovikCard(modifier = descriptionDebounceModifier, elevation = 0.dp) {
        when (assetBack) {
            is DataState.Success -> {
                // Icons follow the flag: info with an up arrow when expanded, question with a down
                // arrow when collapsed.
                WelnovikSectionTitle(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .padding(start = 16.dp),
                    iconId = if (expanded) R.drawable.ic_info else R.drawable.ic_question,
                    iconTintColor = gray4,
                    iconBackground = Color.White,
                    title = stringResource(R.string.asset_back_description_title),
                    titleButton = TitleButton(
                        text = "",
                        iconId = if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down,
                        iconSize = 24.dp,
                        color = gray_2,
                        onClick = onExpandedChanged
                    )
                )

                // Only the description text animates in and out; the title stays visible in both
                // states.
                AnimatedVisibility(visible = expanded) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 8.dp, bottom = 16.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = assetBack.data.description,
                            style = MaterialTheme
                                .typography.labelMedium
                                .copy(color = gray),
                        )
                    }
                }
            }

            is DataState.Error -> {}

            is DataState.Loading -> {
                LoadingItem()
            }
        }
    }
}
