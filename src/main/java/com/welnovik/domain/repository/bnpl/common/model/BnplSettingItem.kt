/*
 * Sealed set of setting items, option cards and banners, so a when over them can cover both cases
 * without an else branch.
 */
package com.welnovik.domain.repository.bnpl.common.model

import com.welnovik.domain.repository.common.model.ActionDetails

sealed interface BnplSettingItem {
    /**
     * Nullable in both variants, so an item may have no action.
     */
    val actionDetails: ActionDetails?

    data class OptionCard(
        val priority: Int,
        val iconUrl: String,
        val title: String,
        override val actionDetails: ActionDetails?,
    ) : BnplSettingItem

    data class Banner(
        val priority: Int,
        val imageUrl: String,
        val objectId: String,
        override val actionDetails: ActionDetails?,
    ) : BnplSettingItem

}
