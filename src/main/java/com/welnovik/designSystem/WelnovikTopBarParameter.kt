/*
 * Describes one top bar setup, with nullable icons and button text.
 */
package com.welnovik.designSystem

data class WelnovikTopBarParameter(
    val title: String,
    val rightIconId: Int?,
    val leftIconId: Int?,
    val buttonText: String?,
    val isTitleCentered: Boolean
)
