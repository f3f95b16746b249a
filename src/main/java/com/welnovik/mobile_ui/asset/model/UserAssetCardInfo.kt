/*
 * Immutable value holder for one asset card's text, optional icon and revenue figure, tags and
 * optional info button.
 */
package com.welnovik.mobile_ui.asset.model

import com.welnovik.designSystem.TitleButton
import kotlin.Pair
import kotlinx.collections.immutable.ImmutableList

/**
 * Only infoIcon has a default, null, so callers may omit it; every other field must be passed
 * explicitly.
 */
data class UserAssetCardInfo(
    val type: String,
    val icon: String?,
    val name: String,
    val assetDescriptionLabel: String,
    val assetDescriptionValue: String,
    val valueTitle: String,
    val value: Pair<String, String>,
    val revenueTitle: String,
    val revenueValue: String?,
    val isRevenueRising: Boolean,
    val tags: ImmutableList<String>,
    val infoIcon: TitleButton?=null,
    )
