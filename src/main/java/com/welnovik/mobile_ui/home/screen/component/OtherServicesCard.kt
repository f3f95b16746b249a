/*
 * Renders the home screen's "other services" section: a white column holding a section title above
 * a horizontal list of service cards. Each card shows an icon, a bold title, a row of tag chips
 * and a label button. OtherServicesCardsRow emits one OtherServicesItem per entry of item.info and
 * passes the same click callback down to each. On a tap, the card copies its navigation fields
 * into a BannerListInfoUiModel, so the caller receives clicks from this section in the same type
 * it uses for banners.
 */
package com.welnovik.mobile_ui.home.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.sectionTopBar.LabelButton
import com.welnovik.designSystem.sectionTopBar.SectionTopBar
import com.welnovik.designSystem.ui.theme.Blue
import com.welnovik.designSystem.ui.theme.Blue_7
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.domain.repository.home.model.BannerListInfoUiModel
import com.welnovik.domain.repository.home.model.CardListInfoUiModel
import com.welnovik.domain.repository.home.model.HomeItemCardListTypeUiModel

@Composable
fun OtherServicesCardsRow(
    modifier: Modifier = Modifier,
    item: HomeItemCardListTypeUiModel,
    onItemClicked: (BannerListInfoUiModel) -> Unit,
) {

    // The top and bottom padding come after the background, so the white fill also covers the
    // padded area above the title and below the list.
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(top = 20.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SectionTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.home_item_other_services_title)
        )
        // Keyed on item, so the flag is recomputed only when a new item instance arrives. With
        // three entries it is true: the cards are spaced 12dp apart and the row scrolls. With one
        // entry, or none, it is false: the card is centred and scrolling is off.
        val moreThanOneItem by remember(item) { derivedStateOf { item.info.size > 1 } }
        // The remembered list state keeps the scroll offset across recompositions of this section.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(4.dp),
            horizontalArrangement = if (moreThanOneItem) {
                Arrangement.spacedBy(12.dp)
            } else {
                Arrangement.Center
            },
            userScrollEnabled = moreThanOneItem,
        ) {
            // No key is given, so each card is identified by its position in item.info rather than
            // by its content.
            items(item.info) { card ->
                OtherServicesItem(item = card, onItemClicked = onItemClicked)
            }
        }
    }
}


@Composable
fun OtherServicesItem(
    modifier: Modifier = Modifier,
    item: CardListInfoUiModel,
    onItemClicked: (BannerListInfoUiModel) -> Unit
) {

    WelnovikCard(modifier = modifier) {
        Row(
            modifier = Modifier
                .clickable {
                    // Only action, actionType, link, media and deeplink are carried over. The
                    // title, tags and buttonName are not part of the value the callback receives.
                    onItemClicked(
                        BannerListInfoUiModel(
                            action = item.action,
                            actionType = item.actionType,
                            link = item.link,
                            media = item.media,
                            deeplink = item.deeplink,
                        )
                    )
                }
                .padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // The icon box is fixed at 52dp, and FillWidth scales the media to that width whatever
            // its source size.
            WelnovikIcon(
                icon = item.media,
                modifier = Modifier.size(52.dp),
                contentScale = ContentScale.FillWidth
            )
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = Gray4, fontWeight = FontWeight.Bold
                    )
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Every tag becomes its own chip. The clip comes before the background, so the
                    // fill takes the extra-small theme shape, and the padding after them sits
                    // inside the coloured area.
                    item.tags.forEach {
                        Text(
                            text = it,
                            modifier = Modifier
                                .clip(MaterialTheme.shapes.extraSmall)
                                .background(Blue_7)
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                            style = MaterialTheme.typography.bodySmall
                                .copy(
                                    color = Blue,
                                    fontWeight = FontWeight.SemiBold
                                )
                        )
                    }
                }
            }

            //push the label button to the end of the row
            Spacer(modifier = Modifier.weight(1F))

            // No click handler is passed to this button. Taps anywhere on the card, this button's
            // area included, are handled by the Row's clickable above.
            LabelButton(
                buttonText = item.buttonName,
                backgroundColor = Color.White,
                textColor = Gray4,
                iconId = R.drawable.ic_mini_arrow_left,
                iconTintColor = Gray4
            )
        }
    }
}
