/*
 * Maps a home navigation entry parsed by Moshi, whose fields are mostly nullable, into a UI model.
 * The @Json names bind snake_case keys to the properties. asUiModel fills missing icons and names
 * with empty strings and passes a missing priority through orLowestPriority. It builds action
 * details only when an action string is present.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.data.dataSource.remote.util.orLowestPriority
import com.welnovik.domain.repository.common.model.getActionDetails
import com.welnovik.domain.repository.fund.model.HomeNavigationItemUiModel
import com.squareup.moshi.Json

data class HomeNavigationItemDto(
    @Json(name = "active_icon")
    val activeIcon: String?,
    @Json(name = "is_default")
    val isDefault: Boolean?,
    val name: String?,
    @Json(name = "not_active_icon")
    val notActiveIcon: String?,
    val priority: Int?,
    val type: String,
    @Json(name = "action")
    val action: String?,
    @Json(name = "action_type")
    val actionType: String?,
    @Json(name = "link")
    val link: String?,
    @Json(name = "is_new_feature")
    val isNewFeature: Boolean?
):Dto{
    override fun asUiModel(): HomeNavigationItemUiModel {
        // The isDefault == true check turns a null isDefault into false, while isNewFeature is
        // passed through unchanged and can stay null.
        return HomeNavigationItemUiModel(
            activeIcon = activeIcon.orEmpty(),
            isDefault = isDefault == true,
            name = name.orEmpty(),
            notActiveIcon = notActiveIcon.orEmpty(),
            priority = priority.orLowestPriority(),
            type = type,
            // Action details only exist when an action is present
            actionDetails = action?.let {
                // Only action is known to be non-null here; actionType and link are passed on as
                // they are, possibly null.
                getActionDetails(
                    action = it,
                    actionType = actionType,
                    link = link
                )
            },
            isNewFeature = isNewFeature
        )
    }
}
