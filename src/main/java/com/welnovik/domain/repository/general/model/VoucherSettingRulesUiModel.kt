/*
 * Describes a rules section as a title and a list of rule strings, with a PREVIEW sample at
 * priority 3 holding two rules.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class VoucherSettingRulesUiModel(
    val priority: Int,
    val title: String,
    val items: List<String>
) : UiModel {
    companion object {
        val PREVIEW = VoucherSettingRulesUiModel(
            priority = 3,
            title = "شرایط و قوانین",
            items = listOf("رول ۱","رول ۲")
        )
    }
}
