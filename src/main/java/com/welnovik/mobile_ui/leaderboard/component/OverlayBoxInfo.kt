/*
 * Holds one ranked overlay box's text, with its placement and size given as fractions.
 */
package com.welnovik.mobile_ui.leaderboard.component

data class OverlayBoxInfo(
    val rank: Int,
    val title: String,
    val descriptions: String,
    val leftFraction: Float,
    val topFraction: Float,
    val widthFraction: Float,
    val heightFraction: Float
)
