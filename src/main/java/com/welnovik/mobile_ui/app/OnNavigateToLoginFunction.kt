/*
 * Holds a Boolean callback; each invoke hands that callback and the received flag to
 * onNavigateToLogin.
 */
package com.welnovik.mobile_ui.app

private class OnNavigateToLoginFunction(private val navigationToLogin: (Boolean) -> Unit) :
    Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        onNavigateToLogin(navigationToLogin, value)
    }
}
