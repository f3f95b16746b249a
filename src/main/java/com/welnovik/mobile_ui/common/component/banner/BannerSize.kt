/*
 * Defines exactly two banner sizes as singleton objects whose toString returns their bare names.
 */
package com.welnovik.mobile_ui.common.component.banner

sealed interface BannerSize {
    data object Large : BannerSize {
        override fun toString(): String = "Large"
    }

    data object Small : BannerSize {
        override fun toString(): String = "Small"
    }
}
