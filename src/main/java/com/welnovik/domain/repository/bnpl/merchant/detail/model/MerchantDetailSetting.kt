/*
 * Describes one merchant detail settings section: its visibility, priority and title are nullable,
 * its type is required, and it carries a list of items.
 */
package com.welnovik.domain.repository.bnpl.merchant.detail.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class MerchantDetailSetting(
    val isVisible: Boolean?,
    val items: ImmutableList<MerchantDetailSettingItem> = persistentListOf(),
    val priority: Int?,
    val title: String?,
    val type: MerchantDetailSettingType
)
