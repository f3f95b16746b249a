/*
 * Lays out up to three banner groups from items in one row: groups 0 and 1 stack in a left column
 * and group 2 sits to its right. Each group keeps only banners whose media is non-null, and every
 * click goes to the same onClick.
 */
package com.welnovik.mobile_ui.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_6
import com.welnovik.domain.repository.home.model.CardInfoItem
import com.welnovik.domain.repository.home.model.HomeV2Item
import com.welnovik.mobile_ui.common.component.OverlappingBannerView
import com.welnovik.mobile_ui.common.component.banner.BannerSize

import kotlinx.collections.immutable.ImmutableList

/**
 * Items are read by position, so anything past index 2 is never shown. With fewer than three
 * items, the matching slots stay empty.
 */
@Composable
fun CardListGroup(
    modifier: Modifier = Modifier,
    items: ImmutableList<HomeV2Item.HomeBanners>,
    onClick: (CardInfoItem) -> Unit
) {
    // The 16.dp gap separates the left column from the third group. Top alignment lines up groups
    // of unequal height at their top edges.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {

        // Weight 1f here, matched by the third group, splits the width left after the 16.dp gap in
        // half.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // getOrNull skips an index that is out of range, and the safe call skips a group whose
            // banners are null. For example, a one-item list renders only this group. A group
            // whose banners all lack media is still passed on as an empty list.
            items.getOrNull(0)?.banners?.let {
                OverlappingBannerView(
                    it.filter { it.media != null },
                    { it.media ?: "" },
                    onClick,
                    BannerSize.Small,
                    PaddingValues(start = 16.dp, bottom = 20.dp)
                )
            }

            // This group is placed 16.dp below the first one, because of the column's spacedBy.
            items.getOrNull(1)?.banners?.let {
                OverlappingBannerView(
                    it.filter { it.media != null },
                    { it.media ?: "" },
                    onClick,
                    BannerSize.Small,
                    PaddingValues(start = 16.dp, bottom = 20.dp)
                )
            }
        }

        // The third group fills the right half beside the column, since both carry weight 1f. Only
        // this group gets gray4 and gray_6 dots.
        items.getOrNull(2)?.banners?.let {
            OverlappingBannerView(
                it.filter { it.media != null },
                { it.media ?: "" },
                onClick,
                BannerSize.Small,
                PaddingValues(start = 16.dp, bottom = 20.dp),
                Modifier.weight(1f),
                selectedDotColor = gray4,
                unselectedDotColor = gray_6
            )
        }
    }


}
