/*
 * Display data for one home navigation entry, with icons for its active and inactive states, a
 * priority and an optional action.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel
import com.welnovik.domain.repository.common.model.ActionDetails

data class HomeNavigationItemUiModel(
    val activeIcon: String,
    val isDefault: Boolean,
    val name: String,
    val notActiveIcon: String,
    val priority: Int,
    val type: String,
    val actionDetails: ActionDetails?,
    val isNewFeature: Boolean?
) : UiModel
