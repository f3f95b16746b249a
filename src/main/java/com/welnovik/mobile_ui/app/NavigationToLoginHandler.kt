/*
 * Function object that passes its shouldLogout flag, along with the injected navigationToLogin
 * callback, to onNavigateToLogin.
 */
package com.welnovik.mobile_ui.app

class NavigationToLoginHandler(
    private val navigationToLogin: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(shouldLogout: Boolean) {
        onNavigateToLogin(
            value = shouldLogout,
            navigateToLogin = navigationToLogin
        )
    }

}
