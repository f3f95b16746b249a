/*
 * Emits one Unit on the view model's login navigation flow each time it is invoked.
 */
package com.welnovik.mobile_ui.home.viewModel

class NavigateToLoginAction(
    private val viewModel: HomeV2ViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel._navigateToLogin.emit(Unit)
    }
}
