/*
 * Holds one history tab's numeric id, display label and recommendation type, which may be null.
 */
package com.welnovik.mobile_ui.recommendation.history.screen

import com.welnovik.mobile_ui.recommendation.util.RecommendationType

data class HistoryTab(
    val id : Int,
    val type: RecommendationType?,
    val label : String,
)
