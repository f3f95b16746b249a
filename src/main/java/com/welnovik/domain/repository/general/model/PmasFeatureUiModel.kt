/*
 * Titled feature section whose items are also root subtypes, each with its own non-null priority,
 * icon and title.
 */
package com.welnovik.domain.repository.general.model

data class PmasFeatureUiModel(
    override val priority: Int,
    val title: String,
    val items: List<PmaFeatureItemUiModel>
) : PmaPlansSettingRootUiModel() {
    data class PmaFeatureItemUiModel(
        override val priority: Int,
        val icon: String,
        val title: String
    ) : PmaPlansSettingRootUiModel()
}
