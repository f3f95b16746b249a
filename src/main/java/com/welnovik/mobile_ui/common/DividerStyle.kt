/*
 * Picks whether a divider is drawn as a solid or a dashed line.
 */
package com.welnovik.mobile_ui.common

enum class DividerStyle {
    Line,
    Dashed,
}
