/*
 * FAQ section: a non-null title plus a list of strings, with a priority.
 */
package com.welnovik.domain.repository.general.model

data class PmaPlansFaqUiModel(
    override val priority: Int,
    val title: String,
    val items: List<String>
) : PmaPlansSettingRootUiModel()
