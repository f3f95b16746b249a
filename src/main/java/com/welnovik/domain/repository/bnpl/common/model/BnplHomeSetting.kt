/*
 * Describes one home-screen setting block, ordered by priority; unset optional fields stay null
 * and items defaults empty.
 */
package com.welnovik.domain.repository.bnpl.common.model

data class BnplHomeSetting(
    val type: BnplSettingItemType,
    val priority: Int,
    val title: String? = null,
    val isVisible: Boolean? = null,
    val placeHolder: String? = null,
    val items: List<BnplSettingItem> = listOf()
) : BnplSetting
