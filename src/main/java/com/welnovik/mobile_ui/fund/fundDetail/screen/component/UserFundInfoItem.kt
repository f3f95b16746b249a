/*
 * Pairs a plain title with a value made of immutable styled text segments.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component

import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import kotlinx.collections.immutable.ImmutableList

data class UserFundInfoItem(
    val title: String,
    val value: ImmutableList<MultiStyleTextItem>
)
