/*
 * Type names that serve as keys of RECOMMENDATION_TYPE.
 */
package com.welnovik.mobile_ui.recommendation.util

enum class RecommendationType {
    VIP,
    FREE
}
