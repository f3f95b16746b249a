/*
 * Holds a screen's title and icon flag; EMPTY has a blank title with the icon on.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.viewModel

data class ScreenProp(val title: String, val enableIcon: Boolean) {
    companion object {
        val EMPTY = ScreenProp(title = "", enableIcon = true)
    }
}
