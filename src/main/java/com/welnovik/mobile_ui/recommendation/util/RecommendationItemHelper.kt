/*
 * Maps recommendation status and type strings to how they are drawn. The status map holds only the
 * Initialized entry, so any other state string, such as "SUCCESS", returns null from it.
 * otherRecommendationStatus stands apart from the map with Success styling and the details label.
 */
package com.welnovik.mobile_ui.recommendation.util

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.designSystem.ui.theme.success_7
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.designSystem.ui.theme.warning_7

/**
 * Keyed by the state string, for example "INITIALIZED", not by the object name.
 */
val RECOMMENDATION_STATUS: Map<String, RecommendationStatusUiProperties> = mapOf(
    RecommendationState.Initialized.state to RecommendationStatusUiProperties(
        status = RecommendationState.Initialized,
        statusText = R.string.recommendation_status_initialized,
        statusTextColor = warning,
        statusTextBackground = warning_7,
        clickableButtonLabel = R.string.recommendation_item_continue
    ),

    )

/**
 * Keyed by enum name, so lookups are case-sensitive: "VIP" finds the crown icon, while "vip"
 * returns null and no icon is drawn.
 */
val RECOMMENDATION_TYPE: Map<String, RecommendationTypeUiProperties> = mapOf(
    RecommendationType.VIP.name to RecommendationTypeUiProperties(
        iconId = R.drawable.ic_crown_outlined
    ),
    RecommendationType.FREE.name to RecommendationTypeUiProperties(
        iconId = R.drawable.ic_basic_recom_outlined
    )
)

/**
 * Pairs success colors with the details button label.
 */
val otherRecommendationStatus = RecommendationStatusUiProperties(
    status = RecommendationState.Success,
    statusText = R.string.recommendation_status_success,
    statusTextColor = success,
    statusTextBackground = success_7,
    clickableButtonLabel = R.string.recommendation_item_details
)
