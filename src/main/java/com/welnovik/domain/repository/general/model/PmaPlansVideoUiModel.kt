/*
 * Video section whose items are themselves root subtypes, each pairing its own priority with an
 * integer video id.
 */
package com.welnovik.domain.repository.general.model

data class PmaPlansVideoUiModel(
    override val priority: Int,
    val items: List<PmaPlansVideoItemUiModel>
) : PmaPlansSettingRootUiModel() {
    data class PmaPlansVideoItemUiModel(
        override val priority: Int,
        val videoId: Int
    ) : PmaPlansSettingRootUiModel()
}
