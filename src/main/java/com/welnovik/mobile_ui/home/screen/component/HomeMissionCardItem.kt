/*
 * Renders a tappable mission card for the home screen. It shows an optional bold title, then a row
 * with an optional description and a small arrow icon, then a row of tag chips built from tile
 * items. The whole card is one debounced click target that calls the caller's handler. No state is
 * kept, so each recomposition rebuilds the card from its arguments.
 */
package com.welnovik.mobile_ui.home.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Turquoise1
import com.welnovik.designSystem.ui.theme.Turquoise_6
import com.welnovik.domain.repository.home.model.HomeCardTilesItem

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every content argument is nullable. A null title or description just drops that text. A null or
 * empty tag list leaves the tag row with no chips, but its padding is still applied. Tags are
 * sorted with the stable sortedBy, so tags with equal priority keep their input order, and a null
 * tag title is shown as an empty string.
 */
@Composable
fun HomeMissionCardItem(
    modifier: Modifier = Modifier,
    title: String?,
    description: String?,
    tagsInfo: ImmutableList<HomeCardTilesItem>?,
    onMissionClicked: () -> Unit,
) {
    // debounceClickable is chained after fillMaxWidth on the card's own modifier, so the tap area
    // covers the full card width, not only its text.
    WelnovikCard(
        modifier = modifier
            .fillMaxWidth()
            .debounceClickable(onClick = onMissionClicked),
        content = {
            title?.let {
                // The title's 20dp top padding is the card's only top spacing, so when the title
                // is null the description row starts right at the card's top edge.
                Text(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 20.dp,
                        bottom = 8.dp,
                    ),
                    text = it,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With SpaceBetween the description sits at the start and the arrow at the end. If
                // the description is null, the icon is the only child and is placed at the start.
                description?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                    )
                }
                // The 16dp icon is drawn whether or not a description exists.
                WelnovikIcon(
                    modifier = Modifier.size(16.dp),
                    icon = R.drawable.ic_mini_arrow_left,
                )
            }

            Row(
                modifier =
                    Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 16.dp,
                            bottom = 20.dp,
                        ),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tags are shown in ascending priority order
                tagsInfo?.sortedBy { it.priority }?.forEach { tag ->
                    Tag(
                        text = tag.title.orEmpty(),
                        backgroundColor = Turquoise1,
                        textColor = Turquoise_6,
                        iconUrl = tag.icon,
                        iconSize = 24.dp,
                    )
                }
            }
        },
    )
}

/**
 * This is a private preview for the IDE tooling and is not called by app code.
 */
@Preview
@Composable
private fun Preview_HomeMissionCardItem() {
    // All four sample tags share priority 0, so after the stable sort they appear in the order
    // listed here.
    val data =
        persistentListOf(
            HomeCardTilesItem(title = "store_lib", icon = "ic_professional_ps", actionDetails = null, isNewFeature = false, priority = 0, type = null),
            HomeCardTilesItem(title = "my_cards_lib", icon = "ic_professional_ps", actionDetails = null, isNewFeature = false, priority = 0, type = null),
            HomeCardTilesItem(title = "other_store_lib", icon = "ic_professional_ps", actionDetails = null, isNewFeature = false, priority = 0, type = null),
            HomeCardTilesItem(title = "card_hub_lib", icon = "ic_professional_ps", actionDetails = null, isNewFeature = false, priority = 0, type = null),
        )
    PreviewWrapper {
        // No modifier is passed, so the default Modifier is used. The long title shows how the
        // card lays out long text.
        HomeMissionCardItem(
            title = "لورم ایپسوم چاپگرها و مطبوعات است. لورم ایپسوم چاپگرها و مطبوعات است.",
            description = "لورم ایپسوم چاپگرها و مطبوعات است.",
            tagsInfo = data,
            onMissionClicked = {},
        )
    }
}
