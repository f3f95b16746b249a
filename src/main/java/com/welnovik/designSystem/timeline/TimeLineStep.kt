/*
 * Holds a timeline step's title and status; either edge color defaults to null.
 */
package com.welnovik.designSystem.timeline

import androidx.compose.ui.graphics.Color

data class TimeLineStep(
    val title: String,
    val status: TimeLineStepStatus,
    val leftEdgeColor: Color? = null,
    val rightEdgeColor: Color? = null,
)
