/*
 * Maps a banner to its media string, falling back to an empty string when media is null.
 */
package com.welnovik.mobile_ui.home.screen

import com.welnovik.domain.repository.home.model.CardInfoItem

@Suppress("UseIfInsteadOfWhen")
internal object BannerMediaSelector : (CardInfoItem) -> String {
    override fun invoke(banner: CardInfoItem): String = when (val media = banner.media) {
        null -> ""
        else -> media
    }
}
