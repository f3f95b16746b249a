/*
 * Entry with only a priority, overriding the one its parent type declares.
 */
package com.welnovik.domain.repository.general.model

data class PmasPlansUiModel(
    override val priority: Int
) : PmaPlansSettingRootUiModel()
