/*
 * Passes a failed API call's throwable on to onApiCallFailure.
 */
package com.welnovik.mobile_ui.home.viewModel

private fun HomeV2ViewModel.handleApiCallFailure(throwable: Throwable) {
    onApiCallFailure(throwable)
}
